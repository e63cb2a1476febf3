/*
 * Runs the app's startup sequence. onCreate prepares keys, window flags and the NFC
 * host-card-emulation setting, starts SyncService and, once a network check passes, begins a chain
 * of callbacks. checkVirtualCardBalance may refresh the stored virtual card.
 * requestLocationAndFetchInfo then gets a last known location if permission allows, and the
 * GetApplicationInfo task sends it to the application-info endpoint off the main thread. The
 * result picks the next screen: an update prompt when a new version is flagged, otherwise the
 * walkthrough or the home screen. Card, location and request errors each hand off to the next
 * step, so startup continues past them.
 */
package com.evsaro.izmirimkart;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;

import telraNo.TelraNoHelper;
import telraNo.model.virtualcard.VirtualCard;
import telraNo.service.SyncService;
import telraNo.utils.DBHelper;
import telraNo.utils.KeyGuard;
import telraNo.virtualcard.controller.VirtualCardController;
import telraNo.virtualcard.controller.VirtualCardControllerImpl;
import telraNo.virtualcard.listener.VirtualCardCheckBalanceListener;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import utils.CheckServerConnection;
import utils.Constant;
import utils.FirebaseMessageService;
import utils.InformationDialog;
import utils.Toolbar;

import webapi.ApiService;
import webapi.appInfo.GetApplicationInfoRequest;
import webapi.appInfo.GetApplicationInfoResult;

public class SplashScreen extends AppCompatActivity {

    /**
     * Used here only to ask whether a user is logged in, which decides whether the card balance is
     * synced at all.
     */
    Toolbar toolbar;
    /**
     * Holds the HCE status flag; it is assigned in onCreate before disableHceIfNeeded reads it.
     */
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    /**
     * Created in onCreate before the network callback can reach checkVirtualCardBalance, which
     * depends on it.
     */
    VirtualCardController virtualCardController;
    private FusedLocationProviderClient fusedLocationProviderClient;

    Handler handler = new Handler();

    /**
     * The first step after the network check. Without a logged-in user it goes straight to the
     * location step. Otherwise it sends the controller a request card built from the locally
     * stored card. Both listener callbacks continue to requestLocationAndFetchInfo, so a failed
     * balance check does not stop startup.
     */
    private void checkVirtualCardBalance() {

        if (!toolbar.didLoginUser()) {
            requestLocationAndFetchInfo();
            return;
        }

        // Copies the balance and counters from the stored card. With no card stored, all of them
        // stay 0, so a first sync sends a zero balance and zero counters.
        VirtualCard virtualCard = DBHelper.getInstance(getApplicationContext()).getVirtualCard();
        double balance = 0;
        int cardCounter = 0, paymentCounter = 0, loadCounter = 0, cardType = 0;
        if (virtualCard != null) {
            balance = virtualCard.getBalance();
            cardCounter = virtualCard.getCardCounter();
            paymentCounter = virtualCard.getPaymentCounter();
            loadCounter = virtualCard.getLoadCounter();
            cardType = virtualCard.getCardType();
        }

        // The request card holds the device UUID from TelraNoHelper, the fixed value 35 in the
        // fourth slot and the stored values; the remaining slots are zeroed.
        VirtualCard card = new VirtualCard(
                0,
                balance,
                TelraNoHelper.getUUID(getApplicationContext()),
                Integer.parseInt("35"),
                cardCounter,
                paymentCounter,
                loadCounter,
                cardType,
                0,
                0,
                0L,
                0L,
                0
        );

        virtualCardController.checkVirtualCardBalance(card, new VirtualCardCheckBalanceListener() {
            @Override
            public void onCheckBalanceComplete(VirtualCard card) {
                // The card returned by the controller is stored through DBHelper before startup
                // moves on, so later screens read the refreshed data.
                insertCard(card);
                requestLocationAndFetchInfo();
            }

            @Override
            public void onCheckBalanceException(Exception e) {
                // On failure the stored card is left as it was and startup proceeds.
                requestLocationAndFetchInfo();
            }
        });
    }

    private void insertCard(VirtualCard card) {
        DBHelper dbHelper = DBHelper.getInstance(getApplicationContext());
        dbHelper.insertVirtualCard(card);
    }

    /**
     * Sends a null location when neither fine nor coarse permission is granted; if either one is
     * granted, it asks the fused provider for the last fix. Each branch starts GetApplicationInfo
     * with an explicit one-element array. Passing a bare null to the varargs execute would give
     * doInBackground a null array, and objects[0] would then throw.
     */
    private void requestLocationAndFetchInfo() {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            new GetApplicationInfo().execute(new Object[]{null});
        else {
            fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
            // The last known location can be null; fetchApplicationInfo then sends empty
            // coordinates. A failed task is treated the same as a missing location.
            fusedLocationProviderClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
                @Override
                public void onComplete(Task<Location> task) {
                    Location location = task.isSuccessful() ? task.getResult() : null;
                    new GetApplicationInfo().execute(new Object[]{location});
                }
            });
        }
    }

    /**
     * The flag defaults to true, so nothing happens until it has been stored as false. When it is
     * false, the service component named by that string is disabled. DONT_KILL_APP keeps the
     * running process alive while the component state changes.
     */
    private void disableHceIfNeeded() {
        boolean isHceStatus = preferences.getBoolean("isHceStatus", true);
        if (!isHceStatus) {
            // Disable NfcHostApduService
            PackageManager pm = getPackageManager();
            ComponentName componentName = new ComponentName(SplashScreen.this, "telraNo.NfcHostApduService");
            pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

            editor.putBoolean("isHceStatus", false);
            editor.commit();
        }
    }

    /**
     * The OK action opens the app's store page through a market: URI. If no installed app handles
     * that scheme, ActivityNotFoundException is caught and the server-supplied update link opens
     * instead. finishAffinity then closes this task's activities, so the app does not go on to the
     * home screen after an update prompt.
     */
    private void showUpdateDialog(GetApplicationInfoResult.Result result) {
        InformationDialog dialog = InformationDialog.newInstance();
        dialog.show(getSupportFragmentManager(), getString(R.string.warning), getString(R.string.have_new_version), false, new InformationDialog.InformationCallBack() {
            @Override
            public void onInformationOkay(InformationDialog informationDialog) {
                String packageName = getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(result.getUpdatedLink())));
                }

                informationDialog.dismiss();
                finishAffinity();
            }
        });
    }

    /**
     * Runs on the GetApplicationInfo worker thread because caller.execute() is a blocking Retrofit
     * call. It sends ANDROID_ID, the messaging token, the package name, the fixed values 19 and 2
     * as version code and client type, and the coordinates. A 2xx reply returns the parsed body.
     * Any other reply turns the pre-built result into a FAIL status whose message is the error
     * body's JSON text.
     */
    @SuppressLint("HardwareIds")
    GetApplicationInfoResult fetchApplicationInfo(Location currentLocation) {
        GetApplicationInfoResult result = new GetApplicationInfoResult();
        String packageName = getApplication().getPackageName();
        String firebaseToken = FirebaseMessageService.getToken_2(getApplicationContext());
        String deviceId = Settings.Secure.getString(getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);

        GetApplicationInfoRequest request = new GetApplicationInfoRequest();
        request.setDeviceId(deviceId);
        request.setFirebaseToken(firebaseToken);
        request.setAppVersionCode(19);
        request.setPackageName(packageName);
        request.setClientType(2);
        // For a fix at 41.5, 29.25 the fields become "41.5" and "29.25"; without a fix, both are
        // empty strings.
        if (currentLocation != null) {
            request.setLatitude(String.valueOf(currentLocation.getLatitude()));
            request.setLongitude(String.valueOf(currentLocation.getLongitude()));
        } else {
            request.setLatitude("");
            request.setLongitude("");
        }
        new Gson().toJson(request);
        Call<GetApplicationInfoResult> caller = new ApiService(this).build().getApplicationInfo(request);

        try {

            Response<GetApplicationInfoResult> response = caller.execute();
            if (response.isSuccessful())
                result = response.body();
            else {
                // The error body must be a JSON object. Otherwise JSONObject throws before the
                // status is set, and the catch below returns the pre-built result unchanged.
                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                result.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                result.setMessage(jsonObject.toString());
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here: preferences and editor must exist before disableHceIfNeeded, and
        // toolbar and virtualCardController before the network callback calls
        // checkVirtualCardBalance.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);

        new KeyGuard(SplashScreen.this).createKeys(this);

        // On API 28 and up, the layout may extend into the display cutout along the short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            // setSystemUiVisibility replaces every flag, so this sets only the light-status-bar
            // flag; the next call ORs in hide-navigation and fullscreen and keeps it.
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);

        preferences = getSharedPreferences("preferences_hce_status", Context.MODE_PRIVATE);
        editor = preferences.edit();
        disableHceIfNeeded();

        try {
            startService(new Intent(SplashScreen.this, SyncService.class));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        toolbar = new Toolbar(getApplicationContext());
        virtualCardController = new VirtualCardControllerImpl(getApplicationContext());
        try {
            // Wrapped so that an exception from requesting portrait orientation cannot abort
            // startup.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // if there is no network connection, show this alert.
        if (!CheckServerConnection.isNetworkConnected(getApplicationContext())) {
            // On this path only the alert is shown; nothing in this activity starts the startup
            // chain, so it stays on the splash layout.
            String errorMessage = "Lütfen internet bağlantınızı kontrol edin.";
            CheckServerConnection.showFailNetworkConnection(errorMessage, this);
        } else {
            // The callback ignores connectionResult and always moves on to
            // checkVirtualCardBalance; when it runs is up to CheckServerConnection.
            new CheckServerConnection(getApplicationContext(), connectionResult -> checkVirtualCardBalance());
        }
    }


    /**
     * Carries the location into doInBackground as objects[0] and hands the server result to
     * onPostExecute on the main thread, where the next screen is chosen.
     */
    private class GetApplicationInfo extends AsyncTask<Object, GetApplicationInfoResult, GetApplicationInfoResult> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected GetApplicationInfoResult doInBackground(Object... objects) {
            Location currentLocation = (Location) objects[0];
            GetApplicationInfoResult result = fetchApplicationInfo(currentLocation);
            return result;
        }

        @Override
        protected void onPostExecute(GetApplicationInfoResult getApplicationInfoResult) {
            super.onPostExecute(getApplicationInfoResult);
            // result is null when the request failed or the reply had no inner result; that skips
            // the update check, and startup still continues with a null AppInfo extra.
            GetApplicationInfoResult.Result result = getApplicationInfoResult.getResult();
            if (result != null && result.isVersionUpdated()) {
                showUpdateDialog(result);
                return;
            }

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(SplashScreen.this);
            // The walkthrough flag lives in the default shared preferences, not the HCE file, and
            // reads false when absent, so a first launch goes to WalkThroughActivity.
            boolean walkThroughSeen = prefs.getBoolean("walkThroughStatus", false);

            if (!walkThroughSeen) {
                // Both branches pass the same extras and call finish(), so back navigation does
                // not return to the splash screen.
                Intent i = new Intent(SplashScreen.this, WalkThroughActivity.class);
                i.putExtra("isFirstOpen", true);
                i.putExtra("AppInfo", result);
                startActivity(i);
                finish();
            } else {
                Intent i = new Intent(SplashScreen.this, HomeActivity.class);
                i.putExtra("isFirstOpen", true);
                i.putExtra("AppInfo", result);
                startActivity(i);
                finish();
            }
        }
    }
}
