/*
 * Keeps login session state in the login preference file and formats money amounts as text. The
 * constructor opens that file. didLoginUser, checkRememberMe, isChangeMail and getLoginUser read
 * from it. logout clears it together with the MasterPass and NFC preference files and resets
 * LogonModel.INSTANCE. detectAppKilledAndLogout ties these together by logging out in a new
 * process unless remember-me and the login flag are both set.
 */
package utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.evsaro.izmirimkart.LoginActivity;
import com.google.gson.Gson;

import telraNo.TelraNoHelper;

import payment.MasterPass.MasterpassHelper;

import zenritro.LogonModel;

public class Toolbar {

    /**
     * Keys in the login preference file; logout writes the remember-me, change-mail and did-login
     * keys back as false.
     */
    public static final String LOGIN_PREFERENCES_REMEMBER_ME = "login_preferences_remember_me";
    public static final String LOGIN_PREFERENCES_DID_USER_LOGIN = "login_preferences_did_user_login";
    public static final String APP_PREVIOUS_PROCESS_ID = "previous_process_id";
    public static final String LOGIN_IS_CHANGE_MAIL =  "login_is_change_mail";

    LogonModel loginUser;
    boolean didUserLogin = false;
    Context context;
    Activity activity;
    SharedPreferences preferences;

    public Toolbar(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(LoginActivity.LOGIN_PREFERENCES, Context.MODE_PRIVATE);
    }

    public boolean didLoginUser() {
        return preferences.getBoolean(LOGIN_PREFERENCES_DID_USER_LOGIN, false);
    }

    /**
     * Uses Double's decimal text with a comma separator and pads a single fraction digit: 12.0
     * gives "12,00 TL", 12.5 gives "12,50 TL", 12.75 gives "12,75 TL", and null gives "0,00 TL".
     */
    public static String setMoneyFormat(Double money) {
        String moneyStr = "0,00";

        if (money == null)
            moneyStr += " TL";
        else {
            moneyStr = String.valueOf(money);

            String[] splitter = moneyStr.split("\\.");

            if (splitter.length > 1) {
                if (splitter[1].length() == 1)
                    moneyStr = splitter[0] + "," + splitter[1] + "0";
                else
                    moneyStr = moneyStr.replace(".", ",");
            }
            moneyStr += " TL";
        }

        return moneyStr;
    }

    /**
     * Same conversion as setMoneyFormat without the " TL" suffix, so null gives "0,00" and 3.5
     * gives "3,50".
     */
    public static String setMoneyFormatWithoutSymbol(Double money) {
        String moneyStr = "0,00";

        if (money == null) {
            moneyStr = "0,00";
        }else {
            moneyStr = String.valueOf(money);

            String[] splitter = moneyStr.split("\\.");

            if (splitter.length > 1) {
                if (splitter[1].length() == 1)
                    moneyStr = splitter[0] + "," + splitter[1] + "0";
                else
                    moneyStr = moneyStr.replace(".", ",");
            }
        }

        return moneyStr;
    }

    /**
     * A missing stored process id reads as 0, which never equals a running app's pid, so it counts
     * as a new process.
     */
    public void detectAppKilledAndLogout() {
        // App was killed by user or OS
        if (preferences.getInt(APP_PREVIOUS_PROCESS_ID, 0) != android.os.Process.myPid()) {
            boolean isRememberMe = checkRememberMe();
            // Do not logout if user logged in and will remember last login information filled.
            if(!(isRememberMe && didLoginUser()))
                logout();
        }
    }

    public boolean checkRememberMe() {
        return preferences.getBoolean(LOGIN_PREFERENCES_REMEMBER_ME, false);
    }

    public boolean getDidUserLogin() {
        return didUserLogin;
    }

    public LogonModel getLoginUser() {
        // Reparses the stored JSON on every call and caches the result in loginUser; Gson yields
        // null for the empty default string.
        String logonStr = preferences.getString(LoginActivity.LOGIN_PREFERENCES_LOGON_MODEL, "");
        Gson g = new Gson();
        this.loginUser = g.fromJson(logonStr, LogonModel.class);

        String savedUserId = preferences.getString(LoginActivity.LOGIN_PREFERENCES_USER_ID, "");

        // The parsed model is returned only when a user id is also stored and parsing gave a
        // value; otherwise LogonModel.getLogonModel() is returned.
        if (savedUserId.length() > 0) {
           if(loginUser != null)
               return loginUser;
           else
               return LogonModel.getLogonModel();
        } else {
            return LogonModel.getLogonModel();
        }
    }

    public boolean isChangeMail(){
        return preferences.getBoolean(LOGIN_IS_CHANGE_MAIL, false);
    }

    public void logout(){

        if(context == null)
            context = activity.getApplicationContext();

        SharedPreferences.Editor preferencesEditor = preferences.edit();
        // Editor.clear is applied before the puts at apply time, so the file ends holding just
        // these three keys, all false; apply writes to disk asynchronously.
        preferencesEditor.clear();
        preferencesEditor.putBoolean(LOGIN_PREFERENCES_REMEMBER_ME, false);
        preferencesEditor.putBoolean(LOGIN_IS_CHANGE_MAIL, false);
        preferencesEditor.putBoolean(LOGIN_PREFERENCES_DID_USER_LOGIN, false);

        preferencesEditor.apply();

        //logout sonrası reset
        LogonModel logonModel = new LogonModel();
        LogonModel.INSTANCE = logonModel;

        SharedPreferences sharedPreferences = context.getSharedPreferences(MasterpassHelper.MasterPass_Preferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor masterpassEditor = sharedPreferences.edit();

        SharedPreferences nfc = context.getSharedPreferences(TelraNoHelper.PREF_NFC, Context.MODE_PRIVATE);
        SharedPreferences.Editor nfcEditor = nfc.edit();
        // Because clear runs first on apply, the NFC file ends holding only this key, set to an
        // empty string.
        nfcEditor.putString(TelraNoHelper.PREF_NFC_UUD, "");
        nfcEditor.clear().apply();

        masterpassEditor.clear().apply();
    }

    /**
     * Returns a fixed label rather than reading the package's version.
     */
    public String getAppVersionName(){
        return "Versiyon : 1.0.19";
    }
}
