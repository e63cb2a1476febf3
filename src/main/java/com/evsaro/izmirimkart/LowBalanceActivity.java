/*
 * Lets the user register or cancel a low-balance push notification for one card. onCreate reads
 * the card from the intent extras and the messaging token from shared preferences, then asks the
 * controller whether a notification already exists. onTaskComplete then shows either the amount
 * form or the existing-notification panel and stores the record in balanceInfo. The OK button
 * submits an "I" request with the chosen amount, and the cancel button submits a "D" request using
 * balanceInfo. When the user accepts the result dialog, the check runs again so the panel is
 * redrawn.
 */
package com.evsaro.izmirimkart;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

import zenritro.LogonModel;

import utils.CustomInputView;
import utils.FirebaseMessageService;

import webapi.Controller.LowBalanceNotifierController;
import webapi.pojo.BalanceNotifierRequest;
import webapi.pojo.BalanceNotifierResult;
import webapi.pojo.CheckBalanceNotifierResult;
import webapi.pojo.cards.UserCardsResponse;

public class LowBalanceActivity extends BaseActivity implements LowBalanceNotifierController.CheckLowBalanceNotifierListener, View.OnClickListener {


    LinearLayout llOtherEditText, lowBalanceLayout, haveNotifyLayout;
    RadioGroup buttonGroup;
    TextView tvCurrencySymbol;
    EditText etOther;
    int greyFive = 0;
    TextView infoText;
    String fcmToken;
    UserCardsResponse.Result card;
    /**
     * Starts at "10" to match btn1, which setupListeners checks by default.
     */
    String selectedAmount = "10";
    /**
     * Last free-entry text the watcher accepted; it is compared against new text so that the
     * watcher's own setText calls are not handled twice.
     */
    String otherAmountSelected = "";
    /**
     * True while the free-entry field was the last thing chosen; getSendAmount uses it to choose
     * between the free text and the radio amount.
     */
    boolean otherAmountSelectedFlag = false;
    CustomInputView customInputView;
    LowBalanceNotifierController controller;
    ProgressDialog progressDialog;
    /**
     * Set only by a successful check that returned a record; the cancel path reads its refNo, card
     * id and limit from it.
     */
    CheckBalanceNotifierResult.Result balanceInfo;


    private void setViews() {
        buttonGroup = findViewById(R.id.buttonGroup);
        etOther = findViewById(R.id.etOther);
        llOtherEditText = findViewById(R.id.llOtherEditText);
        tvCurrencySymbol = findViewById(R.id.tvCurrencySymbol);
        greyFive = getResources().getColor(R.color.greyishBrown);
        customInputView = new CustomInputView(this);
        progressDialog = new ProgressDialog(this);

        progressDialog.setMessage(getResources().getString(R.string.str_yukleniyor));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        lowBalanceLayout = findViewById(R.id.ll_low_balance);
        haveNotifyLayout = findViewById(R.id.ll_low_balance_have_notify);
        infoText = findViewById(R.id.tv_low_balance_have_notify_info);

        findViewById(R.id.btn_low_balance_ok).setOnClickListener(this);
        findViewById(R.id.btn_low_balance_cancel).setOnClickListener(this);
        setupListeners();
    }

    /**
     * Runs the same existence check as onCreate, using the controller and token set up there, so
     * it must not be called before onCreate has finished.
     */
    private void checkLowBalance() {
        showLoadingDialog(true);
        controller.checkLowBalanceNotifier(card.getMifareId(), LogonModel.getLogonModel().getUserUID(), fcmToken, this);

    }

    private void showSnackbar(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final Snackbar snackbar = Snackbar.make(findViewById(R.id.cl_low_balance_main), message, Snackbar.LENGTH_SHORT);
                snackbar.setActionTextColor(getResources().getColor(R.color.red));

                snackbar.show();
            }
        });
    }

    /**
     * Returns the free-entry text when that field was used last, otherwise the radio amount;
     * either may be a string that does not parse as a number.
     */
    private String getSendAmount() {
        if (otherAmountSelectedFlag)
            return otherAmountSelected;
        else
            return selectedAmount;
    }

    private void submitNotifier(String process, String mifareId, int limitAmount) {
        showLoadingDialog(true);

        int versionCode = 0;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0);
            // From API 28 on, the long version code is used; the int cast keeps only its low 32
            // bits.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                versionCode = (int) pInfo.getLongVersionCode();
            } else {
                versionCode = pInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        int refNo = 0;

        // Only a cancel ("D") needs the existing record's reference number; a registration sends
        // 0.
        if (process.equals("D")) {
            refNo = balanceInfo.getRefNo();
        }

        String source = getResources().getString(R.string.project_id);


        BalanceNotifierRequest requestModel = new BalanceNotifierRequest(refNo, LogonModel.getLogonModel().getUserUID(), mifareId, FirebaseMessageService.getToken_2(getApplicationContext()), limitAmount, 2, process, versionCode, source);

        // The result dialog's OK button calls checkLowBalance, so after either outcome the screen
        // shows the server's current state.
        controller.initiateLowBalanceNotifier(requestModel, new LowBalanceNotifierController.InitiateLowBalanceNotifierListener() {
            @Override
            public void onTaskComplete(BalanceNotifierResult result) {
                showLoadingDialog(false);
                String endLabel = "başarısız!";

                // A 200 reply still counts as failed unless it returns a positive refNo. Any other
                // status adds the server message to the failure text.
                if (result.getStatusCode() == 200) {
                    if (result.getResult().getRefNo() > 0)
                        endLabel = "başarılı";
                } else {
                    if (result.getStatusCode() == 404) {
                        endLabel = "başarısız!\n\n" + result.getMessage();
                    } else {
                        endLabel = "başarısız!\n\n" + result.getMessage();

                    }
                }

                String label = (process.equals("I") ? "Kayıt işlemi" : "İptal işlemi");

                showResultAlertDialog("", label+" "+endLabel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        checkLowBalance();
                    }
                });
            }
        });


    }

    public void showResultAlertDialog(String title, String message, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(title);
        builder.setMessage(message);

        builder.setPositiveButton("OK", listener);

        AlertDialog dialog = builder.create();

        dialog.show();
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    private void setupListeners() {
        llOtherEditText.setBackground(getResources().getDrawable(R.drawable.bg_view_radius_stroke_white));
        // Checking btn1 here starts the screen with the same 10 that selectedAmount already holds.
        buttonGroup.check(findViewById(R.id.btn1).getId());

        buttonGroup.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton rb = group.findViewById(checkedId);

            // The null check matters because clearCheck in the focus listener fires this callback
            // with no button; without the check, that call would reset otherAmountSelectedFlag and
            // undo the switch to free entry.
            if (rb != null && rb.isChecked()) {
                hideKeyboard();
                resetAmountColors();
                rb.setTextColor(Color.WHITE);
                // Clearing the field fires beforeTextChanged, which writes the old free text into
                // selectedAmount. The switch below runs afterwards, so the radio amount wins.
                etOther.getText().clear();
                etOther.clearFocus();
                otherAmountSelectedFlag = false;
                switch (checkedId) {
                    case R.id.btn1:
                        selectedAmount = "10";
                        break;
                    case R.id.btn2:
                        selectedAmount = "20";
                        break;
                    case R.id.btn3:
                        selectedAmount = "50";
                        break;
                    case R.id.btn4:
                        selectedAmount = "100";
                        break;
                }
            }
        });

        etOther.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus switches the source to free entry and unchecks all radio buttons;
                // losing focus only restores colours and leaves the flag as it was.
                if (hasFocus) {
                    llOtherEditText.setBackground(getResources().getDrawable(R.drawable.bg_view_radius_blue));
                    resetAmountColors();
                    etOther.setTextColor(Color.WHITE);
                    etOther.setHintTextColor(Color.WHITE);
                    otherAmountSelectedFlag = true;
                    buttonGroup.clearCheck();
                } else {
                    llOtherEditText.setBackground(getResources().getDrawable(R.drawable.bg_view_radius_stroke_white));
                    etOther.setTextColor(greyFive);
                    etOther.setHintTextColor(greyFive);
                }
            }
        });

        etOther.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Copies the text as it was before each edit into selectedAmount. While free entry
                // is active this has no effect on what is sent, because getSendAmount then returns
                // otherAmountSelected.
                selectedAmount = s.toString();
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().isEmpty()) {
                    tvCurrencySymbol.setVisibility(View.VISIBLE);

                    String charSequence = s.toString();
                    if (!charSequence.equals(otherAmountSelected)) { //avoid infinite cycle
                        // strip a leading zero
                        if (charSequence.length() > 1 && charSequence.charAt(0) == '0') {
                            // setText runs this watcher again with the shortened text, e.g. "05"
                            // comes back as "5", which is then stored.
                            etOther.setText(charSequence.substring(1));
                        } else if (count == 1 && charSequence.equals("0"))
                            etOther.setText("");
                        else otherAmountSelected = charSequence;
                    }

                } else {
                    otherAmountSelected = "";
                    tvCurrencySymbol.setVisibility(View.GONE);
                }
            }
        });
    }

    private void resetAmountColors() {
        ((RadioButton) findViewById(R.id.btn1)).setTextColor(greyFive);
        ((RadioButton) findViewById(R.id.btn2)).setTextColor(greyFive);
        ((RadioButton) findViewById(R.id.btn3)).setTextColor(greyFive);
        ((RadioButton) findViewById(R.id.btn4)).setTextColor(greyFive);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_low_balance_cancel:
                // Sends the values of the existing record, so this relies on balanceInfo having
                // been set by a check that found a notification.
                submitNotifier("D", balanceInfo.getMifareId(), balanceInfo.getBalanceLimit());
                break;
            case R.id.btn_low_balance_ok:
                int amount = 0;
                try {
                    // Empty or non-numeric text throws here and leaves amount at 0, so, for
                    // example, an empty free-entry field ends in the snackbar instead of a
                    // request.
                    amount = Integer.parseInt(getSendAmount());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                if (amount > 0) {
                    submitNotifier("I", card.getMifareId(), amount);


                } else {
                    showSnackbar("Lütfen 0 dan büyük bir bakiye girin");
                }
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_low_balance);
        // Views are set up first so that the dialog and layouts exist even when the extras cannot
        // be read.
        setViews();
        try {
            card = (UserCardsResponse.Result) getIntent().getBundleExtra("CARD").getSerializable("CARD_MODEL");
            fcmToken = getApplication().getSharedPreferences("fcm", 0).getString("token", "");
        } catch (Exception e) {
            e.printStackTrace();
            // A missing bundle or card model ends the screen here, before the controller is
            // created or any request is sent.
            finish();
            return;
        }

        Integer userUID = LogonModel.getLogonModel().getUserUID();

        controller = new LowBalanceNotifierController(getApplicationContext());
        controller.checkLowBalanceNotifier(card.getMifareId(), userUID, fcmToken, this);

        View backBtn = findViewById(R.id.incHeader);
        backBtn.findViewById(R.id.btnBack).setOnClickListener(view -> {
            onBackClicked(view);
        });
        // Shown after the request starts and hidden again in onTaskComplete.
        showLoadingDialog(true);
    }

    @Override
    public void onTaskComplete(CheckBalanceNotifierResult result) {
        showLoadingDialog(false);
        if (result.getStatusCode() == 200) {
            // A 200 reply with a null result means no notification exists yet, so the amount form
            // is shown instead of the info panel.
            if (result.getResult() != null) {

                balanceInfo = result.getResult();

                String strInfo = result.getResult().getMifareId() + " ID li yolcu kartınızın bakiyesi " + result.getResult().getBalanceLimit() + " TL nin altına düştüğünde telefonunuza bildirim gönderilecektir.";

                infoText.setText(strInfo);

                lowBalanceLayout.setVisibility(View.GONE);
                haveNotifyLayout.setVisibility(View.VISIBLE);

            } else {
                lowBalanceLayout.setVisibility(View.VISIBLE);
                haveNotifyLayout.setVisibility(View.GONE);

            }
        } else {
            // Any status other than 200 leaves both layouts as they are and only shows the alert.
            notFoundAlert("Hata", "");
        }
    }

    /**
     * Checks isShowing first, so repeated show or hide calls do nothing extra; before setViews
     * creates the dialog, calls do nothing.
     */
    public void showLoadingDialog(boolean isShow) {
        if (progressDialog != null) {
            if (isShow) {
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
}
