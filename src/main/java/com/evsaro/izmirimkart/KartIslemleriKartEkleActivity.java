/*
 * Lets a signed-in user add a physical card to their account, either by typing a card number and
 * name or by tapping the card over NFC. A tag delivered by foreground dispatch goes through
 * onNewIntent and resolveIntent to CardReader, and the listener set in onCreate passes the read id
 * to fetchCardAlias, which puts the server's alias into the number field. Pressing the add button
 * runs validateInput, then checks the number against the card list passed in the intent, asks for
 * confirmation if it is already there, and sends an AddUserCardModel through addUserCard. The
 * server's first result status picks which dialog is shown, and only a success dialog sets a
 * result and closes the screen.
 */
package com.evsaro.izmirimkart;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import utils.CardNumberFormatWatcher;
import utils.CardReader;
import utils.ConfirmationDialog;
import utils.Constant;
import utils.ErrorDialog;
import utils.InformationDialog;

import webapi.Controller.AddUserCardController;
import webapi.Controller.UserCardsController;
import webapi.pojo.AddUserCardModel;
import webapi.pojo.cards.UserCardAliasResponse;
import webapi.pojo.cards.UserCardsResponse;

/**
 * Handles the add button through onClick, and relies on nfcAdapter, nfcPendingIntent,
 * intentFilters and techLists inherited from BaseActivity and set up by initNfc.
 */
public class KartIslemleriKartEkleActivity extends BaseActivity implements View.OnClickListener {

    // Interface..
    public interface NfcReaded {
        /**
         * Receives the id string that CardReader read from the tapped card.
         */
        void onReaded(String mifareId);
    }

    /**
     * Reports the user's answer to createConfirmationAlert: true for yes, false for cancel.
     */
    public interface ConfirmationResult {
        void onComplate(boolean res);
    }



    public interface NewCardFragmentListener {
        void onCardAdded(boolean isConfirmNeed);
    }

    // Interface Var..
    NfcReaded nfcReadedListener;

    // Intent extra keys.
    public static final String ARG_PAGE = "page";
    /**
     * Key for the serializable UserCardsResponse holding the user's current cards, read back in
     * onCreate.
     */
    public static final String ARG_PAGE_KART_ISLEM_MODEL = "kart_islem_model";
    /**
     * Result code given to setResult after a successful add, so the caller must compare against
     * this value (99).
     */
    public static int RESULT_INTENT_ADD_CARD = 99;
    public static String RESULT_INTENT_KEY_ADD_CARD_SUCCESS = "add_card_response_success";

    // Var..
    private int page;
    /**
     * May be null, in which case isCardAlreadyAdded always answers false.
     */
    UserCardsResponse cardsResponse;
    ProgressDialog progressDialog;
    SharedPreferences preferences;
    UserCardsController userCardsController;

    // Views..
    TextInputEditText cardNameInput, cardNumberInput;
    AppCompatButton addButton;
    View aliasInfoView;
    /**
     * Replaced on every createAliasInfoDialog call, so dismissAliasInfo closes the most recently
     * created dialog.
     */
    AlertDialog aliasInfoDialog;
    AppCompatImageView cardImage;

    /**
     * Puts only the card list into the extras, so page reads as 0 when the screen is opened
     * through this method.
     */
    public static Intent newIntent(Context context, UserCardsResponse response) {
        Intent intent = new Intent(context, KartIslemleriKartEkleActivity.class);
        intent.putExtra(ARG_PAGE_KART_ISLEM_MODEL, response);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_kart_islemleri_kart_ekle_page);
        // Get the intent extras..
        page = getIntent().getExtras().getInt(ARG_PAGE);
        cardsResponse = (UserCardsResponse)getIntent().getExtras().getSerializable(ARG_PAGE_KART_ISLEM_MODEL);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Yükleniyor.. \nLütfen Bekleyin.");
        progressDialog.setCancelable(false);
        // Mode 0 is private mode; the logged-in user id is read from these preferences when the
        // add button is pressed.
        preferences = getSharedPreferences(LoginActivity.LOGIN_PREFERENCES, 0);
        userCardsController = new UserCardsController(this);
        // initNfc must run before onResume uses nfcAdapter, and the NFC listener must be set
        // before a tag can arrive, because resolveIntent calls it without a null check.
        initNfc();
        setViews();
        setViewGif();
        setNfcReaded(mifareId -> fetchCardAlias(mifareId));

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // With foreground dispatch enabled, tapped tags reach this activity here instead of
        // opening another app.
        resolveIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Android requires foreground dispatch to be turned off before the activity leaves the
        // foreground, so onPause undoes what onResume enabled.
        if (nfcAdapter != null)
            nfcAdapter.disableForegroundDispatch(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without an adapter nothing happens; with NFC switched off only a toast is shown and no
        // tags are dispatched to this screen.
        if (nfcAdapter != null)
            if (!nfcAdapter.isEnabled())
                Toast.makeText(getApplicationContext(), "NFC kapalı", Toast.LENGTH_LONG).show();
            else
                nfcAdapter.enableForegroundDispatch(this, nfcPendingIntent, intentFilters, techLists);
    }

    /**
     * Vibrates on every delivered intent, then once more when the card was actually read, before
     * handing the id to the listener.
     */
    public void resolveIntent(Intent intent) {
        getApplicationContext();
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(300);
        CardReader cardReader = new CardReader(intent);
        if (cardReader.is_readState()) {
            getApplicationContext();
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(300);
            String mifareId = cardReader.get_mifareId();
            nfcReadedListener.onReaded(mifareId);
        }
    }

    public void setNfcReaded( NfcReaded listener){
        this.nfcReadedListener = listener;
    }


    @SuppressLint("ClickableViewAccessibility")
    void setViews() {
        cardImage = (AppCompatImageView) findViewById(R.id.card_image);
        cardImage.setOnClickListener(view -> onCardImageClick(view));
        cardNameInput = (TextInputEditText) findViewById(R.id.et_kart_islem_yeni_kart_name);
        cardNumberInput = (TextInputEditText) findViewById(R.id.et_kart_islem_yeni_kart_no);
        // The touch handler always returns false, so the field still gets focus and keyboard
        // handling after the icon check.
        cardNumberInput.setOnTouchListener((view, motionEvent) -> onCardNumberTouch(view, motionEvent));

        addButton = (AppCompatButton) findViewById(R.id.btn_kart_islem_kart_ekle);
        addButton.setOnClickListener(this);

        // Every edit of the number field passes through this watcher, so text read later from the
        // field is the watched form.
        CardNumberFormatWatcher cardNumberFormatWatcher = new CardNumberFormatWatcher(cardNumberInput);
        cardNumberInput.addTextChangedListener(cardNumberFormatWatcher);

        findViewById(R.id.incHeader).findViewById(R.id.btnBack).setOnClickListener(view -> onBackClick(view));
    }

    private void onCardImageClick(View view) {
        createAliasInfoDialog();
    }

    private boolean onCardNumberTouch(View view, MotionEvent event) {
        return handleDrawableClick(event);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * The isShowing checks make repeated show or hide calls harmless.
     */
    private void showProgress(boolean visible) {
        if(progressDialog!=null) {
            if (visible) {
                if (!progressDialog.isShowing())
                    progressDialog.show();
            } else if (progressDialog.isShowing())
                progressDialog.dismiss();
        }
    }

    private void addUserCard(AddUserCardModel model) {
        showProgress(true);
        AddUserCardController controller = new AddUserCardController(getBaseContext());
        // Runs when the request finishes; the progress dialog is hidden first so the result dialog
        // is not covered.
        controller.addUserCard(model, response -> {

            showProgress(false);

            // Only a 200 response with a non-empty result list is inspected, and only its first
            // entry decides the outcome.
            if (response.getStatusCode() == 200) // Başarılı..
            {
                if (response.getResult().size() > 0) {
                    String resultStatu = response.getResult().get(0).getResultStatu();

                    if(resultStatu.equals(AddUserCardController.AddCardResults.ADDED.toString()))
                    {
                        // ADDED and UPDATED are the only statuses that lead to showSuccessDialog,
                        // which ends the activity.
                        showSuccessDialog("Kartınız başarıyla kullanıcı hesabınıza eklendi.", "Başarılı");
                    }
                    else if(resultStatu.equals(AddUserCardController.AddCardResults.UPDATED.toString())){
                        showSuccessDialog("Mevcut kartınızın ismi güncellendi.", "Başarılı");

                    }
                    else if(resultStatu.equals(AddUserCardController.AddCardResults.INTERRUPTED.toString())){
                        showAlertDialog("Hesabınıza en fazla 5 tane kart ekleyebilirsiniz!","HATA", "Tamam", R.drawable.ic_error_black_24dp);

                    }
                    else if(resultStatu.equals(AddUserCardController.AddCardResults.NEED_CONFIRM.toString())){
                        // A NEED_CONFIRM answer carrying this server phrase gets a local message;
                        // any other NEED_CONFIRM text from the server is shown as is.
                        if(response.getResult().get(0).getResult().contains("Card should be confirmed.")) {
                            showAlertDialog("Kart doğrulanamadı. Lütfen kart numarasını kontrol edip, tekrar deneyiniz.", "HATA", "Tamam", R.drawable.ic_error_black_24dp);
                        }else
                            showAlertDialog(response.getResult().get(0).getResult(),"HATA", "Tamam", R.drawable.ic_error_black_24dp);
                    }
                    else if(resultStatu.equals(AddUserCardController.AddCardResults.ALREADY_HAD.toString())){
                        showAlertDialog("Bu kart başka bir kullanıcı hesabında tanımlı olduğu için kartlarınıza eklenemez.", "UYARI", "Tamam", R.drawable.ic_error_black_24dp);

                    }
                    else if(resultStatu.equals(AddUserCardController.AddCardResults.VIRTUAL_CARD.toString())){
                        showAlertDialog("Dijital Kart Fiziksel Kartlarım’a eklenemez. Dijital Kartım menüsünden kartınızı kontrol edebilirsiniz.", "UYARI", "Tamam", R.drawable.ic_error_black_24dp);
                    }
                    else {
                        // Any status not matched above falls through to a generic error.
                        showAlertDialog("Kart eklenirken hata oluştu. Lütfen kart numarasını kontrol edin!", "HATA", "Tamam", R.drawable.ic_error_black_24dp);
                    }

                } else {
                    showAlertDialog("Kart eklenirken hata oluştu. Lütfen daha sonra tekrar deneyin.", "HATA", "Tamam", R.drawable.ic_error_black_24dp);

                }
            } else {
                showAlertDialog("Kart eklenirken hata oluştu. Lütfen daha sonra tekrar deneyin.", "HATA", "Tamam", R.drawable.ic_error_black_24dp);
            }
        });
    }

    /**
     * Only the first failing field is flagged. Example: name "Ev" (2 characters) fails the name
     * check; name "Okul" with number "1234567" (7 characters) fails the number check; "Okul" with
     * eight or more characters in the number field passes. Lengths count the field text as
     * displayed.
     */
    private boolean validateInput() {
        boolean result = false;

        if (cardNameInput.getText().length() < 3) {
            cardNameInput.requestFocus();
            cardNameInput.setError("Kart adı 3 karakterden az olamaz.");
        }
		else if (cardNumberInput.getText().length()<8) {
			cardNameInput.setError(null);
			cardNumberInput.requestFocus();
			cardNumberInput.setError("Kart numarası 8 karakterden küçük olamaz.");
		}
        else {
            cardNumberInput.setError(null);
            result = true;
        }

        return result;
    }

    /**
     * Called with the id read over NFC; a usable alias replaces the number field text, which also
     * passes through the format watcher.
     */
    private void fetchCardAlias(String cardNumber) {

        userCardsController.getUserCardAlias(cardNumber, new UserCardsController.UserCardAliasCallListener() {
            @Override
            public void onComplete(UserCardAliasResponse userCardAliasResponse) {
                // Any status code other than the FAIL value is treated as a reply worth reading.
                if (userCardAliasResponse.getStatusCode() != Constant.StatusCodes.FAIL.getValue()) {
                    if (userCardAliasResponse.getResult() != null && userCardAliasResponse.getResult().getAlias() != null)
                        cardNumberInput.setText(userCardAliasResponse.getResult().getAlias());
                    else
                        showToast(getString(R.string.cardAliasResponseError));
                } else
                    showToast(getString(R.string.cardAliasResponseError));
            }
        });
    }

    /**
     * Compares each stored id with the number field text by exact string equality and stops at the
     * first match.
     */
    private boolean isCardAlreadyAdded() {

        if (cardsResponse == null) return false;

        boolean result = false;
        for (UserCardsResponse.Result card : cardsResponse.getResult()) {
            if (card.getMifareId().equals(cardNumberInput.getText().toString())) {
                result = true;
                break;
            }
        }
        return result;
    }

    private void dismissAliasInfo(View view) {
        aliasInfoDialog.dismiss();
    }

    /**
     * Builds and shows a new dialog on every call; the layout is inflated without a parent because
     * AlertDialog supplies its own container.
     */
    public void createAliasInfoDialog() {

        AlertDialog.Builder infoAlertDialogBuilder = new AlertDialog.Builder(this);
        aliasInfoDialog = infoAlertDialogBuilder.create();

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        aliasInfoView = inflater.inflate(R.layout.dialog_card_alias_info, null);

        MaterialButton closeButton = aliasInfoView.findViewById(R.id.close_button);
        closeButton.setOnClickListener(view -> dismissAliasInfo(view));

        aliasInfoDialog.setCancelable(true);
        aliasInfoDialog.setView(aliasInfoView);
        aliasInfoDialog.show();

    }

    public void createConfirmationAlert(String message, String title, String button1Text, ConfirmationResult result) {


        // Each button reports its answer first, then dismisses the dialog.
        ConfirmationDialog.newInstance().show(this.getSupportFragmentManager(), title, message, new ConfirmationDialog.ConfirmationCallBack() {
            @Override
            public void onConfirmationCancel(ConfirmationDialog dialog) {
                result.onComplate(false);
                dialog.dismiss();
            }

            @Override
            public void onConfirmationYes(ConfirmationDialog dialog) { // Evet..
                result.onComplate(true);
                dialog.dismiss();
            }
        });


    }

    /**
     * Index 2 of getCompoundDrawables is the right drawable, and the hit zone is twice its width
     * measured in from the field's right edge. Example: right edge 1000 and icon width 48 give a
     * zone starting at 904, so a press at raw x 950 opens the alias help.
     */
    public Boolean handleDrawableClick(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            boolean drawableRight = (event.getRawX() >= (cardNumberInput.getRight() - cardNumberInput.getCompoundDrawables()[2].getBounds().width() * 2));

            if (drawableRight) {
                createAliasInfoDialog();
            }

        }
        // Returning false leaves the event unconsumed, so normal text field handling continues.
        return false;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_kart_islem_kart_ekle) {

            // Falls back to "0" when no user id has been stored.
            String userId = preferences.getString(LoginActivity.LOGIN_PREFERENCES_USER_ID, "0");


            if (validateInput()) {
                // A number already on the account is sent only after the user confirms, and the
                // same request then serves to rename the card.
                if (isCardAlreadyAdded()) { // KAYITLI..
                    createConfirmationAlert("Eklemek istediğiniz kart numarası kartlarınız arasında bulunuyor. \nKart adını güncellemek ister misiniz",
                            "Uyarı!",
                            "Evet",
                            isConfirm -> {
                                addCardForUser(userId, isConfirm);
                            });
                } else {

                    // Kart.  Ekle

                    AddUserCardModel model = new AddUserCardModel();
                    model.setUserId(userId);
                    model.setMifareId(cardNumberInput.getText().toString());
                    model.setLock(false);
                    model.setCardAlias(cardNameInput.getText().toString());
                    addUserCard(model);
                }
            }
        }

    }

    /**
     * Does nothing on cancel; on yes it reads the fields at that moment, so edits made while the
     * dialog was open are what get sent.
     */
    private void addCardForUser(String userId, boolean isConfirm) {

        if (isConfirm) {
            AddUserCardModel userCardModel = new AddUserCardModel();
            userCardModel.setUserId(userId);
            userCardModel.setMifareId(cardNumberInput.getText().toString());
            userCardModel.setLock(false);
            userCardModel.setCardAlias(cardNameInput.getText().toString());
            addUserCard(userCardModel);
        }

    }


    @Override
    public void showAlertDialog(String message, String title, String buttonText, int iconId) {
        // Shows the title and message in an ErrorDialog whose callback just dismisses it, leaving
        // the user on this screen to retry.
        ErrorDialog.newInstance().show(this.getSupportFragmentManager(), title, message, DialogFragment::dismiss);

    }

    public void showSuccessDialog(String message, String title) {
        // Pressing OK closes the dialog, returns RESULT_INTENT_ADD_CARD with the success flag to
        // the caller and finishes the activity.
        InformationDialog.newInstance().show(this.getSupportFragmentManager(), title, message, true, new InformationDialog.InformationCallBack() {
            @Override
            public void onInformationOkay(InformationDialog dialog) {

                dialog.dismiss();
                Intent intent = new Intent();
                intent.putExtra(RESULT_INTENT_KEY_ADD_CARD_SUCCESS, true);
                setResult(RESULT_INTENT_ADD_CARD, intent);
                finish();
            }
        });
    }

}
