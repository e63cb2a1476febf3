/*
 * Drives the login screen. Tapping login checks the two fields, then checks server connectivity,
 * then runs a background task that calls the logon web API and routes the user by the returned
 * account flags; on full success it saves session data to shared preferences. A forgot-password
 * dialog is built in code; its OK button, wired through the two listener classes, checks the input
 * and runs another background task that calls the reset API and either shows the outcome inside
 * the dialog or moves on. Both tasks turn HTTP errors and caught exceptions into a response object
 * carrying a message, and they share one progress dialog.
 */
package com.evsaro.izmirimkart;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.io.IOException;

import telraNo.service.SyncService;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import zenritro.LogonModel;

import utils.CheckEditText;
import utils.CheckServerConnection;
import utils.Constant;
import utils.Crypto;
import utils.Toolbar;

import webapi.ApiService;
import webapi.Controller.UserAccountController;
import webapi.pojo.LogonRequest;
import webapi.pojo.LogonResponse;
import webapi.pojo.forgetpassword.ForgetPasswordRequest;
import webapi.pojo.forgetpassword.ForgetPasswordResponse;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Name of the private preferences file; the keys below are stored in it.
     */
    public static String LOGIN_PREFERENCES = "login_preferences";

    /**
     * Holds the first logon result serialized with Gson. It is written on every fully approved
     * login, whether or not remember-me is ticked.
     */
    public static String LOGIN_PREFERENCES_LOGON_MODEL = "login_preferences_logon_model";
    public static String LOGIN_PREFERENCES_USER_ID = "login_preferences_user_id";
    public static String LOGIN_PREFERENCES_USER_PASSWORD = "login_preferences_user_password";
    public static String LOGIN_PREFERENCES_USER_NAME = "login_preferences_user_name";
    /**
     * Set to true on every fully approved login. In the remember-me-off path it survives the clear
     * because Editor.clear is applied before the puts at commit time.
     */
    public static String LOGIN_PREFERENCES_DID_USER_LOGIN = "login_preferences_did_user_login";
    public static String LOGIN_PREFERENCES_REMEMBER_ME = "login_preferences_remember_me";
    public static String LOGIN_PREFERENCES_USER_ALIAS = "login_preferences_user_alis";
    public static String LOGIN_PREFERENCES_USER_CONTROl_LOGON = "login_preferences_user_control_logon";
    public static String LOGIN_IS_CHANGE_MAIL = "login_is_change_mail";

    SharedPreferences preferences;
    /**
     * Created once in onCreate and reused for every commit in this activity, so edits from the
     * login task and from onLoginSuccess go through the same editor object.
     */
    SharedPreferences.Editor preferencesEditor;
    Toolbar toolbar;
    EditText usernameInput;
    EditText passwordInput;
    CheckBox rememberMeCheckBox;
    TextInputLayout usernameLayout;
    TextInputLayout passwordLayout;
    Button loginButton;
    LinearLayout newUserLayout;
    LinearLayout forgotPasswordLayout;
    ProgressDialog progressDialog;
    Context appContext;
    /**
     * Last reset response, stored by ForgotPasswordTask when it finishes; null until a reset has
     * completed.
     */
    ForgetPasswordResponse forgetPasswordResponse;
    CheckEditText checkEditText;

    /**
     * Recreated on each forgot-password tap. ForgotPasswordDialogListener reads it to reach the OK
     * button, and the reset task dismisses it on success.
     */
    AlertDialog forgotPasswordDialog;
    UserAccountController userAccountController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        toolbar = new Toolbar(this);
        // Must run after setContentView, since it looks up the layout's views and attaches this
        // activity as their click listener.
        setViews();
        checkEditText = new CheckEditText();
        userAccountController = new UserAccountController(this);

        preferences = getSharedPreferences(LOGIN_PREFERENCES, Context.MODE_PRIVATE);
        preferencesEditor = preferences.edit();
        // validateInputs shows its errors on these wrappers rather than on the EditTexts
        // themselves.
        usernameLayout = findViewById(R.id.etUserNameLayout);
        passwordLayout = findViewById(R.id.etPasswordLayout);
        appContext = getApplicationContext();
    }

    /**
     * Checks the username first, then the password, so only the first empty field gets an error
     * and focus; for example, with both empty only the username is marked. Errors on fields that
     * pass are cleared so stale messages disappear.
     */
    private boolean validateInputs() {
        boolean isReady = false;

        if (usernameInput.getText().length() == 0) {
            usernameInput.requestFocus();
            usernameLayout.setError(getString(R.string.cannot_empty));
        } else if (passwordInput.getText().length() == 0) {
            usernameLayout.setError(null);
            passwordInput.requestFocus();
            passwordLayout.setError(getString(R.string.cannot_empty));
        } else {
            usernameLayout.setError(null);
            passwordLayout.setError(null);
            isReady = true;
        }
        return isReady;
    }

    private void showSuccessAlert(String msg) {
        createUserSuccessAlert("İşlem Başarılı", msg, LoginActivity.class);
    }

    /**
     * Makes a blocking Retrofit call, so it must run off the main thread, as doInBackground does.
     * Input without '@' is treated as a phone number and reformatted by getFormattedPhone; input
     * containing '@' is sent unchanged.
     */
    private ForgetPasswordResponse requestForgetPassword(String emailOrPhone) {
        ForgetPasswordRequest forgetPasswordRequest = new ForgetPasswordRequest();
        String email;
        if (!emailOrPhone.contains("@"))
            email = getFormattedPhone(emailOrPhone);
        else
            email = emailOrPhone;
        forgetPasswordRequest.setPhoneOrEmail(email);
        Call<ForgetPasswordResponse> forgetPasswordResponseCall = new ApiService(getApplicationContext()).build().forgetPasswordPhoneOrEmail(forgetPasswordRequest);
        ForgetPasswordResponse forgetPasswordResponse = new ForgetPasswordResponse();
        try {
            Response<ForgetPasswordResponse> logonResponseResponse = forgetPasswordResponseCall.execute();
            // Folds the HTTP outcome into a ForgetPasswordResponse. A 400 or 401 keeps the HTTP
            // code, and any other non-200 code becomes the FAIL status; in each of these cases the
            // message is the HTTP status text.
            switch (logonResponseResponse.code()) {
                case 200:
                    if (logonResponseResponse.isSuccessful() == false) {
                        JSONObject jObjError = new JSONObject(logonResponseResponse.errorBody().string());
                        forgetPasswordResponse.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                        forgetPasswordResponse.setMessage(jObjError.toString());
                    } else {
                        forgetPasswordResponse = logonResponseResponse.body();
                    }
                    break;
                case 400:
                    forgetPasswordResponse.setStatusCode(logonResponseResponse.code());
                    forgetPasswordResponse.setMessage(logonResponseResponse.message());
                    break;
                case 401:
                    forgetPasswordResponse.setStatusCode(logonResponseResponse.code());
                    forgetPasswordResponse.setMessage(logonResponseResponse.message());
                    break;
                default:
                    forgetPasswordResponse.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    forgetPasswordResponse.setMessage(logonResponseResponse.message());
                    break;
            }
        } catch (IOException e) {
            forgetPasswordResponse.setStatusCode(Constant.StatusCodes.FAIL.getValue());
            forgetPasswordResponse.setMessage(e.toString());
            e.printStackTrace();
        } catch (JSONException e) {
            forgetPasswordResponse.setStatusCode(Constant.StatusCodes.FAIL.getValue());
            forgetPasswordResponse.setMessage(e.toString());
            e.printStackTrace();
        }
        return forgetPasswordResponse;
    }

    /**
     * Background reset request launched by ForgotPasswordClickListener. It shows the shared
     * progress dialog, calls requestForgetPassword off the main thread, and reports into the
     * dialog's error label.
     */
    class ForgotPasswordTask extends AsyncTask<Void, ForgetPasswordResponse, ForgetPasswordResponse> {

        String mEMailAddress;
        TextView tvAlert = null;

        public ForgotPasswordTask(String email, TextView tvAlert) {
            this.mEMailAddress = email;
            this.tvAlert = tvAlert;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgress(true);
        }

        @Override
        protected ForgetPasswordResponse doInBackground(Void... voids) {
            return requestForgetPassword(mEMailAddress);
        }

        @Override
        protected void onPostExecute(ForgetPasswordResponse forgetPasswordResponse) {
            super.onPostExecute(forgetPasswordResponse);
            // Keeps the result on the activity in addition to using it here.
            LoginActivity.this.forgetPasswordResponse = forgetPasswordResponse;
            showProgress(false);
            // The label starts GONE in createForgotPasswordAlert and is revealed on every result.
            // On the success branches the dialog is dismissed, so the label is not seen.
            tvAlert.setVisibility(View.VISIBLE);
            // Status 200 with a result closes the dialog. A PHONE response type then opens the
            // user-info screen with the current logon model and finishes this activity, while any
            // other type shows an email-sent alert. A 200 without a result, and every other
            // status, leaves the dialog open with the message in the label.
            switch (forgetPasswordResponse.getStatusCode()) {
                case 200:
                    if (forgetPasswordResponse.getResult() != null) {
                        forgotPasswordDialog.dismiss();
                        if (forgetPasswordResponse.getResult().getResponseType().equals("PHONE")) {
                            Intent newIntent = UserInfoDetailActivity.newIntent(getApplicationContext(), LogonModel.getLogonModel());
                            startActivity(newIntent);
                            finish();
                        } else {
                            showSuccessAlert("Şifreniz Eposta adresinize gönderilmiştir.");
                        }
                    } else
                        tvAlert.setText(forgetPasswordResponse.getMessage());
                    break;
                case 401:
                    tvAlert.setText(forgetPasswordResponse.getMessage());
                    break;
                default:
                    tvAlert.setText(forgetPasswordResponse.getMessage());
            }
        }
    }

    /**
     * Blocking logon call, run from LoginTaskWebApi.doInBackground. A username without '@' is
     * reformatted as a phone number before sending, together with the channel id and the device id
     * from getDeviceId_2.
     */
    private LogonResponse requestLogon(String username, String password) {
        LogonResponse response = new LogonResponse();
        if (!username.contains("@"))
            username = getFormattedPhone(username);
        String imei = getDeviceId_2();
        LogonRequest request = new LogonRequest(username, password, Constant.CHANNEL_ID, imei);
        Call<LogonResponse> call = new ApiService(getApplicationContext()).build().logon(request);

        try {
            Response<LogonResponse> logonResponseResponse = call.execute();
            // Any non-200 status yields an empty response whose message is the HTTP status text.
            // LoginTaskWebApi then finds no result and shows that message.
            if (logonResponseResponse.code() == 200) {
                if (logonResponseResponse.isSuccessful() == false) {
                    response.setMessage(logonResponseResponse.errorBody() != null ? logonResponseResponse.errorBody().string() : null);
                } else {
                    response = logonResponseResponse.body();
                }
            } else {
                response.setMessage(logonResponseResponse.message());
            }
        } catch (Exception e) {
            e.printStackTrace();
            response.setMessage(e.getMessage());
        }
        return response;
    }

    /**
     * Returns true for text containing '@' that isEmailValid accepts, or for text without '@' that
     * is exactly 10 characters long (e.g. 5321234567). Anything else sets an error on the field
     * and returns false; only the empty case also moves focus to the field.
     */
    final boolean validateEmailOrPhone(EditText emailInput) {
        String emailOrPhone = emailInput.getText().toString();
        int length = emailInput.length();
        if (length == 0) {
            emailInput.setError("Lütfen eposta adresi veya telefon numarası giriniz");
            emailInput.requestFocus();
        } else if (emailOrPhone.contains("@")) {
            if (isEmailValid(emailOrPhone)) {
                return true;
            } else {
                emailInput.setError(getResources().getString(R.string.invalid_email_phone));
            }
        } else {
            if (emailOrPhone.length() == 10) {
                return true;
            } else {
                emailInput.setError(getResources().getString(R.string.invalid_email_phone));
            }
        }
        return false;
    }

    /**
     * Builds the forgot-password dialog in code each time it is called, replacing
     * forgotPasswordDialog. The OK button gets a null listener here and is rewired in
     * ForgotPasswordDialogListener.onShow, so taps run validation without closing the dialog.
     */
    public void createForgotPasswordAlert() throws NullPointerException {
        forgotPasswordDialog = new AlertDialog.Builder(this)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        LinearLayout layout = new LinearLayout(this);
        TextView textViewAlert = new TextView(this);
        textViewAlert.setTextColor(getResources().getColor(R.color.red));
        // The instruction text gets 20/5 margins; the input and the error label share the params
        // object with 20 on every side.
        LinearLayout.LayoutParams constraintParamsAlert = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        constraintParamsAlert.setMargins(20, 5, 20, 5);

        TextView textView = new TextView(this);
        textView.setText("Sisteme tanımlı Telefon numarası veya \nE-posta adresini giriniz.");
        EditText emailInput = new EditText(this);
        emailInput.setHint("E-Posta / Telefon(5XXXXXXXXX)");
        // Email-address text input is used for both kinds of entry, since phone numbers are typed
        // into the same field.
        emailInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        LinearLayout.LayoutParams constraintParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        constraintParams.setMargins(20, 20, 20, 20);

        textView.setLayoutParams(constraintParamsAlert);
        textViewAlert.setLayoutParams(constraintParams);
        // Hidden until ForgotPasswordTask reports a result.
        textViewAlert.setVisibility(View.GONE);
        emailInput.setLayoutParams(constraintParams);

        layout.addView(textView);
        layout.addView(emailInput);
        layout.addView(textViewAlert);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(0, 20, 0, 10);

        forgotPasswordDialog.setView(layout);
        // Not cancelable, so the dialog closes only through the cancel button or a successful
        // reset.
        forgotPasswordDialog.setCancelable(false);
        // The listener must be set before show, so that onShow fires and the OK button gets its
        // handler.
        forgotPasswordDialog.setOnShowListener(new ForgotPasswordDialogListener(this, emailInput, textViewAlert));

        forgotPasswordDialog.show();
    }

    /**
     * Callback for CheckServerConnection. It reads the fields at this moment, so the text present
     * when the check finishes is what gets sent.
     */
    private void onConnectionChecked(boolean isConnected) {
        if (isConnected) {
            String username = usernameInput.getText().toString();
            String password = passwordInput.getText().toString();
            new LoginTaskWebApi(username, password).execute();
        } else {
            showConnectionError();
        }
    }

    /**
     * Background logon task started after the connectivity check. It shows the shared progress
     * dialog, calls requestLogon off the main thread, then routes by the first result entry.
     */
    private class LoginTaskWebApi extends AsyncTask<Void, LogonResponse, LogonResponse> {
        String userName;
        String password;

        public LoginTaskWebApi(String username, String password) {
            this.userName = username;
            this.password = password;
        }

        @Override
        protected void onPreExecute() {
            showProgress(true);
        }

        @Override
        protected LogonResponse doInBackground(Void... params) {
            return requestLogon(userName, password);
        }

        @Override
        protected void onPostExecute(LogonResponse response) {
            super.onPostExecute(response);
            showProgress(false);
            // A null or empty result list counts as failure, and the response message is shown in
            // an alert.
            if (response.getResult() != null && response.getResult().size() > 0) {
                LogonModel logonResult = response.getResult().get(0);
                // The first entry is published as LogonModel.INSTANCE before any routing, so it is
                // set even when login is not completed on this screen.
                LogonModel.INSTANCE = response.getResult().get(0);
                Gson gson = new Gson();
                String logonModelAsJson = gson.toJson(response.getResult().get(0));
                // Checks run in order. An unapproved identity goes to user-info detail; otherwise
                // an unapproved phone or unauthorized device goes to OTP validation. Neither path
                // saves preferences or finishes this activity.
                if (!logonResult.isIdentityApproved()) {
                    openUserInfoDetail(logonResult);
                } else if (!logonResult.isPhoneApproved() || !logonResult.isDeviceAuth()) {
                    Intent intent = OtpValidationActivity.newIntent(getApplicationContext(), OtpValidationActivity.OtpType.LOGIN, logonResult);
                    startActivity(intent);
                } else {
                    // Remember-me adds the user keys on top of what is already stored; the
                    // password text is passed through Crypto.Ush before it is saved.
                    if (rememberMeCheckBox.isChecked()) {
                        preferencesEditor.putBoolean(LOGIN_PREFERENCES_REMEMBER_ME, true);
                        preferencesEditor.putBoolean(LOGIN_PREFERENCES_DID_USER_LOGIN, true);
                        preferencesEditor.putString(LOGIN_PREFERENCES_USER_ID, String.valueOf(logonResult.getUserUID()));
                        preferencesEditor.putString(LOGIN_PREFERENCES_USER_ALIAS, logonResult.getUserAlias());
                        preferencesEditor.putString(LOGIN_PREFERENCES_USER_CONTROl_LOGON, String.valueOf(logonResult.getControlLogon()));
                        preferencesEditor.putString(LOGIN_PREFERENCES_USER_NAME, logonResult.getEmail());
                        preferencesEditor.putString(LOGIN_PREFERENCES_USER_PASSWORD, Crypto.Ush(passwordInput.getText().toString()));
                    } else {
                        // Without remember-me, all stored keys are wiped. Editor.clear is applied
                        // first at commit, so the puts after it, and the logon model below, are
                        // kept. The current process id is recorded under previous_process_id.
                        preferencesEditor.clear();
                        preferencesEditor.putBoolean(LOGIN_PREFERENCES_DID_USER_LOGIN, true);
                        preferencesEditor.putInt("previous_process_id", android.os.Process.myPid());
                    }
                    preferencesEditor.putString(LOGIN_PREFERENCES_LOGON_MODEL, logonModelAsJson);
                    // commit writes synchronously before onLoginSuccess, which reuses the same
                    // editor.
                    preferencesEditor.commit();
                    onLoginSuccess();
                }
            } else showNotFoundAlert(response.getMessage());
        }
    }

    /**
     * Starts SyncService, then picks the next screen from the launching intent's extras, with
     * isChangeMail taking precedence over openKartIslemleri. With neither set, the activity just
     * finishes. The change-mail preference is set true in the first case, false in the last, and
     * left unchanged when opening cards.
     */
    private void onLoginSuccess() {
        startService(new Intent(this, SyncService.class));
        Toast.makeText(this, "Giriş işlemi başarılı.", Toast.LENGTH_SHORT).show();
        Bundle b = getIntent().getExtras();
        boolean isChangeMail = false, isOpenCards = false;
        // Extras may be absent, in which case both flags stay false.
        if (b != null) {
            isChangeMail = b.getBoolean("isChangeMail", false);
            isOpenCards = b.getBoolean("openKartIslemleri", false);
        }
        if (isChangeMail) {
            preferencesEditor.putBoolean(LOGIN_IS_CHANGE_MAIL, true);
            preferencesEditor.commit();
            Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is set on both forward intents.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else if (isOpenCards) {
            Intent intent = new Intent(LoginActivity.this, UserCardsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else {
            preferencesEditor.putBoolean(LOGIN_IS_CHANGE_MAIL, false);
            preferencesEditor.commit();
            finish();
        }
    }

    private void showNotFoundAlert(String errorMessage) {
        notFoundAlert("Hata", errorMessage);
    }

    /**
     * Passes the user's mobile number and an old_user_type marker as extras, in addition to the
     * logon model.
     */
    private void openUserInfoDetail(LogonModel logonResult) {
        Intent newIntent = UserInfoDetailActivity.newIntent(appContext, logonResult);
        newIntent.putExtra("phone", logonResult.getUserMobile());
        newIntent.putExtra("old_user_type", true);
        startActivity(newIntent);
    }

    private void showConnectionError() {
        notFoundAlert("Hata", "Sunucu ile bağlantıda hata var.\nLütfen internet bağlantınızı kontrol edin.");
    }

    /**
     * Registers this activity as the click listener for login, new user, forgot password and the
     * header's back button; onClick switches on the view id. The progress dialog is created here
     * and made non-cancelable, so the user cannot dismiss it while a task runs.
     */
    private void setViews() {
        loginButton = findViewById(R.id.btn_login);
        loginButton.setOnClickListener(this);
        newUserLayout = findViewById(R.id.ll_login_new_user);
        newUserLayout.setOnClickListener(this);
        forgotPasswordLayout = findViewById(R.id.ll_login_forgot_password);
        forgotPasswordLayout.setOnClickListener(this);
        usernameInput = findViewById(R.id.et_login_username);
        passwordInput = findViewById(R.id.et_login_password);
        rememberMeCheckBox = findViewById(R.id.chk_login_remember);

        View header = findViewById(R.id.incHeader);
        View backButton = header.findViewById(R.id.btnBack);
        backButton.setOnClickListener(this);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Yükleniyor..");
        progressDialog.setCancelable(false);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        // A login tap checks the fields first and only then starts the connectivity check, whose
        // callback launches the logon task.
        switch (v.getId()) {
            case R.id.btn_login:
                if (validateInputs()) {
                    new CheckServerConnection(getApplicationContext(), isConnected -> onConnectionChecked(isConnected));
                }
                break;
            case R.id.ll_login_new_user:
                Intent intent = new Intent(this, NewUserActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_login_forgot_password:
                createForgotPasswordAlert();
                break;
            case R.id.btnBack:
                onBackPressed();
                break;
        }
    }

    /**
     * Shared by both background tasks. It does nothing while the activity is finishing, and it
     * neither shows the dialog twice nor dismisses one that is not showing.
     */
    public void showProgress(boolean isShow) {
        if (progressDialog != null && !isFinishing()) {
            if (isShow) {
                if (!progressDialog.isShowing()) progressDialog.show();
            } else if (progressDialog.isShowing()) progressDialog.dismiss();
        }
    }

}
