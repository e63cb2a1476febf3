/*
 * Lets the user pick a top-up amount for the stored virtual card or for a physical card passed in
 * the intent, shows the commission and the allowed limits, and opens the matching payment screen.
 * onCreate reads the intent, then setViews builds the progress dialog, wires the preset buttons,
 * the free-amount field and the top-up button, and requests the commission table. The card branch
 * then fills the card view and, for a virtual card, fetches its balance and limit parameters.
 * selectedAmount, lastInputAmount and otherAmountSelected carry the current choice between
 * listeners, while minAmount and maxAmount are shared by validation, the text watcher and the
 * limits text.
 */
package com.evsaro.izmirimkart;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import telraNo.model.virtualcard.VirtualCard;
import telraNo.model.virtualcard.VirtualCardParametersResponse;
import telraNo.utils.DBHelper;
import telraNo.virtualcard.controller.VirtualCardController;
import telraNo.virtualcard.controller.VirtualCardControllerImpl;
import telraNo.virtualcard.listener.VirtualCardCheckBalanceListener;
import telraNo.virtualcard.listener.VirtualCardParametersListener;

import zenritro.LogonModel;

import utils.Constant;
import utils.Toolbar;

import webapi.Controller.CommissionController;
import webapi.pojo.TopUpCommissionResponse;
import webapi.pojo.cards.UserCardsResponse;

public class VirtualCardActivity extends BaseActivity {

    RadioGroup amountRadioGroup;
    EditText otherAmountEdit;
    LinearLayout otherAmountLayout;
    TextView currencySymbol;
    private int defaultTextColor;
    /**
     * Last accepted text of the free-amount field, or "" when the field is empty; it is read only
     * while otherAmountSelected is true.
     */
    private String lastInputAmount = "";
    /**
     * Amount of the checked preset button, starting at the first button's value; the free-amount
     * watcher also writes the field's previous text here before each edit.
     */
    private String selectedAmount = "10";
    TextView commissionValue;
    ConstraintLayout virtualCardLayout;
    /**
     * Amount handed to the payment screens, copied from selectedAmount or lastInputAmount by
     * isAmountValid.
     */
    private String sendAmount = selectedAmount;
    VirtualCardController virtualCardController;
    LogonModel logonUser;
    NumberFormat currencyFormat;
    CommissionController commissionController;
    TopUpCommissionResponse commissionResponse;
    /**
     * True while the free-amount field is the active choice; it is set when the field gains focus
     * and cleared when a preset button is checked.
     */
    boolean otherAmountSelected = false;
    /**
     * Start values act as sentinels so the first commission range replaces both; until a response
     * arrives every amount fails validation, because any amount is either below 999999 or above 0.
     */
    double minAmount = 999999, maxAmount = 0;
    Toolbar toolbar;
    TextView commissionText;
    private Constant.CardType cardType;
    private UserCardsResponse.Result cardResult;
    ProgressDialog progressDialog;

    /**
     * Puts no card result in the intent, so it suits only the virtual card; showPhysicalCard reads
     * cardResult.
     */
    public static Intent newIntent(Context context, Constant.CardType cardType) {
        Intent intent = new Intent(context, VirtualCardActivity.class);
        intent.putExtra(VirtualCardTransactionsActivity.INTENT_KEY_CARD_TYPE, cardType);
        return intent;
    }

    /**
     * Use this form for a physical card; onCreate reads the result back with getSerializableExtra.
     */
    public static Intent newIntent(Context context, Constant.CardType cardType, UserCardsResponse.Result cardResult) {
        Intent intent = new Intent(context, VirtualCardActivity.class);
        intent.putExtra(VirtualCardTransactionsActivity.INTENT_KEY_CARD_TYPE, cardType);
        intent.putExtra(VirtualCardTransactionsActivity.INTENT_KEY_CARD_RESULT, cardResult);
        return intent;
    }

    public String getSendAmount() {
        return sendAmount;
    }

    public void setSendAmount(String sendAmount) {
        this.sendAmount = sendAmount;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_virtual_card_amount);
        commissionController = new CommissionController(this);
        // Null when the first newIntent overload built the intent.
        cardResult = (UserCardsResponse.Result) getIntent().getSerializableExtra(VirtualCardTransactionsActivity.INTENT_KEY_CARD_RESULT);
        cardType = (Constant.CardType) getIntent().getSerializableExtra(VirtualCardTransactionsActivity.INTENT_KEY_CARD_TYPE);
        toolbar = new Toolbar(this);
        logonUser = getLoginUser();
        // finish() only schedules closing, so setup stops here without a user.
        if (logonUser == null) {
            finish();
            return;
        }
        View header = findViewById(R.id.incHeader);
        View btnBack = header.findViewById(R.id.btnBack);
        btnBack.setOnClickListener(view -> onBackClicked(view));
        virtualCardController = new VirtualCardControllerImpl(getApplicationContext());
        currencyFormat = DecimalFormat.getCurrencyInstance(new Locale("tr", "TR"));
        // setViews must run before the card branch because it creates the progress dialog that the
        // balance and parameter loaders show.
        setViews();
        if (cardType == Constant.CardType.VIRTUAL) {
            showVirtualCard();
        } else {
            showPhysicalCard();
        }
    }

    /**
     * Does nothing until setViews has created the dialog, so calls made before that are ignored.
     */
    public void showProgress(boolean show) {
        if (progressDialog != null) {
            if (show) {
                progressDialog.show();
            } else {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * On success the card number and balance are redrawn from the returned card; on failure only
     * the dialog is dismissed and the cached values drawn by showVirtualCard stay.
     */
    private void loadVirtualCardBalance(VirtualCard virtualCard) {
        showProgress(true);
        virtualCardController.checkVirtualCardBalance(virtualCard, new VirtualCardCheckBalanceListener() {
            @Override
            public void onCheckBalanceComplete(VirtualCard virtualCard) {
                showCardInfo(logonUser.getFirstName() + " " + logonUser.getLastName(), virtualCard.getMifareId(), virtualCard.getBalance());
            }

            @Override
            public void onCheckBalanceException(Exception e) {
             showProgress(false);
            }
        });
    }

    private void showCardInfo(String customerName, String mifareId, double balance) {
        TextView tvCardNo = findViewById(R.id.tvVirtualCardNo);
        tvCardNo.setText(mifareId);
        String amountText = Toolbar.setMoneyFormat(balance);
        TextView tvAmount = findViewById(R.id.tvVirtulCardAmount);
        tvAmount.setText(amountText);
    }

    /**
     * The callback onCommissionLoaded hides the dialog and derives the limits from the returned
     * ranges.
     */
    private void loadCommission() {
        showProgress(true);
        commissionController.getTopUpCommission(response -> onCommissionLoaded(response));
    }

    /**
     * Copies the active choice into sendAmount, then checks it against the limits and shows a
     * toast when out of range. Example: with limits 10 and 500, "5" gives the minimum toast and
     * false, while "50" gives true. Text that fails to parse, such as "" from an empty field, is
     * caught and returns false with no toast.
     */
    private boolean isAmountValid() {
        boolean result = false;
        try {
            if (otherAmountSelected) {
                setSendAmount(lastInputAmount);
            } else {
                setSendAmount(selectedAmount);
            }
            if (Float.parseFloat(getSendAmount()) < minAmount) {
                showToast("Minimum " + Toolbar.setMoneyFormat(minAmount) + " yükleme yapabilirsiniz. ");
            } else if (Float.parseFloat(getSendAmount()) > maxAmount) {
                showToast("Maksimum " + Toolbar.setMoneyFormat(maxAmount) + " yükleme yapabilirsiniz. ");
            } else {
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * On success the parameters overwrite minAmount and maxAmount outright, while
     * onCommissionLoaded only widens them, so the final limits depend on which response arrives
     * last. A missing result shows a toast and closes the screen.
     */
    private void loadVirtualCardParameters() {
        showProgress(true);
        virtualCardController.getVirtualCardParameters(new VirtualCardParametersListener() {
            @Override
            public void onVirtualCardParametersException(Exception exception) {
                showProgress(false);
            }

            @Override
            public void onVirtualParametersComplete(VirtualCardParametersResponse parameters) {
                showProgress(false);
                if (parameters != null && parameters.getResult() != null) {
                    maxAmount = parameters.getResult().getMaxYuklemeTutari();
                    minAmount = parameters.getResult().getMinYuklemeTutari();
                    showLimitsText();
                } else {
                    showToast(getString(R.string.try_again_later_error));
                    finish();
                }
            }
        });

    }

    /**
     * Returns the formatted commission of the last range containing the amount, with both ends
     * inclusive. For ranges 0–50 and 50–100, an amount of 50 takes the second range's commission.
     * Returns "" when nothing matches or the commission response has not loaded.
     */
    private String getCommissionForAmount(double amount) {
        String result = "";
        List<TopUpCommissionResponse.CommissionModel> list = commissionResponse == null ? null : commissionResponse.getResult();
        if (list != null) {
            for (TopUpCommissionResponse.CommissionModel model : commissionResponse.getResult()) {
                if ((amount >= model.getMinAmount()) && (amount <= model.getMaxAmount())) {
                    result = Toolbar.setMoneyFormat(model.getCommission());
                }
            }
        }
        return result;
    }

    /**
     * Stores the response, shows the commission for the current preset, then folds every range
     * into the limits. Example: from the sentinels, ranges 10–100 and 100–500 leave minAmount 10
     * and maxAmount 500. A FAIL status shows an error alert and blanks the commission.
     */
    private void onCommissionLoaded(TopUpCommissionResponse commissionResponse) {
        if (commissionResponse.getStatusCode() != Constant.StatusCodes.FAIL.getValue()) {
            showProgress(false);
            this.commissionResponse = commissionResponse;
            // Must follow the assignment above, since getCommissionForAmount reads the stored
            // response.
            commissionValue.setText(getCommissionForAmount(Double.parseDouble(selectedAmount)));
            List<TopUpCommissionResponse.CommissionModel> list = commissionResponse.getResult();
            if (list != null) {
                for (TopUpCommissionResponse.CommissionModel model : commissionResponse.getResult()) {
                    Double max = model.getMaxAmount();
                    Double min = model.getMinAmount();
                    if (maxAmount < max) {
                        maxAmount = max;
                    }
                    if (minAmount > min) {
                        minAmount = min;
                    }
                }
                showLimitsText();
            }
        } else {
            showProgress(false);
            notFoundAlert("Hata", commissionResponse.getMessage());
            commissionValue.setText("");
        }
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void showPhysicalCard() {
        ConstraintLayout physicalCardLayout = findViewById(R.id.incViewPhyCard);
        findViewById(R.id.incViewVirtualCard).setVisibility(View.GONE);
        findViewById(R.id.incViewPhyCard).setVisibility(View.VISIBLE);
        physicalCardLayout.findViewById(R.id.llWaitingControl).setVisibility(View.GONE);
        physicalCardLayout.findViewById(R.id.btnCardSetting).setVisibility(View.GONE);
        AppCompatTextView tvCardText = physicalCardLayout.findViewById(R.id.tvCardText);
        AppCompatTextView tvCardAmount = physicalCardLayout.findViewById(R.id.tvCardAmount);
        AppCompatTextView tvCardNo = physicalCardLayout.findViewById(R.id.tvCardNo);
        AppCompatTextView tvCardType = physicalCardLayout.findViewById(R.id.tvCardType);
        tvCardAmount.setText(Toolbar.setMoneyFormat(Double.valueOf(cardResult.getCurrentAmount())));
        tvCardNo.setText(cardResult.getMifareId());
        tvCardType.setText(cardResult.getCardType());
        tvCardType.setText(cardResult.getCardType());
        tvCardText.setText(cardResult.getName());
    }

    /**
     * Creates the non-cancelable progress dialog first so that loadCommission, called last, can
     * show it.
     */
    public void setViews() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Yükleniyor..");
        progressDialog.setCancelable(false);
        amountRadioGroup = findViewById(R.id.buttonGroup);
        otherAmountEdit = findViewById(R.id.etOther);
        otherAmountLayout = findViewById(R.id.llOtherEditText);
        currencySymbol = findViewById(R.id.tvCurrencySymbol);
        defaultTextColor = getResources().getColor(R.color.greyishBrown);
        commissionValue = findViewById(R.id.tvVirtualCardAmountCommissionValue);
        commissionText = findViewById(R.id.tvVirtualCardAmountCommissionText);
        otherAmountLayout.setBackground(getResources().getDrawable(R.drawable.bg_view_radius_stroke_white));
        // The first preset matches the initial selectedAmount of "10"; the listener is attached
        // after this call, so it does not run here.
        amountRadioGroup.check(findViewById(R.id.btn1).getId());
        amountRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                RadioButton button = radioGroup.findViewById(checkedId);

                if (button != null && button.isChecked()) {
                    hideKeyboard();
                    resetOptionColors();
                    button.setTextColor(Color.WHITE);
                    // Clearing the field fires its TextWatcher, whose beforeTextChanged writes the
                    // old text into selectedAmount, so the switch below must run after it to set
                    // the right value. Dropping focus also lets the focus listener restore the
                    // field's colors.
                    otherAmountEdit.getText().clear();
                    otherAmountEdit.clearFocus();
                    otherAmountSelected = false;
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
                    // Shows no commission until the commission response has loaded.
                    String commission = getCommissionForAmount(Double.parseDouble(selectedAmount));
                    commissionValue.setText(commission);
                }
            }
        });
        otherAmountEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Focusing the field makes it the active choice; clearCheck calls the radio
                // listener with no checked button, which the null and isChecked test there skips.
                if (hasFocus) {
                    otherAmountLayout.setBackground(getResources().getDrawable(R.drawable.bg_view_radius_blue));
                    resetOptionColors();
                    otherAmountEdit.setTextColor(Color.WHITE);
                    otherAmountEdit.setHintTextColor(Color.WHITE);
                    otherAmountSelected = true;
                    amountRadioGroup.clearCheck();
                } else {
                    otherAmountLayout.setBackground(getResources().getDrawable(R.drawable.bg_view_radius_stroke_white));
                    otherAmountEdit.setTextColor(defaultTextColor);
                    otherAmountEdit.setHintTextColor(defaultTextColor);
                }
            }
        });

        otherAmountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Records the text as it was before each edit; see the radio listener for why this
                // order matters.
                selectedAmount = charSequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // A leading zero is removed, so "05" is rewritten as "5" and the rewrite fires
                // this watcher again with "5"; a lone "0" just typed is cleared. Other new text
                // becomes lastInputAmount, and an amount outside the limits shows "0" as the
                // commission.
                if (!charSequence.toString().isEmpty()) {
                    currencySymbol.setVisibility(View.VISIBLE);
                    String str = charSequence.toString();
                    // Text equal to lastInputAmount is skipped, so the same value is not processed
                    // twice.
                    if (!str.equals(lastInputAmount)) {
                        if (str.length() > 1 && str.charAt(0) == '0') {
                            otherAmountEdit.setText(str.substring(1));
                        } else if (i2 == 1 && str.equals("0")
                        ) {
                            otherAmountEdit.setText("");
                        } else {
                            lastInputAmount = str;
                            if (Float.parseFloat(lastInputAmount) < minAmount || Float.parseFloat(lastInputAmount) > maxAmount) {
                                commissionValue.setText("0");
                            } else {
                                String commission = getCommissionForAmount(Double.parseDouble(lastInputAmount));
                                if (commission.length() == 0) {
                                    commission = "";
                                }
                                commissionValue.setText(commission);
                            }
                        }
                    }

                } else {
                    // With lastInputAmount empty, isAmountValid finds nothing to parse and returns
                    // false.
                    lastInputAmount = "";
                    currencySymbol.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Only a valid amount continues: a virtual card goes to the payment screen and any other
        // card type to the card top-up screen.
        findViewById(R.id.btnVirtualCardTopUp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isAmountValid()) {
                    if (cardType == Constant.CardType.VIRTUAL) {
                        openVirtualCardPayment(sendAmount);
                    }else{
                        openCardTopUp();
                    }
                }
            }
        });
        loadCommission();
    }

    /**
     * Called whenever a response changes the limits, so the text follows the latest values.
     */
    private void showLimitsText() {
        String s = "Kartınıza en az " + Toolbar.setMoneyFormat(minAmount) + " en fazla " + Toolbar.setMoneyFormat(maxAmount) + " yükleme yapabilirsiniz.";
        commissionText.setText(s);
    }

    /**
     * Draws the card cached in the local database at once, then refreshes its balance and loads
     * the limits from the server.
     */
    private void showVirtualCard() {
        virtualCardLayout = findViewById(R.id.incViewVirtualCard);
        findViewById(R.id.incViewVirtualCard).setVisibility(View.VISIBLE);
        findViewById(R.id.incViewPhyCard).setVisibility(View.GONE);
        virtualCardLayout.findViewById(R.id.llNfcControl).setVisibility(View.GONE);
        DBHelper dbHelper = DBHelper.getInstance(this.getApplicationContext());
        VirtualCard virtualCard = dbHelper.getVirtualCard();
        showCardInfo(logonUser.getFirstName() + " " + logonUser.getLastName(), virtualCard.getMifareId(), virtualCard.getBalance());
        loadVirtualCardBalance(virtualCard);
        loadVirtualCardParameters();
    }

    private void resetOptionColors() {
        ((RadioButton) findViewById(R.id.btn1)).setTextColor(defaultTextColor);
        ((RadioButton) findViewById(R.id.btn2)).setTextColor(defaultTextColor);
        ((RadioButton) findViewById(R.id.btn3)).setTextColor(defaultTextColor);
        ((RadioButton) findViewById(R.id.btn4)).setTextColor(defaultTextColor);
    }

    /**
     * Removes "TL", turns commas into dots and trims the shown commission so the next screen gets
     * a dot-decimal string. The amount is sent as formatted money, and the card result goes as a
     * serializable inside a nested bundle.
     */
    private void openCardTopUp() {
        String tl = "TL";
        String commission = commissionValue.getText().toString().replace(tl, "");
        commission = commission.replace(",", ".");
        commission = commission.trim();
        Intent intent = new Intent(this, BakiyeYuklemeKartIslem.class);
        intent.putExtra("YUKLENECEK_MIKTAR", Toolbar.setMoneyFormat(Double.valueOf(getSendAmount())));
        intent.putExtra("KOMISYON_TUTARI", commission);
        Bundle b = new Bundle();
        b.putSerializable("CARD_MODEL", cardResult);
        intent.putExtra("CARD", b);
        startActivity(intent);
    }

    /**
     * Cleans the commission the same way as openCardTopUp, but sends the amount unformatted and
     * identifies the card by the mifare id of the cached virtual card.
     */
    private void openVirtualCardPayment(String loadAmount) {
        String currency = "TL";
        String commission = commissionValue.getText().toString().replace(currency, "");
        commission = commission.replace(",", ".");
        commission = commission.trim();
        DBHelper dbHelper = DBHelper.getInstance(this.getApplicationContext());
        VirtualCard virtualCard = dbHelper.getVirtualCard();
        Intent intent = new Intent(this, VirtualCardPaymentActivity.class);
        intent.putExtra("intent_extra_payment_type", Constant.VirtualCardPaymentType.TOP_UP_CARD);
        intent.putExtra("CARD_YUKLENECEK_MIKTAR", loadAmount);
        intent.putExtra("CARD_KOMISYON TUTARI", commission);
        intent.putExtra("CARD_MIFARE_ID", virtualCard.getMifareId());
        startActivity(intent);
    }
}
