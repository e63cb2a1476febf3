/*
 * Payment screen that charges a card, through the MasterPass SDK, for either a new virtual card or
 * a top-up; intent extras supply the payment type, the amounts and the card id. onCreate restores
 * the stored logon model and builds the views. When the user's mobile number is valid, it creates
 * the MasterPassController and checks the MasterPass account, and the account status decides
 * whether saved cards are listed, linking is offered, or plain card entry is shown. The submit
 * click pays with a selected saved card, registers a new card and pays, or pays directly, always
 * passing this activity as the purchase listener. OTP, MPIN and 3D Secure steps open dialog
 * fragments whose views are wired by the callbacks here. Payment outcomes show a result dialog and
 * commit the top-up order to the web API as paid or failed.
 */
package com.evsaro.izmirimkart;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.format.Time;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cardtek.masterpass.attributes.MasterPassEditText;
import cardtek.masterpass.attributes.MasterPassWebView;
import cardtek.masterpass.attributes.PageLoadListener;
import cardtek.masterpass.data.MasterPassCard;
import cardtek.masterpass.interfaces.GetCardsListener;
import cardtek.masterpass.interfaces.LinkCardToClientListener;
import cardtek.masterpass.interfaces.ResendOtpListener;
import cardtek.masterpass.interfaces.UpdateUserListerner;
import cardtek.masterpass.interfaces.ValidateTransaction3DListener;
import cardtek.masterpass.interfaces.ValidateTransactionListener;
import cardtek.masterpass.response.InternalError;
import cardtek.masterpass.response.ServiceError;
import cardtek.masterpass.response.ServiceResult;
import cardtek.masterpass.results.DirectPurchaseResult;
import cardtek.masterpass.results.GetCardsResult;
import cardtek.masterpass.results.PurchaseResult;
import cardtek.masterpass.results.RegisterAndPurchaseResult;
import cardtek.masterpass.results.ResendOtpResult;
import cardtek.masterpass.results.ValidateTransaction3DResult;
import cardtek.masterpass.results.ValidateTransactionResult;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import database.ActvLog;
import database.DatabaseHandler;
import database.ProgramParam;

import fragments.MasterPass3DDialogFragment;
import fragments.MasterPassConfirmationDialogFragment;
import fragments.MasterPassOtpDialogFragment;
import fragments.UserPhoneAlertFragment;

import java.util.ArrayList;
import java.util.List;

import calveRix.CustomDialog;

import telraNo.virtualcard.controller.VirtualCardControllerImpl;

import payment.MasterPass.MasterPassCardModel;
import payment.MasterPass.MasterPassConstants;
import payment.MasterPass.MasterPassController;
import payment.MasterPass.MasterpassHelper;
import payment.MasterPass.SelectableMasterPassAdapter;
import payment.MasterPass.SelectableMasterPassCard;
import payment.MasterPass.SelectableMasterPassViewHolder;

import retrofit2.Call;

import zenritro.LogonModel;

import utils.CheckEditText;
import utils.Constant;
import utils.MasterpassPurchaseListeners;
import utils.TextViewLinkHandler;
import utils.Toolbar;

import webapi.Controller.MasterPassWebApiController;
import webapi.Controller.UpdateUserController;
import webapi.pojo.CommitTopUpRequest;
import webapi.pojo.StartTopUpOrderResult;
import webapi.pojo.UpdateUserRequest;
import webapi.pojo.UpdateUserResult;
import webapi.pojo.virtualcard.VirtualCardTypesResponse;

/**
 * Acts as the purchase listener for every MasterPass purchase call and as the view-created
 * callback for the OTP, confirmation and 3D dialog fragments, so those fragments' buttons are
 * wired in this class.
 */
public class VirtualCardPaymentActivity extends BaseActivity implements View.OnClickListener, MasterPassOtpDialogFragment.onFragmentViewCreated, MasterPassConfirmationDialogFragment.onFragmentViewCreated, MasterPass3DDialogFragment.onFragmentViewCreated, MasterpassPurchaseListeners {

    /**
     * Tag used by the Log.e calls in handleInternalError and handleServiceError.
     */
    String logTag = VirtualCardPaymentActivity.class.getSimpleName();
    /**
     * Read from the "intent_extra_payment_type" extra. NEW_CARD selects new-card pricing in
     * onCreate and the success text after 3D Secure, and the value is passed on to each purchase
     * call.
     */
    Constant.VirtualCardPaymentType paymentType;
    EditText nameEdit, cardNameEdit;
    MasterPassEditText cardNumberEdit, cvvEdit;
    LinearLayout nameLayout /*card ownner name and surname layout*/, cardNumberLayout, cardDetailLayout, masterPassInfoLayout, savedCardsLayout, infoAlertLayout, cardCustomNameLayout, termsLayout, mainContainer;
    TextView loadAmountText, commissionText, totalText, phoneText, emailText, infoAlertText;
    TextView kvkkTextView, disclosureTextView, paymentInfoText;
    TextView masterPassTermsText;
    AppCompatCheckBox kvkkCheckBox, disclosureCheckBox;
    CheckBox masterPassTermsCheckBox;
    ProgressBar progressBar;
    Spinner monthSpinner, yearSpinner;
    Button submitButton;
    CheckBox newCardCheckBox, otherCardCheckBox;
    // bakiye yükle için
    String loadAmount = "0";
    /**
     * Amounts are kept as text because onClick parses them with Double.parseDouble; onCreate
     * replaces them from the intent extras, or with the fee plus top-up and 0.0 for a new card.
     */
    String commissionAmount = "0";
    // yeni kart için
    String validityYears = "";
    /**
     * Card type id from the virtual card type model; it is set only for NEW_CARD and passed to all
     * three purchase paths.
     */
    int cardTypeId;
    boolean submitEnabled = true;
    /**
     * Incremented on every onActivityResult. Once it reaches 4, the result dialog's button
     * finishes the activity instead of re-enabling submit.
     */
    private int attemptCount = 0;
    String defaultCardName = "Master Card";
    /**
     * Checked by the result dialog buttons after a tap; when true, the activity finishes.
     */
    boolean finishRequested = false;
    boolean resultReceived = true;
    /**
     * Context for the CustomDialog result dialogs built in onActivityResult.
     */
    Context dialogContext = VirtualCardPaymentActivity.this;
    /**
     * Session number kept as text. onClick turns an empty value into 0 before passing it to the
     * purchase calls, and CreateActvLog reads it through getSessionNumber.
     */
    String sessionNumber = "";
    LogonModel logonModel;
    VirtualCardControllerImpl virtualCardController;
    MasterPassController masterPassController;
    RecyclerView cardListView;
    /**
     * Owned by this activity and shared with cardAdapter. loadMasterPassCards clears and refills
     * it, and the other-card listener passes it back to the adapter with setList.
     */
    final List<MasterPassCard> masterPassCards = new ArrayList<>();
    SelectableMasterPassAdapter cardAdapter;
    Toolbar toolbar;
    ProgressDialog progressDialog;
    /**
     * Static, so the holder name from the last direct purchase outlives this activity instance.
     */
    static String lastEnteredName;
    /**
     * Static card id taken from the "CARD_MIFARE_ID" extra and passed to every purchase call; each
     * new instance overwrites it.
     */
    static String cardMifareId;
    Context webViewContext;
    private ProgressDialog loadingDialog;
    public Call<StartTopUpOrderResult> getTopUpResultCall;
    /**
     * Called when the activity is first created.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Reads the intent extras, shows the amounts, then starts the MasterPass account flow only
        // if the phone check passes.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_virtual_card_payment);
        webViewContext = VirtualCardPaymentActivity.this;
        toolbar = new Toolbar(this);
        virtualCardController = new VirtualCardControllerImpl(getApplicationContext());

        paymentInfoText = (TextView)findViewById(R.id.tvVirtualCardPaymentInfo);
        SharedPreferences prefs = getSharedPreferences(
                LoginActivity.LOGIN_PREFERENCES, Context.MODE_PRIVATE);
        Gson gson = new Gson();

        // With nothing saved, the empty default makes the code fall back to
        // LogonModel.getLogonModel(). Otherwise it restores the JSON model, which updateUserPhone
        // rewrites under the same key after a phone change.
        String logonModelJson = prefs.getString(LoginActivity.LOGIN_PREFERENCES_LOGON_MODEL, "");
        if (logonModelJson.length() == 0)
            logonModel = LogonModel.getLogonModel();
        else
            logonModel = gson.fromJson(logonModelJson, LogonModel.class);

        findViewById(R.id.incHeader).findViewById(R.id.btnBack).setOnClickListener(v -> onBackButtonClick(v));
        // Must follow the logon model load, because setViews reads its phone and e-mail, and must
        // precede the intent block, which writes into the text views found there. At this point
        // the amounts are still "0", so the first total shown is 0.
        setViews();


        // Any exception while reading extras or parsing amounts is only printed, and creation
        // carries on with whatever texts were already set.
        try {
            Intent intent = getIntent();
            paymentType = (Constant.VirtualCardPaymentType) intent.getSerializableExtra("intent_extra_payment_type");
            loadAmount = intent.getStringExtra("CARD_YUKLENECEK_MIKTAR");
            commissionAmount = intent.getStringExtra("CARD_KOMISYON TUTARI");
            cardMifareId = intent.getStringExtra("CARD_MIFARE_ID");
            // For example, a type with fee 10 and initial top-up 50 shows 50 as the load, 10 in
            // the commission field, and a total of 60.
            if (paymentType == Constant.VirtualCardPaymentType.NEW_CARD) {
                paymentInfoText.setVisibility(View.VISIBLE);
                VirtualCardTypesResponse.Result virtualCardType = (VirtualCardTypesResponse.Result) intent.getSerializableExtra(VirtualCardTypesActivity.INTENT_KEY_VIRTUAL_CARD_TYPE_MODEL);
                cardTypeId = virtualCardType.getKartTipiId();
                setupNewCardAmounts(virtualCardType);
            } else {
                paymentInfoText.setVisibility(View.GONE);
                // For a top-up, both extras are parsed as doubles. For example, "50" and "1.5"
                // display 50, 1.5 and a total of 51.5 after Toolbar formatting.
                loadAmountText.setText(Toolbar.setMoneyFormatWithoutSymbol(Double.valueOf(Double.parseDouble(loadAmount))));
                commissionText.setText(Toolbar.setMoneyFormatWithoutSymbol(Double.valueOf(Double.parseDouble(commissionAmount))));
                totalText.setText(Toolbar.setMoneyFormatWithoutSymbol(Double.valueOf(Double.parseDouble(loadAmount) + Double.parseDouble(commissionAmount))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The month spinner lists "01" to "12" and the year spinner lists thirty years from the
        // current one; onClick parses the selected text back to numbers.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, getMonthList());
        dataAdapter.setDropDownViewResource(R.layout.spinner_item);
        monthSpinner.setAdapter(dataAdapter);

        ArrayAdapter<String> dataAdapterYears = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, getYearList());
        dataAdapterYears.setDropDownViewResource(R.layout.spinner_item);
        yearSpinner.setAdapter(dataAdapterYears);

        try {
            new DatabaseHandler(getApplicationContext()).getLastProgramParam();
        } catch (Exception e) {

        }

        // Registered here because the checkbox is found in setViews. A toggle resends the card
        // list with the checkbox state as setList's flag and reapplies the field visibility
        // through updateCardSectionVisibility.
        otherCardCheckBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                cardAdapter.setList(masterPassCards, otherCardCheckBox.isChecked());
                cardAdapter.notifyDataSetChanged();
                updateCardSectionVisibility();
            }
        });

        // If the phone is missing or invalid, checkUserPhone shows the update dialog and returns
        // false, so no controller is made here. The dialog's close button or a successful phone
        // update creates it later.
        if (checkUserPhone(logonModel)){
            masterPassController = new MasterPassController(getApplicationContext(), logonModel);
            checkMasterPassAccount();
        }
    }

    /**
     * Card-entry fields follow the other-card box. Unchecked hides all of them, so payment uses a
     * selected saved card. Checked shows the number and detail rows, plus either the custom card
     * name (when the card is to be saved) or the holder name. It also hides the progress dialog,
     * because it runs when card loading ends.
     */
    private void updateCardSectionVisibility() {
        setProgressVisible(false);
        if (!otherCardCheckBox.isChecked()) {
            cardNumberLayout.setVisibility(View.GONE);
            cardCustomNameLayout.setVisibility(View.GONE);
            nameLayout.setVisibility(View.GONE);
            cardDetailLayout.setVisibility(View.GONE);
        } else {
            nameLayout.setVisibility(newCardCheckBox.isChecked() ? View.GONE : View.VISIBLE);
            cardCustomNameLayout.setVisibility(newCardCheckBox.isChecked() ? View.VISIBLE : View.GONE);
            cardNumberLayout.setVisibility(View.VISIBLE);
            cardDetailLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * For a new card the charge is the first-issue fee plus the initial top-up, with no
     * commission. For example, fee 10 and top-up 50 set loadAmount to "60.0", commissionAmount to
     * "0.0" and the shown total to 60. A null type shows a toast and finishes the activity.
     */
    private void setupNewCardAmounts(VirtualCardTypesResponse.Result virtualCardType) {
        showProgress(true);
        if (virtualCardType != null) {
            loadAmount = Double.toString(virtualCardType.getIlkBasvuruUcreti() + virtualCardType.getIlkBasvuruDolumTutari());
            commissionAmount = Double.toString(0.0);
            loadAmountText.setText(Toolbar.setMoneyFormatWithoutSymbol(virtualCardType.getIlkBasvuruDolumTutari()));
            totalText.setText(Toolbar.setMoneyFormatWithoutSymbol(virtualCardType.getIlkBasvuruUcreti() + virtualCardType.getIlkBasvuruDolumTutari()));
            // The validity period from the type model is divided by 12 to express it in years for
            // the info text.
            validityYears = String.valueOf(virtualCardType.getKartGecerlilikSuresi() / 12);
            commissionText.setText(Toolbar.setMoneyFormatWithoutSymbol(virtualCardType.getIlkBasvuruUcreti()));
            // Format arguments are passed in order: years, fee, top-up and their sum.
            paymentInfoText.setText(String.format(getString(R.string.virtual_payment_info), validityYears, virtualCardType.getIlkBasvuruUcreti(), virtualCardType.getIlkBasvuruDolumTutari(), virtualCardType.getIlkBasvuruUcreti() + virtualCardType.getIlkBasvuruDolumTutari()));
        } else {
            showToast(getString(R.string.try_again_later_error));
            finish();
        }
    }

    /**
     * Checks manual card entry in a fixed order and stops at the first failure, focusing the
     * failing field or showing a snackbar. The new-card branch needs a custom name of at least 3
     * characters, a valid non-empty card number, a valid CVV, the MasterPass terms box and both
     * consent boxes. The direct branch needs a holder name instead of the custom name. It returns
     * true only when every check passes.
     */
    private boolean validateInputs() {
        if (newCardCheckBox.isChecked()) {
            if (cardNameEdit.getText().length() < 3) {
                cardNameEdit.setError(getResources().getString(R.string.hint_mp_card_special_name));
                cardNameEdit.requestFocus();
                return false;
            }

            if (!cardNumberEdit.validate()) {
                cardNumberEdit.setError("Kredi kart numaranızı kontrol edin.");
                cardNumberEdit.requestFocus();
                return false;
            }

            if (cardNumberEdit.isEmpty()) {
                cardNumberEdit.setError("Kredi kart numaranızı kontrol edin.");
                cardNumberEdit.requestFocus();
                return false;
            }

            if (!cvvEdit.validate()) {
                cvvEdit.setError("Kartınızın arkasındaki güvenlik numarasını kontrol edin.");
                cvvEdit.requestFocus();
                return false;
            }

            if (!masterPassTermsCheckBox.isChecked()) {
                Snackbar snackbar = Snackbar
                        .make(cardListView, "MasterPass kullanım koşullarını onaylamanız gerekmektedir.",
                                Snackbar.LENGTH_SHORT);
                snackbar.setActionTextColor(getResources().getColor(R.color.red));
                snackbar.show();
                return false;
            }
            if (kvkkCheckBox.isChecked() && disclosureCheckBox.isChecked()) {
                return true;
            }
            showPaymentLayoutMessage(findViewById(R.id.llVirtualCardPaymentContent), getString(R.string.terms_check_box_confirm_required));
            return false;
        }
        else {
            if (nameEdit.getText().length() == 0) {
                nameEdit.setError(getString(R.string.cannot_empty));
                nameEdit.requestFocus();
                return false;
            }
            if (cardNumberEdit.isEmpty()) {
                cardNumberEdit.setError("Kredi kart numaranızı kontrol edin.");
                cardNumberEdit.requestFocus();
                return false;
            }
            if (!cardNumberEdit.validate()) {
                cardNumberEdit.setError("Kredi kart numaranızı kontrol edin.");
                cardNumberEdit.requestFocus();
                return false;
            }
            if (!cvvEdit.validate()) {
                cvvEdit.setError("Kartınızın arkasındaki güvenlik numarasını kontrol edin.");
                cvvEdit.requestFocus();
                return false;
            }
            if (!masterPassTermsCheckBox.isChecked()) {
                showPaymentLayoutMessage(findViewById(R.id.llVirtualCardPaymentContent), "MasterPass kullanım koşullarını onaylamanız gerekmektedir.");
                return false;
            }
            if (kvkkCheckBox.isChecked() && disclosureCheckBox.isChecked()) {
                return true;
            }
            showPaymentLayoutMessage(findViewById(R.id.llVirtualCardPaymentContent), getString(R.string.terms_check_box_confirm_required));
            return false;
        }
    }

    /**
     * Fetches the account status and routes on it. An account with cards already linked to the
     * program loads the saved cards. An account with cards but no link opens the confirmation
     * fragment, wired in onMasterPassConfirmationFragmentCreated. Every other status, including a
     * locked account or a pending phone update, shows plain card entry. It is run again after a
     * phone update and after a successful OTP, so the screen follows the new status.
     */
    final void checkMasterPassAccount() {
        setProgressVisible(true);
        masterPassController.checkMasterCard(new MasterPassController.checkMasterPassTaskListener() {
            @Override
            public void onTaskComplete(MasterPassConstants.AccountStatus status, ServiceError serviceError, InternalError internalError) {
                if (status != null) {
                    if (status.userHaveAccount
                            && status.userHaveCardInAccount
                            && status.userAccountHasLinkedTheProgram
                            && !status.userAccountHasLocked
                            && !status.userPhoneHasUpdate) {
                        // account has active cards, user account has linked already
                        loadMasterPassCards(masterPassController);
                    } else if (status.userHaveAccount
                            && status.userHaveCardInAccount
                            && !status.userAccountHasLinkedTheProgram
                            && !status.userAccountHasLocked
                            && !status.userPhoneHasUpdate) {
                        // account has cards but is not linked to the program yet
                        MasterPassConfirmationDialogFragment masterPassConfirmationDialogFragment = new MasterPassConfirmationDialogFragment(logonModel, VirtualCardPaymentActivity.this);
                        masterPassConfirmationDialogFragment.setCancelable(false);
                        masterPassConfirmationDialogFragment.show(getSupportFragmentManager(), masterPassConfirmationDialogFragment.getTag());
                    } else if (!status.userHaveCardInProgram
                            && !status.userHaveAccount
                            && !status.userHaveCardInAccount
                            && !status.userAccountHasLinkedTheProgram
                            && !status.userAccountHasLocked
                            && !status.userPhoneHasUpdate) {
                        // user register this program
                        showPaymentLayout();
                    } else {
                        showPaymentLayout();
                    }
                } else {
                    // A null status means the check failed: the service error is reported first,
                    // otherwise the internal error. If both are null, only the progress dialog is
                    // hidden.
                    setProgressVisible(false);
                    if (serviceError != null) {
                        handleServiceError(serviceError);
                    } else if (internalError != null) {
                        handleInternalError(internalError);
                    }
                }
            }
        });
    }

    /**
     * Clears the shared list before the request, so the adapter shows an empty list until the
     * reply. Errors go through the shared handlers, which show a result dialog and commit a failed
     * order.
     */
    private void loadMasterPassCards(MasterPassController masterPassController) {
        setProgressVisible(true);
        masterPassCards.clear();
        masterPassController.getMasterPassCards(new GetCardsListener() {
            @Override
            public void onInternalError(InternalError internalError) {
                handleInternalError(internalError);
            }

            @Override
            public void onServiceError(ServiceError serviceError) {
                handleServiceError(serviceError);
            }

            @Override
            public void onSuccess(GetCardsResult result) {
                // Fills the list on the UI thread, where the adapter is notified. The field
                // visibility is reset first, which hides card entry while the other-card box is
                // unchecked.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setProgressVisible(false);
                        updateCardSectionVisibility();
                        for (MasterPassCard card : result.getCards()) {
                            masterPassCards.add(card);
                        }
                        // The false flag matches an unchecked other-card box; the checkbox
                        // listener passes its own state instead.
                        cardAdapter.setList(masterPassCards, false);
                        cardAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    final Uri getRawResourceUri(String fileName) {
        Uri uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" + getPackageName() + "/" + "raw/" + fileName);

        return uri;
    }

    /**
     * Returns true only for a non-null mobile that passes isValidPhone. Otherwise it opens a
     * non-cancelable phone dialog and returns false, and the rest of the flow continues from that
     * dialog's buttons.
     */
    private boolean checkUserPhone(LogonModel logonModel) {
        boolean checkResult = false;
        CheckEditText checkEditText = new CheckEditText();
        // telefon numarasının doğruluğunu ve uygunluğunu kontrol et
        if (logonModel.getUserMobile() != null && checkEditText.isValidPhone(logonModel.getUserMobile())) {
            checkResult = true;
        }
        if (!checkResult) {
            UserPhoneAlertFragment userPhoneAlertFragment = new UserPhoneAlertFragment("Sisteme kayıtlı uygun telefon numaranız bulunmuyor."
                    , "Telefon numaranızı güncelleyerek ödeme işlemlerine devam edebilirsiniz.Başında sıfır olmadan aşağıdaki alana girebilirsiniz. \n\nSistemdeki mevcut numaranız: " + logonModel.getUserMobile()
                    , new UserPhoneAlertFragment.onFragmentViewCreated() {
                @Override
                public void onMasterPassOtpFragmentCreated(UserPhoneAlertFragment fragment) {
                    View view = fragment.getView();

                    final EditText phoneEdit = view.findViewById(R.id.et_dialog_phone_edit);
                    final TextInputLayout phoneLayout = view.findViewById(R.id.til_dialog_phone_edit);

                    view.findViewById(R.id.btn_user_phone_dialog_close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            fragment.getDialog().dismiss();
                            // Closing without updating skips the account check and shows plain
                            // card entry.
                            if (logonModel.getUserMobile() != null)
                                masterPassController = new MasterPassController(getApplicationContext(), logonModel);
                            showPaymentLayout();
                        }
                    });

                    // Only a number that passes isValidPhone is sent. On a server-side success,
                    // updateUserPhone closes this fragment, rebuilds the controller and reruns the
                    // account check.
                    view.findViewById(R.id.btn_user_phone_alert_ok).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                CheckEditText checkEditText = new CheckEditText();
                                boolean result = checkEditText.isValidPhone(phoneEdit.getText().toString());
                                if (result) {
                                    phoneLayout.setError(null);
                                    updateUserPhone(phoneEdit.getText().toString(), fragment);
                                } else {
                                    phoneLayout.setError("Uygun telefon numarası giriniz.");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });
            userPhoneAlertFragment.setCancelable(false);
            userPhoneAlertFragment.show(getSupportFragmentManager(), userPhoneAlertFragment.getTag());
        }
        return checkResult;
    }

    private void onBackButtonClick(View view){
        onBackPressed();
    }

    /**
     * Links the user's MasterPass account to the program. A verification request comes back
     * through onVerifyUser and handleServiceResult, which opens the matching OTP, MPIN or 3D
     * dialog.
     */
    private void linkCardToAsis(MasterPassController masterPassController){
        setProgressVisible(true);
        masterPassController.linkCardToAsis(new LinkCardToClientListener() {
            @Override
            public void onInternalError(InternalError internalError) {
                handleInternalError(internalError);
            }

            @Override
            public void onServiceError(ServiceError serviceError) {
                handleServiceError(serviceError);
            }

            @Override
            public void onVerifyUser(ServiceResult result) {
                handleServiceResult(result);
            }
        });
    }

    /**
     * Picks the next verification step from the result type. OTP opens the code fragment with
     * true, M_PIN opens the same fragment with false, and THREE_D_SECURE opens the 3D web view
     * fragment. Any other type just hides the progress dialog. Each fragment is non-cancelable and
     * has its buttons wired by this activity's onFragmentViewCreated callbacks.
     */
    private void handleServiceResult(ServiceResult result) {
        setProgressVisible(false);
        String refNo = result.getRefNo();
        String responseCode = result.getResponseCode();
        String responseDesc = result.getResponseDesc();

        MasterPassConstants.MpServiceResult serviceResult = MasterPassConstants.getServiceResultType(result);
        switch (serviceResult) {
            case OTP:
                MasterPassOtpDialogFragment masterPassOtpDialogFragment = new MasterPassOtpDialogFragment(this, true, result.getResponseCode());
                masterPassOtpDialogFragment.setArguments(new Bundle());
                masterPassOtpDialogFragment.setCancelable(false);
                masterPassOtpDialogFragment.show(getSupportFragmentManager(), masterPassOtpDialogFragment.getTag());
                break;
            case M_PIN:
                MasterPassOtpDialogFragment masterPassPinDialogFragment = new MasterPassOtpDialogFragment(this, false, result.getResponseCode());
                masterPassPinDialogFragment.setArguments(new Bundle());
                masterPassPinDialogFragment.setCancelable(false);
                masterPassPinDialogFragment.show(getSupportFragmentManager(), masterPassPinDialogFragment.getTag());
                break;
            case THREE_D_SECURE:
                MasterPass3DDialogFragment masterPass3DDialogFragment = new MasterPass3DDialogFragment(this);
                masterPass3DDialogFragment.setCancelable(false);
                masterPass3DDialogFragment.show(getSupportFragmentManager(), masterPass3DDialogFragment.getTag());
                break;

        }
    }

    /**
     * Purchase listener callbacks. onClick and purchaseWithSellVirtualCard pass this activity to
     * the controller, so those purchases report their verification steps, errors and successes
     * here.
     */
    @Override
    public void onVerifyUser(ServiceResult result) {
        setProgressVisible(false);
        handleServiceResult(result);
    }

    @Override
    public void onInternalError(cardtek.masterpass.response.InternalError internalError) {
        setProgressVisible(false);
        handleInternalError(internalError);
    }

    @Override
    public void onServiceError(cardtek.masterpass.response.ServiceError serviceError) {
        setProgressVisible(false);
        handleServiceError(serviceError);
    }

    @Override
    public void onSuccess(PurchaseResult result) {
        setProgressVisible(false);
        showResultDialog(getString(R.string.virtual_payment_success), true);
        successPaymentResultFlow();
    }

    /**
     * Commits the last top-up order as paid. The order number and reference number come from the
     * MasterPass preferences and default to "" when absent. The bank result is the fixed text
     * "Commit order", the bank ids are empty and the session id is 0. The progress dialog stays up
     * until the commit callback arrives, whatever Boolean it carries.
     */
    public void successPaymentResultFlow() {
        setProgressVisible(true);
        String orderNumber, authCode, bankResult, bankResultId, provisionId;
        Integer orderId;
        SharedPreferences prefs = getSharedPreferences(
                MasterpassHelper.MasterPass_Preferences, Context.MODE_PRIVATE);
        orderNumber = prefs.getString(MasterpassHelper.Last_TopUp_Order_Number, "");
        orderId = prefs.getInt(MasterpassHelper.Last_TopUp_Order_Id, 0);
        bankResult = "Commit order";
        bankResultId = "";
        provisionId = "";
        authCode = prefs.getString(MasterpassHelper.MasterPass_Preferences_RefNo, "");

        MasterPassWebApiController controller = new MasterPassWebApiController(getApplicationContext());
        CommitTopUpRequest request = new CommitTopUpRequest();
        request.setPaymentResult(Boolean.TRUE);
        request.setAuthCode(authCode);
        request.setBankResult(bankResult);
        request.setBankResultID(bankResultId);
        request.setOrderNumber(orderNumber);
        request.setSessionId(0);
        request.setProvisionId(provisionId);
        String body = new Gson().toJson(request);
        controller.commitTopUp(request, new MasterPassWebApiController.CommitTopUpListener() {
            @Override
            public void onTaskComplate(Boolean aBoolean) {
                setProgressVisible(false);
            }
        });
    }

    /**
     * Same commit with paymentResult FALSE and the caller's bank fields. handleInternalError
     * passes its error code as both the provision id and the bank result id, with the description
     * as the bank result. handleServiceError passes the refNo, the response code and the
     * description.
     */
    public void errorPaymentResultFlow(String provisionId, String bankResultId, String bankResult) {
        setProgressVisible(true);
        String orderNumber, authCode;
        Integer orderId;
        SharedPreferences prefs = getSharedPreferences(
                MasterpassHelper.MasterPass_Preferences, Context.MODE_PRIVATE);
        orderNumber = prefs.getString(MasterpassHelper.Last_TopUp_Order_Number, "");
        orderId = prefs.getInt(MasterpassHelper.Last_TopUp_Order_Id, 0);
        authCode = prefs.getString(MasterpassHelper.MasterPass_Preferences_RefNo, "");

        MasterPassWebApiController controller = new MasterPassWebApiController(getApplicationContext());
        CommitTopUpRequest request = new CommitTopUpRequest();
        request.setPaymentResult(Boolean.FALSE);
        request.setAuthCode(authCode);
        request.setBankResult(bankResult);
        request.setBankResultID(bankResultId);
        request.setOrderNumber(orderNumber);
        request.setSessionId(0);
        request.setProvisionId(provisionId);
        controller.commitTopUp(request, new MasterPassWebApiController.CommitTopUpListener() {
            @Override
            public void onTaskComplate(Boolean aBoolean) {
                setProgressVisible(false);
            }
        });
    }

    /**
     * A direct purchase completed; it gets the same success handling as a saved-card purchase.
     */
    @Override
    public void onSuccess(DirectPurchaseResult result) {
        setProgressVisible(false);
        showResultDialog(getString(R.string.virtual_payment_success), true);
        successPaymentResultFlow();
    }

    /**
     * A register-and-purchase completed; it gets the same success handling as the other purchase
     * types.
     */
    @Override
    public void onSuccess(RegisterAndPurchaseResult result) {
        setProgressVisible(false);
        showResultDialog(getString(R.string.virtual_payment_success), true);
        successPaymentResultFlow();
    }

    /**
     * Switches to manual card entry with the saved-card list hidden. Callers include the account
     * check, the phone dialog and the confirmation close button. The view changes go through
     * runOnUiThread so the method can be called from listener callbacks. The name rows follow
     * newCardCheckBox in the same way as updateCardSectionVisibility.
     */
    private void showPaymentLayout() {
        setProgressVisible(false);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                savedCardsLayout.setVisibility(View.GONE);
                masterPassInfoLayout.setVisibility(View.VISIBLE);
                cardNumberLayout.setVisibility(View.VISIBLE);
                cardDetailLayout.setVisibility(View.VISIBLE);
                nameLayout.setVisibility(newCardCheckBox.isChecked() ? View.GONE : View.VISIBLE);
                cardCustomNameLayout.setVisibility(newCardCheckBox.isChecked() ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Pays with a saved card by name and masked number, adding the stored card id, card type and
     * payment type. This activity receives the outcome.
     */
    private void purchaseWithSellVirtualCard(int sessionNumber, String cardName, double loadAmount, double commissionAmount, String maskedPan){
        masterPassController.purshaseWithSellVirtualCard(cardMifareId, cardTypeId,sessionNumber,cardName, loadAmount, commissionAmount,maskedPan, paymentType, this);
    }

    /**
     * Finds every view used by the activity and sets its starting state. Any code that touches
     * these fields must run after this method. The amounts shown here are the field defaults,
     * which onCreate then overwrites from the intent.
     */
    private void setViews() {

        progressBar = (ProgressBar) findViewById(R.id.pb_bakiye_yukle_kart_islem);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Yükleniyor.. \nLütfen Bekleyin.");
        progressDialog.setCancelable(false);
        // Finishing on cancel applies only if a cancel happens; the dialog is also set
        // non-cancelable here and below.
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Yükleniyor.. \nLütfen Bekleyin.");
        loadingDialog.setCancelable(false);
        kvkkTextView = (TextView) findViewById(R.id.kvkkText);
        disclosureTextView = (TextView) findViewById(R.id.aydinlatmaText);
        kvkkCheckBox = (AppCompatCheckBox) findViewById(R.id.kvkkCheckBox);
        disclosureCheckBox = (AppCompatCheckBox) findViewById(R.id.aydinlatmaCheckbox);
        disclosureTextView.setMovementMethod(new TextViewLinkHandler() {
            @Override
            public void onLinkClick(String url) {
                openLink(url);
            }
        });

        kvkkTextView.setMovementMethod(new TextViewLinkHandler() {
            @Override
            public void onLinkClick(String url) {
                openLink(url);
            }
        });

        mainContainer = (LinearLayout) findViewById(R.id.ll_bakiye_yukle_main_container);

        loadAmountText = (TextView) findViewById(R.id.tv_bakiye_yukle_yuklenecek_tutar_value);
        commissionText = (TextView) findViewById(R.id.tv_bakiye_yukle_bekleyen_tutar_value);
        totalText = (TextView) findViewById(R.id.tv_bakiye_yukle_toplam_tutar_value);
        phoneText = (TextView) findViewById(R.id.tv_bakiye_yukle_phone);
        emailText = (TextView) findViewById(R.id.tv_bakiye_yukle_mail);

        cardNameEdit = (EditText) findViewById(R.id.et_bakiye_yukle_kart_özel_isim);
        nameEdit = (EditText) findViewById(R.id.et_bakiye_yukle_ad_soyad);
        cardNumberEdit = (MasterPassEditText) findViewById(R.id.et_bakiye_yukle_kredi_kart_no);
        cvvEdit = (MasterPassEditText) findViewById(R.id.et_bakiyle_yukle_ccv_number);

        submitButton = (Button) findViewById(R.id.btn_bakiye_yukle_kart_islem_tamamla);
        submitButton.setOnClickListener(this);

        monthSpinner = (Spinner) findViewById(R.id.sp_bakiye_yukle_kart_islem_ay);
        yearSpinner = (Spinner) findViewById(R.id.sp_bakiye_yukle_kart_islem_yil);

        loadAmountText.setText(loadAmount);
        commissionText.setText(commissionAmount);

        double total = 0;

        // When both strings are non-empty, the total is their sum: 0 + 0 = 0 on the first call. If
        // either is empty, the total stays 0 and the texts are normalised by dropping spaces and
        // "TL" and turning a comma decimal into a dot, so "1,50 TL" becomes "1.50".
        if (!loadAmount.isEmpty() && !commissionAmount.isEmpty())
            total = Double.parseDouble(loadAmount) + Double.parseDouble(commissionAmount);
        else {
            loadAmount = loadAmount.replace(" ", "").replace("TL", "").replace(",", ".");
            commissionAmount = commissionAmount.replace(" ", "").replace("TL", "").replace(",", ".");
        }

        // The "TL" text produced by setMoneyFormat is removed and trimmed, so the total shows a
        // bare number like the other amount fields.
        totalText.setText(Toolbar.setMoneyFormat(Double.valueOf(total)).replace("TL", "").trim());
        phoneText.setText(logonModel.getUserMobile());
        emailText.setText(logonModel.getEmail());

        nameLayout = (LinearLayout) findViewById(R.id.ll_bakiye_yukle_ad_soyad);
        cardNumberLayout = (LinearLayout) findViewById(R.id.ll_bakiye_yukle_kredi_kart_no);
        cardDetailLayout = (LinearLayout) findViewById(R.id.ll_bakiye_yukle_kredi_kart_detay);
        masterPassInfoLayout = (LinearLayout) findViewById(R.id.ll_bakiye_yukle_mp_bilgi);
        termsLayout = findViewById(R.id.ll_masterpass_terms);
        savedCardsLayout = findViewById(R.id.ll_bakiye_yukle_masterpass_cards);
        cardCustomNameLayout = findViewById(R.id.ll_bakiye_yukle_kart_özel_isim);

        masterPassTermsCheckBox = findViewById(R.id.chk_masterpass_terms);
        String termsText = getString(R.string.masterpass_terms_link_text);
        masterPassTermsText = findViewById(R.id.tv_masterpass_terms);
        masterPassTermsText.setText(Html.fromHtml(termsText));
        masterPassTermsText.setMovementMethod(new TextViewLinkHandler() {
            @Override
            public void onLinkClick(String url) {
                openLink(url);
            }
        });

        otherCardCheckBox = (CheckBox) findViewById(R.id.chk_bakiye_yukle_baska_kart);
        newCardCheckBox = (CheckBox) findViewById(R.id.chk_mp_onay);
        // Checked means the card will be saved to MasterPass, so the custom card name replaces the
        // holder name row. validateInputs and onClick pick the register path from this same state.
        // The terms box is visible in both states.
        newCardCheckBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    nameLayout.setVisibility(View.GONE);
                    cardCustomNameLayout.setVisibility(View.VISIBLE);
                    cardCustomNameLayout.requestFocus();
                    masterPassTermsCheckBox.setVisibility(View.VISIBLE);
                } else {
                    nameLayout.setVisibility(View.VISIBLE);
                    cardCustomNameLayout.setVisibility(View.GONE);
                    nameLayout.requestFocus();
                    masterPassTermsCheckBox.setVisibility(View.VISIBLE);
                }
            }
        });

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        cardListView = (RecyclerView) findViewById(R.id.my_recycler_view);
        cardListView.setLayoutManager(mLayoutManager);
        cardListView.setItemAnimator(new DefaultItemAnimator());
        cardListView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // Selecting a saved card unchecks the other-card box, whose listener then refreshes the
        // list and hides card entry. A remove click opens the remove-card confirmation dialog for
        // that card. The adapter starts on the shared card list with the flag false.
        cardAdapter = new SelectableMasterPassAdapter(new SelectableMasterPassViewHolder.OnItemSelectedListener() {
            @Override
            public void onItemSelected(SelectableMasterPassCard item) {
                otherCardCheckBox.setChecked(false);
                cardAdapter.getSelectedItems();
            }
        }, new SelectableMasterPassViewHolder.OnRemoveButtonClickListener() {
            @Override
            public void onClicked(SelectableMasterPassCard item) {
                showRemoveCardDialog(item);
            }
        }, masterPassCards,
                false);
        cardListView.setAdapter(cardAdapter);

        infoAlertText = (TextView) findViewById(R.id.tv_masterpass_info_alert);
        infoAlertLayout = (LinearLayout) findViewById(R.id.ll_masterpass_info_alert);
        // The banner and its text open the same MasterPass page through openLink.
        infoAlertLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUrlInWebView("https://masterpass.com/tr-tr.html");
            }
        });
        infoAlertText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUrlInWebView("https://masterpass.com/tr-tr.html");
            }
        });
    }

    /**
     * Progress toggle without a lifecycle check, so it can show the dialog while onCreate runs, as
     * setupNewCardAmounts needs. The isFinishing checks keep it from showing a dialog on an
     * activity that is closing.
     */
    private void showProgress(final boolean isVisible) {
        if (progressDialog != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (progressDialog != null && !isFinishing()) {
                        if (isVisible) {
                            if (!progressDialog.isShowing()) {
                                if (!isFinishing())
                                    progressDialog.show();
                            }
                        } else if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                }
            });
        }
    }

    private void openUrlInWebView(String url) {
        openLink(url);
    }

    private void openLink(String url) { openWebView(url); }
    private void showPaymentLayoutMessage(View view, String message) { showSnackbarMessage(view, message); }

    /**
     * Shown for an INVALID_USER_ID service error. It reuses the remove-card layout to show the
     * user's mobile and an explanation, with no title and no cancel. Cancel closes the activity.
     * OK asks the controller to update the MasterPass user id, and the reply takes the usual
     * verification path through handleServiceResult or the error handlers.
     */
    private void showInvalidUserDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final Dialog dialog = new Dialog(VirtualCardPaymentActivity.this);
                int screenWidth = getResources().getDisplayMetrics().widthPixels;
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_masterpass_remove_card);
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialogInterface) {
                        int dialogHeight = dialog.getWindow().getDecorView().getHeight();
                        // Same width rule as the size listeners: for 1080 pixels, (int)(6480/6.5)
                        // gives 996.
                        dialog.getWindow().setLayout((int) (screenWidth * 6 / 6.5), dialogHeight);
                    }
                });
                String text = logonModel.getUserMobile() + "\n" + getResources().getString(R.string.mp_invalid_user_id);
                TextView alertMsg = (TextView) dialog.findViewById(R.id.tv_mp_remove_card_alert_message);
                alertMsg.setText(text);

                Button cancel = (Button) dialog.findViewById(R.id.btn_mp_diaglog_remove_card_cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        finish();
                    }
                });
                Button submit = (Button) dialog.findViewById(R.id.btn_mp_diaglog_remove_card_ok);
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        setProgressVisible(true);
                        masterPassController.updateMasterpassUserId(new UpdateUserListerner() {
                            @Override
                            public void onVerifyUser(ServiceResult result) {
                                setProgressVisible(false);
                                handleServiceResult(result);
                            }

                            @Override
                            public void onInternalError(InternalError internalError) {
                                setProgressVisible(false);
                                handleInternalError(internalError);
                            }

                            @Override
                            public void onServiceError(ServiceError serviceError) {
                                setProgressVisible(false);
                                handleServiceError(serviceError);
                            }
                        });
                    }
                });

                if (!isFinishing()) {
                    dialog.show();
                }
            }
        });
    }

    /**
     * Both dialogs are posted with runOnUiThread, so they can be requested from listener callbacks
     * as well as from UI handlers.
     */
    private void showRemoveCardDialog(final SelectableMasterPassCard item) {
        runOnUiThread(new RemoveCardDialogTask(this, item));
    }

    private void showResultDialog(final String message, final boolean isSuccess) {
        runOnUiThread(new PaymentResultDialogTask(this, isSuccess, message));
    }

    /**
     * Shared progress toggle for the MasterPass flows. Showing needs the lifecycle to be RESUMED,
     * so a call while paused does nothing. A call from onCreate also does nothing, because
     * runOnUiThread then runs the task at once, before RESUMED. Hiding happens whenever the dialog
     * is showing. Once the activity is finishing, calls are ignored.
     */
    final void setProgressVisible(final boolean isVisible) {
        if (progressDialog != null && !isFinishing()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isVisible) {
                        if (!progressDialog.isShowing() && getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                            progressDialog.show();
                        }
                    } else if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Codes E000 and E012 get fixed messages; other codes use the SDK's description. The code is
     * then appended with no separator, so E012 shows the expiry message followed by "E012". After
     * that, the failure dialog appears and the order is committed as failed.
     */
    final void handleInternalError(final InternalError internalError) {
        setProgressVisible(false);
        Log.e(logTag, "internalError:\n" + internalError.getErrorDesc());
        String resultText = internalError.getErrorCode().equals("E000") ? "İşlemleri şuan gerçekleştiremiyoruz. lütfen daha sonra tekrar deneyin."
                : internalError.getErrorCode().equals("E012") ? "Son kullanma tarihi geçersiz." : internalError.getErrorDesc();
        resultText += internalError.getErrorCode();
        showResultDialog(resultText, false);
        errorPaymentResultFlow(internalError.getErrorCode(), internalError.getErrorCode(), internalError.getErrorDesc());
    }

    /**
     * An INVALID_USER_ID code opens the user-id dialog and neither shows a result nor commits the
     * order. The NON_LIMIT, CANCELLED_3D and "MR15" codes get their description replaced before
     * display. Every other code keeps the SDK's text. The failure dialog and the failed commit
     * follow for all codes except INVALID_USER_ID.
     */
    final void handleServiceError(final ServiceError serviceError) {
        setProgressVisible(false);
        Log.e(logTag, "ServiceError:\n" + serviceError.getMdErrorMsg());
        if (serviceError.getResponseCode().equals(String.valueOf(MasterpassHelper.MasterPassServiceResponseCode.INVALID_USER_ID.getValue()))) {
            showInvalidUserDialog();
        } else {
        if (serviceError.getResponseCode().equals(String.valueOf(MasterpassHelper.MasterPassServiceResponseCode.NON_LIMIT.getValue()))){
            serviceError.setResponseDesc("Yetersiz bakiye");
        } else if(serviceError.getResponseCode().equals(String.valueOf(MasterpassHelper.MasterPassServiceResponseCode.CANCELLED_3D.getValue()))) {
            serviceError.setResponseDesc("3D Secure şifresi geçersiz.");
        } else if(serviceError.getResponseCode().equals("MR15")) {
            serviceError.setResponseDesc("3D Secure işlemi başarısız.");
        }
        showResultDialog(serviceError.getResponseDesc(), false);
        errorPaymentResultFlow(serviceError.getRefNo(), serviceError.getResponseCode(), serviceError.getResponseDesc());
        }
    }

    /**
     * Writes an activity log row to the local database. Session context comes from the last
     * ProgramParam; if that lookup fails, those fields stay empty. Any exception while writing the
     * row is caught and ignored, so logging does not stop the payment code.
     */
    public void CreateActvLog(String error_CD, String actv_log) {
        String user_uid, sessionNbr, channel_cd, ip_address, city_code;

        user_uid = sessionNbr = channel_cd = ip_address = city_code = "";
        try {
            DatabaseHandler _db = new DatabaseHandler(getApplicationContext());
            ProgramParam _programParam = _db.getLastProgramParam();
            user_uid = _programParam.get_user_uid();
            sessionNbr = _programParam.get_session_nbr();
            channel_cd = _programParam.get_channel_cd();
            ip_address = _programParam.get_ip_address();
            city_code = _programParam.get_city_code();
        } catch (Exception ex) {

        }

        try {
            DatabaseHandler _db = new DatabaseHandler(getApplicationContext());
            ActvLog l = new ActvLog();
            l.set_user_uid(user_uid);
            l.set_session_nbr(sessionNbr);
            l.set_channel_cd(channel_cd);
            l.set_error_cd(error_CD);
            l.set_trans_cd("tMBL_ODM");
            l.set_trans_page_nbr("00");
            l.set_actv_log(actv_log);
            // The timestamp uses getNowDateTime's yyyy-MM-dd HH:mm:ss text.
            l.set_actv_time(getNowDateTime());
            l.set_ipAdress(ip_address);
            l.set_cityCode(city_code);
            _db.addActvLog(l);
        } catch (Exception ex) {

        }
    }

    /**
     * Produces two-digit month labels "01" to "12", which onClick parses back to 1 to 12 with
     * Integer.parseInt.
     */
    public List<String> getMonthList() {
        List<String> list = new ArrayList<String>();
        for (int i = 1; i < 13; i++) {
            if (i < 10) {
                list.add("0" + String.valueOf(i));
            } else {
                list.add(String.valueOf(i));
            }
        }

        return list;
    }

    /**
     * Formats the current local time as yyyy-MM-dd HH:mm:ss. Time.month is zero-based, hence the
     * +1, so month index 2 becomes "03". Each part below 10 is padded with a leading zero.
     */
    public String getNowDateTime() {
        Time now = new Time(Time.getCurrentTimezone());
        now.setToNow();

        //tarih zamanı al
        String datePart, timePart;
        datePart = timePart = "";
        String y, mo, d, h, mi, s;
        y = Integer.toString(now.year);
        mo = "";
        d = "";
        h = "";
        mi = "";
        s = "";
        if (now.month + 1 >= 10) {
            mo = Integer.toString(now.month + 1);
        } else {
            mo = "0" + Integer.toString(now.month + 1);
        }
        if (now.monthDay >= 10) {
            d = Integer.toString(now.monthDay);
        } else {
            d = "0" + Integer.toString(now.monthDay);
        }
        if (now.hour >= 10) {
            h = Integer.toString(now.hour);
        } else {
            h = "0" + Integer.toString(now.hour);
        }
        if (now.minute >= 10) {
            mi = Integer.toString(now.minute);
        } else {
            mi = "0" + Integer.toString(now.minute);
        }
        if (now.second >= 10) {
            s = Integer.toString(now.second);
        } else {
            s = "0" + Integer.toString(now.second);
        }
        datePart += y + "-" + mo + "-" + d;
        timePart += h + ":" + mi + ":" + s;

        return datePart + " " + timePart;
    }

    public String getSessionNumber() {
        return sessionNumber;
    }

    /**
     * Thirty consecutive four-digit years starting with the current one. onClick keeps only
     * characters 2 and 3 of the selection, which are its last two digits.
     */
    public List<String> getYearList() {

        List<String> list = new ArrayList<String>();

        Time now = new Time(Time.getCurrentTimezone());
        now.setToNow();

        int currentyear = now.year;
        for (int i = 0; i < 30; i++) {
            list.add(String.valueOf(currentyear + i));
        }
        return list;
    }

    /**
     * Handles a result for request code 1. With RESULT_OK, the "ResultCode" text is parsed to an
     * int and "Message" is read and logged. In every other case the code stays 0 with an empty
     * message, which leads to the failure dialog below.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int intResultCode = 0;
        String resultMessage = "";
        if (requestCode == 1) {
            resultReceived = true;
            try {
                if (resultCode == RESULT_OK) {
                    intResultCode = Integer.valueOf(data.getStringExtra("ResultCode"));
                    resultMessage = data.getStringExtra("Message");
                    CreateActvLog("2602", "onActivityResult:" + resultMessage);
                }
            } catch (Exception e) {
            }
        }
        try {
            // Counted for every result, whatever its request code.
            attemptCount++;
            if (intResultCode == 1) {
                final CustomDialog payment_ok_dialog = new CustomDialog(dialogContext,
                        CustomDialog.PAYMENT_RESULT_DIALOG, 200);

                // The dialog is shown before its views are filled; the views below are set on the
                // dialog already on screen.
                if (!isFinishing()) {
                    payment_ok_dialog.show();
                }

                payment_ok_dialog.img_payment_result_status.setBackgroundResource(R.drawable.payment_ok);
                payment_ok_dialog.tv_payment_result_message.setText(resultMessage);
                payment_ok_dialog.tv_payment_result_error_code.setVisibility(View.INVISIBLE);

                if (payment_ok_dialog.btn_payment_result_ok != null) {
                    payment_ok_dialog.btn_payment_result_ok.setText(getResources().getString(R.string.str_dc_ok));
                    payment_ok_dialog.btn_payment_result_ok.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // The success button sets finishRequested before the checks below. A
                            // tap while the dialog is showing therefore ends with finish(),
                            // whatever attemptCount is.
                            if (payment_ok_dialog.isShowing()) {
                                finishRequested = true;
                                if (attemptCount < 4) {
                                    submitEnabled = true;
                                    submitButton.setEnabled(true);
                                    payment_ok_dialog.dismiss();
                                } else {
                                    finish();
                                }

                                if (finishRequested) {

                                    finish();
                                }
                            }
                            payment_ok_dialog.dismiss();
                        }
                    });
                }
            } else {
                final CustomDialog payment_nok_dialog = new CustomDialog(dialogContext,
                        CustomDialog.PAYMENT_RESULT_DIALOG, 200);

                if (!isFinishing()) {
                    payment_nok_dialog.show();
                }

                payment_nok_dialog.img_payment_result_status.setBackgroundResource(R.drawable.payment_nok);
                payment_nok_dialog.tv_payment_result_message.setText(resultMessage);
                payment_nok_dialog.tv_payment_result_error_code.setVisibility(View.VISIBLE);
                payment_nok_dialog.tv_payment_result_error_code.setText("Hata Kodu : " + String.valueOf(intResultCode));

                if (payment_nok_dialog.btn_payment_result_ok != null) {
                    payment_nok_dialog.btn_payment_result_ok.setText(getResources().getString(R.string.str_dc_ok));

                    payment_nok_dialog.btn_payment_result_ok.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // On the failure button, under 4 attempts the dialog closes and submit
                            // is enabled again for a retry. From 4 attempts on, or if a success
                            // tap already set finishRequested, the activity finishes.
                            if (payment_nok_dialog.isShowing()) {
                                if (attemptCount < 4) {
                                    submitEnabled = true;
                                    submitButton.setEnabled(true);
                                    payment_nok_dialog.dismiss();
                                } else {
                                    finish();
                                }

                                if (finishRequested) {
                                    finish();
                                }
                            }
                            payment_nok_dialog.dismiss();
                        }
                    });
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Submit handler. The amounts and session number are parsed first. A selected saved card takes
     * priority: it needs the MasterPass terms and both consent boxes, then it is paid by name and
     * masked number. Without a selection, validateInputs must pass. The new-card box then chooses
     * register-and-purchase, or a direct purchase with the holder name. Every purchase gets this
     * activity as its listener.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_bakiye_yukle_kart_islem_tamamla) {
            MasterPassWebApiController masterPassWebApiController = new MasterPassWebApiController(this);
            final double loadingAmount = Double.parseDouble(loadAmount);
            final double loadingCommission = Double.parseDouble(commissionAmount);

            // An empty session text becomes session 0, so Integer.parseInt is never given "".
            final int sessionNumber = this.sessionNumber.length() > 0 ? Integer.parseInt(this.sessionNumber) : 0;
            if (cardAdapter.getSelectedItems().size() > 0) {
                // Only the first selected item is used; it is cast to MasterPassCardModel to read
                // its name and masked number.
                MasterPassCardModel selectedCard = (MasterPassCardModel) cardAdapter.getSelectedItems().get(0);
                if (selectedCard != null) {
                    if (!masterPassTermsCheckBox.isChecked()) {
                        Snackbar snackbar = Snackbar
                                .make(cardListView, "MasterPass kullanım koşullarını onaylamanız gerekmektedir.",
                                        Snackbar.LENGTH_SHORT);
                        snackbar.setActionTextColor(getApplicationContext().getResources().getColor(R.color.red));
                        snackbar.show();
                        return;
                    }

                    if (kvkkCheckBox.isChecked() && disclosureCheckBox.isChecked()) {
                        // Progress is shown before the purchase, and the listener callbacks hide
                        // it again.
                        setProgressVisible(true);
                        purchaseWithSellVirtualCard(sessionNumber,selectedCard.getName(), loadingAmount, loadingCommission, selectedCard.getMaskedPan());
                        return;
                    }
                    else {
                        showPaymentLayoutMessage(findViewById(R.id.llVirtualCardPaymentContent), getString(R.string.terms_check_box_confirm_required));
                        return;
                    }
                }
            } else if (validateInputs()) {

                setProgressVisible(true);
                CreateActvLog("2610", "Ödeme işlemi başlatıldı: UserId: " + logonModel.getUserUID() + ", Session:" + getSessionNumber());

                // Spinner texts become numbers: "03" becomes 3, and a four-digit year becomes its
                // last two digits through substring(2, 4).
                final int month = Integer.parseInt(monthSpinner.getSelectedItem().toString());
                final int year = Integer.parseInt(yearSpinner.getSelectedItem().toString().substring(2, 4));

                if (newCardCheckBox.isChecked()) {
                    String cardName = cardNameEdit.getText().toString();
                    // Saving a card needs a mobile of at least 8 characters. Without one, the
                    // phone dialog opens instead of the purchase, and its close button shows card
                    // entry and hides the progress started above.
                    if (logonModel.getUserMobile() == null || logonModel.getUserMobile().length() < 8) {
                        UserPhoneAlertFragment userPhoneAlertFragment = new UserPhoneAlertFragment("Sisteme kayıtlı uygun telefon numaranız bulunmuyor.", "Kredi kart bilgilerinizi MasterPass ile kaydederek işlem yapabilmek için telefon numaranızı güncelleştirmeniz gerek."
                                , new UserPhoneAlertFragment.onFragmentViewCreated() {
                            @Override
                            public void onMasterPassOtpFragmentCreated(UserPhoneAlertFragment fragment) {
                                View view = fragment.getView();

                                final EditText phoneEdit = view.findViewById(R.id.et_dialog_phone_edit);
                                final TextInputLayout phoneLayout = view.findViewById(R.id.til_dialog_phone_edit);

                                view.findViewById(R.id.btn_user_phone_dialog_close).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        fragment.getDialog().dismiss();
                                        showPaymentLayout();
                                        setProgressVisible(false);
                                    }
                                });

                                view.findViewById(R.id.btn_user_phone_alert_ok).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        setProgressVisible(false);
                                        try {
                                            CheckEditText checkEditText = new CheckEditText();
                                            boolean result = checkEditText.isValidPhone(phoneEdit.getText().toString());
                                            if (result) {
                                                phoneLayout.setError(null);
                                                updateUserPhone(phoneEdit.getText().toString(), fragment);
                                            } else {
                                                phoneLayout.setError("Uygun telefon numarası giriniz.");
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                });
                            }
                        });
                        userPhoneAlertFragment.setCancelable(false);
                        userPhoneAlertFragment.show(getSupportFragmentManager(), userPhoneAlertFragment.getTag());
                    } else {

                        masterPassController.registerAndPurchaseVirtualCard(cardNumberEdit, cardTypeId, month, year, loadingAmount, loadingCommission, cardName, masterPassTermsCheckBox, cardMifareId, sessionNumber, paymentType, this);
                    }

                } else {
                    // The holder name is kept in the static field before the direct purchase is
                    // sent.
                    lastEnteredName = nameEdit.getText().toString();
                    masterPassController.directPurshaseSellVirtualCard(cardNumberEdit, cardTypeId, nameEdit.getText().toString(), month, year, loadingAmount, loadingCommission, cvvEdit, masterPassTermsCheckBox, cardMifareId, sessionNumber, paymentType, this);
                }
            } else {
                return;
            }
        }
    }

    /**
     * Sends the user's profile to the web API with the new phone. A non-200 status gives a fixed
     * error message; a 200 status uses the server's description. That message is shown in a
     * snackbar. Only a 200 status with updateResult 1 saves the phone into the logon model and its
     * JSON in the login preferences, closes the fragment, rebuilds the controller with the new
     * model and reruns the account check. Any other outcome shows the message in the fragment's
     * error text.
     */
    private void updateUserPhone(String phone, final UserPhoneAlertFragment fragment) {
        final TextView errorText = fragment.getView().findViewById(R.id.tv_dialog_phone_error);
        setProgressVisible(true);
        UpdateUserController updateUserController = new UpdateUserController(getApplicationContext());
        UpdateUserRequest updateUserRequest = new UpdateUserRequest(logonModel.getUserUID(), logonModel.getIdentityNumber(), logonModel.getFirstName(), logonModel.getLastName(), logonModel.getEmail(), phone);
        updateUserController.updateUserProfile(updateUserRequest, new UpdateUserController.UpdateUserListener() {
            @Override
            public void onComplete(final UpdateUserResult updateUserResult) {
                setProgressVisible(false);
                final String cardBlockMessage;
                if (updateUserResult.getStatusCode() != 200) {
                    cardBlockMessage = "Güncelleme yapılırken Hata ile karşılaşıldı\nDaha sonra tekrar deneyiniz.";
                } else {
                    cardBlockMessage = updateUserResult.getResult().getDecription();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Snackbar snackbar = Snackbar
                                .make(cardListView, cardBlockMessage,
                                        Snackbar.LENGTH_SHORT);
                        snackbar.setActionTextColor(getResources().getColor(R.color.red));
                        snackbar.show();
                    }
                });
                if (updateUserResult.getStatusCode() == 200) {
                    errorText.setVisibility(View.GONE);
                    if (updateUserResult.getResult().getUpdateResult() == 1) {
                        logonModel.setUserMobile(phone);
                        Gson gson = new Gson();
                        String json = gson.toJson(logonModel);
                        SharedPreferences sharedPreferences = getSharedPreferences(LoginActivity.LOGIN_PREFERENCES, Context.MODE_PRIVATE);
                        sharedPreferences.edit();
                        // commit writes synchronously, so the saved model is already on disk when
                        // the account check restarts below.
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString(LoginActivity.LOGIN_PREFERENCES_LOGON_MODEL, json);
                        editor.commit();
                        fragment.dismiss();
                        masterPassController = new MasterPassController(getApplicationContext(), logonModel);
                        phoneText.setText(logonModel.getUserMobile());
                        checkMasterPassAccount();
                    } else {
                        errorText.setVisibility(View.VISIBLE);
                        errorText.setText(cardBlockMessage);
                    }
                } else {
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText(cardBlockMessage);
                }
            }
        });
    }

    /**
     * Wires the link confirmation fragment. Close falls back to plain card entry. Yes links the
     * account, which usually leads to an OTP step through handleServiceResult. Both buttons
     * dismiss the dialog.
     */
    @Override
    public void onMasterPassConfirmationFragmentCreated(final MasterPassConfirmationDialogFragment fragment) {
        View view = fragment.getView();
        view.findViewById(R.id.btn_mp_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPaymentLayout();
                fragment.getDialog().dismiss();
            }
        });

        view.findViewById(R.id.btn_mp_confirmation_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linkCardToAsis(masterPassController);
                fragment.getDialog().dismiss();
            }
        });
    }

    /**
     * Wires the OTP/MPIN fragment. Send checks the code locally and, if valid, starts validation
     * with progress shown. Close only dismisses the dialog. Resend requests a new code; on success
     * it shows a snackbar and restarts the fragment's timer, and errors go to the shared handlers.
     */
    @Override
    public void onMasterPassOtpFragmentCreated(final MasterPassOtpDialogFragment fragment) {
        View view = fragment.getView();

        final MasterPassEditText otpEdit = view.findViewById(R.id.et_masterpass_pin);

        view.findViewById(R.id.btn_mp_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.getDialog().dismiss();
            }
        });

        view.findViewById(R.id.btn_mp_otp_gonder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    if (otpEdit.validate()) {

                        setProgressVisible(true);
                        otpEdit.setError(null);
                        validateOtpCode(otpEdit, fragment);

                    } else {
                        otpEdit.setError(getString(R.string.masterpass_et_check_code_text));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        view.findViewById(R.id.btn_mp_otp_tekrar_gonder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                masterPassController.resendOtp(new ResendOtpListener() {
                    @Override
                    public void onSuccess(ResendOtpResult result) {
                        Snackbar snackbar = Snackbar
                                .make(cardListView, "Yeni doğrulama kodu gönderildi.",
                                        Snackbar.LENGTH_SHORT);
                        snackbar.setActionTextColor(getResources().getColor(R.color.red));
                        snackbar.show();
                        fragment.refreshTimer();
                    }

                    @Override
                    public void onInternalError(cardtek.masterpass.response.InternalError internalError) {
                        handleInternalError(internalError);
                    }

                    @Override
                    public void onServiceError(ServiceError serviceError) {
                        handleServiceError(serviceError);
                    }
                });
            }
        });
    }

    /**
     * Validates the entered code with the SDK. Success closes the fragment and reruns the account
     * check, so the screen follows the now-verified status. A further verification request opens
     * the next step through handleServiceResult.
     */
    private void validateOtpCode(MasterPassEditText otpEdit, MasterPassOtpDialogFragment fragment) {
        masterPassController.validateTransaction(otpEdit, new ValidateTransactionListener() {

            @Override
            public void onVerifyUser(ServiceResult result) {
                setProgressVisible(false);
                fragment.dismiss();
                handleServiceResult(result);
            }

            @Override
            public void onSuccess(ValidateTransactionResult result) {
                setProgressVisible(false);
                fragment.dismiss();
                checkMasterPassAccount();
            }

            @Override
            public void onInternalError(InternalError internalError) {
                setProgressVisible(false);
                fragment.dismiss();
                handleInternalError(internalError);
            }

            @Override
            public void onServiceError(cardtek.masterpass.response.ServiceError serviceError) {
                // Only a WRONG_PASS error closes the code fragment; other service errors leave it
                // open while the error dialog is shown.
                if (serviceError.getResponseCode().equals(String.valueOf(MasterpassHelper.MasterPassServiceResponseCode.WRONG_PASS.getValue()))) {
                    fragment.dismiss();
                }
                setProgressVisible(false);
                handleServiceError(serviceError);
            }
        });
    }

    /**
     * Wires the 3D Secure fragment: the SDK loads the bank's page into its MasterPassWebView, and
     * page loads toggle the progress dialog. Success closes the fragment, shows the new-card or
     * top-up success text according to paymentType, and commits the order as paid. Errors and
     * further verification requests go to the shared handlers, and the fragment is dismissed in
     * each case.
     */
    @Override
    public void onMasterPass3DFragmentCreated(final MasterPass3DDialogFragment fragment) {
        // Hidden first, because the web view's page callbacks take over the progress dialog from
        // here.
        setProgressVisible(false);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                View view = fragment.getView();

                MasterPassWebView webView = (MasterPassWebView) view.findViewById(R.id.mp_webview);

                view.findViewById(R.id.btn_mp_dialog_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fragment.getDialog().dismiss();
                    }
                });

                webView.setPageLoadCallback(new PageLoadListener() {
                    @Override
                    public void onPageFinishLoad() {
                        setProgressVisible(false);
                    }

                    @Override
                    public void onPageStartLoad() {
                        setProgressVisible(true);
                    }
                });

                masterPassController.validateTransaction3D(webView, new ValidateTransaction3DListener() {
                    @Override
                    public void onVerifyUser(ServiceResult result) {
                        handleServiceResult(result);
                        fragment.dismiss();
                    }

                    @Override
                    public void onSuccess(ValidateTransaction3DResult result) {
                        fragment.dismiss();
                        if (paymentType == Constant.VirtualCardPaymentType.NEW_CARD) {
                            showResultDialog(getString(R.string.virtual_payment_success), true);
                        } else {
                            showResultDialog(getString(R.string.virtual_topup_success), true);
                        }
                        successPaymentResultFlow();
                    }

                    @Override
                    public void onInternalError(InternalError internalError) {
                        handleInternalError(internalError);
                        fragment.dismiss();
                    }

                    @Override
                    public void onServiceError(ServiceError serviceError) {
                        handleServiceError(serviceError);
                        fragment.dismiss();
                    }
                });
            }
        });
    }
}
