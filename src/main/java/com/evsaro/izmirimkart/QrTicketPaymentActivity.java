/*
 * Lets a signed-in user pick a QR ticket region and type, fetches the price for that pair, and
 * runs a two-step purchase against the server. onCreate requests regions and types. Each callback
 * fills its spinner and defaults the selection to the list's first item, and every selection
 * change asks for a fresh price. The OK button starts an order from the displayed total, and a
 * successful start immediately commits it with the returned order number. Each network step shows
 * the shared loading dialog and its callback hides it; results are reported by snackbar or by a
 * dialog that closes the screen.
 */
package com.evsaro.izmirimkart;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import payment.DefaultPaymentContainer;

import zenritro.LogonModel;

import webapi.Controller.QrTicketController;
import webapi.pojo.CommitQrOrderRequest;
import webapi.pojo.NonQueryResult;
import webapi.pojo.QrPrice;
import webapi.pojo.QrPriceResult;
import webapi.pojo.QrTicketRegion;
import webapi.pojo.QrTicketRegionsResult;
import webapi.pojo.QrTicketType;
import webapi.pojo.QrTicketTypeResult;
import webapi.pojo.StartQrOrderRequest;
import webapi.pojo.StartQrOrderResult;

/**
 * Acts as the listener for every controller callback, both spinners and the OK button, so all of
 * them work on this one instance's fields.
 */
public class QrTicketPaymentActivity extends AppCompatActivity implements QrTicketController.OnQrTicketTypesCompleteListener, QrTicketController.OnQrTicketRegionCompleteListener,
        QrTicketController.OnQrPriceCompleteListener, AdapterView.OnItemSelectedListener, View.OnClickListener {

    Spinner regionSpinner;
    Spinner ticketTypeSpinner;

    TextView totalPriceView;

    ProgressDialog loadingDialog;

    DefaultPaymentContainer paymentContainer;

    /**
     * Hold the lists last loaded from the server; spinner positions index straight into them
     * because each adapter is built from the same list in the same order.
     */
    List<QrTicketType> ticketTypes;
    List<QrTicketRegion> regions;

    LogonModel logonUser;

    QrTicketController controller;

    /**
     * Current choices, defaulted to the first loaded item and replaced on spinner selection; a
     * price is requested only when both are set.
     */
    QrTicketType selectedType;
    QrTicketRegion selectedRegion;

    /**
     * Called only after a successful start; shows the loading dialog again and sends the commit
     * request carrying the order number and the card, type and id values passed in.
     */
    private void commitOrder(String orderNumber, boolean bankTransferResultRedirect, String maskedCardNumber, int ticketTypeId, int ticketId, int passId) {
        showLoadingDialog(true);
        CommitQrOrderRequest commitQrOrderRequest = new CommitQrOrderRequest(orderNumber, bankTransferResultRedirect,
                "ProvisionTest", "AuthCodeTest", "BankResultIdTest", "BankResultOkTest", 0,
                maskedCardNumber, ticketTypeId, ticketId, passId);
        controller.commitQrOrder(commitQrOrderRequest, new QrTicketController.OnQrCommitOrderListener() {
            @Override
            public void onQrCommitOrderComlete(NonQueryResult result) {
                showLoadingDialog((false));
                // A 200 status means the server answered, and the boolean result then picks the
                // success or failure message; either way the confirmation dialog closes the screen
                // when dismissed. Any other status leaves the screen open with a snackbar.
                if (result.getStatusCode() == 200) {
                    String message = result.result ? "\u00d6deme ve qr olu\u015fturma i\u015flemi ba\u015far\u0131l\u0131." :
                            "Bilet olu\u015fturma i\u015flemi ger\u00e7ekle\u015ftirilemedi!";
                    createConfirmationAlert(message, "\u00d6deme Sonucu", getResources().getString(R.string.str_ok));
                } else {
                    showSnackbar("\u00d6deme Sonucu Iletililemedi!\n" + result.getMessage());
                }
            }
        });
    }

    private void requestPrice() {
        // The dialog is shown before the null check, so when a selection is still missing no
        // request is sent and the dialog stays up until another callback hides it.
        showLoadingDialog(true);
        if (selectedType != null && selectedRegion != null) {
            controller.getQrPrice(selectedType.getId(), selectedRegion.getId(), this);
        }
    }

    /**
     * Pads a single decimal digit to two for display: 12.5 becomes "12.5", splits into "12" and
     * "5", and returns "12.50"; 12.0 gives "12.00", while 12.25 is returned unchanged.
     */
    private String formatPrice(double price) {
        String priceText = String.valueOf(price);
        String[] decimalText = priceText.split("\\.");
        if (decimalText.length > 1 && decimalText[1].length() == 1) {
            priceText = decimalText[0] + "." + decimalText[1] + "0";
        }
        return priceText;
    }

    private void showSnackbar(String message) {
        // Posted to the UI thread so controller callbacks can call it from whatever thread they
        // arrive on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Snackbar snackbar = Snackbar.make(findViewById(R.id.qr_ticket_payment_main), message, Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(getResources().getColor(R.color.red));
                snackbar.show();
            }

        });
    }

    private void startOrder() {
        showLoadingDialog(true);
        // The total is read back from the text view and cast to int, dropping the fraction:
        // "12.50" parses to 12.5 and is sent as 12.
        int totalPrice = (int) Double.parseDouble(totalPriceView.getText().toString());
        StartQrOrderRequest startQrOrderRequest = new StartQrOrderRequest(String.valueOf(logonUser.getUserUID()), totalPrice,
                0, 0, 2, "1111********26", selectedType.getId(), selectedRegion.getId()
        );
        // The callback captures the request object, so the commit reuses the card number, type id,
        // region id and user id that were sent here.
        controller.startQrOrder(startQrOrderRequest, new QrTicketController.OnQrStartOrderListener() {
            @Override
            public void onQrStartOrderComlete(StartQrOrderResult result) {
                showLoadingDialog(false);
                // Only a 200 status continues to the commit; otherwise the flow stops here with a
                // snackbar.
                if (result.getStatusCode() == 200) {
                    commitOrder(result.getResult().getOrderNumber(),
                            true, startQrOrderRequest.getMaskedCardNumber(),
                            startQrOrderRequest.getTicketTypeId(), startQrOrderRequest.getTicketRegionId(), Integer.parseInt(startQrOrderRequest.getUserId()));
                } else {
                    showSnackbar("\u00d6deme Ba\u015flat\u0131lamad\u0131!\n" + result.getMessage());
                }
            }
        });
    }

    private void setViews() {
        // Built first so the OK button's form check has a container to ask.
        paymentContainer = new DefaultPaymentContainer(this);

        // One dialog instance is reused for every request; showLoadingDialog only toggles it.
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage(getResources().getString(R.string.str_yukleniyor));
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        regionSpinner = findViewById(R.id.sp_qr_region);
        ticketTypeSpinner = findViewById(R.id.sp_qr_ticket_type);

        regionSpinner.setOnItemSelectedListener(this);
        ticketTypeSpinner.setOnItemSelectedListener(this);

        totalPriceView = findViewById(R.id.tv_qr_total_payment_price);

        findViewById(R.id.btn_qr_payment_ok).setOnClickListener(this);
    }

    /**
     * Back presses and outside taps cannot close the dialog, so the only way out is the button,
     * which also finishes the activity.
     */
    public void createConfirmationAlert(String message, String title, String ok) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message)
                .setTitle(title);
        builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                finish();
            }
        });

        builder.setIcon(getResources().getDrawable(R.drawable.ok));

        builder.setCancelable(false);
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_qr_payment_ok:
                // No order starts until a price has loaded into the total.
                if (paymentContainer.checkFormValidate() && totalPriceView.getText().length() > 0) {
                    startOrder();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_ticket_payment);
        // The logged-in user supplies the order's user id. Without it a snackbar is posted and
        // finish() is called, but the rest of onCreate still runs.
        logonUser = (LogonModel) getIntent().getSerializableExtra("LoginUser");
        if (logonUser == null) {
            showSnackbar("Login user error;\n1124");
            finish();
        }
        setViews();

        controller = new QrTicketController(getApplicationContext());
        // Both lookups are started back to back; the dialog is shown after starting them and is
        // hidden by the first callback to run.
        controller.getQrRegions(this);
        controller.getQrTypes(this);
        showLoadingDialog(true);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
        // The spinner's id decides which list the position indexes; any selection change on either
        // spinner triggers a new price request.
        switch (adapterView.getId()) {
            case R.id.sp_qr_ticket_type:
                selectedType = ticketTypes.get(index);
                break;
            case R.id.sp_qr_region:
                selectedRegion = regions.get(index);
                break;
        }
        requestPrice();

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onPriceComplete(QrPriceResult result) {
        showLoadingDialog(false);
        if (result.getStatusCode() == 200) {
            // Only the first price in the result list is displayed.
            QrPrice qrPrice = result.getResult().get(0);
            totalPriceView.setText(formatPrice(qrPrice.getQrCodePrice().doubleValue()));
        } else {
            showSnackbar("Error Price!\n" + result.getMessage());
        }
    }

    @Override
    public void onRegionComplete(QrTicketRegionsResult result) {
        showLoadingDialog(false);
        if (result.getStatusCode() == 200) {
            regions = result.getQrTicketRegions();
            List<String> trLabels = new ArrayList<>();
            for (QrTicketRegion type : result.getQrTicketRegions()) {
                // indexOf(type) == 0 marks the first-position item as the default region; an empty
                // list leaves the previous selection unchanged.
                if (result.getQrTicketRegions().indexOf(type) == 0) {
                    selectedRegion = type;
                }
                trLabels.add(type.getQrRegionName());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, trLabels);
            adapter.setDropDownViewResource(R.layout.spinner_item);
            regionSpinner.setAdapter(adapter);
        } else {
            showSnackbar("Error Regions!\n" + result.getMessage());
        }
    }

    @Override
    public void onTypeComplete(QrTicketTypeResult result) {
        showLoadingDialog(false);
        if (result.getStatusCode() == 200) {
            ticketTypes = result.getTicketTypes();
            List<String> trLabels = new ArrayList<>();
            for (QrTicketType type : result.getTicketTypes()) {
                if (result.getTicketTypes().indexOf(type) == 0) {
                    selectedType = type;
                }
                trLabels.add(type.getQrTypeName());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, trLabels);
            adapter.setDropDownViewResource(R.layout.spinner_item);
            ticketTypeSpinner.setAdapter(adapter);

            // Unlike the region callback, this one asks for a price at once, which goes out only
            // if the regions have already loaded and set selectedRegion.
            requestPrice();
        } else {
            showSnackbar("Error Types!\n" + result.getMessage());
        }
    }

    /**
     * Checks isShowing so that repeated show or hide calls from overlapping requests are ignored;
     * before setViews creates the dialog, calls do nothing.
     */
    public void showLoadingDialog(boolean isShow) {
        if (loadingDialog != null) {
            if (isShow) {
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            } else {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        }
    }
}
