/*
 * Shows one card's balance and transaction history, in a mode picked in onCreate from the
 * card-type extra. For a virtual card it checks the user's card through VirtualCardController,
 * stores it with DBHelper, refreshes the balance and fills two tabbed lists of top-ups and
 * payments, and it also handles NFC payment switching and QR reading. For a physical card it shows
 * the UserCardsResponse.Result from the intent, loads its transactions through UserCardsController
 * and offers rename and removal through AddUserCardController. While resumed it is registered with
 * DBHelper as a DbObserver, whose callbacks become dialogs on the main thread.
 */
package com.evsaro.izmirimkart;

import adapters.VirtualCardTransactionsAdapter;
import adapters.VirtualCardTransactionsPaymentAdapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsaro.userlogger.Logger;
import com.google.gson.Gson;

import fragments.NfcEnableDialogFragment;

import java.util.ArrayList;
import java.util.List;

import telraNo.NfcHostApduConstants;
import telraNo.model.virtualcard.CheckUserVirtualCardResponse;
import telraNo.model.virtualcard.LoadTransaction;
import telraNo.model.virtualcard.PaymentTransaction;
import telraNo.model.virtualcard.VirtualCard;
import telraNo.model.virtualcard.VirtualCardTransaction;
import telraNo.model.virtualcard.VirtualCardTransactionItem;
import telraNo.model.virtualcard.VirtualCardTransactionsResponse;
import telraNo.utils.DBHelper;
import telraNo.utils.DbObserver;
import telraNo.utils.TransferFlag;
import telraNo.virtualcard.controller.VirtualCardController;
import telraNo.virtualcard.controller.VirtualCardControllerImpl;
import telraNo.virtualcard.listener.VirtualCardCheckBalanceListener;
import telraNo.virtualcard.listener.VirtualCardCheckUserListener;
import telraNo.virtualcard.listener.VirtualCardTransactionsListener;

import zenritro.LogonModel;

import utils.Constant;
import utils.DateTimeTool;
import utils.InformationDialog;
import utils.Toolbar;
import utils.VirtualCardDialog;

import webapi.Controller.AddUserCardController;
import webapi.Controller.UserCardsController;
import webapi.pojo.AddUserCardModel;
import webapi.pojo.AddUserCardResponse;
import webapi.pojo.cards.UserCardTransactionsResponse;
import webapi.pojo.cards.UserCardsResponse;

public class VirtualCardTransactionsActivity extends BaseActivity implements DbObserver {
    /**
     * Extra keys that onCreate reads back with getSerializableExtra. The type is always set, but
     * the card is set only by the three-argument newIntent.
     */
    public static String INTENT_KEY_CARD_TYPE = "intent_key_card_type";
    public static String INTENT_KEY_CARD_RESULT = "intent_key_card_result";
    private static final String TAG = VirtualCardTransactionsActivity.class.getSimpleName();
    /**
     * Created in setViews as a non-cancelable dialog and shared by the network calls. Only
     * showProgress shows or hides it.
     */
    ProgressDialog progressDialog;
    LogonModel loginUser;
    Button goPaymentButton, qrReadButton;
    ActivityResultLauncher<Intent> qrReadLauncher;
    /**
     * Holds the isHceStatus flag behind the NFC payment switch. The editor is made once in
     * onCreate and written with commit() in setHceEnabled.
     */
    SharedPreferences hcePreferences;
    SharedPreferences.Editor hceEditor;
    private Logger logger;
    /**
     * Read from the intent in onCreate. VIRTUAL selects the virtual-card setup and any other
     * value, null included, selects the physical one; the click handlers branch on it again.
     */
    private Constant.CardType cardType;
    /**
     * Set only in setupVirtualCardView, to the inner card view. displayCardInfo and the
     * card-number copy listener read views through it, so they need that setup to have run first.
     */
    private ConstraintLayout virtualCardLayout;
    private ConstraintLayout physicalCardLayout;
    /**
     * Physical card passed through INTENT_KEY_CARD_RESULT, and null when the two-argument
     * newIntent was used. The physical setup, the settings dialog, rename and removal all
     * dereference it.
     */
    UserCardsResponse.Result card;
    AppCompatTextView cardTextView;
    private String userId;
    VirtualCardController virtualCardController;
    UserCardsController userCardsController;
    List<VirtualCardTransactionItem> transactionItems = new ArrayList<>();
    /**
     * Becomes true only after a confirmed rename. closeScreen returns it as the add-card result
     * flag.
     */
    private boolean cardNameChanged = false;

    public static Intent newIntent(Context packageContext, Constant.CardType cardType) {
        Intent intent = new Intent(packageContext, VirtualCardTransactionsActivity.class);
        intent.putExtra(INTENT_KEY_CARD_TYPE, cardType);
        return intent;
    }

    public static Intent newIntent(Context packageContext, Constant.CardType cardType, UserCardsResponse.Result card) {
        Intent intent = new Intent(packageContext, VirtualCardTransactionsActivity.class);
        intent.putExtra(INTENT_KEY_CARD_TYPE, cardType);
        intent.putExtra(INTENT_KEY_CARD_RESULT, card);
        return intent;
    }

    /**
     * The card is nested: it goes under CARD_MODEL in a Bundle, and that Bundle goes under the
     * CARD extra, so the receiving screen has to read the bundle first.
     */
    private void openLowBalance() {
        Intent lowBalanceIntent = new Intent(this, LowBalanceActivity.class);
        Bundle cardBundle = new Bundle();
        cardBundle.putSerializable("CARD_MODEL", card);
        lowBalanceIntent.putExtra("CARD", cardBundle);
        startActivity(lowBalanceIntent);
    }

    private void openPhysicalCard() {
        startActivity(VirtualCardActivity.newIntent(this, Constant.CardType.PHYSICAL, card));
    }

    /**
     * Runs on the main thread after a spend arrives through DbObserver. The balance label shows
     * the card's own balance, while the dialog shows the last transaction's balance and amount
     * plus its transfer flag converted by TransferFlag.fromInt. The transaction lists are then
     * reloaded so the new payment appears, and that reload closes the progress dialog.
     */
    private void showSpentDialog(VirtualCard virtualCard, VirtualCardTransaction vcLastTransaction) {
        String currentAmount = Toolbar.setMoneyFormat(virtualCard.getBalance());
        TextView tvAmount = (TextView) findViewById(R.id.tvVirtulCardAmount);
        tvAmount.setText(currentAmount);
        String remainingPriceString = getPriceFormat(vcLastTransaction.getBalance());
        String spentPriceString = getPriceFormat(vcLastTransaction.getAmount());
        TransferFlag transferFlag = TransferFlag.fromInt(vcLastTransaction.getTransferFlag());
        VirtualCardDialog.newInstance(this).showDialog(remainingPriceString, spentPriceString, transferFlag, alertDialog -> {
            alertDialog.dismiss();
        });
        loadVirtualCardTransactions();
    }

    /**
     * Rejects names shorter than three characters and names equal to the current one, setting an
     * error on the field. The comparison is exact and case-sensitive: with a current name "Okul",
     * "Ok" fails on length and "Okul" fails on equality, while "okul" passes. Spaces count toward
     * the length, and a passing name clears any earlier error.
     */
    private boolean validateCardName(EditText cardNameEdit) {
        if (cardNameEdit.getText().length() < 3) {
            cardNameEdit.setError("Kart adı 3 karakterden az olamaz.");
            return false;
        } else if (cardNameEdit.getText().toString().equals(card.getName())) {
            cardNameEdit.setError("Lütfen şuan kullandığınız isimden farklı bir isim girin.");
            return false;
        } else {
            cardNameEdit.setError(null);
            return true;
        }
    }

    /**
     * Starts the virtual-card flow with the progress dialog shown. If the server reports a virtual
     * card, its id is stored locally; otherwise the amount row, QR container and tab host are
     * hidden. The status flag then decides on its own whether the balance refresh and transaction
     * load follow; their callbacks close the dialog, and the else branch closes it directly.
     */
    private void checkUserVirtualCard() {
        showProgress(true);
        virtualCardController.checkUserVirtualCard(new VirtualCardCheckUserListener() {
            @Override
            public void onCheckUserVirtualCardComplete(CheckUserVirtualCardResponse checkUserVirtualCardResponse) {
                if (checkUserVirtualCardResponse.getResult().getVirtualCard() != null) {
                    VirtualCard virtualCard = new VirtualCard();
                    // Only the mifare id, taken from the server value's toString(), is set here.
                    // The balance arrives later, when refreshVirtualCardBalance reads this card
                    // back from DBHelper, so this save has to come before that call.
                    virtualCard.setMifareId(checkUserVirtualCardResponse.getResult().getVirtualCard().toString());
                    saveVirtualCard(virtualCard);
                } else {
                    virtualCardLayout.findViewById(R.id.llVirtualCardAmount).setVisibility(View.GONE);
                    findViewById(R.id.llQrContainer).setVisibility(View.GONE);
                    findViewById(R.id.thVirtualCard).setVisibility(View.GONE);
                }
                // When the flag is true, both requests start one after the other. Each callback
                // closes the shared progress dialog, so the first one to finish hides it.
                if (checkUserVirtualCardResponse.getResult().isIsHaveStatus()) {
                    refreshVirtualCardBalance();
                    loadVirtualCardTransactions();
                } else {
                    showProgress(false);
                }

            }

            @Override
            public void onCheckUserVirtualCardException(Exception e) {
                showProgress(false);
            }
        });
    }

    /**
     * Reads whatever card DBHelper holds and asks the controller for its balance. The returned
     * card is saved back and its id and balance are displayed. A failure is logged and only closes
     * the progress dialog.
     */
    private void refreshVirtualCardBalance() {
        final VirtualCard virtualCard = DBHelper.getInstance(VirtualCardTransactionsActivity.this).getVirtualCard();

        virtualCardController.checkVirtualCardBalance(virtualCard, new VirtualCardCheckBalanceListener() {
                    @Override
                    public void onCheckBalanceComplete(final VirtualCard balanceToUpdate) {
                        showProgress(false);
                        saveVirtualCard(balanceToUpdate);
                        displayCardInfo(loginUser.getFirstName() + " " + loginUser.getLastName(), balanceToUpdate.getMifareId(), balanceToUpdate.getBalance());
                    }

                    @Override
                    public void onCheckBalanceException(Exception e) {
                        Log.e(TAG, "checkVirtualCardBalance " + e.getMessage());
                        showProgress(false);
                    }
                }
        );
    }

    /**
     * Turns load transactions into list items, with the order number as the text and an empty
     * type, and replaces the top-up list's adapter. A null list leaves the current list as it is;
     * an empty list shows an empty one.
     */
    private void showLoadTransactions(List<LoadTransaction> loadTransactionList) {
        if (loadTransactionList != null) {
            List<VirtualCardTransactionItem> transactionListItems = new ArrayList<>();
            for (LoadTransaction loadTransaction : loadTransactionList) {
                transactionListItems.add(new VirtualCardTransactionItem(loadTransaction.getId(),
                        loadTransaction.getAmount(), loadTransaction.getOrderNo(), loadTransaction.getTransactionDate(), ""));
            }
            setupTopUpList(transactionListItems);
        }
    }

    /**
     * Same conversion for payments: the short line name becomes the text and the virtual card type
     * is kept, then the spend list's adapter is replaced. A null list leaves the list untouched.
     */
    private void showPaymentTransactions(List<PaymentTransaction> paymentTransactions) {
        if (paymentTransactions != null) {
            List<VirtualCardTransactionItem> transactionListItems = new ArrayList<>();
            for (PaymentTransaction paymentTransaction : paymentTransactions) {
                transactionListItems.add(new VirtualCardTransactionItem(paymentTransaction.getId(),
                        paymentTransaction.getAmount(), paymentTransaction.getShortLineName(), paymentTransaction.getTransactionDate(), paymentTransaction.getVirtualCardType()));
            }
            setupSpendList(transactionListItems);
        }
    }

    /**
     * Writes the number into the view inside virtualCardLayout, so setupVirtualCardView must have
     * set that field. The amount, formatted by Toolbar.setMoneyFormat, goes into the balance label
     * found on the whole activity.
     */
    private void displayCardInfo(String cardHolder, String cardNumber, double amount) {
        TextView tvCardNumber = virtualCardLayout.findViewById(R.id.tvVirtualCardNo);
        tvCardNumber.setText(cardNumber);
        String currentAmount = Toolbar.setMoneyFormat(amount);
        TextView tvAmount = (TextView) findViewById(R.id.tvVirtulCardAmount);
        tvAmount.setText(currentAmount);
    }

    /**
     * Sets the result code KartIslemleriKartEkleActivity.RESULT_INTENT_ADD_CARD with a boolean
     * extra and then finishes. Back navigation passes cardNameChanged, and a confirmed removal
     * passes true.
     */
    private void finishWithAddCardResult(boolean cardAdded) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra(KartIslemleriKartEkleActivity.RESULT_INTENT_KEY_ADD_CARD_SUCCESS, cardAdded);
        setResult(KartIslemleriKartEkleActivity.RESULT_INTENT_ADD_CARD, resultIntent);
        finish();
    }

    /**
     * Loads the physical card's transactions by its alias. The progress dialog closes before the
     * response is checked, so a null response or result leaves both lists as they were. Each item
     * gets id 0 and an empty type, and the tip value sorts it into top-ups or payments.
     */
    private void loadPhysicalCardTransactions() {
        showProgress(true);
        userCardsController.getUserCarTransactionsInfo(card.getAlias(), new UserCardsController.UserCardTransactionsCallListener() {
            @Override
            public void onComplete(UserCardTransactionsResponse responseModel) {
                showProgress(false);
                String gson = new Gson().toJson(responseModel);
                System.out.println("UserCardTransactionsResponse ->>" + new Gson().toJson(gson));
                if (responseModel != null && responseModel.getResult() != null) {
                    List<VirtualCardTransactionItem> virtualCardTransactionItemList = new ArrayList<>();
                    List<VirtualCardTransactionItem> virtualPaymentTransactionItemList = new ArrayList<>();
                    for (UserCardTransactionsResponse.Result result : responseModel.getResult()) {
                        VirtualCardTransactionItem vi = new VirtualCardTransactionItem(0,
                                result.getAmount(), result.getTransactionPoint(), result.getDate(), "");
                        // Only the exact, case-sensitive value "topup" counts as a load. Any other
                        // tip, such as "TopUp", goes to the spend list.
                        if (result.getTip().equals("topup")) {
                            virtualCardTransactionItemList.add(vi);
                            // The adapter is rebuilt after each appended item from the same list,
                            // so the last call shows every item of that kind. A kind with no items
                            // never gets an adapter here.
                            setupTopUpList(virtualCardTransactionItemList);
                        } else {
                            virtualPaymentTransactionItemList.add(vi);
                            setupSpendList(virtualPaymentTransactionItemList);
                        }
                    }

                }
            }
        });
    }

    /**
     * Fetches load and payment transactions in one call and fills both lists. It never shows the
     * progress dialog itself, but it closes the dialog on success and on failure. Its callers are
     * checkUserVirtualCard, showSpentDialog and handleQrReadResult.
     */
    private void loadVirtualCardTransactions() {
        virtualCardController.getVirtualCardTransactionsFromApi(new VirtualCardTransactionsListener() {
            @Override
            public void onVirtualCardTransactionComplete(VirtualCardTransactionsResponse virtualCardTransactionsResponse) {
                showProgress(false);
                showLoadTransactions(virtualCardTransactionsResponse.getResult().getLoadTransactions());
                showPaymentTransactions(virtualCardTransactionsResponse.getResult().getPaymentTransactions());
            }

            @Override
            public void onVirtualCardTransactionException(Exception e) {
                showProgress(false);
            }
        });
    }

    private void saveVirtualCard(VirtualCard virtualCard) {
        DBHelper.getInstance(this).insertVirtualCard(virtualCard);
    }

    /**
     * Shows the refund dialog with the last transaction's balance and amount, updates the balance
     * label from the card, and vibrates once for 500 ms. The vibration runs only on API 26 and
     * later, where VibrationEffect exists, and only if the device has a vibrator; older devices
     * get only the dialog.
     */
    private void showRefundDialog(VirtualCardTransaction vcLastTransaction, VirtualCard virtualCard) {
        String remainingPriceString = getPriceFormat(vcLastTransaction.getBalance());
        TextView tvAmount = (TextView) findViewById(R.id.tvVirtulCardAmount);
        tvAmount.setText(Toolbar.setMoneyFormat(virtualCard.getBalance()));
        String spentPriceString = getPriceFormat(vcLastTransaction.getAmount());
        Log.d("HomeActivity", "Spent:" + spentPriceString + " , Remaining:" + remainingPriceString);
        VirtualCardDialog.newInstance(this).showDialogForRefund(remainingPriceString, spentPriceString, alertDialog -> {
            alertDialog.dismiss();
        });
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (v != null) {
            if (v.hasVibrator()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                }
            }
        }
    }

    /**
     * DbObserver callbacks that this screen does nothing with, this one included, only write an
     * empty debug log entry.
     */
    @Override
    public void onDbError(@NonNull Exception e) {
        Log.d("", "");
    }

    /**
     * Maps a validator error code from NfcHostApduConstants to a message resource. The message
     * becomes the dialog title and the card's formatted balance becomes the body. Codes not listed
     * show nothing. Each branch goes through showErrorOnUiThread, so this may be called off the
     * main thread.
     */
    @Override
    public void onErrorFromVal(@NonNull VirtualCard card, int errorCode) {

        if (errorCode == NfcHostApduConstants.CARD_ERROR) {
            this.showErrorOnUiThread(getString(R.string.invalid_card), getPriceFormat(card.getBalance()));
        } else if (errorCode == NfcHostApduConstants.CARD_BLACKLISTED) {
            this.showErrorOnUiThread(getString(R.string.card_blacklisted), getPriceFormat(card.getBalance()));
        } else if (errorCode == NfcHostApduConstants.EXPIRED) {
            this.showErrorOnUiThread(getString(R.string.expired_card), getPriceFormat(card.getBalance()));
        } else if (errorCode == NfcHostApduConstants.FARE_ALREADY_TAKEN) {
            this.showErrorOnUiThread(getString(R.string.fare_already_taken), getPriceFormat(card.getBalance()));
        } else if (errorCode == NfcHostApduConstants.INVALID_TYPE) {
            this.showErrorOnUiThread(getString(R.string.card_invalid_route_type), getPriceFormat(card.getBalance()));
        } else if (errorCode == NfcHostApduConstants.REFUND_NOT_AVAILABLE) {
            this.showErrorOnUiThread(getString(R.string.refund_amount_not_available), getPriceFormat(card.getBalance()));
        } else if (errorCode == NfcHostApduConstants.RESULT_WRONG_CITY) {
            this.showErrorOnUiThread(getString(R.string.invalid_city_error), getPriceFormat(card.getBalance()));
        } else if (errorCode == NfcHostApduConstants.RESULT_NOT_ALLOWED) {
            this.showErrorOnUiThread(getString(R.string.your_card_not_valid_for_this_line), getPriceFormat(card.getBalance()));
        } else if (errorCode == NfcHostApduConstants.RESULT_NO_LINE_SELECTED) {
            this.showErrorOnUiThread(getString(R.string.line_not_selected), getPriceFormat(card.getBalance()));
        } else if (errorCode == NfcHostApduConstants.RESULT_INSUFFICIENT_FREE_RIDE) {
            this.showErrorOnUiThread(getString(R.string.free_ride_out_of_gone), getPriceFormat(card.getBalance()));
        } else if (errorCode == NfcHostApduConstants.RESULT_NOT_ALLOWED_TIME_ZONE) {
            this.showErrorOnUiThread(getString(R.string.invalid_time_inerval), getPriceFormat(card.getBalance()));
        } else if (errorCode == NfcHostApduConstants.RESULT_REBATE_NOT_AVAILABLE) {
            this.showErrorOnUiThread(getString(R.string.refund_not_available), getPriceFormat(card.getBalance()));
        } else if (errorCode == NfcHostApduConstants.REBATE_ALREADY_MADE) {
            this.showErrorOnUiThread(getString(R.string.your_card_refunded), getPriceFormat(card.getBalance()));
        }
    }

    private void handleSpentTransaction(@NonNull VirtualCard card, @NonNull VirtualCardTransaction vcLastTransaction) {
        showSpentDialog(card, vcLastTransaction);
    }

    /**
     * Only RESULT_QR_READ with data changes anything. The new balance, 0.0 if the extra is
     * missing, is shown without a currency symbol, unlike the other balance updates, and then the
     * transaction lists are reloaded. Any other result code, such as a cancel, is ignored.
     */
    private void handleQrReadResult(ActivityResult result) {
        if (result.getResultCode() == QrReadActivity.RESULT_QR_READ) {
            if (result.getData() != null) {
                double newBalance = result.getData().getDoubleExtra(QrReadActivity.RESULT_INTENT_QR_READ_CURRENT_BALANCE, 0.0);
                TextView tvAmount = findViewById(R.id.tvVirtulCardAmount);
                tvAmount.setText(Toolbar.setMoneyFormatWithoutSymbol(newBalance));
                loadVirtualCardTransactions();
            }
        }
    }

    @Override
    public void onDbTicketUpdated() {
        Log.d("", "");
    }

    @Override
    public void onUpdatedVirtualCard(@NonNull VirtualCard card) {
        Log.d("", "");
    }

    @Override
    public void onSpentTheVirtualCard(@NonNull VirtualCard card, @NonNull VirtualCardTransaction vcLastTransaction) {
        // Posting through a main-looper Handler runs the view updates on the main thread, whatever
        // thread reports the spend. The post always queues, even when the caller is already on the
        // main thread.
        new Handler(Looper.getMainLooper()).post(() -> handleSpentTransaction(card, vcLastTransaction));
    }

    @Override
    public void onRefundTheVirtualCard(@NonNull VirtualCard card, @NonNull VirtualCardTransaction vcLastTransaction) {
        // runOnUiThread runs the dialog at once when already on the UI thread and posts it
        // otherwise.
        this.runOnUiThread(() -> showRefundDialog(vcLastTransaction, card));
    }

    @Override
    public void onVirtualCardRemoved() {
        Log.d("", "");
    }

    @Override
    public void onBusinessError(@NonNull String message, double remainingBalance) {
        showErrorOnUiThread(message, getPriceFormat(remainingBalance));
    }

    /**
     * registerForActivityResult must be called before the activity is started, which is why
     * onCreate calls this first; registering later throws.
     */
    public ActivityResultLauncher<Intent> qrReadResultLauncher() {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> handleQrReadResult(result));
    }

    @Override
    public void onInsufficientBalance(@NonNull VirtualCard card) {
        showVirtualCardInsufficientBalanceDialog(card.getBalance());
    }

    /**
     * Shows the fixed title "Yetersiz Bakiye!" with the formatted amount. Going through
     * showErrorOnUiThread makes it callable from any thread.
     */
    public void showVirtualCardInsufficientBalanceDialog(double amount) {
        showErrorOnUiThread("Yetersiz Bakiye!", getPriceFormat(amount));
    }

    /**
     * The order of setup matters. The launcher is registered before the activity starts, the
     * controllers, extras, preferences and user id come next, and setViews runs before either card
     * setup because the physical setup relabels qrReadButton, which setViews looks up.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_virtual_card);
        qrReadLauncher = qrReadResultLauncher();
        loginUser = getLoginUser();
        virtualCardController = new VirtualCardControllerImpl(this);
        userCardsController = new UserCardsController(this);
        int logId = Integer.parseInt("35");
        card = (UserCardsResponse.Result) getIntent().getSerializableExtra(INTENT_KEY_CARD_RESULT);
        cardType = (Constant.CardType) getIntent().getSerializableExtra(INTENT_KEY_CARD_TYPE);
        hcePreferences = getSharedPreferences("preferences_hce_status", Context.MODE_PRIVATE);
        hceEditor = hcePreferences.edit();
        // The user id is read from the login preferences, where sign-in stores it. It falls back to
        // "0" when nothing is stored.
        userId = getSharedPreferences(LoginActivity.LOGIN_PREFERENCES, Context.MODE_PRIVATE).getString(LoginActivity.LOGIN_PREFERENCES_USER_ID, "0");
        logger = new Logger(this, logId, Constant.getUserAgent());
        setViews();
        // A missing or non-VIRTUAL type falls into the physical branch, which dereferences card.
        if (cardType == Constant.CardType.VIRTUAL) {
            setupVirtualCardView();
        } else {
            setupPhysicalCardView();
        }
    }

    /**
     * The header back button and the system back key both go through closeScreen, so a result is
     * set before every finish.
     */
    private void onBackClick(View view) {
        closeScreen();
    }

    private void showNfcInfo(View view) {
        InformationDialog.newInstance().show(getSupportFragmentManager(),
                "Uyarı", getString(R.string.nfc_hce_info), false,
                alertDialog -> {
                    alertDialog.dismiss();
                });
    }

    /**
     * The same button has two roles. For a virtual card it opens the QR reader through
     * qrReadLauncher, and the result reaches handleQrReadResult. For a physical card it is the
     * balance-reminder button relabelled in setupPhysicalCardView, and it opens the low-balance
     * screen.
     */
    private void onQrReadClick(View view) {
        if (cardType == Constant.CardType.VIRTUAL) {
            Intent qrIntent = new Intent(this, QrReadActivity.class);
            qrReadLauncher.launch(qrIntent);
            logger.i(TAG, "OnClick QrRead");
        } else {
            openLowBalance();
        }
    }

    /**
     * Virtual cards always open the virtual payment screen. Physical cards open it only when
     * getEligibility() is true; otherwise an information dialog says the card can't be loaded
     * remotely.
     */
    private void onGoPaymentClick(View view) {
        if (cardType == Constant.CardType.VIRTUAL) {
            startActivity(VirtualCardActivity.newIntent(this, Constant.CardType.VIRTUAL));
        } else {
            if (card.getEligibility()) {
                openPhysicalCard();
            } else {
                showInformationDialog("Bu kartınız uzaktan yüklemeye uygun değil");
            }
        }
    }

    /**
     * Builds the dialog directly, so it must run on the main thread; background callers use
     * showErrorOnUiThread instead.
     */
    private void showErrorDialog(String title, String message) {
        VirtualCardDialog.newInstance(this).showErrorDialog(title, message, dialog -> {
            dialog.dismiss();
        });
    }

    /**
     * Renames the physical card once validateCardName passes, reusing the add-card call with lock
     * false. The rename counts only when the first result's status equals AddCardResults.UPDATED
     * as a string; then the dialog closes, the label updates and cardNameChanged is set. Any other
     * status only closes the progress dialog and leaves the settings dialog open.
     */
    private void updateCardName(EditText cardNameEdit, Dialog dialog, View view) {
        if (validateCardName(cardNameEdit)) {
            showProgress(true);
            AddUserCardModel addUserCardModel = new AddUserCardModel();
            addUserCardModel.setCardAlias(cardNameEdit.getText().toString());
            addUserCardModel.setLock(false);
            // The alias, which the physical view shows as the card number, is sent as the mifare
            // id. Removal in createConfirmationAlert does the same.
            addUserCardModel.setMifareId(card.getAlias());
            addUserCardModel.setUserId(userId);
            AddUserCardController addUserCardController = new AddUserCardController(this);
            addUserCardController.addUserCard(addUserCardModel, new AddUserCardController.IAddUserCardResponse() {
                @Override
                public void onTaskComplate(AddUserCardResponse responseModel) {
                    showProgress(false);
                    if (responseModel.getResult().get(0).getResultStatu().equals(AddUserCardController.AddCardResults.UPDATED.toString())) {
                        dialog.dismiss();
                        cardTextView.setText(cardNameEdit.getText().toString());
                        showToast("Kart adı başarıyla değiştirildi.");
                        cardNameChanged = true;
                    }
                }
            });
        }
    }

    private void closeScreen() {
        finishWithAddCardResult(cardNameChanged);
    }

    /**
     * Wires the views shared by both card types. The progress dialog is non-cancelable, so the
     * user can't dismiss it while a request runs. The tabs are built here, and
     * checkUserVirtualCard may later hide their host.
     */
    private void setViews() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Yükleniyor..");
        progressDialog.setCancelable(false);
        goPaymentButton = findViewById(R.id.btnGoPaymentAmount);
        goPaymentButton.setOnClickListener(view -> onGoPaymentClick(view));
        qrReadButton = findViewById(R.id.btnQrRead);
        qrReadButton.setOnClickListener(view -> onQrReadClick(view));
        setupTabs();
        View incHeaderView = findViewById(R.id.incHeader);
        View backButton = incHeaderView.findViewById(R.id.btnBack);
        backButton.setOnClickListener(view -> onBackClick(view));
    }

    /**
     * Shows or hides the shared dialog and checks its current state first, so repeated calls do
     * nothing extra. Once the activity is finishing it does nothing, so late network callbacks
     * don't try to show a dialog on a closing window.
     */
    private void showProgress(boolean showProgress) {
        if (progressDialog != null && !isFinishing()) {
            if (showProgress) {
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
            } else {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }
    }

    /**
     * Each call builds a new layout manager, animator and adapter, so it replaces the list already
     * shown instead of appending to it. The spend list below works the same way with the payment
     * adapter.
     */
    private void setupTopUpList(List<VirtualCardTransactionItem> transactionListItems) {
        RecyclerView recyclerView = findViewById(R.id.lvVirtualCard1);
        recyclerView.setHasFixedSize(true);

        // use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        VirtualCardTransactionsAdapter adapter = new VirtualCardTransactionsAdapter(transactionListItems);
        recyclerView.setAdapter(adapter);
    }

    private void setupSpendList(List<VirtualCardTransactionItem> transactionListItems) {
        RecyclerView recyclerView = findViewById(R.id.rvVirtualCard2);
        recyclerView.setHasFixedSize(true);

        // use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        VirtualCardTransactionsPaymentAdapter adapter = new VirtualCardTransactionsPaymentAdapter(transactionListItems);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Hides the virtual view, shows the physical one and fills it from card, which must be
     * non-null. The local physicalCardLayout shadows the field but finds the same view.
     * qrReadButton and buttonQrRead are the same btnQrRead view, relabelled as a balance reminder
     * with its drawables cleared. The transaction load starts before the header fields are filled.
     */
    private void setupPhysicalCardView() {
        physicalCardLayout = findViewById(R.id.incViewPhysical);
        View virtualCardLayout = findViewById(R.id.incViewVirtual);
        virtualCardLayout.setVisibility(View.GONE);
        View physicalCardLayout = findViewById(R.id.incViewPhysical);
        physicalCardLayout.setVisibility(View.VISIBLE);
        AppCompatButton buttonQrRead = findViewById(R.id.btnQrRead);
        qrReadButton.setText("Bakiye Hatırlat");
        buttonQrRead.setCompoundDrawables(null, null, null, null);
        loadPhysicalCardTransactions();
        cardTextView = physicalCardLayout.findViewById(R.id.tvCardText);
        TextView tvCardAmount = physicalCardLayout.findViewById(R.id.tvCardAmount);
        TextView tvCardNo = physicalCardLayout.findViewById(R.id.tvCardNo);
        TextView tvCardType = physicalCardLayout.findViewById(R.id.tvCardType);
        TextView tvWaitingCardAmount = physicalCardLayout.findViewById(R.id.tvWaitingCardAmount);
        cardTextView.setText(card.getName());
        tvCardAmount.setText(Toolbar.setMoneyFormat(card.getCurrentAmount()));
        tvCardNo.setText(card.getAlias());
        tvCardType.setText(card.getCardType());
        // The waiting amount goes through intValue(), which drops any fractional part before
        // formatting, so 12.75 is formatted as 12.0.
        tvWaitingCardAmount.setText(Toolbar.setMoneyFormat(Double.valueOf(card.getWaitingAmount().intValue())));
        AppCompatTextView tvCopyCardNumber = physicalCardLayout.findViewById(R.id.tvCardNo);
        tvCopyCardNumber.setOnClickListener(view -> copyCardNumber(tvCopyCardNumber, view));
        View cardSetting = findViewById(R.id.btnCardSetting);
        cardSetting.setOnClickListener(view -> openCardSettings(view));
    }

    /**
     * TabHost.setup() must run before addTab when the host is not inside a TabActivity. Two tabs
     * are added, for top-ups and for spends, and the loop then turns off all-caps on each tab's
     * title view.
     */
    private void setupTabs() {
        TabHost tabHost = findViewById(R.id.thVirtualCard);
        tabHost.setup();
        TabHost.TabSpec eklemeTab = tabHost.newTabSpec("yukleme");
        eklemeTab.setContent(R.id.tab1VirtualCard);
        eklemeTab.setIndicator("Yükleme");
        tabHost.addTab(eklemeTab);
        TabHost.TabSpec kullanımTab = tabHost.newTabSpec("harcama");
        kullanımTab.setContent(R.id.tab2VirtualCard);
        kullanımTab.setIndicator("Harcama");
        tabHost.addTab(kullanımTab);

        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
            TextView tv = tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
            tv.setAllCaps(false);
        }
    }

    /**
     * The field virtualCardLayout gets the inner incViewVirtualCard view, while the local of the
     * same name is the outer incViewVirtual container that is made visible; that is why the copy
     * listener uses this.virtualCardLayout. The stored card and the NFC switch row are shown only
     * when the device has NFC and DBHelper already holds a card. checkUserVirtualCard then starts
     * the network flow.
     */
    private void setupVirtualCardView() {
        virtualCardLayout = findViewById(R.id.incViewVirtualCard);
        View virtualCardLayout = findViewById(R.id.incViewVirtual);
        virtualCardLayout.setVisibility(View.VISIBLE);
        View physicalCardLayout = findViewById(R.id.incViewPhysical);
        physicalCardLayout.setVisibility(View.GONE);
        VirtualCard virtualCard = DBHelper.getInstance(this).getVirtualCard();

        if (checkNfcInDevice() && virtualCard != null) {
            findViewById(R.id.llNfcControl).setVisibility(View.VISIBLE);
            displayCardInfo(loginUser.getFirstName() + " " + loginUser.getLastName(),
                    virtualCard.getMifareId(), virtualCard.getBalance());
        }
        View nfcUseInfo = findViewById(R.id.tvNfcUseInfo);
        nfcUseInfo.setOnClickListener(view -> showNfcInfo(view));
        SwitchCompat switchCompat = findViewById(R.id.swHceNfcControl);
        // Defaults to true, so the switch starts on until the user first turns it off.
        boolean isHceStatus = hcePreferences.getBoolean("isHceStatus", true);
        switchCompat.setChecked(isHceStatus);
        // The listener is attached after setChecked, so restoring the saved state doesn't call
        // setHceEnabled.
        switchCompat.setOnCheckedChangeListener((compoundButton, isChecked) -> setHceEnabled(switchCompat, compoundButton, isChecked));
        AppCompatTextView tvCopyCardNumber = this.virtualCardLayout.findViewById(R.id.tvVirtualCardNo);
        tvCopyCardNumber.setOnClickListener(view -> copyVirtualCardNumber(tvCopyCardNumber, view));
        checkUserVirtualCard();
    }

    /**
     * With no NFC adapter, or with NFC turned off, the switch is forced off and
     * NfcEnableDialogFragment is shown with false or true respectively; neither the preference nor
     * the service state changes. Otherwise the HCE service component is enabled or disabled to
     * match the switch, the choice is committed to preferences, and a toast and a log entry report
     * it.
     */
    private void setHceEnabled(SwitchCompat switchCompat, CompoundButton compoundButton, boolean isChecked) {
        PackageManager pm = getPackageManager();
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if (nfcAdapter == null) {
            // NFC is not available on this device
            switchCompat.setChecked(false);
            NfcEnableDialogFragment dialogFragment = new NfcEnableDialogFragment(false);
            dialogFragment.show(getSupportFragmentManager(), "");

        } else if (!nfcAdapter.isEnabled()) {
            switchCompat.setChecked(false);
            NfcEnableDialogFragment dialogFragment = new NfcEnableDialogFragment(true);
            dialogFragment.show(getSupportFragmentManager(), "");
        } else {
            if (isChecked) {
                pm.setComponentEnabledSetting(new ComponentName(this, "telraNo.NfcHostApduService"),
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                        PackageManager.DONT_KILL_APP);
            } else {
                pm.setComponentEnabledSetting(new ComponentName(this, "telraNo.NfcHostApduService"),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);
            }
            hceEditor.putBoolean("isHceStatus", isChecked);
            // commit() writes synchronously, so the flag is stored before the toast, and the next
            // setupVirtualCardView reads it back.
            hceEditor.commit();
            String message = "Nfc ile ödeme " + (isChecked == true ? "açık" : "kapalı");
            showToast(message);
            logger.i(TAG, message);
        }
    }

    /**
     * Both copy helpers pass the label's current text to the single-argument copyCardNumber.
     */
    private void copyVirtualCardNumber(AppCompatTextView tvCopyCardNumber, View view) {
        copyCardNumber(tvCopyCardNumber.getText().toString());
    }

    private void copyCardNumber(AppCompatTextView tvCopyCardNumber, View view) {
        copyCardNumber(tvCopyCardNumber.getText().toString());
    }

    private void openCardSettings(View view) {
        showCardInfoDialog();
    }

    /**
     * Posts to the main looper so that DbObserver and validator callbacks on other threads can
     * show the dialog. The first argument is the title and the second is the message.
     */
    private void showErrorOnUiThread(String title, String errorMessage) {
        new Handler(Looper.getMainLooper()).post(() -> showErrorDialog(title, errorMessage));
    }

    /**
     * Non-cancelable custom dialog for the physical card. It shows card.getMifareId() as the
     * number, while the main view shows the alias, along with the converted registration date and
     * the type, and it pre-fills the name. Save goes to updateCardName and close only dismisses.
     * Delete opens createConfirmationAlert, which receives this dialog so it can close it after a
     * removal.
     */
    private void showCardInfoDialog() {
        final android.app.Dialog dialog = new android.app.Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_kart_bilgileri);
        dialog.setTitle("Kart Bilgisi");
        dialog.setCancelable(false);
        TextView editTextCardNo = dialog.findViewById(R.id.tv_alert_kart_bilgileri_kart_no_value);
        TextView editTextCardDate = dialog.findViewById(R.id.tv_alert_kart_bilgileri_kayit_tarihi_value);
        TextView editTextCardType = dialog.findViewById(R.id.tv_alert_kart_bilgileri_kart_turu_value);
        EditText editText = dialog.findViewById(R.id.et_alert_kart_bilgileri_kart_adi_value);
        editTextCardNo.setText(card.getMifareId());
        editTextCardDate.setText(DateTimeTool.convertDate(card.getRegistrationDate()));
        editTextCardType.setText(card.getCardType());
        editText.setText(card.getName());
        editText.setSelection(editText.getText().length());

        Button save = (Button) dialog.findViewById(R.id.btn_alert_kart_bilgileri_kaydet);
        ImageButton close = dialog.findViewById(R.id.btn_alert_kart_bilgileri_vazgec);
        Button delete = dialog.findViewById(R.id.btn_alert_kart_bilgileri_sil);
        save.setOnClickListener(view -> updateCardName(editText, dialog, view));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createConfirmationAlert(editText, "Bu kartı kaldırmak istediğinize emin misiniz?", "Uyarı!", "Evet", dialog);
            }
        });
        dialog.show();
    }

    /**
     * DbObserver registration starts here and ends in onPause; onStop and onDestroy unregister
     * again.
     */
    @Override
    public void onResume() {
        super.onResume();
        DBHelper.getInstance(this).register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        DBHelper.getInstance(this).unregister(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        DBHelper.getInstance(this).unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DBHelper.getInstance(this).unregister(this);
    }

    /**
     * Asks before removing the card. Yes sends the add-card request with lock true, the current
     * edit text as alias and card's alias as mifare id. Only a first-result status equal to
     * AddCardResults.REMOVED closes the settings dialog and the alert and finishes with true; any
     * other status leaves both open. No dismisses only the alert. The builder is non-cancelable,
     * so back and outside taps don't close it.
     */
    public void createConfirmationAlert(EditText editText, @NonNull String message, @NonNull String title,
                                        @NonNull String positiveButtonString, Dialog dialog) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message).setTitle(title);
        builder.setPositiveButton(positiveButtonString, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                showProgress(true);
                AddUserCardModel addUserCardModel = new AddUserCardModel();
                // The alias is whatever the edit field holds, including an edit that was never
                // saved.
                addUserCardModel.setCardAlias(editText.getText().toString());
                addUserCardModel.setLock(true);
                addUserCardModel.setMifareId(card.getAlias());
                addUserCardModel.setUserId(userId);
                AddUserCardController addUserCardController = new AddUserCardController(VirtualCardTransactionsActivity.this);
                addUserCardController.addUserCard(addUserCardModel, new AddUserCardController.IAddUserCardResponse() {
                    @Override
                    public void onTaskComplate(AddUserCardResponse responseModel) {
                        showProgress(false);
                        if (responseModel.getResult().get(0).getResultStatu().equals(AddUserCardController.AddCardResults.REMOVED.toString())) {
                            dialog.dismiss();
                            dialogInterface.dismiss();
                            finishWithAddCardResult(true);
                        }
                    }
                });

            }
        }).setNegativeButton("Hayır", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.setCancelable(false);
        builder.create().show();
    }

    /**
     * Doesn't call super, so a back press finishes only through closeScreen, which sets the result
     * first.
     */
    @Override
    public void onBackPressed() {
        closeScreen();
    }
}
