/*
 * Runs the app's main screen: a bottom navigation bar either swaps an empty placeholder fragment
 * with a MenuFragment, or opens other activities after login and digital-card checks. onCreate
 * resets the login bookkeeping through Toolbar. It then shows a start pop-up and a promo image
 * described by the "AppInfo" extra, and the pop-up stays hidden once dismissed with its switch on.
 * A ZXing scan result read in onActivityResult stores a station code and requests active stations;
 * onComplete matches that code against the returned list and opens the station detail screen.
 * onResume reloads the logged-in user from JSON in the login preferences.
 */
package com.evsaro.izmirimkart;

import android.app.ActionBar;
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
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import fragments.MenuFragment;

import java.io.InputStream;
import java.io.Serializable;
import java.util.List;

import telraNo.utils.DBHelper;

import zenritro.LogonModel;

import utils.Toolbar;

import webapi.Controller.StationController;
import webapi.appInfo.GetApplicationInfoResult;
import webapi.pojo.ActiveStation;
import webapi.pojo.ActiveStationsResult;

/**
 * Also receives the active-stations result through onComplete, because loadActiveStations passes
 * this activity as the listener.
 */
public class MainMenuActivity extends BaseActivity
        implements StationController.ActiveStationsListener {

    /**
     * Key under which onCreate writes the current process id into the login preferences on every
     * creation.
     */
    public static String APP_PREVIOUS_PROCESS_ID = "previous_process_id" ;
    /**
     * Key for the change-mail flag; onCreate writes false here when Toolbar reports the flag as
     * set.
     */
    public static String LOGIN_IS_CHANGE_MAIL = "login_is_change_mail";

    /**
     * Starts as an empty Fragment that onCreate adds. The navigation listener replaces it with a
     * MenuFragment and later switches back to the first attached fragment.
     */
    Fragment currentFragment = new Fragment();
    Toolbar toolbar;


    /**
     * Login preferences; the editor is reused, and commit() is used here so the writes land before
     * onCreate continues.
     */
    SharedPreferences loginPreferences;
    SharedPreferences.Editor loginPreferencesEditor;

    /**
     * Holds the start pop-up state: "showingHesDialog", "startPopUpRecId" and "hes_url".
     */
    SharedPreferences hesPreferences;
    SharedPreferences.Editor hesPreferencesEditor;

    /**
     * Refreshed from Toolbar in onResume and again before the cards and QR tabs act, so a stale
     * value is not trusted there.
     */
    public boolean loginStatus;
    public boolean IsMarkedRememberMe;



    /**
     * Filled only in onResume, and only when a login, remember-me or change-mail flag is set;
     * otherwise it keeps its previous value, null at first.
     */
    LogonModel loginUser;
    ProgressDialog loadingDialog;

    /**
     * Replaced only by a result with status 200; any other status leaves the previous list in
     * place.
     */
    List<ActiveStation> activeStations;
    /**
     * Set from a scanned QR text and reset to "" at the end of every onComplete.
     */
    String stationCode;

    /**
     * Read in onCreate with a default of true, so the pop-up shows until the user turns the switch
     * on and closes it.
     */
    Boolean showingHesDialog;

    /**
     * Posts to the UI thread so it can be called from callbacks off that thread. show() and
     * dismiss() only run when the dialog's state differs, so repeated calls with the same flag do
     * nothing.
     */
    private void showLoadingDialog(boolean isLoading) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null) {
                    if (isLoading) {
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
        });
    }

    /**
     * Uses a new controller on each call and delivers the answer to onComplete. onActivityResult
     * assigns stationCode after this call, so a match is only possible if the result arrives after
     * that assignment.
     */
    private void loadActiveStations() {
        StationController stationController = new StationController(getApplicationContext());
        stationController.getActiveStations(this);
    }



    /**
     * Both parameters go unused; the signature matches the dialog click callback so the positive
     * button can forward to it.
     */
    private  void goToLoginActivity(DialogInterface dialog, int id){
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        startActivity(intent);
    }


    /**
     * Returns false only for null; any other fragment, new or already added, yields true, which
     * the navigation listener uses to accept the tap.
     */
    private boolean showFragment(Fragment fragment) {
        if (fragment != null) {
            // Tabs that start an activity pass the fragment already shown; adding it again throws.
            if (fragment.isAdded()) return true;
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // Custom animations apply only to operations added after this call, so it must come
            // before add().
            ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
            // add() rather than replace() keeps earlier fragments in the container, which is why
            // the home tab removes MenuFragment itself. No back-stack entry is made, so
            // onBackPressed sees none from here.
            ft.add(R.id.frame_container, fragment);
            ft.commit();
            return true;
        }

        return false;
    }

    /**
     * Builds a non-cancelable pop-up from the server's StartPopUp data. When the switch is on,
     * either button stores false plus this pop-up's recId, and onCreate then skips it on later
     * launches until a pop-up with a different recId arrives.
     */
    private void showStartPopUpDialog(GetApplicationInfoResult.Result.StartPopUp startPopUp) {
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_start_pop_up);
        Window window = dialog.getWindow();
        if (window != null) {
            // The transparent window background and MATCH_PARENT width let the layout's own
            // background set the look, centered on screen.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
        // The dialog is shown before its views are looked up; findViewById works once
        // setContentView has run.
        dialog.show();

        ImageView infoIcon = dialog.findViewById(R.id.infoIcon);
        Glide.with(this).load(startPopUp.getImageUrl()).into(infoIcon);

        ImageView closeButton = dialog.findViewById(R.id.closeButton);
        Button addHesButton = dialog.findViewById(R.id.addHesButton);

        TextView title = dialog.findViewById(R.id.popupTitle);

        TextView textView = dialog.findViewById(R.id.content);
        WebView webView = dialog.findViewById(R.id.webView);
        ConstraintLayout layout = dialog.findViewById(R.id.information);

        Switch swShowAgain = dialog.findViewById(R.id.swShowAgain);


        addHesButton.setText(startPopUp.getUrlButtonText());
        title.setText(startPopUp.getTitle());
        textView.setText(startPopUp.getMessage());

        // Closing saves the suppression state only when the switch is on; otherwise the pop-up
        // returns on the next launch.
        closeButton.setOnClickListener(v->{
            if(swShowAgain.isChecked()){
                hesPreferencesEditor.putBoolean("showingHesDialog", false);
                hesPreferencesEditor.putInt("startPopUpRecId",startPopUp.getRecId());
                hesPreferencesEditor.apply();
            }
            dialog.dismiss();
        });
        addHesButton.setOnClickListener(v-> {
                    if(swShowAgain.isChecked()){
                        hesPreferencesEditor.putBoolean("showingHesDialog", false);
                        hesPreferencesEditor.putInt("startPopUpRecId",startPopUp.getRecId());
                        hesPreferencesEditor.apply();
                    }
                    dialog.dismiss();

                        // Opens the URL only when it is non-empty. Request code 1 is not the one
                        // IntentIntegrator parses, so this result reaches super.onActivityResult.
                        if (startPopUp.getUrl() != null && !startPopUp.getUrl().isEmpty()) {
                            Intent intent = WebViewActivity.newIntent(this, startPopUp.getUrl());
                            startActivityForResult(intent, 1);
                        }
                }
        );
    }

    /**
     * May return null before the first onResume that loads a user.
     */
    @Override
    public LogonModel getLoginUser() {
        return loginUser;
    }


    /**
     * A scan with null contents, such as a cancelled scan, does nothing. A non-ZXing result goes
     * to super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {

        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (result != null) {
            if (result.getContents() != null) {

                loadActiveStations();

                try {
                    String qrData = result.getContents();
                    Log.e("QRData : ", qrData);

                    // Takes everything after the first '='. For "x?id=42" the code is "42", and
                    // with limit 2 "a=b=c" gives "b=c". Text without '=' throws here and is
                    // caught, so stationCode keeps its old value and no loading dialog appears.
                    stationCode = qrData.split("=",2)[1];

                    // The loading dialog shown here is dismissed in onComplete.
                    showLoadingDialog(true);

                    Log.e("stationCode : ", stationCode );

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Fragments added by this class never enter the back stack, so with none from elsewhere every
     * back press asks whether to exit.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) showAlertForExitApp();
        else getSupportFragmentManager().popBackStack();
    }

    /**
     * Runs even when no scan is pending; with an empty or null stationCode it only refreshes the
     * list and hides the loading dialog.
     */
    @Override
    public void onComplete(ActiveStationsResult result) {
        if(result.getStatusCode() == 200) {
            activeStations = result.getStations();
        }

        if(stationCode != null && !stationCode.equals("") && activeStations != null){
            Intent smartStationIntent = new Intent(this, SmartStationDetailActivity.class);

            for (ActiveStation station :
                    activeStations) {
                // Station ids are compared as text against the scanned code. The first match opens
                // the station detail screen.
                if(String.valueOf(station.getStationId()).equals(stationCode)){
                    smartStationIntent.putExtra("ActiveStation", station);
                    showLoadingDialog(false);
                    startActivity(smartStationIntent);
                    break;
                }

            }
        }
        // Cleared even when nothing matched, so a later result without a new scan opens no
        // station.
        stationCode = "";
        showLoadingDialog(false);
    }

    /**
     * Carries fixed codes 1 to 4, independent of the ordinals 0 to 3.
     */
    public enum RequestType implements Serializable{
        ROUTE(1),
        STATION(2),
        ROUTE_AND_STATION(3),
        ROUTE_SCHEDULE(4);

        private int value;

        RequestType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@androidx.annotation.NonNull MenuItem item) {

            Intent intent;

            switch (item.getItemId()) {
                // MenuFragment is only removed when one is current; otherwise this tab leaves the
                // screen unchanged.
                case R.id.navigation_home:
                    // A shown MenuFragment is removed and the first attached empty fragment
                    // becomes current again.
                    if (!(getSupportFragmentManager().getFragments().isEmpty())) {
                        if (currentFragment instanceof MenuFragment) {
                            getSupportFragmentManager().beginTransaction().remove(currentFragment).commit();
                            currentFragment = getSupportFragmentManager().getFragments().get(0);
                        }
                    }
                    break;

                case R.id.navigation_favorites:
                    intent = new Intent(MainMenuActivity.this, FavoriTab.class);
                    startActivity(intent);
                    break;

                case R.id.navigation_cards:
                    // Card actions need a login; without one, a dialog offers to open the login
                    // screen.
                    loginStatus = toolbar.didLoginUser();
                    if (loginStatus) {
                        intent = new Intent(MainMenuActivity.this, KartIslemleri.class);
                        MainMenuActivity.this.startActivity(intent);
                    } else {
                        showNotLoginAlert("Giriş yaptıktan sonra kartlarınızı görüntüleyebilir, kart ekleyebilir ve bakiye yükleyebilirsiniz. \nSisteme giriş yapmak ya da üye olmak ister misiniz?");
                    }
                    break;

                case R.id.navigation_read_qr:
                    loginStatus = toolbar.didLoginUser();
                    if (loginStatus) {
                        // The QR tab needs a login and a stored virtual card. The inner break
                        // leaves the switch, and showFragment still runs with the unchanged
                        // current fragment.
                        final DBHelper db = DBHelper.getInstance(getApplicationContext());
                        if (db.getVirtualCard() == null) {
                            createUserWarningAlert("", "Karekod işlemlerini yapabilmek için lütfen Dijital Kart başvurusu yapın");
                            break;
                        }

                        intent = new Intent(MainMenuActivity.this, QrReadActivity.class);
                        MainMenuActivity.this.startActivity(intent);
                    } else {
                        showNotLoginAlert("Giriş yaptıktan sonra Karekod işlemlerini yapabilirsiniz. \nSisteme giriş yapmak ya da üye olmak ister misiniz?");
                    }
                    break;

                // A new MenuFragment is made only when the current one isn't; reselecting the tab
                // finds it already added, and showFragment returns at once.
                case R.id.navigation_menu:
                    if (!(getSupportFragmentManager().getFragments().isEmpty())) {
                        if (!(currentFragment instanceof MenuFragment))
                            currentFragment = new MenuFragment();
                    }
                    break;
            }
            return showFragment(currentFragment);
        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate and setContentView so vector drawables in the inflated layout
        // resolve.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);

        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Yükleniyor..");
        loadingDialog.setCancelable(false);

        loginPreferences = getSharedPreferences(LoginActivity.LOGIN_PREFERENCES, Context.MODE_PRIVATE);
        loginPreferencesEditor = loginPreferences.edit();

        hesPreferences = getSharedPreferences("hes_preference",Context.MODE_PRIVATE);
        hesPreferencesEditor = hesPreferences.edit();

        toolbar = new Toolbar(this);

        boolean isChangeMail = toolbar.isChangeMail();

        // When the change-mail flag is set, it is cleared and the kill-detection logout is skipped
        // for this launch.
        if (isChangeMail) {
            loginPreferencesEditor.putBoolean(LOGIN_IS_CHANGE_MAIL,false);
            loginPreferencesEditor.commit();
        } else {
            // Runs before the pid write below, so any read of APP_PREVIOUS_PROCESS_ID inside it
            // still sees the value from an earlier onCreate.
            toolbar.detectAppKilledAndLogout();
        }

        int previousProcessID = android.os.Process.myPid();
        loginPreferencesEditor.putInt(APP_PREVIOUS_PROCESS_ID,previousProcessID);
        loginPreferencesEditor.commit();

        toolbar.checkRememberMe();
        toolbar.getDidUserLogin();

        BottomNavigationView navView = findViewById(R.id.nav_view);
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) navView.getChildAt(0);

        navView.setOnNavigationItemSelectedListener(navigationListener);
        // Adds the empty placeholder, so the fragment list is non-empty as the home and menu tabs
        // require.
        this.showFragment(currentFragment);

        Intent extras = getIntent();
        // The launching intent must carry an extras bundle, since getExtras() returns null
        // otherwise and this line runs outside any try block.
        GetApplicationInfoResult.Result appInfo = extras.getExtras().getParcelable("AppInfo");

        if(appInfo!=null) {
            try {
                if (appInfo.isHasStartPopUp()) {
                    // The pop-up URL is saved on every launch that has a pop-up, whether or not
                    // the dialog then shows.
                    SharedPreferences.Editor editor = hesPreferencesEditor.putString("hes_url", appInfo.getStartPopUp().getUrl());
                    editor.apply();

                    showingHesDialog = hesPreferences.getBoolean("showingHesDialog", true);
                    int startPopUpRecId = hesPreferences.getInt("startPopUpRecId", -1);
                    // show is 0 only when a recId was saved and equals the current one. Saved 7
                    // with current 7 gives 0, so with showingHesDialog false nothing shows. Saved
                    // -1 or current 8 gives 1, and the pop-up shows again.
                    int show = startPopUpRecId != -1 && appInfo.getStartPopUp().getRecId() == startPopUpRecId ? 0 : 1;

                    if (showingHesDialog || show != 0) {
                        showStartPopUpDialog(appInfo.getStartPopUp());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The promo image is fetched only on a first open with a non-empty image address. A null
        // promo image throws and is caught here.
        try {
            isFirstOpen = extras.getExtras().getBoolean("isFirstOpen", false);
            if (isFirstOpen) {
                if(appInfo!=null && !appInfo.getPromoImage().isEmpty()) {
                    new DownloadImageTask().execute(appInfo.getPromoImage());
                    isFirstOpen = false;
                }
            }
        } catch (Exception e) {

            e.printStackTrace();

        }


    }

    /**
     * Set from the "isFirstOpen" extra in onCreate and reset to false once the download starts.
     */
    boolean isFirstOpen;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // getSharedPreferences returns one shared instance per name in a process, so this removes
        // the listener that onResume registered on the same preferences.
        loginPreferences.unregisterOnSharedPreferenceChangeListener(preferenceChangeListener);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The change listener is registered again on each resume, and onDestroy removes it.
        SharedPreferences settings = getSharedPreferences( LoginActivity.LOGIN_PREFERENCES, MODE_PRIVATE);
        settings.registerOnSharedPreferenceChangeListener(preferenceChangeListener);

        loginStatus = toolbar.didLoginUser();
        IsMarkedRememberMe = toolbar.checkRememberMe();

        boolean isChangeMail = toolbar.isChangeMail();

        // Gson returns null for the "" default, so a missing JSON entry falls back to
        // LogonModel.getLogonModel().
        if (this.loginStatus || this.IsMarkedRememberMe || isChangeMail) {
            settings.edit();
            Gson gson = new Gson();
            String json = settings.getString(LoginActivity.LOGIN_PREFERENCES_LOGON_MODEL, "");
            loginUser = gson.fromJson(json, LogonModel.class);
            if (loginUser == null) {
                loginUser = LogonModel.getLogonModel();
            }
        }
    }

    /**
     * Kept in a field because SharedPreferences holds registered listeners only weakly; a listener
     * created inline at registration could be garbage collected.
     */
    SharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

            // Reacts only to the login flag key, and shows the session-ended toast only when
            // Toolbar now reports no login.
            if(LoginActivity.LOGIN_PREFERENCES_DID_USER_LOGIN.equals(key)){
                if(!toolbar.didLoginUser())
                    showToast("Oturumunuz sonlandırılmıştır.");
            }
        }
    };

    // region dialogs

    public void showAlertForExitApp() {
        // Exit asks for confirmation; yes kills the process at once, without finishing the
        // activity.
        AlertDialog.Builder warningAlert;
        warningAlert = new AlertDialog.Builder(this);
        warningAlert.setIcon(R.drawable.custom_button_circle_info)
                .setTitle("Uyarı")
                .setCancelable(false)
                .setMessage("Uygulamadan çıkmak istediğinizden emin misiniz ?");
        warningAlert.setPositiveButton(R.string.str_yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });

        warningAlert.setNegativeButton(R.string.str_no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = warningAlert.create();
        alert.show();
    }

    public void showNotLoginAlert(String message) {
        AlertDialog.Builder warningAlert;
        warningAlert = new AlertDialog.Builder(this);
        warningAlert.setIcon(R.drawable.custom_button_circle_info)
                .setTitle("Uyarı")
                .setCancelable(false)
                .setMessage(message);
        // Yes always opens LoginActivity with "openKartIslemleri" set to true, including when
        // called from the QR tab.
        warningAlert.setPositiveButton(R.string.str_yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                       intent.putExtra("openKartIslemleri", true);
                Log.e("openKartIslemleri : ", "true");
                MainMenuActivity.this.startActivity(intent);
            }
        });

        warningAlert.setNegativeButton(R.string.str_no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = warningAlert.create();
        alert.show();
    }

    public void showQrLoginAlert() {
        AlertDialog.Builder dialogBuilder;

        dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setIcon(R.drawable.ic_info_black_50dp)
                .setTitle("Uyarı")
                .setCancelable(false)
                .setMessage("Giriş yaptıktan sonra QR biletlerinizi görüntüleyebilir veya yeni QR Bilet alabilirsiniz. \n" +
                        "Sisteme giriş yapmak yada üye olmak ister misiniz?");
        // Unlike showNotLoginAlert, this opens LoginActivity without the "openKartIslemleri"
        // extra.
        dialogBuilder.setPositiveButton(R.string.str_yes, (dialog, id) -> {
            goToLoginActivity(dialog, id);
        });

        dialogBuilder.setNegativeButton(R.string.str_no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });

        AlertDialog alert = dialogBuilder.create();
        alert.show();
    }
    // endregion

    private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> implements View.OnClickListener {
        /**
         * The builder and inflated view are prepared in onPreExecute on the UI thread and used in
         * onPostExecute; alertDialog stays null until an image loads.
         */
        AlertDialog.Builder bldrPromotion;
        LayoutInflater inflater;
        View promoView;
        AlertDialog alertDialog;

        @Override
        protected void onPreExecute() {
            try {

                // On API level 11 (HONEYCOMB) and above, the builder takes the Holo light theme.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                    bldrPromotion = new AlertDialog.Builder(MainMenuActivity.this, android.R.style.Theme_Holo_Light);
                else
                    bldrPromotion = new AlertDialog.Builder(MainMenuActivity.this);

                bldrPromotion.setIcon(R.drawable.hat_icon);
                inflater = LayoutInflater.from(MainMenuActivity.this);
                promoView = inflater.inflate(R.layout.alert_image_view, null);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


        /**
         * Only the first URL is read. Any failure while opening or decoding is logged and yields
         * null; decodeStream also returns null for data it cannot decode.
         */
        protected Bitmap doInBackground(String... urls) {

            String urldisplay = urls[0];
            Bitmap bitmap = null;
            try {
                InputStream in = new java.net.URL(urldisplay).openStream();
                try {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
            } catch (Exception e) {

                Log.e("Error", e.getMessage());
                e.printStackTrace();
            }
            return bitmap;
        }

        protected void onPostExecute(Bitmap result) {
            // With a null bitmap no dialog appears. Otherwise tapping the promo area calls onClick
            // on this task.
            if (result != null) {
                ImageView imgAlertImage = (ImageView) promoView.findViewById(R.id.img_alert);
                imgAlertImage.setImageBitmap(result);
                RelativeLayout layoutPromo = (RelativeLayout) promoView.findViewById(R.id.promo);
                layoutPromo.setOnClickListener(this);
                bldrPromotion.setView(promoView);
                alertDialog = bldrPromotion.show();
            }
        }

        @Override
        public void onClick(View v) {
            // Only the promo area is handled; a tap there dismisses the dialog when it is showing.
            switch (v.getId()) {
                case R.id.promo:
                    try {
                        if (alertDialog != null && alertDialog.isShowing())
                            alertDialog.dismiss();
                    } catch (Exception exc) {
                        exc.printStackTrace();
                    }
                    break;
            }
        }
    }
}
