/*
 * Home screen of the transit app: it shows either a prompt to create a virtual card or that card's
 * balance, and it sends taps on its buttons and menu items to other screens, asking for login
 * first where needed. On creation it reads an optional start pop-up and promo image from the
 * launching intent, deciding from the "hes_preference" file whether the pop-up appears. Each
 * onResume refreshes the card: with no locally stored card it asks the server whether the user has
 * one, otherwise it re-checks the balance and then makes sure card tokens exist. The DBHelper
 * singleton's stored virtual card is the shared state that setViews, onClick and the balance flow
 * all read. As a DbObserver registered between onResume and onPause, it turns card transactions
 * reported from elsewhere into spent, refund and error dialogs on the main thread.
 */
package com.evsaro.izmirimkart;

import adapters.HomeMenuAdapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.evsaro.izmirimkart.transportvehicles.TransportListActivity;
import com.bumptech.glide.Glide;
import com.google.zxing.integration.android.IntentIntegrator;

import fragments.MenuFragment;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import telraNo.NfcHostApduConstants;
import telraNo.TelraNoHelper;
import telraNo.model.virtualcard.CheckUserVirtualCardResponse;
import telraNo.model.virtualcard.VirtualCard;
import telraNo.model.virtualcard.VirtualCardTokenResponse;
import telraNo.model.virtualcard.VirtualCardTransaction;
import telraNo.utils.DBHelper;
import telraNo.utils.DbObserver;
import telraNo.utils.TransferFlag;
import telraNo.virtualcard.controller.VirtualCardController;
import telraNo.virtualcard.controller.VirtualCardControllerImpl;
import telraNo.virtualcard.listener.VirtualCardCheckBalanceListener;
import telraNo.virtualcard.listener.VirtualCardCheckUserListener;
import telraNo.virtualcard.listener.VirtualCardTokensListener;

import zenritro.LogonModel;
import zenritro.MenuItem;

import utils.ConfirmationDialog;
import utils.Constant;
import utils.InformationDialog;
import utils.Toolbar;
import utils.VirtualCardDialog;

import webapi.appInfo.GetApplicationInfoResult;

public class HomeActivity extends BaseActivity implements View.OnClickListener,
    HomeMenuAdapter.OnItemClickListener, DbObserver {

    /**
     * Key under which onCreate writes Process.myPid() into the login preferences file each time
     * this activity is created.
     */
    public static String APP_PREVIOUS_PROCESS_ID = "previous_process_id";
    /**
     * Login-preferences key that onCreate resets to false when toolbar.isChangeMail() reports
     * true, and the app-killed check is skipped in that case.
     */
    public static String LOGIN_IS_CHANGE_MAIL = "login_is_change_mail";
    AppCompatTextView createCardText;
    AppCompatTextView balanceText;
    LinearLayoutCompat balanceLayout;
    AppCompatImageButton cardsButton;
    AppCompatImageButton inquiryBalanceButton;
    AppCompatImageButton contactButton;
    /**
     * Single spinner shared by checkVirtualCardUser and loadVirtualCardBalance; it is not
     * cancelable, so it stays up until one of their callbacks calls showProgress(false).
     */
    ProgressDialog progressDialog;
    /**
     * Built in onCreate with this activity and used for the server user check, the balance check
     * and the token fetch.
     */
    VirtualCardController virtualCardController;
    LogonModel loginUser;
    /**
     * Snapshot of toolbar.checkRememberMe(), taken on every onResume.
     */
    public boolean IsMarkedRememberMe;
    ConstraintLayout mainCardLayout;
    ConstraintLayout bottomMenuLayout;
    AppCompatTextView readQrText;
    FrameLayout readQrLayout;
    SharedPreferences loginPreferences;
    SharedPreferences.Editor loginPreferencesEditor;
    /**
     * Holds "hes_url", "showingHesDialog" and "startPopUpRecId"; the last two together decide in
     * onCreate whether the start pop-up is shown again.
     */
    SharedPreferences hesPreferences;
    SharedPreferences.Editor hesPreferencesEditor;
    /**
     * Boxed flag read with default true, so a pop-up shows whenever the user has never asked to
     * hide it.
     */
    Boolean showHesDialog;
    /**
     * Login state captured on each onResume; the preference listener reads toolbar.didLoginUser()
     * directly, not this field.
     */
    public boolean loginStatus;
    AppCompatEditText searchEditText;
    /**
     * Comes from the "isFirstOpen" intent extra and is cleared once the promo download starts.
     */
    boolean isFirstOpen;
    /**
     * Helper that answers login, remember-me and change-mail questions; every login gate in this
     * class asks it.
     */
    Toolbar toolbar;


    /**
     * Stores the card returned by the server balance check through the DBHelper singleton, so
     * later getVirtualCard() calls in setViews and onClick see the new balance.
     */
    private void saveVirtualCard(VirtualCard virtualCard) {
        DBHelper.getInstance(HomeActivity.this).insertVirtualCard(virtualCard);
    }

    /**
     * Empty: this screen does not react to this notification, and the balance shown changes only
     * through setViews and the spent and refund dialogs.
     */
    @Override
    public void onUpdatedVirtualCard(VirtualCard updatedVirtualCard) {

    }

    /**
     * May be called off the main thread; the dialog path goes through showErrorOnUiThread, so it
     * is posted to the UI thread.
     */
    @Override
    public void onInsufficientBalance(VirtualCard virtualCard) {
        showVirtualCardInsufficientBalanceDialog(virtualCard.getBalance());
    }

    /**
     * Maps each known NfcHostApduConstants error code to a string resource used as the dialog
     * title, with the card's formatted balance as the message. For example, EXPIRED shows
     * R.string.expired_card above the current balance. A code not listed here shows nothing.
     */
    @Override
    public void onErrorFromVal(VirtualCard virtualCard, int errorCode) {
        if (errorCode == NfcHostApduConstants.CARD_ERROR)
            showErrorOnUiThread(getString(R.string.invalid_card), getPriceFormat(virtualCard.getBalance()));
        else if (errorCode == NfcHostApduConstants.CARD_BLACKLISTED)
            showErrorOnUiThread(getString(R.string.card_blacklisted), getPriceFormat(virtualCard.getBalance()));
        else if (errorCode == NfcHostApduConstants.EXPIRED)
            showErrorOnUiThread(getString(R.string.expired_card), getPriceFormat(virtualCard.getBalance()));
        else if (errorCode == NfcHostApduConstants.FARE_ALREADY_TAKEN)
            showErrorOnUiThread(getString(R.string.fare_already_taken), getPriceFormat(virtualCard.getBalance()));
        else if (errorCode == NfcHostApduConstants.INVALID_TYPE) {
            showErrorOnUiThread(getString(R.string.card_invalid_route_type), getPriceFormat(virtualCard.getBalance()));
        } else if (errorCode == NfcHostApduConstants.REFUND_NOT_AVAILABLE) {
            showErrorOnUiThread(getString(R.string.refund_amount_not_available), getPriceFormat(virtualCard.getBalance()));
        } else if (errorCode == NfcHostApduConstants.RESULT_WRONG_CITY) {
            showErrorOnUiThread(getString(R.string.invalid_city_error), getPriceFormat(virtualCard.getBalance()));
        } else if (errorCode == NfcHostApduConstants.RESULT_NOT_ALLOWED) {
            showErrorOnUiThread(getString(R.string.your_card_not_valid_for_this_line), getPriceFormat(virtualCard.getBalance()));
        } else if (errorCode == NfcHostApduConstants.RESULT_NO_LINE_SELECTED) {
            showErrorOnUiThread(getString(R.string.line_not_selected), getPriceFormat(virtualCard.getBalance()));
        } else if (errorCode == NfcHostApduConstants.RESULT_INSUFFICIENT_FREE_RIDE) {
            showErrorOnUiThread(getString(R.string.free_ride_out_of_gone), getPriceFormat(virtualCard.getBalance()));
        } else if (errorCode == NfcHostApduConstants.RESULT_NOT_ALLOWED_TIME_ZONE) {
            showErrorOnUiThread(getString(R.string.invalid_time_inerval), getPriceFormat(virtualCard.getBalance()));
        } else if (errorCode == NfcHostApduConstants.RESULT_REBATE_NOT_AVAILABLE) {
            showErrorOnUiThread(getString(R.string.refund_not_available), getPriceFormat(virtualCard.getBalance()));
        } else if (errorCode == NfcHostApduConstants.REBATE_ALREADY_MADE) {
            showErrorOnUiThread(getString(R.string.your_card_refunded), getPriceFormat(virtualCard.getBalance()));
        }

    }

    /**
     * Empty: database errors reported to this observer are ignored on this screen.
     */
    @Override
    public void onDbError(Exception exception) {
    }


    @Override
    public void onDbTicketUpdated() {

    }

    @Override
    public void onVirtualCardRemoved() {
    }


    /**
     * Only the transaction is read; the dialog, balance text and vibration must run on the main
     * thread, so they are posted through runOnUiThread.
     */
    @Override
    public void onRefundTheVirtualCard(VirtualCard virtualCard,
                                       VirtualCardTransaction virtualCardTransaction) {
        runOnUiThread(() -> showRefundDialog(virtualCardTransaction));
    }

    /**
     * Writes the transaction's remaining balance into the home balance text, logs spent and
     * remaining amounts, shows the refund dialog with both, then gives haptic feedback.
     */
    private void showRefundDialog(VirtualCardTransaction virtualCardTransaction) {
        String balance = getPriceFormat(virtualCardTransaction.getBalance());
        balanceText.setText(balance);
        String amount = getPriceFormat(virtualCardTransaction.getAmount());
        Log.d(getClass().getSimpleName(),
            "Spent:" + amount + " , Remaining:" + balance);
        VirtualCardDialog.newInstance(this).showDialogForRefund(balance, amount, dialog -> dialog
            .dismiss());
        // Vibrates for 500 ms at default strength, but only on API 26 and above, where
        // VibrationEffect exists; older devices and devices without a vibrator get no feedback.
        final Vibrator vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
            }
        }
    }

    /**
     * Handler.post always queues the work on the main looper, even when already called on the main
     * thread, whereas runOnUiThread would run it at once in that case.
     */
    @Override
    public void onSpentTheVirtualCard(VirtualCard virtualCard, VirtualCardTransaction transaction) {
        new Handler(Looper.getMainLooper()).post(() -> {
            showSpentDialog(transaction);
        });
    }

    /**
     * Same flow as showRefundDialog, except the charge dialog also receives the transaction's
     * transfer flag, which changes what the dialog shows.
     */
    private void showSpentDialog(VirtualCardTransaction virtualCardTransaction) {
        String balance = getPriceFormat(virtualCardTransaction.getBalance());
        balanceText.setText(balance);
        String amount = getPriceFormat(virtualCardTransaction.getAmount());
        Log.d(getClass().getSimpleName(),
            "Spent:" + amount + " , Remaining:" + balance);
        // The transaction keeps the flag as an int; TransferFlag.fromInt turns it into the enum
        // that VirtualCardDialog expects.
        TransferFlag transferFlag = TransferFlag.fromInt(
            virtualCardTransaction.getTransferFlag());
        VirtualCardDialog.newInstance(this).showDialog(balance, amount, transferFlag, (dialog) -> {
            dialog.dismiss();
        });
        final Vibrator vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
            }
        }
    }

    /**
     * Business errors arrive with their own text, which becomes the dialog title, and a raw
     * balance, which is formatted and shown as the message.
     */
    @Override
    public void onBusinessError(String message, double balance) {
        showErrorOnUiThread(message, getPriceFormat(balance));
    }

    /**
     * The second argument is shown as the dialog message; every caller in this class passes the
     * formatted card balance there.
     */
    private void showVirtualCardError(String title, String message) {
        VirtualCardDialog.newInstance(this).showErrorDialog(title,
            message, Dialog::dismiss);
    }

    /**
     * Adds the fragment over R.id.homeContent with a slide animation but without adding it to the
     * back stack, so onBackPressed removes it through its getFragments branch. A null fragment is
     * ignored.
     */
    private void addFragment(Fragment fragment) {
        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
            transaction.add(R.id.homeContent, fragment);
            transaction.commit();
        }
    }

    /**
     * Error callbacks can come from non-UI threads, so the dialog is always posted to the UI
     * thread.
     */
    private void showErrorOnUiThread(String message, String remainingBalance) {
        runOnUiThread(() -> showVirtualCardError(message, remainingBalance));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        toolbar = new Toolbar(this);

        // The controller and both preference files are set up before the views, since the
        // change-mail and app-killed checks below need them.
        virtualCardController = new VirtualCardControllerImpl(this);
        loginPreferences = getSharedPreferences(LoginActivity.LOGIN_PREFERENCES,
            Context.MODE_PRIVATE);
        loginPreferencesEditor = loginPreferences.edit();
        hesPreferences = getSharedPreferences("hes_preference",
            Context.MODE_PRIVATE);
        hesPreferencesEditor = hesPreferences.edit();
        toolbar = new Toolbar(this);
        // When an e-mail change is in progress the flag is cleared and the app-killed logout check
        // is skipped; otherwise the check runs, and in both cases it runs before the current pid
        // is written below.
        if (toolbar.isChangeMail()) {
            loginPreferencesEditor.putBoolean(LOGIN_IS_CHANGE_MAIL, false);
            loginPreferencesEditor.commit();
        } else {
            toolbar.detectAppKilledAndLogout();
        }
        // commit() writes synchronously, so the pid is on disk before the rest of onCreate
        // continues.
        loginPreferencesEditor.putInt(APP_PREVIOUS_PROCESS_ID, Process.myPid());
        loginPreferencesEditor.commit();
        // One-element holder for the server's application info; it stays null when the intent has
        // no extras or no "AppInfo" parcelable, and then both the pop-up and the promo are
        // skipped.
        final GetApplicationInfoResult.Result[] appResult = {null};
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            GetApplicationInfoResult.Result parcelableStartPopUpInfo =
               intent.getExtras().getParcelable("AppInfo");
            appResult[0] = parcelableStartPopUpInfo;
        }
        try {
            if (appResult[0] != null) {
                if (appResult[0].isHasStartPopUp()) {
                    // The pop-up URL is saved before the show decision, so it is stored even when
                    // the pop-up is suppressed.
                    hesPreferencesEditor.putString("hes_url", appResult[0].getStartPopUp().getUrl())
                        .apply();
                    showHesDialog = hesPreferences.getBoolean("showingHesDialog", true);
                    int recId = hesPreferences.getInt("startPopUpRecId", -1);
                    // A pop-up counts as already seen only when a stored id matches it
                    boolean isEqualPopUpRecId = false;
                    if (recId != -1) {
                        isEqualPopUpRecId = appResult[0].getStartPopUp().getRecId() == recId;
                    }
                    // Example: if the user hid pop-up 7, the file holds showingHesDialog=false and
                    // startPopUpRecId=7; a new pop-up 7 is then skipped, while pop-up 8 is shown.
                    // With no stored id (-1) every pop-up is shown.
                    if (showHesDialog || !isEqualPopUpRecId) {
                        showStartPopUp(appResult[0].getStartPopUp());
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while reading the pop-up data skips the pop-up; it is only printed and
            // onCreate continues.
            e.printStackTrace();
        }
        try {
            // With no extras, getExtras() returns null and this line throws; the catch below
            // handles it and isFirstOpen keeps its default false.
            isFirstOpen = intent.getExtras().getBoolean("isFirstOpen", false);
            if (isFirstOpen) {
                // The promo image is downloaded only on a first open that carries a non-empty
                // promo image URL; clearing the flag after starting stops this activity instance
                // from starting it again.
                if (appResult[0] != null && appResult[0].getPromoImage().isEmpty() == false) {
                    new DownloadImageTask()
                        .execute(appResult[0].getPromoImage());
                    isFirstOpen = false;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        List<MenuItem.Menus> menuList = new ArrayList<>();
        menuList.add(MenuItem.Menus.VIRTUAL_CARD);
        menuList.add(MenuItem.Menus.QUERY_AMOUNT);

        createCardText = findViewById(R.id.tvVirtualCardCreate);
        balanceText = findViewById(R.id.tvVirtualCardAmount);
        balanceLayout = findViewById(R.id.llVirtualCardAmount);
        mainCardLayout = findViewById(R.id.clMainCard);
        // Uses the same onClick handler as the other views; the clMainCard case opens the virtual
        // card screen.
        mainCardLayout.setOnClickListener(this::onClick);
        searchEditText = findViewById(R.id.et_home_search);
        searchEditText.setOnClickListener(this);
        bottomMenuLayout = findViewById(R.id.incBottomMenu);

        cardsButton = findViewById(R.id.ibMenuCards);
        inquiryBalanceButton = findViewById(R.id.ibMenuInquiryBalance);
        contactButton = findViewById(R.id.ibMenuContact);
        readQrText = findViewById(R.id.btnReadQr);
        readQrLayout = findViewById(R.id.flReadQr);
        cardsButton.setOnClickListener(this);
        inquiryBalanceButton.setOnClickListener(this);
        contactButton.setOnClickListener(this);
        readQrLayout.setOnClickListener(this);
        findViewById(R.id.btnMenu).setOnClickListener(this);

        bottomMenuLayout.findViewById(R.id.llSchedules).setOnClickListener(this);
        bottomMenuLayout.findViewById(R.id.llMainTripPlanner).setOnClickListener(this);
        bottomMenuLayout.findViewById(R.id.llMenuStations).setOnClickListener(this);
        bottomMenuLayout.findViewById(R.id.llBusLocation).setOnClickListener(this);
        // Built once here so showProgress can show and dismiss the same dialog; it is not
        // cancelable, so the user cannot dismiss it while a server call is pending.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.str_yukleniyor));
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

    }

    /**
     * Kept in a field because SharedPreferences holds registered listeners only weakly; a local
     * listener could be garbage-collected. It reacts only to changes of the did-login key when the
     * toolbar reports the user as logged out, then shows a toast and hides the balance through
     * setViews.
     */
    SharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener =
        new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                if (LoginActivity.LOGIN_PREFERENCES_DID_USER_LOGIN.equals(key)) {
                    if (toolbar.didLoginUser() == false) {
                        showToast("Oturumunuz sonlandırılmıştır.");
                        setViews();
                    }
                }
            }
        };

    /**
     * Shows a non-cancelable start pop-up, so it closes only through its close or action button.
     * Its title, message, button text and image come from the server data. If the "show again"
     * switch is checked when either button is pressed, showingHesDialog=false and this pop-up's
     * rec id are stored, so onCreate skips the same id next time.
     */
    private void showStartPopUp(GetApplicationInfoResult.Result.StartPopUp startPopUp) {
        Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_start_pop_up);

        // A transparent, full-width, centered window lets the layout's own rounded background show
        // instead of the default dialog frame.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
        dialog.show();

        ImageView infoIcon = dialog.findViewById(R.id.infoIcon);
        // Glide loads the image URL asynchronously, so the dialog appears first and the icon fills
        // in later.
        Glide.with(this).load(startPopUp.getImageUrl()).into(infoIcon);
        ImageView closeButton = dialog.findViewById(R.id.closeButton);
        Button hesButton = dialog.findViewById(R.id.addHesButton);
        TextView popupTitle = dialog.findViewById(R.id.popupTitle);
        TextView content = dialog.findViewById(R.id.content);
        WebView webView = dialog.findViewById(R.id.webView);
        ConstraintLayout informationClLayout = dialog.findViewById(R.id.information);
        Switch aSwitch = dialog.findViewById(R.id.swShowAgain);
        hesButton.setText(startPopUp.getUrlButtonText());
        popupTitle.setText(startPopUp.getTitle());
        content.setText(startPopUp.getMessage());
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both buttons save the same pair of values, so the switch works the same
                // whichever button closes the pop-up.
                if (aSwitch.isChecked()) {
                    hesPreferencesEditor.putBoolean("showingHesDialog", false);
                    hesPreferencesEditor.putInt("startPopUpRecId", startPopUp.getRecId());
                    hesPreferencesEditor.apply();
                }
                dialog.dismiss();
            }

        });
        hesButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetJavaScriptEnabled")
            @Override
            public void onClick(View view) {
                if (aSwitch.isChecked()) {
                    hesPreferencesEditor.putBoolean("showingHesDialog", false);
                    hesPreferencesEditor.putInt("startPopUpRecId", startPopUp.getRecId());
                    hesPreferencesEditor.apply();
                }
                dialog.dismiss();
                // A null or empty URL only closes the pop-up; otherwise WebViewActivity opens with
                // that URL, using request code 1.
                if (startPopUp.getUrl() != null && !startPopUp.getUrl().isEmpty())
                    startActivityForResult(WebViewActivity.newIntent(HomeActivity.this, startPopUp.getUrl()), 1);
            }
        });


    }

    /**
     * Menu-adapter callback that maps each Menus value to a screen. LOAD_BALANCE and NFC_TICKECT
     * need a logged-in user, and NFC_TICKECT first needs device NFC support. Values not listed are
     * ignored.
     */
    @Override
    public void onItemClick(MenuItem.Menus menuItem) {
        switch (menuItem) {
            case QR_READER:
                // Starts a ZXing scan limited to QR codes on camera 0, with no beep and no saved
                // barcode image; the result returns through the activity-result mechanism.
                IntentIntegrator integrator = new IntentIntegrator(this);
                integrator.setDesiredBarcodeFormats("QR_CODE");
                integrator.setPrompt("Durak Tarama");
                integrator.setCameraId(0);
                integrator.setBeepEnabled(false);
                integrator.setBarcodeImageEnabled(false);
                integrator.initiateScan();
                break;
            case BUS_LOCATION:
                // Menu items open RouteAndStationActivity, whereas the matching bottom-menu
                // buttons in onClick open TransportListActivity with the same RequestType.
                Intent intent2 = new Intent(HomeActivity.this, RouteAndStationActivity.class);
                intent2.putExtra("RequestType", MainMenuActivity.RequestType.ROUTE);
                startActivity(intent2);
                break;
            case ROUTE_TIME:
                Intent intent = new Intent(HomeActivity.this, RouteAndStationActivity.class);
                intent.putExtra("RequestType", MainMenuActivity.RequestType.ROUTE_SCHEDULE);
                startActivity(intent);
                break;
            case LOAD_BALANCE:
                if (toolbar.didLoginUser())
                    startActivity(new Intent(this, KartIslemleri.class));
                else
                    showNotLoginAlert();
                break;
            case QUERY_AMOUNT:
                startActivity(new Intent(HomeActivity.this, CardInfoActivity.class));
                break;
            case DEALER:
                startActivity(new Intent(HomeActivity.this, DealerAndCardCentersActivity.class));
                break;
            case VIRTUAL_CARD:
                openVirtualCardScreen();
                break;
            case NFC_TICKECT:
                // NFC support is checked before login, so a device without NFC gets the OK-only
                // alert whatever the login state.
                if (checkNfcInDevice()) {
                    if (new Toolbar(this).didLoginUser() == false) {
                        showAlertDialog("Giriş yaptıktan sonra kartlarınızı görüntüleyebilir, kart " +
                            "ekleyebilir ve bakiye yükleyebilirsiniz. \n" +
                            "Sisteme giriş yapmak yada üye olmak ister misiniz?", true);
                    } else {
                        startActivity(new Intent(this, NfcPaymentActivity.class));
                    }

                } else
                    showAlertDialog("Telefonunuzda nfc özelliği bulunmadığından \n" +
                        "Bu özelliği kullanamazsınız !!!", false);
                break;
            case ROUTE_DIRECTION:
                startActivity(new Intent(this, TripPlannerActivity.class));
                break;
            case SMART_STATION:
                startActivity(new Intent(this, SmartStationActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * A logged-in user without a stored card goes to card-type selection, and one with a stored
     * card goes to its transactions; a guest gets a confirmation whose Yes opens LoginActivity.
     */
    private void openVirtualCardScreen() {
        if (toolbar.didLoginUser()) {
            VirtualCard virtualCard = DBHelper.getInstance(HomeActivity.this).getVirtualCard();
            if (virtualCard == null)
                openVirtualCardTypes();
            else {
                startActivity(VirtualCardTransactionsActivity.newIntent(this, Constant.CardType.VIRTUAL));
            }
        } else {
            ConfirmationDialog.newInstance().show(getSupportFragmentManager(), "Uyarı",
                getString(R.string.virtual_card_login_alert),
                new ConfirmationDialog.ConfirmationCallBack() {
                @Override
                public void onConfirmationCancel(ConfirmationDialog confirmationDialog) {
                    confirmationDialog.dismiss();
                }
    
                @Override
                public void onConfirmationYes(ConfirmationDialog confirmationDialog) {
                    Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                    startActivity(intent);
                    confirmationDialog.dismiss();
                }
            });
        }
    }

    private void openVirtualCardTypes() {
        Intent intent = new Intent(HomeActivity.this, VirtualCardTypesActivity.class);
        startActivity(intent);
    }

    /**
     * The stored virtual card is read on every click, although only the cards and QR cases use it.
     * The switch compares against R.id values, which is why the NonConstantResourceId lint warning
     * is suppressed.
     */
    @SuppressLint({"ResourceType", "NonConstantResourceId"})
    @Override
    public void onClick(View view) {
        VirtualCard virtualCard = DBHelper.getInstance(HomeActivity.this).getVirtualCard();
        switch (view.getId()) {
            case R.id.btnMenu:
                addFragment(new MenuFragment());
                break;
            case R.id.et_home_search:
                Intent intent = new Intent(this, TransportListActivity.class);
                intent.putExtra("RequestType", MainMenuActivity.RequestType.ROUTE_AND_STATION);
                startActivity(intent);
                break;
            case R.id.ibMenuCards:
                if (toolbar.didLoginUser()) {
                    // The card may be null here; UserCardsActivity.newIntent receives it as-is.
                    startActivity(UserCardsActivity.newIntent(this, virtualCard));
                } else {
                    ConfirmationDialog.newInstance().show(getSupportFragmentManager(), "Uyarı",
                        "Giriş yaptıktan sonra kartlarınızı görüntüleyebilir, kart " +
                            "ekleyebilir ve bakiye yükleyebilirsiniz. \n" +
                            "Sisteme giriş yapmak ya da üye olmak ister misiniz?",
                        new ConfirmationDialog.ConfirmationCallBack() {
                        @Override
                        public void onConfirmationCancel(ConfirmationDialog confirmationDialog) {
                            confirmationDialog.dismiss();
                        }

                        @Override
                        public void onConfirmationYes(ConfirmationDialog confirmationDialog) {
                            // The openKartIslemleri extra asks the login screen to continue to
                            // card operations after login.
                            Intent intent2 = new Intent(HomeActivity.this.getApplicationContext(),
                                LoginActivity.class);
                            intent2.putExtra("openKartIslemleri", true);
                            startActivity(intent2);
                            confirmationDialog.dismiss();
                        }
                    });
                }

                break;
            case R.id.ibMenuInquiryBalance:
                startActivity(new Intent(HomeActivity.this, CardInfoActivity.class));
                break;
            case R.id.ibMenuContact:
                startActivity(new Intent(HomeActivity.this, DealerAndCardCentersActivity.class));
                break;
            // QR reading needs both a logged-in user and a stored virtual card; a logged-in user
            // without one gets an information dialog, and a guest gets a login prompt.
            case R.id.flReadQr:
                if (toolbar.didLoginUser()) {
                    if (virtualCard == null) {
                        InformationDialog.newInstance().show(getSupportFragmentManager(), "Uyarı", "Karekod işlemlerini yapabilmek için lütfen Dijital Kart başvurusu yapın", false, new InformationDialog.InformationCallBack() {
                            @Override
                            public void onInformationOkay(InformationDialog informationDialog) {
                                informationDialog.dismiss();
                            }
                        });
                    } else {
                        startActivity(new Intent(this, QrReadActivity.class));
                    }
                } else {
                    ConfirmationDialog.newInstance().show(getSupportFragmentManager(), "Uyarı", "Giriş yaptıktan sonra Karekod işlemlerini yapabilirsiniz. \nSisteme giriş yapmak ya da üye olmak ister misiniz?", new ConfirmationDialog.ConfirmationCallBack() {

                        @Override
                        public void onConfirmationYes(ConfirmationDialog confirmationDialog) {
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            confirmationDialog.dismiss();
                        }

                        @Override
                        public void onConfirmationCancel(ConfirmationDialog confirmationDialog) {
                            confirmationDialog.dismiss();
                        }


                    });
                }

                break;
            case R.id.clMainCard:
                openVirtualCardScreen();
                preventTwoClick(view);
                break;
            case R.id.llBusLocation:
                Intent intent3 = new Intent(HomeActivity.this, TransportListActivity.class);
                intent3.putExtra("RequestType", MainMenuActivity.RequestType.ROUTE);
                startActivity(intent3);
                break;
            case R.id.llSchedules:
                Intent intent1 = new Intent(HomeActivity.this, TransportListActivity.class);
                intent1.putExtra("RequestType", MainMenuActivity.RequestType.ROUTE_SCHEDULE);
                startActivity(intent1);
                break;
            case R.id.llMainTripPlanner:
                startActivity(new Intent(HomeActivity.this, TripPlannerActivity.class));
                break;
            case R.id.llMenuStations:
                startActivity(new Intent(HomeActivity.this, SmartStationActivity.class));
                break;
        }
    }

    /**
     * Back-stack entries are popped first. Fragments added by addFragment are not on the back
     * stack, so with the menu open the count is 0 and the first fragment in the list is removed;
     * with no fragments at all the exit confirmation appears.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
            if (fragmentList.size() == 0) {
                showAlertForExitApp();
            } else {
                removeFragments(fragmentList.get(0));
            }
        }


    }

    /**
     * With isOpenLogin true the alert offers Yes, which opens LoginActivity with
     * openNfcBilet=true, and No; with false it offers only an OK button. It cannot be cancelled by
     * back or outside taps.
     */
    public void showAlertDialog(String content, boolean isOpenLogin) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.custom_button_circle_info)
            .setTitle("Uyarı")
            .setCancelable(false)
            .setMessage(content);
        if (isOpenLogin) {
            builder.setPositiveButton(R.string.str_yes,
                new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                    intent.putExtra("openNfcBilet", true);
                    HomeActivity.this.startActivity(intent);

                }
            });
        }
        builder.setNegativeButton(isOpenLogin ? R.string.str_no : R.string.str_dc_ok,
            new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Yes ends the whole process through killProcess instead of finishing the activity.
     */
    public void showAlertForExitApp() {
        ConfirmationDialog.newInstance().show(getSupportFragmentManager(), "Uyarı", "Uygulamadan çıkmak istediğinizden emin misiniz ?", new ConfirmationDialog.ConfirmationCallBack() {
            @Override
            public void onConfirmationCancel(ConfirmationDialog confirmationDialog) {
                confirmationDialog.dismiss();
            }

            @Override
            public void onConfirmationYes(ConfirmationDialog confirmationDialog) {
                Process.killProcess(Process.myPid());
            }
        });
    }

    /**
     * Same login prompt as the cards button, built as a plain AlertDialog; Yes opens LoginActivity
     * with openKartIslemleri=true.
     */
    public void showNotLoginAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.custom_button_circle_info)
            .setTitle("Uyarı")
            .setCancelable(false)
            .setMessage("Giriş yaptıktan sonra kartlarınızı görüntüleyebilir, kart ekleyebilir ve bakiye yükleyebilirsiniz. \nSisteme giriş yapmak ya da üye olmak ister misiniz?");

        builder.setPositiveButton(R.string.str_yes,
            new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                intent.putExtra("openKartIslemleri", true);
                Log.e("openKartIslemleri : ", "true");
                HomeActivity.this.startActivity(intent);

            }
        });

        builder.setNegativeButton(R.string.str_no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Refreshes the card area on every return to this screen: a logged-in user with no stored card
     * triggers the server user check, one with a stored card triggers a balance refresh, and a
     * guest just gets setViews. Registering the same preference listener again adds no duplicate,
     * since SharedPreferences keys listeners by instance.
     */
    @Override
    public void onResume() {
        super.onResume();
        loginUser = getLoginUser();
        if (toolbar.didLoginUser()) {
            VirtualCard virtualCard = DBHelper.getInstance(HomeActivity.this).getVirtualCard();
            if (virtualCard == null) {
                checkVirtualCardUser();
            } else
                loadVirtualCardBalance();
        } else
            setViews();


        SharedPreferences sharedPreferences = getSharedPreferences(LoginActivity.LOGIN_PREFERENCES,
            Context.MODE_PRIVATE);
        sharedPreferences.registerOnSharedPreferenceChangeListener(preferenceChangeListener);
        loginStatus = toolbar.didLoginUser();
        IsMarkedRememberMe = toolbar.checkRememberMe();
        // Registration here pairs with the unregister calls in onPause, onStop and onDestroy, so
        // DB callbacks reach this screen only while it is in the foreground.
        DBHelper.getInstance(this).register(this);
    }

    /**
     * Three display states: guest shows only the create text; logged in without a card shows the
     * create text set to R.string.sell_virtual_card; logged in with a card shows the balance
     * layout with the stored balance.
     */
    private void setViews() {
        VirtualCard virtualCard = DBHelper.getInstance(HomeActivity.this).getVirtualCard();
        if (toolbar.didLoginUser()) {
            if (virtualCard == null) {
                createCardText.setVisibility(View.VISIBLE);
                balanceLayout.setVisibility(View.GONE);
                createCardText.setText(R.string.sell_virtual_card);
            } else {
                balanceLayout.setVisibility(View.VISIBLE);
                createCardText.setVisibility(View.GONE);
                // Uses Toolbar.setMoneyFormat, while the transaction dialogs format balances with
                // getPriceFormat.
                balanceText.setText(Toolbar.setMoneyFormat(virtualCard.getBalance()));
            }
        } else {
            createCardText.setVisibility(View.VISIBLE);
            balanceLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing once the activity is finishing, so no dialog is shown on or dismissed from a
     * closing window.
     */
    public void showProgress(boolean status) {
        if (progressDialog != null && !isFinishing()) {
            if (status)
                progressDialog.show();
            else
                progressDialog.dismiss();
        }
    }


    /**
     * Asks the server whether the user already has a virtual card. A result with isIsHaveStatus
     * true leads to a balance load; a missing or false result only refreshes the views. On an
     * exception, only the message "RC9002" refreshes the views, and any other error leaves the
     * card area as it was.
     */
    private void checkVirtualCardUser() {
        showProgress(true);
        virtualCardController.checkUserVirtualCard(new VirtualCardCheckUserListener() {

            @Override
            public void onCheckUserVirtualCardComplete(CheckUserVirtualCardResponse response) {
                if (response.getResult() != null && response.getResult().isIsHaveStatus()) {
                    loadVirtualCardBalance();
                } else {
                    setViews();
                }
                showProgress(false);
            }

            @Override
            public void onCheckUserVirtualCardException(Exception exception) {
                showProgress(false);
                if (exception.getMessage() != null) {
                    if (exception.getMessage().equals("RC9002"))
                        setViews();
                }

            }
        });
    }

    /**
     * Builds a request card from the stored card's balance, counters and type, or all zeros when
     * none is stored, plus the device UUID. When a card is stored, setViews shows its cached
     * balance at once, before the server answers. On success the returned card is saved, shown,
     * and followed by a token check; on failure only the spinner is hidden and the cached view
     * stays.
     */
    private void loadVirtualCardBalance() {
        showProgress(true);
        double balance = 0;
        int cardCounter = 0;
        int paymentCounter = 0;
        int loadCounter = 0;
        int cardType = 0;

        VirtualCard previousCard = DBHelper.getInstance(HomeActivity.this).getVirtualCard();
        String uuid = TelraNoHelper.getUUID(this);
        if (previousCard != null) {
            balance = previousCard.getBalance();
            cardCounter = previousCard.getCardCounter();
            paymentCounter = previousCard.getPaymentCounter();
            loadCounter = previousCard.getLoadCounter();
            cardType = previousCard.getCardType();
            setViews();
        }

        // Positional arguments follow VirtualCard's constructor; the value 35 and the zero fields
        // are passed unchanged on every call.
        VirtualCard card = new VirtualCard(0, balance, uuid,
            Integer.parseInt("35"), cardCounter,
            paymentCounter, loadCounter, cardType, 0, 0, 0, 0, 0);

        virtualCardController.checkVirtualCardBalance(card, new VirtualCardCheckBalanceListener() {
            @Override
            public void onCheckBalanceComplete(VirtualCard updatedVirtualCard) {
                saveVirtualCard(updatedVirtualCard);
                setViews();
                showProgress(false);
                // Runs only after a successful balance check, so tokens are never requested for a
                // card the server has not confirmed.
                ensureVirtualCardToken();

            }

            @Override
            public void onCheckBalanceException(Exception exception) {
                showProgress(false);
            }
        });
    }

    /**
     * Tokens are fetched only when the database has no active token, so repeated resumes do not
     * request new ones while one is valid.
     */
    private void ensureVirtualCardToken() {
        if (DBHelper.getInstance(HomeActivity.this).getVirtualCardActiveToken() == null) {
            Log.d(getClass().getSimpleName(), "getVirtualCardActiveToken >");
            fetchVirtualCardTokens();
        }
    }

    /**
     * Tokens are stored only for a 200 status code; any other status is ignored without notice,
     * and an exception shows its message as a toast.
     */
    private void fetchVirtualCardTokens() {
        virtualCardController.getVirtualCardTokens(TelraNoHelper.getUUID(getApplicationContext()),
            new VirtualCardTokensListener() {
            @Override
            public void onException(Exception exception) {
                showToast(exception.getMessage());
            }

            @Override
            public void onVirtualCardTokenComplete(VirtualCardTokenResponse response) {
                if (response.getStatusCode() == 200) {
                    DBHelper.getInstance(getApplicationContext()).insertNewVirtualCardTokens(
                        response.getVirtualCardTokenResult().getVirtualCardTokens());
                }
            }
        });
    }


    /**
     * commitNow removes the fragment synchronously, so it is already gone when onBackPressed
     * returns; disallowAddToBackStack keeps this removal off the back stack.
     */
    public void removeFragments(Fragment fragment) {
        if (fragment != null) {
            getSupportFragmentManager()
                .beginTransaction()
                .disallowAddToBackStack()
                .setCustomAnimations(R.anim.slide_left, R.anim.slide_right)
                .remove(fragment)
                .commitNow();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here and in onStop repeats the onPause call; onResume registers again on
        // return.
        DBHelper.getInstance(this).unregister(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        DBHelper.getInstance(this).unregister(this);
    }

    /**
     * Reuses the generic error dialog with a fixed title and the formatted remaining balance as
     * the message.
     */
    public void showVirtualCardInsufficientBalanceDialog(double balance) {
        showErrorOnUiThread("Yetersiz Bakiye!", getPriceFormat(balance));
    }

    @Override
    public void onPause() {
        super.onPause();
        DBHelper.getInstance(this).unregister(this);
    }


    /**
     * Shows a downloaded promo image in a dialog: onPreExecute builds the dialog and inflates its
     * view on the UI thread, doInBackground fetches and decodes the image, and onPostExecute shows
     * it. The task is also the click listener that closes the dialog when the image area is
     * tapped.
     */
    private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> implements View.OnClickListener {

        AlertDialog.Builder alertBuilder;
        View view;
        LayoutInflater layoutInflater;
        AlertDialog alertDialog;

        @Override
        public void onClick(View view) {
            // Only taps on the promo layout close the dialog; the check and catch keep a tap from
            // failing when the dialog is already gone.
            if (view.getId() == R.id.promo) {
                try {
                    if (alertDialog != null && alertDialog.isShowing())
                        alertDialog.dismiss();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        @Override
        protected void onPreExecute() {
            try {
                // On API 11 and above the builder uses the Holo Light theme; below that it uses
                // the default dialog theme.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    alertBuilder = new AlertDialog.Builder(HomeActivity.this, android.R.style.Theme_Holo_Light);
                } else {
                    alertBuilder = new AlertDialog.Builder(HomeActivity.this);
                }
                alertBuilder.setIcon(R.drawable.hat_icon);
                layoutInflater = LayoutInflater.from(HomeActivity.this);
                // Inflated with a null parent because the AlertDialog supplies the container once
                // setView attaches it.
                view = layoutInflater.inflate(R.layout.alert_image_view, null);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        protected Bitmap doInBackground(String... urls) {
            // Only the first URL is used. Any network or decode failure leaves the bitmap null, so
            // onPostExecute shows nothing.
            String urlDisplay = urls[0];
            Bitmap bitmap = null;
            try (InputStream in = new URL(urlDisplay).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // The dialog is built only for a decoded bitmap, so a failed download shows no empty
            // pop-up, and only while this screen is still open.
            if (result != null && !isFinishing() && !isDestroyed()) {
                ((ImageView) view.findViewById(R.id.img_alert)).setImageBitmap(result);
                ((RelativeLayout) view.findViewById(R.id.promo)).setOnClickListener(this);
                // The view inflated in onPreExecute is attached now that it holds the image; the
                // dialog is kept in a field so onClick can dismiss it.
                alertBuilder.setView(view);
                alertDialog = alertBuilder.show();
            }

        }
    }
}
