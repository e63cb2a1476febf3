/*
 * Scans a validator QR code, sends it over a WebSocket together with the stored virtual card and
 * an active token, and applies the server's payment or refund result to the local database. A
 * capture fragment delivers the QR text to onFragmentResult. That method decodes it, checks its
 * city number against the stored card, and sends a JSON request built by buildWebSocketRequest.
 * The reply comes back through the listener's onMessage into handleWebSocketMessage. The socket is
 * opened in onResume and closed in onPause, so a scan is only sent while the activity is resumed.
 * On success the transaction is recorded, the card row updated, the used token deleted and new
 * tokens fetched, and the new balance is returned to the caller through setResult once the dialog
 * is dismissed.
 */
package com.evsaro.izmirimkart;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentResultListener;

import com.evsaro.userlogger.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import fragments.QrCaptureFragment;

import java.util.Objects;

import telraNo.TelraNoHelper;
import telraNo.model.virtualcard.VirtualCard;
import telraNo.model.virtualcard.VirtualCardStructTransaction;
import telraNo.model.virtualcard.VirtualCardToken;
import telraNo.model.virtualcard.VirtualCardTokenResponse;
import telraNo.model.virtualcard.VirtualCardTransaction;
import telraNo.utils.DBHelper;
import telraNo.utils.TransferFlag;
import telraNo.virtualcard.controller.VirtualCardController;
import telraNo.virtualcard.controller.VirtualCardControllerImpl;
import telraNo.virtualcard.listener.VirtualCardTokensListener;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import zenritro.LogonModel;

import utils.Constant;
import utils.DateTimeTool;
import utils.QrDecoder;
import utils.Toolbar;
import utils.VirtualCardDialog;

import webapi.pojo.qr.QrFromValidator;

import ws.WsOkHttpClient;
import ws.WsRequestBuilder;
import ws.model.Header;
import ws.model.WebSocketRequest;
import ws.model.WebSocketResponse;

/**
 * Registers itself in onCreate as the listener for the capture fragment's result, so scanned text
 * arrives in onFragmentResult.
 */
public class QrReadActivity extends BaseActivity implements FragmentResultListener {
    private static final String logTag = QrReadActivity.class.getSimpleName();
    /**
     * Result code passed to setResult by both the payment and the refund dialog when they are
     * dismissed.
     */
    public static final int RESULT_QR_READ = 3455;
    public static final String RESULT_INTENT_QR_READ_CURRENT_BALANCE = "com.evsaro.izmirimkart.qr_read_current_balance";
    public static final String RESULT_INTENT_QR_READ_SPENT_MONEY = "com.evsaro.izmirimkart.qr_read_spent_money";
    private ProgressDialog progressDialog;
    private VirtualCardController virtualCardController;
    /**
     * One client per activity instance; every onResume opens a new socket from it.
     */
    private final OkHttpClient httpClient = new WsOkHttpClient();
    /**
     * Replaced on each connectWebSocket call and read by onFragmentResult, onPause and onDestroy,
     * so it refers to the socket opened by the latest resume.
     */
    private WebSocket webSocket;
    /**
     * Every timestamp this class sends or stores uses this pattern, including the one converted
     * back to epoch time, so parsing and formatting must agree on it.
     */
    private String dateTimePattern = "yyyy-MM-dd'T'HH:mm:ss.SSS";
    private Logger logger;
    private Toolbar toolbar;
    /**
     * Holds the most recently decoded QR, or null when decoding failed; the reply handler reads
     * its terminal, line, stop and device type, so a reply is paired with the last scan.
     */
    private QrFromValidator qrFromValidator = null;

    /**
     * Builds the request with the login session ticket, or with an empty string when there is no
     * user or no ticket. OkHttp calls the listener on its own threads, so every dialog is routed
     * through runOnUiThread.
     */
    private void connectWebSocket() {
        String uSession = "";
        LogonModel loginUser = toolbar.getLoginUser();
        if (loginUser != null && loginUser.getSessionTicket() != null)
            uSession = loginUser.getSessionTicket();

        // The session ticket is a secret, so only its presence is logged
        Log.d(logTag, "newWebSocket userSession present:" + !uSession.isEmpty());
        logger.i(logTag, "newWebSocket userSession present:" + !uSession.isEmpty());
        Request request = new WsRequestBuilder(uSession).build();

        WebSocketListener webSocketListener = new WebSocketListener() {
            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                Log.d(logTag, "onClosing:Closing : " + code + " / " + reason);
                logger.i(logTag, "onClosing:Closing : " + code + " / " + reason);
                // Only close code 1002 shows the server's reason as an error, together with the
                // stored card balance; that dialog finishes the activity when dismissed.
                if (code == 1002) {
                    double currentBalance = DBHelper.getInstance(getApplicationContext()).getVirtualCard().getBalance();
                    String currentBalanceStr = Toolbar.setMoneyFormat(currentBalance);
                    showErrorDialogOnUiThread(reason, currentBalanceStr);
                }

                // Answers every server close with a normal 1000 close, reusing the server's reason
                // text.
                webSocket.close(1000, reason);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                Log.d(logTag, "onFailure t:" + t.getMessage());
                logger.e(logTag, "Websocket onFailure : " + t.getMessage());
                try {
                    // Only failures whose message contains one of these three substrings show the
                    // error dialog and close the socket; any other failure is only logged.
                    if (t.getMessage() != null &&
                            (t.getMessage().contains("Failed to connect to") ||
                                    t.getMessage().contains("Service Unavailable") ||
                                    t.getMessage().contains("400 Bad Request"))) {
                        // The balance field of this error dialog is left blank.
                        String currentBalance = "";
                        showErrorDialogOnUiThread("Bağlantı Hatası!", currentBalance);
                        // getStackTrace()[2] picks the frame two levels above the current one; its
                        // line number is passed to the logger.
                        logger.e(logTag, "Bağlantı Hatası :" + t.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber());
                        webSocket.close(1000, "onFailure");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                Log.d(logTag, "onMessage:" + text);
                logger.i(logTag, "Qr response message: " + text);
                // Every text frame is passed on; handleWebSocketMessage ignores frames that lack
                // its marker.
                handleWebSocketMessage(text);
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                // Binary frames are only logged as hex and never processed.
                Log.d(logTag, "onMessage bytes:" + bytes.hex());
                logger.i(logTag, "onMessage bytes:" + bytes.hex());
            }

            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                logger.i(logTag, "connectWebSocket:  " + response.code());
            }
        };

        webSocket = httpClient.newWebSocket(request, webSocketListener);
    }

    /**
     * Returns null when Gson throws JsonSyntaxException.
     */
    private WebSocketResponse parseWebSocketResponse(String responseString) {
        WebSocketResponse webSocketResponse = null;
        try {
            Gson gson = new Gson();
            webSocketResponse = gson.fromJson(responseString, WebSocketResponse.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            String message = e.getMessage();
            Objects.requireNonNull(message);
            Log.e(logTag, message);
        }
        return webSocketResponse;
    }

    /**
     * Combines the scanned QR's terminal, line and stop ids and the locally computed counters with
     * the server's reply content, with the record id passed as 0. The current time is read three
     * times: twice as a formatted string and once converted to epoch time. The transfer flag and
     * the constant 1 are each passed twice.
     */
    private VirtualCardTransaction createVirtualCardTransaction(int terminalId, double amount, double afterBalance,
                                                                int paymentCounter, int loadCounter,
                                                                int LineId, int stopId,
                                                                WebSocketResponse.Content content) {
        VirtualCardTransaction virtualCardTransaction = new VirtualCardTransaction
                (0, content.getvTokenId(), terminalId, amount, afterBalance,
                        content.getCardCounter(), paymentCounter, loadCounter, content.getTripCount(),
                        LineId, stopId, DateTimeTool.getCurrentDateTime(dateTimePattern),
                        content.getTransferCount(), content.getTransferFlag(), 1,
                        DateTimeTool.getCurrentDateTime(dateTimePattern), content.getTransferFlag(),
                        1, DateTimeTool.convertStringDateTimeToEpochTime(DateTimeTool.getCurrentDateTime(dateTimePattern), dateTimePattern),
                        content.getDeviceType(), content.getFixedPrice(), content.getAdditionalPrice(),
                        content.getDiscountRate(), content.getDuForcedStdFare(), content.getTourniquetdevice(),
                        content.getRefundmode());

        logger.i(logTag, "generateVirtualCardTransaction:\n" + new Gson().toJson(virtualCardTransaction));
        Log.d(logTag, "reqLastPaidTransTime  : " + DateTimeTool.convertStringDateTimeToEpochTime(DateTimeTool.getCurrentDateTime(dateTimePattern), dateTimePattern));

        return virtualCardTransaction;
    }

    /**
     * Asynchronous: when the response arrives with status 200, the returned tokens are inserted
     * into the database; other status codes are dropped without a message, and exceptions are
     * shown as a toast. A request built right after this call still finds no active token.
     */
    private void fetchVirtualCardTokens() {
        virtualCardController.getVirtualCardTokens(TelraNoHelper.getUUID(getApplicationContext()),
                new VirtualCardTokensListener() {
                    @Override
                    public void onException(Exception error) {
                        showToast(error.getMessage());
                        logger.e(logTag, "getVirtualCardTokens Error: " + error.getMessage(), error.getStackTrace()[2].getLineNumber());
                    }

                    @Override
                    public void onVirtualCardTokenComplete(VirtualCardTokenResponse virtualCardTokenResponse) {
                        if (virtualCardTokenResponse.getStatusCode() == 200) {
                            DBHelper.getInstance(getApplicationContext()).insertNewVirtualCardTokens(virtualCardTokenResponse.getVirtualCardTokenResult().getVirtualCardTokens());
                            logger.i(logTag, "getVirtualCardTokens: " + virtualCardTokenResponse.getVirtualCardTokenResult().getVirtualCardTokens());
                        }
                    }
                });
    }

    /**
     * Header and Qr are built first, but they are attached only when an active token exists.
     * Without a token, a fetch is started and an empty request is returned, which onFragmentResult
     * still serializes and sends.
     */
    private WebSocketRequest buildWebSocketRequest(QrFromValidator qrFromValidator) {
        WebSocketRequest webSocketRequest = new WebSocketRequest();
        Header header = new Header(String.valueOf(qrFromValidator.getQrVersion()),
                qrFromValidator.getTransactionGuid(),
                "valQrMob");
        WebSocketRequest.Qr qr = webSocketRequest.new Qr(qrFromValidator.getLineId(),
                qrFromValidator.getStopId(),
                qrFromValidator.getLatitude(),
                qrFromValidator.getLongitude(),
                qrFromValidator.getTariffId(),
                qrFromValidator.getTerminalId(),
                DateTimeTool.getCurrentDateTime(dateTimePattern),
                "null",
                qrFromValidator.getManuelFareType(),
                qrFromValidator.getDeviceType(),
                qrFromValidator.getdUForcedStdFare(),
                qrFromValidator.getTourniquetDevice(),
                qrFromValidator.getRefundMode());

        DBHelper dbHelper = DBHelper.getInstance(getApplicationContext());
        VirtualCard virtualCard = dbHelper.getVirtualCard();
        VirtualCardToken virtualCardActiveToken = dbHelper.getVirtualCardActiveToken();

        if (virtualCardActiveToken == null) {
            fetchVirtualCardTokens();
        } else {
            // Carries the stored card's ids and the active token's id. After the reply, the token
            // that gets deleted is the one named by the reply's vTokenId.
            WebSocketRequest.VirtualCard vCard = webSocketRequest.new VirtualCard(
                    virtualCard.getMifareId(),
                    qrFromValidator.getCityNo(),
                    qrFromValidator.getTransactionGuid(),
                    virtualCard.getRecId(),
                    virtualCard.getCardType(),
                    virtualCardActiveToken.getId(),
                    getDeviceId_2());
            WebSocketRequest.Content content = webSocketRequest.new Content(qr, vCard);
            webSocketRequest.setHeader(header);
            webSocketRequest.setContent(content);
        }
        return webSocketRequest;
    }

    private long insertStructTransaction(VirtualCardStructTransaction vcStructTrans) {
        long id = DBHelper.getInstance(getApplicationContext()).insertVirtualCardStructTransaction (vcStructTrans);
        return id;
    }

    private long insertTransaction(VirtualCardTransaction virtualCardTransaction) {
        long id = DBHelper.getInstance(getApplicationContext()).insertVirtualCardTransaction(virtualCardTransaction);
        return id;
    }

    /**
     * Finishes the activity when the dialog is dismissed, without calling setResult, so the caller
     * gets the default canceled result.
     */
    private void showErrorDialogAndFinish(String errMessage, String currentBalance) {
        VirtualCardDialog dialog = VirtualCardDialog.newInstance(this);

        dialog.showErrorDialog(errMessage, currentBalance, dialog1 -> {
            dialog1.dismiss();
            logger.e(logTag, "ResultError : " + errMessage);
            try {
                finish();
            } catch (Exception e) {
                e.printStackTrace();
                logger.e(logTag, "ResultErrorException : " + e.getMessage(), e.getStackTrace()[2].getLineNumber());
            }
        });
    }

    /**
     * Used when the server reports device type 2. On dismiss, it returns the new balance in
     * currency units under the balance extra and finishes.
     */
    private void showRefundDialog(String currentBalance, String spentMoney, double currentBalanceValue) {
        VirtualCardDialog dialog = VirtualCardDialog.newInstance(QrReadActivity.this);
        dialog.showDialogForRefund(currentBalance, spentMoney, dialog1 -> {
            dialog1.dismiss();
            try {

                Intent returnIntent = new Intent();
                returnIntent.putExtra(RESULT_INTENT_QR_READ_CURRENT_BALANCE, currentBalanceValue);
                setResult(RESULT_QR_READ, returnIntent);

                logger.i(logTag, "SuccessQrResult: CurrentBalance " + currentBalance + " | SpentMoney " + spentMoney);

                finish();
            } catch (Exception e) {
                e.printStackTrace();
                logger.e(logTag, "Exception :" + e.getMessage(), e.getStackTrace()[2].getLineNumber());
            }
        });
    }

    /**
     * Same result flow as the refund dialog, but the dialog also shows the transfer flag.
     */
    private void showPaymentDialog(String currentBalance, String spentMoney, TransferFlag transferFlag, double currentBalanceValue) {
        VirtualCardDialog dialog = VirtualCardDialog.newInstance(QrReadActivity.this);
        dialog.showDialog(currentBalance, spentMoney, transferFlag, dialog1 -> {
            dialog1.dismiss();
            try {

                Intent returnIntent = new Intent();
                returnIntent.putExtra(RESULT_INTENT_QR_READ_CURRENT_BALANCE, currentBalanceValue);
                setResult(RESULT_QR_READ, returnIntent);

                logger.i(logTag, "SuccessQrResult: CurrentBalance " + currentBalance + " | SpentMoney " + spentMoney);

                finish();
            } catch (Exception e) {
                e.printStackTrace();
                logger.e(logTag, "Exception :" + e.getMessage(), e.getStackTrace()[2].getLineNumber());
            }
        });
    }

    public QrFromValidator getQrFromValidator() {
        return qrFromValidator;
    }

    public void setQrFromValidator(QrFromValidator qrFromValidator) {
        this.qrFromValidator = qrFromValidator;
    }

    /**
     * Returns DBHelper's delete result, which is also logged next to the token id.
     */
    private long removeUsedToken(int removeTicketId) {
        long removeResult = DBHelper.getInstance(getApplicationContext()).deleteVirtualCardToken(removeTicketId);
        logger.i(logTag, "removeVirtualCardUsedToken removeTicketId: " + removeTicketId + ", removeResult: " + removeResult);
        return removeResult;
    }

    /**
     * Dialogs must be shown on the main thread, and this is called from WebSocket callbacks and
     * from onFragmentResult.
     */
    private void showErrorDialogOnUiThread(String reason, String currentBalanceStr) {
        runOnUiThread(() -> showErrorDialogAndFinish(reason, currentBalanceStr));
    }

    /**
     * balance_val is in hundredths: for example, 1250 is shown and returned as 12.5. The amount
     * string arrives already formatted. Device type 2 selects the refund dialog; any other value
     * selects the payment dialog, with the int mapped through TransferFlag.fromInt.
     */
    private void showTransactionDialog(String amountStr, Double balance_val, int transferFlagIntent, int deviceType) {
        String currentBalanceStr = getPriceFormat(balance_val / 100.0);
        String spentMoneyStr = amountStr;
        double currentBalanceValue = balance_val / 100.0;
        TransferFlag transferFlag = TransferFlag.fromInt(transferFlagIntent);
        if(deviceType == 2)
            runOnUiThread(() -> showRefundDialog(currentBalanceStr, spentMoneyStr, currentBalanceValue));
        else
            runOnUiThread(() -> showPaymentDialog(currentBalanceStr, spentMoneyStr, transferFlag, currentBalanceValue));
    }

    /**
     * Copies the transaction's balance, card counter, payment counter and transaction type onto
     * the card row whose record id is sqlId, and returns DBHelper's result.
     */
    private int updateVirtualCardForPayment(int sqlId, VirtualCardTransaction virtualCardTransaction) {
        int result = DBHelper.getInstance(getApplicationContext())
                .updateVirtualCardForPayment(sqlId,
                        virtualCardTransaction.getBalance(),
                        virtualCardTransaction.getCardCounter(),
                        virtualCardTransaction.getPaymentCounter(),
                        virtualCardTransaction.getTransactionType());
        return result;
    }

    /**
     * True for any text that Double.parseDouble accepts, such as "12" or "1e3"; "AB12" returns
     * false, and so does null, because the NullPointerException is caught too.
     */
    private boolean isNumeric(String strNum) {
        try {
            Double.parseDouble(strNum);
        } catch (Exception e) {
            return false;
        }
        return true;
    }


    /**
     * Handles only frames that contain the substring "valQMessage"; all others are ignored. Amount
     * and balance arrive in hundredths, so an amount of 350 is formatted as 3.50.
     */
    private void handleWebSocketMessage(@NonNull String message) {
        Log.d(logTag, "WebSocketResponse: input message  " + message);
        if (message.contains("valQMessage")) {
            WebSocketResponse response = parseWebSocketResponse(message);
            Log.d(logTag, "WebSocketResponse:" + new Gson().toJson(response));

            double amount = response.getContent().getAmount();
            double balance = response.getContent().getCardBalance();
            String amountStr = getPriceFormat(amount / 100.0);
            String currentBalanceStr = getPriceFormat(balance / 100.0);
            String message2 = response.getContent().getResultMessage();

            // Result type 1 is the only success path. Any other value deletes the token named in
            // the reply and shows the server's result message with the balance the server
            // reported.
            if (response.getContent().getResultType() == 1) {
                DBHelper dbHelper = DBHelper.getInstance(getApplicationContext());
                VirtualCard virtualCard = dbHelper.getVirtualCard();
                double spentMoneyValue = response.getContent().getAmount() / 100.0;
                double currentBalanceValue = response.getContent().getCardBalance() / 100.0;

                // The payment counter is the stored value plus one, for example 7 becomes 8; the
                // load counter is carried over unchanged.
                int paymentCounter = virtualCard.getPaymentCounter() + 1;
                int loadCounter = virtualCard.getLoadCounter();

                Log.d(logTag, "updateVirtualCard tokenId:" + response.getContent().getVTokenId());
                Log.d(logTag, "updateVirtualCard amount:" + response.getContent().getAmount());
                Log.d(logTag, "updateVirtualCard cardCounter:" + response.getContent().getCardCounter());
                Log.d(logTag, "updateVirtualCard paymentCounter:" + paymentCounter);
                Log.d(logTag, "updateVirtualCard afterBalance:" + response.getContent().getCardBalance());
                Log.d(logTag, "updateVirtualCard transferFlag:" + response.getContent().getTransferFlag());
                Log.d(logTag, "updateVirtualCard transferCount:" + response.getContent().getTransferCount());
                Log.d(logTag, "updateVirtualCard tripCount:" + response.getContent().getTripCount());


                // Built with id 0 and the scanned QR's terminal, line and stop ids, but saved only
                // when the QR's device type is 0.
                VirtualCardStructTransaction vcmStructTransaction = new VirtualCardStructTransaction(0,
                        getQrFromValidator().getTerminalId(),
                        spentMoneyValue,
                        getQrFromValidator().getLineId(),
                        getQrFromValidator().getStopId(),
                        DateTimeTool.getCurrentDateTime(dateTimePattern),
                        response.getContent().getTransferFlag(),
                        response.getContent().getTransferFlag(),
                        1,
                        response.getContent().getDeviceType(),
                        response.getContent().getFixedPrice(),
                        response.getContent().getAdditionalPrice(),
                        response.getContent().getDiscountRate(),
                        response.getContent().getDuForcedStdFare(),
                        response.getContent().getTourniquetdevice(),
                        response.getContent().getRefundmode()
                );


                VirtualCardTransaction virtualCardTransaction = createVirtualCardTransaction(
                        getQrFromValidator().getTerminalId(),
                        spentMoneyValue,
                        currentBalanceValue,
                        paymentCounter, loadCounter, getQrFromValidator().getLineId(), getQrFromValidator().getStopId(),
                        response.getContent());

                Log.d(logTag, "updateVirtualCard virtualCardTransaction:" + new Gson().toJson(virtualCardTransaction));

                // Steps run in a fixed order: insert the transaction, optionally insert the struct
                // record, update the card row, delete the used token, request new tokens, then
                // show the dialog.
                long insertResult = insertTransaction(virtualCardTransaction);
                Log.d(logTag, "insertVirtualCardTransaction result: " + insertResult);

                // Checks the device type from the scanned QR, while the dialog choice in
                // showTransactionDialog uses the device type from the server's reply.
                if(getQrFromValidator().getDeviceType() == 0) {
                    //vcmSTructTrans kaydı yapılıyor
                    insertStructTransaction(vcmStructTransaction);
                }

                int updateVirtualCardResult = updateVirtualCardForPayment(virtualCard.getRecId(), virtualCardTransaction);
                Log.d(logTag, "updateVirtualCard result:" + updateVirtualCardResult);

                //Qr işlemi sonucu gelen tokean siliniyor
                removeUsedToken(response.getContent().getVTokenId());
                //Sonra yeni tokenlar tetchleniyor
                fetchVirtualCardTokens();
                // Passes the raw balance in hundredths; showTransactionDialog divides it by 100.
                showTransactionDialog(amountStr, balance, response.getContent().getTransferFlag(), response.getContent().getDeviceType());

            } else {
                // The token is deleted on a failed result as well, so each reply uses up one
                // token.
                removeUsedToken(response.getContent().getVTokenId());
                showErrorDialogOnUiThread(message2, currentBalanceStr);
            }
        }
    }

    /**
     * Called at creation so that a token is normally stored before the first scan reaches
     * buildWebSocketRequest.
     */
    private void fetchTokensIfNoActiveToken() {
        DBHelper dbHelper = DBHelper.getInstance(getApplicationContext());
        VirtualCardToken virtualCardActiveToken = dbHelper.getVirtualCardActiveToken();
        if (virtualCardActiveToken == null) {
            fetchVirtualCardTokens();
        }
    }

    /**
     * Sets up the logger and toolbar that connectWebSocket later uses; onResume always runs after
     * this, so both exist before the socket opens.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_read);
        progressDialog = new ProgressDialog(getApplicationContext());
        progressDialog.setMessage("Yükleniyor..");
        progressDialog.setCancelable(false);
        virtualCardController = new VirtualCardControllerImpl(getApplicationContext());
        toolbar = new Toolbar(this);
        DBHelper dbHelper = DBHelper.getInstance(getApplicationContext());
        int moduleId = Integer.parseInt("35");

        logger = new Logger(this, moduleId, Constant.getUserAgent());
        TextView tvQrCardAmount = findViewById(R.id.tvQrCardAmount);
        // Shows the stored card balance when the screen opens.
        tvQrCardAmount.setText(Toolbar.setMoneyFormat(Double.valueOf(dbHelper.getVirtualCard().getBalance())));

        fetchTokensIfNoActiveToken();

        // Registering with this activity as lifecycle owner means the fragment's result is
        // delivered only while the activity is at least started. The fragment itself is added only
        // on a first creation, because the fragment manager restores it after a recreation.
        QrReadActivity.this.getSupportFragmentManager()
                .setFragmentResultListener(QrCaptureFragment.FRAGMENT_RESULT_KEY_QR,
                        this, this);
        if (savedInstanceState == null) {
            QrCaptureFragment qrCaptureFragment = new QrCaptureFragment();
            QrReadActivity.this.getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.frame_container, qrCaptureFragment)
                    .commit();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes with the normal 1000 code.
        webSocket.close(1000, "onDestroy");
        logger.i(logTag, "Web socket closed");
    }

    /**
     * A null result from QrDecoder shows an unreadable-QR error. A city number that differs from
     * the stored card's shows an error that includes the QR's city number. Both error dialogs
     * finish the activity.
     */
    @Override
    public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
        String qrText = result.getString(QrCaptureFragment.BUNDLE_KEY_QR_TEXT);
        QrFromValidator qrFromValidator = QrDecoder.convertQrData(qrText);
        // Stored before the checks so the reply handler can read the scan's ids when the server
        // answers.
        setQrFromValidator(qrFromValidator);

        DBHelper dbHelper = DBHelper.getInstance(getApplicationContext());
        VirtualCard virtualCard = dbHelper.getVirtualCard();

        if (getQrFromValidator() != null) {
            if (getQrFromValidator().getCityNo() == virtualCard.getCityNo()) {
                WebSocketRequest webSocketRequest = buildWebSocketRequest(getQrFromValidator());

                Log.d(logTag, "Val QR Model:" + new Gson().toJson(getQrFromValidator()));
                Log.d(logTag, "QR WebSocketRequest:" + new Gson().toJson(webSocketRequest));

                // Even a decoded QR with a matching city is not sent when its raw text is empty or
                // parses as a number.
                if (qrText != null && qrText.length() != 0 && !isNumeric(qrText)) {
                    String requestString = new Gson().toJson(webSocketRequest);
                    webSocket.send(requestString);
                    logger.i(logTag, "Send websocket message : " + requestString);
                    Log.d(logTag, "WS Request Model:" + requestString);
                }
            } else {
                String currentBalance = getPriceFormat(DBHelper.getInstance(getApplicationContext()).getVirtualCard().getBalance());
                showErrorDialogOnUiThread("Hatalı şehir kullanımı!\nerr"+getQrFromValidator().getCityNo(), currentBalance);
                logger.e(QrReadActivity.logTag, "Hatalı şehir kullanımı");
            }
        } else {
                String currentBalance = getPriceFormat(DBHelper.getInstance(getApplicationContext()).getVirtualCard().getBalance());
                showErrorDialogOnUiThread("QR Okunamadı!", currentBalance);
                logger.e(QrReadActivity.logTag, "QR Okunamadı");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes with code 1000, so no scan can be sent until the next onResume opens a new
        // socket.
        webSocket.close(1000, "onPause");
        logger.i(logTag, "Web socket paused");
        // Re-enables the component named telraNo.NfcHostApduService, which onResume disabled.
        getPackageManager().setComponentEnabledSetting(new ComponentName(this,
                "telraNo.NfcHostApduService"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh socket is opened on every resume, pairing with the close in onPause.
        connectWebSocket();
        logger.i(logTag, "Web socket connected");
        // Keeps the component named telraNo.NfcHostApduService disabled while this screen is
        // resumed.
        getPackageManager().setComponentEnabledSetting(new ComponentName(this,
                "telraNo.NfcHostApduService"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);

        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if (nfcAdapter != null) {
            // Puts the adapter in reader mode for NFC-A with the NDEF check skipped. The callback
            // is empty, so discovered tags are taken by this activity and ignored.
            nfcAdapter.enableReaderMode(this,
                    new NfcAdapter.ReaderCallback() {
                        @Override
                        public void onTagDiscovered(Tag tag) {
                        }
                    },
                    NfcAdapter.FLAG_READER_NFC_A |
                            NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK,
                    null);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The logger runs only between onStart and onStop.
        logger.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        logger.stop();
    }
}
