/*
 * An Android screen that shows the signed-in user's profile, lets them edit it, and lets them
 * change their password. setViews fills the fields from the login preferences and the LogonModel
 * data: the stored JSON copy read by loadLogonModel, or the in-memory singleton. Saving runs
 * validateInputs, then saveProfile, then updateUserProfile; a successful update writes both the
 * singleton and the stored JSON and rebuilds the views. A changed email first goes through a
 * confirmation dialog that ends in logout. A password change runs from a dialog built in
 * createEdittextsAlert, through validatePasswordFields and an AsyncTask that calls updatePassword
 * off the main thread; every step shares the one progress dialog through showProgress.
 */
package com.evsaro.izmirimkart;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import calveRix.CustomDialog;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import zenritro.LogonModel;

import utils.CheckEditText;
import utils.Constant;
import utils.Crypto;
import utils.Toolbar;

import webapi.ApiService;
import webapi.Controller.UpdateUserController;
import webapi.pojo.UpdatePasswordResponse;
import webapi.pojo.UpdateUserRequest;
import webapi.pojo.UpdateUserResult;
import webapi.pojo.updatePassword.UpdatePasswordRequest;

/**
 * Keeps references to the current views, which setViews looks up again on every resume, plus the
 * login preferences and their editor, which every save and the password-change success path write
 * through.
 */
public class UserProfileActivity extends BaseActivity implements View.OnClickListener {
    Context context;
    AlertDialog changePasswordDialog;
    View changePasswordView;

    TextView usernameView;
    EditText userCodeField, emailField, phoneField, nameField, surnameField;
    TextInputLayout nameLayout,surnameLayout,emailLayout,phoneLayout;
    Button changePasswordButton, saveButton;
    Toolbar toolbar;
    /**
     * layouts and editTexts are parallel lists: index i of layouts wraps index i of editTexts
     * (name, surname, email, phone), and validateNotEmpty depends on that pairing.
     */
    List<TextInputLayout> layouts = new ArrayList<TextInputLayout>();
    List<EditText> editTexts = new ArrayList<EditText>();
    ProgressDialog progressDialog;
    SharedPreferences preferences;
    /**
     * Editor of the login preferences opened in onCreate; used to store the updated logon model
     * JSON and to wipe the preferences after a password change.
     */
    SharedPreferences.Editor preferencesEditor;
    CheckEditText checkEditText;
    LogonModel logonModel;
    ImageButton settingsButton;
    MaterialButton changePassOkButton;

    /**
     * One watcher shared by all three password fields of the dialog; it is rebuilt each time the
     * dialog is created, so it always points at that dialog's fields.
     */
    TextWatcher textWatcher;

    public static String LOGIN_PREFERENCES_DID_USER_LOGIN = "login_preferences_did_user_login";
    public static String LOGIN_PREFERENCES_REMEMBER_ME = "login_preferences_remember_me";

    /**
     * Reads the logon model JSON saved by the login screen; with nothing stored Gson yields null,
     * which leaves logonModel null, and setViews, saveProfile and updateUserProfile test for that.
     */
    private void loadLogonModel(){
        SharedPreferences pref = this.getSharedPreferences(LoginActivity.LOGIN_PREFERENCES, Context.MODE_PRIVATE);
        String logonModelJson = pref.getString(LoginActivity.LOGIN_PREFERENCES_LOGON_MODEL, "");
        logonModel = new Gson().fromJson(logonModelJson,LogonModel.class);
        // After a restart only the stored copy holds the signed-in user; the in-memory one is empty.
        if (logonModel != null && LogonModel.getLogonModel().getEmail() == null)
            LogonModel.INSTANCE = logonModel;
    }

    /**
     * Validation also writes the field errors and the alert text, so a failed check just returns
     * and leaves the dialog open with messages shown; only trimmed values are handed to the task.
     */
    private void submitPasswordChange(EditText currentPasswordField,
                                      EditText newPasswordField,
                                      EditText newPasswordAgainField,
                                      TextView alertTextView,
                                      View view) {
        if (validatePasswordFields(currentPasswordField,
                newPasswordField,
                newPasswordAgainField,
                alertTextView)) {
            new UpdatePasswordWebApiTask(
                    currentPasswordField.getText().toString().trim(),
                    newPasswordField.getText().toString().trim(),
                    alertTextView).execute();
        }
    }

    private void dismissChangePasswordDialog(View view) {
        changePasswordDialog.dismiss();
    }

    /**
     * Called from the dialog's show listener, so the click handlers are attached to the inflated
     * layout's own OK and cancel buttons once the dialog is on screen.
     */
    private void setupChangePasswordDialog(EditText currentPasswordField,
                                           EditText newPasswordField,
                                           EditText newPasswordAgainField,
                                           TextView alertTextView,
                                           AppCompatImageButton cancelButton,
                                           DialogInterface dialogInterface) {
        Button ok = changePasswordDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        changePassOkButton.setOnClickListener(view ->
                submitPasswordChange(currentPasswordField, newPasswordField, newPasswordAgainField, alertTextView, view));

        cancelButton.setOnClickListener(this::dismissChangePasswordDialog);
    }

    private void goBack(View view) {
        onBackPressed();
    }

    /**
     * Non-cancelable, so the only way out is the OK button, which signs the user out locally so
     * they must log in with the new password.
     */
    private void showPasswordChangedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.valid)
                .setTitle("Şifre değişikliği başarılı.")
                .setCancelable(false)
                .setMessage("Yeni şifrenizle tekrar giriş yapabilirsiniz.");
        builder.setPositiveButton(R.string.str_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
                // clear plus commit removes every key in the login preferences, including the
                // stored user id and logon model, and the in-memory model is then replaced by an
                // empty one.
                preferencesEditor.clear();
                preferencesEditor.commit();
                LogonModel.INSTANCE = new LogonModel();
                finish();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * On every keystroke in any of the three fields, OK is enabled only when all three trimmed
     * values are non-empty; for example a current-password field holding only spaces keeps it
     * disabled.
     */
    private void createPasswordWatcher(EditText currentPass, EditText newPass, EditText confirmPass) {
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String currentPassword = currentPass.getText().toString().trim();
                String newPassword = newPass.getText().toString().trim();
                String confirmPassword = confirmPass.getText().toString().trim();

                changePassOkButton.setEnabled(currentPassword.isEmpty() || newPassword.isEmpty() || confirmPassword.isEmpty()
                        ? false : true);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
    }

    /**
     * Toggles only name, surname and phone together with the save button's visibility; the email
     * field's enabled state is not changed here.
     */
    private void setProfileEditable(boolean isEditable) {
        if (isEditable) {
            nameField.setEnabled(true);
            surnameField.setEnabled(true);
            phoneField.setEnabled(true);
            saveButton.setVisibility(View.VISIBLE);
        } else {
            nameField.setEnabled(false);
            surnameField.setEnabled(false);
            phoneField.setEnabled(false);
            saveButton.setVisibility(View.GONE);
        }
    }

    /**
     * Blocking Retrofit call through execute, so it must run off the main thread, which is why
     * only doInBackground calls it. Note the request takes the new password first and the current
     * one second. The HTTP result is folded into one response object: 200 uses the body, 400 and
     * 401 keep the HTTP code and message, and every other code, IOException or JSONException gets
     * the FAIL status with a message.
     */
    private UpdatePasswordResponse updatePassword(final String _currentPass, final String _newPass) {
        UpdatePasswordResponse response = new UpdatePasswordResponse();

        final UpdatePasswordRequest request = new UpdatePasswordRequest(
                _newPass, _currentPass);

        ApiService apiService = new ApiService(getApplicationContext());
        Call<UpdatePasswordResponse> call = apiService.build().updatePassword(request);

        try {
            final Response<UpdatePasswordResponse> res = call.execute();

            // The status code set here is what onPostExecute tests: only FAIL counts as an error
            // there, so 400 and 401 are not treated as failures.
            int responseCode = res.code();
            switch (responseCode) {
                case 200:
                    if (!res.isSuccessful()) {
                        JSONObject jObjErrorResponse = new JSONObject(res.errorBody().string());
                        response.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                        response.setMessage(jObjErrorResponse.toString());
                        break;
                    }
                    // Replaces the pre-built response with the parsed body, so its status and
                    // result come from the server.
                    response = res.body();
                    break;
                case 401:
                    response.setStatusCode(res.code());
                    response.setMessage(res.message());
                    break;
                case 400:
                    response.setStatusCode(res.code());
                    response.setMessage(res.message());
                    break;
                default:
                    response.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    response.setMessage(res.message());
                    break;
            }
        } catch (IOException e) {
            response.setStatusCode(Constant.StatusCodes.FAIL.getValue());
            response.setMessage(e.toString());
            e.printStackTrace();
        } catch (JSONException e) {
            response.setStatusCode(Constant.StatusCodes.FAIL.getValue());
            response.setMessage(e.toString());
            e.printStackTrace();
        }

        return response;
    }

    /**
     * Shows progress before running, does the network call in the background, then on the main
     * thread hides progress and turns the outcome into either the success dialog or a message in
     * the dialog's alert text.
     */
    private class UpdatePasswordWebApiTask extends AsyncTask<Void, UpdatePasswordResponse, UpdatePasswordResponse> {
        String newPassword = "";
        String oldPassword = "";
        TextView tvAlert = null;

        public UpdatePasswordWebApiTask(String _oldPass, String _newPass, TextView _tvAlert) {
            this.oldPassword = _oldPass;
            this.newPassword = _newPass;
            tvAlert = _tvAlert;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgress(true);
        }

        @Override
        protected UpdatePasswordResponse doInBackground(Void... voids) {
            // Both passwords are passed through Crypto.Ush before the request is built; the
            // trimmed text given to the constructor is never sent as is.
            UpdatePasswordResponse mUpdatePasswordResponse = updatePassword(Crypto.Ush(this.oldPassword), Crypto.Ush(this.newPassword));
            return mUpdatePasswordResponse;
        }

        @Override
        protected void onPostExecute(UpdatePasswordResponse res) {
            super.onPostExecute(res);
            showProgress(false);
            // Any status other than FAIL reaches the result check, including the 400 and 401 codes
            // passed through by updatePassword; with a null result those show the "try a
            // different password" message.
            if (res.getStatusCode() != Constant.StatusCodes.FAIL.getValue()) {
                if (res.getResult() == null) {
                    this.tvAlert.setText("Farklı şifre deneyiniz.");
                    this.tvAlert.setVisibility(View.VISIBLE);
                } else {
                    // Only the first entry of the result list is read. Code 1 means success; 901
                    // to 904 each show their own message in the alert text (the new password is
                    // among the last five, user not found, or a wrong password); any other code
                    // hides the progress and leaves the dialog unchanged.
                    int resCode = res.getResult().get(0).getResult();
                    switch (resCode) {
                        case 1:
                            // The confirmation is shown before the password dialog is closed, so a
                            // dialog stays on screen throughout.
                            UserProfileActivity.this.showPasswordChangedDialog();
                            UserProfileActivity.this.changePasswordDialog.dismiss();
                            break;
                        case 901:
                            this.tvAlert.setText("En son kullandığınız 5 şifre dışında bir şifre belirlemeniz gerek.");
                            this.tvAlert.setVisibility(View.VISIBLE);
                            break;
                        case 902:
                            this.tvAlert.setText("Kullanıcı bulunamamıştır.");
                            this.tvAlert.setVisibility(View.VISIBLE);
                            break;
                        case 903:
                            this.tvAlert.setText("Değiştirmek istediğiniz şifreyi hatalı girdiniz.");
                            this.tvAlert.setVisibility(View.VISIBLE);
                            break;
                        case 904:
                            this.tvAlert.setText("Mevcut şifre hatalı.");
                            this.tvAlert.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            } else {
                this.tvAlert.setVisibility(View.VISIBLE);
                this.tvAlert.setText("Şifre değişikliği yapılırken hata ile karşılaşıldı, Lütfen daha sonra tekrar deneyin.");
            }
        }
    }

    /**
     * Sends the profile through UpdateUserController and handles the result in its listener. A
     * non-200 status gives a generic error text, while 200 gives the server's description. When
     * the update result is 1, the stored JSON model and the in-memory singleton are both updated
     * and the views are rebuilt. With logoutAfterChange the activity also finishes.
     */
    private void updateUserProfile(final String identityNo, final String firstName,
                                   final String lastName, final String email,
                                   final String phone, final boolean logoutAfterChange) {
        UpdateUserController updateUserController = new UpdateUserController(getApplicationContext());
        // The user id comes from the stored model when one was loaded, otherwise from the
        // in-memory singleton.
        UpdateUserRequest request = new UpdateUserRequest(logonModel == null ? LogonModel.getLogonModel().getUserUID() : logonModel.getUserUID(),
                identityNo, firstName, lastName, email, phone);
        updateUserController.updateUserProfile(request, new UpdateUserController.UpdateUserListener() {
            @Override
            public void onComplete(UpdateUserResult updateUserResponse) {
                showProgress(false);
                String response = updateUserResponse.getStatusCode() != 200 ? "Güncelleme yapılırken Hata ile karşılaşıldı\nDaha sonra tekrar deneyiniz."
                        : updateUserResponse.getResult().getDecription();

                // When an email change ends in logout the result dialog is skipped and only a
                // failure is reported in a toast; the activity finishes below once the update succeeds.
                if (!logoutAfterChange)
                    showInformationDialog(response);
                else if (updateUserResponse.getStatusCode() != 200 || updateUserResponse.getResult().getUpdateResult().intValue() != 1)
                    Toast.makeText(getApplicationContext(), response, Toast.LENGTH_LONG).show();

                if (updateUserResponse.getStatusCode() == 200) {
                    Log.d("Update Result Code : ", updateUserResponse.getResult().getUpdateResult().toString());
                    if (updateUserResponse.getResult().getUpdateResult().intValue() == 1) {
                        Log.d("name", firstName);

                        // A new stored model is built from the values just sent, with the user id
                        // copied from the singleton; the singleton itself gets only email, phone
                        // and names, not the identity number.
                        logonModel = new LogonModel();
                        Gson gson = new Gson();
                        logonModel.setUserUID(LogonModel.getLogonModel().getUserUID());
                        logonModel.setIdentityNumber(identityNo);
                        logonModel.setEmail(email);
                        logonModel.setUserMobile(phone);
                        logonModel.setFirstName(firstName);
                        logonModel.setLastName(lastName);

                        LogonModel.getLogonModel().setEmail(email);
                        LogonModel.getLogonModel().setUserMobile(phone);
                        LogonModel.getLogonModel().setFirstName(firstName);
                        LogonModel.getLogonModel().setLastName(lastName);

                        String logonModelJson = gson.toJson(logonModel);

                        // commit writes synchronously, so the new JSON is already in the
                        // preferences when setViews reloads it through loadLogonModel on the next
                        // line.
                        preferencesEditor.putString(LoginActivity.LOGIN_PREFERENCES_LOGON_MODEL, logonModelJson);
                        preferencesEditor.commit();
                        setViews();
                        if(logoutAfterChange)
                            finish();
                    }
                }
            }
        });
    }

    /**
     * Progress is shown first and is hidden by updateUserProfile's callback or by cancelling the
     * email dialog. For each field the old value is kept when it equals the field text, otherwise
     * the field text is used. The stored-model branch compares untrimmed text and the singleton
     * branch trims, so a name field holding "Ali " against "Ali" sends "Ali " in the first case
     * and "Ali" in the second.
     */
    private void saveProfile() {
        showProgress(true);

        String email = LogonModel.getLogonModel().getEmail();
        String newEmail = "";
        String phone = LogonModel.getLogonModel().getUserMobile();
        String newPhone = "";
        String firstName = LogonModel.getLogonModel().getFirstName();
        String newFirstName = "";
        String lastName = LogonModel.getLogonModel().getLastName();
        String newLastName = "";
        String identityNo = LogonModel.getLogonModel().getIdentityNumber();

        if (logonModel != null) {
            newFirstName = logonModel.getFirstName().equals(nameField.getText().toString()) ? logonModel.getFirstName() : nameField.getText().toString();
            newLastName = logonModel.getLastName().equals(surnameField.getText().toString()) ? logonModel.getLastName() : surnameField.getText().toString();
            newPhone = logonModel.getUserMobile().equals(phoneField.getText().toString()) ? logonModel.getUserMobile() : phoneField.getText().toString();
            newEmail = logonModel.getEmail().equals(emailField.getText().toString()) ? logonModel.getEmail() : emailField.getText().toString();
        } else {
            newFirstName = firstName.trim().equals(nameField.getText().toString().trim()) ? firstName : nameField.getText().toString().trim();
            newLastName = lastName.trim().equals(surnameField.getText().toString().trim()) ? lastName : surnameField.getText().toString().trim();
            newPhone = phone.trim().equals(phoneField.getText().toString().trim()) ? phone : phoneField.getText().toString().trim();
            newEmail = email.trim().equals(emailField.getText().toString().trim()) ? email : emailField.getText().toString().trim();
        }

        // The email change test uses the singleton's email, trimmed. When it differs from the
        // field and the old email is non-empty, a confirmation that ends in logout is shown;
        // otherwise the update goes out directly without logging out.
        if (!email.trim().equals(emailField.getText().toString().trim()) && !email.equals("")) {
            createConfirmationAlertForChangeMail(
                    "<b>" + emailField.getText().toString().trim() + "</b> <br/> " +
                            " E-Posta adresi ile değişim yapmak için <br/> Tekrar giriş yapmalısınız.",
                    "E-Posta Değişimi Uyarısı",
                    "Devam ve Çıkış", identityNo, newFirstName, newLastName, newEmail, newPhone);
        } else {
            updateUserProfile(identityNo, newFirstName, newLastName, newEmail, newPhone, false);
        }
    }

    /**
     * Runs in onCreate and again on every onResume, so views, listeners and the index lists are
     * rebuilt each time the screen comes back; the progress dialog is created only once.
     */
    private void setViews() {
        loadLogonModel();
        //Check if user login the app
        toolbar.didLoginUser();

        String userName="",userCode="",email="", phone ="",firstname="",lastname="";

        // A stored user id means the values come from the stored model, with phone set to "0" and
        // the other fields left empty when none was loaded; without a stored user id everything
        // comes from the in-memory singleton, with its UID turned into text as the user code.
        if(preferences.getString(LoginActivity.LOGIN_PREFERENCES_USER_ID,"").length()>0){
            userCode = preferences.getString(LoginActivity.LOGIN_PREFERENCES_USER_ID,"");
            userName = preferences.getString(LoginActivity.LOGIN_PREFERENCES_USER_NAME,"");
            if(logonModel != null){
                phone = logonModel.getUserMobile();
                email = logonModel.getEmail();
                firstname = logonModel.getFirstName();
                lastname = logonModel.getLastName();
            }else{
                phone = "0";
            }

        }else{
            userCode = ""+LogonModel.getLogonModel().getUserUID();
            userName = LogonModel.getLogonModel().getEmail();
            phone = LogonModel.getLogonModel().getUserMobile();
            email = LogonModel.getLogonModel().getEmail();
            firstname = LogonModel.getLogonModel().getFirstName();
            lastname = LogonModel.getLogonModel().getLastName();
        }

        changePasswordButton = (Button) findViewById(R.id.btn_user_profile_change_password);
        changePasswordButton.setOnClickListener(this);

        usernameView = (TextView) findViewById(R.id.tv_user_profile_username_value);
        userCodeField = (EditText) findViewById(R.id.tv_user_profile_user_code_value);
        emailField = (EditText) findViewById(R.id.et_user_profile_email);
        phoneField = (EditText) findViewById(R.id.et_user_profile_phone);
        nameField = (EditText) findViewById(R.id.et_user_profile_name);
        surnameField = (EditText) findViewById(R.id.et_user_profile_surname);

        usernameView.setText(userName);
        userCodeField.setText(userCode);
        emailField.setText(email);
        nameField.setText(firstname);
        surnameField.setText(lastname);
        // The phone is shown through BaseActivity.getNotFormattedPhone rather than as stored.
        phoneField.setText(BaseActivity.getNotFormattedPhone(phone));

        layouts = new ArrayList<TextInputLayout>();
        nameLayout = (TextInputLayout)findViewById(R.id.til_user_prfile_name);
        surnameLayout = (TextInputLayout)findViewById(R.id.til_user_prfile_surname);
        emailLayout = (TextInputLayout)findViewById(R.id.til_user_prfile_email);
        phoneLayout = (TextInputLayout)findViewById(R.id.til_user_prfile_phone);

        layouts.add(nameLayout);
        layouts.add(surnameLayout);
        layouts.add(emailLayout);
        layouts.add(phoneLayout);

        editTexts = new ArrayList<EditText>();
        editTexts.add(nameField);
        editTexts.add(surnameField);
        editTexts.add(emailField);
        editTexts.add(phoneField);

        settingsButton = (ImageButton) findViewById(R.id.btn_user_profile_settings);
        settingsButton.setOnClickListener(this);

        // Created once, so showProgress always acts on the same dialog.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Yükleniyor..");
            progressDialog.setCancelable(false);
        }

        saveButton = (Button) findViewById(R.id.btn_user_profile_save);
        saveButton.setOnClickListener(this);

        // Keeps the soft keyboard hidden when the screen opens, even though the edit fields can
        // take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        View headerLayout = findViewById(R.id.incHeader);
        View btnBack = headerLayout.findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this::goBack);
    }

    /**
     * The isShowing checks keep repeated show or hide calls from stacking; before setViews has
     * created the dialog, nothing happens.
     */
    private void showProgress(boolean show) {
        if (progressDialog != null){
            if (show) {
                if (!progressDialog.isShowing())
                    progressDialog.show();
            } else {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            }
        }
    }

    /**
     * Walks the fields in list order and stops at the first empty one, setting its error and
     * focus. Errors on the fields before it are cleared and those after it keep their old state.
     * For example, with name "A" and an empty surname, the name error is cleared, the surname
     * error is set and false is returned. True comes back only when every field has text; an empty
     * list returns false.
     */
    private boolean validateNotEmpty() {
        boolean res = false;
        for (int i = 0; i < editTexts.size(); i++) {
            if (editTexts.get(i).getText().toString().length() == 0) {
                layouts.get(i).setError(getString(R.string.cannot_empty));
                layouts.get(i).requestFocus();
                res = false;
                break;
            } else {
                layouts.get(i).setError(null);
                res = true;
            }
        }
        return res;
    }

    /**
     * Checks run in order (non-empty, then email format, then phone format) and stop at the first
     * failure, so each call sets at most one new error and returns true only when all three pass.
     */
    private boolean validateInputs() {
        boolean res = false;

        if (validateNotEmpty()) {
            if (checkEditText.isValidEmail(emailField.getText().toString())) {
                emailLayout.setError(null);
                if (checkEditText.isValidPhone(phoneField.getText().toString())) {
                    phoneLayout.setError(null);
                    res = true;
                } else {
                    phoneLayout.setError("Geçerli telefon numarası giriniz.");
                    phoneLayout.requestFocus();
                    res = false;
                }
            } else {
                emailLayout.setError("Geçerli eposta adresi giriniz.");
                emailLayout.requestFocus();
                res = false;
            }
        }
        return res;
    }


    /**
     * Checks run in this order: each field non-empty, both new fields at least 8 characters, the
     * new password's character classes, and a match between the two new fields. Failures before
     * the match check go to the layout errors; a mismatch goes to the alert text. Only full
     * success hides the alert and returns true.
     */
    private boolean validatePasswordFields(EditText currentPass,
                                           EditText newPass,
                                           EditText confirmPass,
                                           TextView alertTextView) {
        boolean res = false;

        // Case is detected by comparing the text with its lower and upper case forms: "Abcdefg1"
        // differs from both, so it has upper and lower case, and the regex finds the digit;
        // "12345678!" equals both forms, so both case flags are false.
        boolean hasUpperCase = !newPass.getText().toString().equals(newPass.getText().toString().toLowerCase());
        boolean hasLowerCase = !newPass.getText().toString().equals(newPass.getText().toString().toUpperCase());
        boolean hasNumber = newPass.getText().toString().matches(".*\\d+.*");

        TextInputLayout currentPassL = (TextInputLayout) changePasswordView.findViewById(R.id.currentPassLayout);
        TextInputLayout newPassL = (TextInputLayout) changePasswordView.findViewById(R.id.newPassLayout);
        TextInputLayout confirmPassL = (TextInputLayout) changePasswordView.findViewById(R.id.againPassLayout);

        // When the current password is empty only its error is set, and the other two layouts keep
        // whatever errors they showed before.
        if (currentPass.getText().length() == 0) {
            currentPassL.setError(getString(R.string.cannot_empty));
        } else if (newPass.getText().length() == 0) {
            currentPassL.setError(null);
            confirmPassL.setError(null);
            newPassL.setError(getString(R.string.cannot_empty));
        } else if (confirmPass.getText().length() == 0) {
            currentPassL.setError(null);
            newPassL.setError(null);
            confirmPassL.setError(getString(R.string.cannot_empty));
        } else {
            if (newPass.getText().length() >= 8) {
                if (confirmPass.getText().length() >= 8) {
                    newPassL.setError(null);
                    confirmPassL.setError(null);
                    if (hasLowerCase && hasUpperCase && hasNumber) {
                        if (newPass.getText().toString().equals(confirmPass.getText().toString())) {
                            alertTextView.setVisibility(View.GONE);
                            res = true;
                        } else {
                            alertTextView.setText("Şifreler eşleşmiyor. \nLütfen şifre alanlarının eşleştiğinden emin olunuz.");
                            alertTextView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        newPassL.setError("Büyük harf, küçük harf ve rakam içermeli.");
                    }
                } else {
                    newPassL.setError("En az 8 karakter girilmesi gerek.");
                    confirmPassL.setError("En az 8 karakter girilmesi gerek.");
                }
            } else {
                newPassL.setError("En az 8 karakter girilmesi gerek.");
                confirmPassL.setError("En az 8 karakter girilmesi gerek.");
            }
        }
        return res;
    }

    /**
     * Shows the HTML message, using the flagged fromHtml from API 24 on and the one-argument form
     * before. Confirming starts the profile update with logout requested, then logs out through
     * the toolbar and opens LoginActivity with isChangeMail set to true. Cancel hides the progress
     * that saveProfile showed.
     */
    public void createConfirmationAlertForChangeMail(String bodyMessage,
                                                     String alertTitle,
                                                     String buttonMessage,
                                                     final String identityNo,
                                                     final String firstName,
                                                     final String lastName,
                                                     final String email,
                                                     final String phone) {
        AlertDialog.Builder adb = new AlertDialog.Builder(this);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            adb.setMessage(Html.fromHtml(bodyMessage, Html.FROM_HTML_MODE_LEGACY)).setTitle(alertTitle).setIcon(R.drawable.custom_button_circle_info);
        else
            adb.setMessage(Html.fromHtml(bodyMessage)).setTitle(alertTitle).setIcon(R.drawable.custom_button_circle_info);
        adb.setPositiveButton(buttonMessage, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                updateUserProfile(identityNo, firstName, lastName, email, phone,true);
                dialog.dismiss();
                toolbar.logout();
                Intent i = new Intent(UserProfileActivity.this, LoginActivity.class);
                i.putExtra("isChangeMail",true);
                startActivity(i);
            }
        });
        adb.setNegativeButton("İptal", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showProgress(false);
                dialog.dismiss();
            }
        });
        adb.setCancelable(false);
        AlertDialog alert = adb.create();
        alert.show();
        // The message TextView exists only once the dialog has been shown, so the text size is set
        // after show().
        TextView textView = (TextView) alert.findViewById(android.R.id.message);
        textView.setTextSize(14);
    }

    /**
     * Asks before logging out; confirming logs out through the toolbar and closes this screen, and
     * cancelling only closes the dialog.
     */
    public void createConfirmationAlertForLogout(String bodyMessage,
                                                 String alertTitle,
                                                 String buttonMessage, Context context) {
        AlertDialog.Builder adb = new AlertDialog.Builder(this);
        adb.setMessage(bodyMessage).setTitle(alertTitle);
        adb.setPositiveButton(buttonMessage, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                toolbar.logout();
                finish();
            }
        });
        adb.setNegativeButton("İptal", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        adb.setCancelable(false);
        AlertDialog alert = adb.create();
        alert.show();
    }

    /**
     * Builds a new password dialog on every press: it inflates the layout, keeps it in
     * changePasswordView (which validatePasswordFields reads the layouts from) and attaches the
     * shared watcher to all three fields. The click handlers are attached later, by the show
     * listener.
     */
    public void createEdittextsAlert() throws NullPointerException {
        changePasswordDialog = new AlertDialog.Builder(this).create();
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        changePasswordView = layoutInflater.inflate(R.layout.dialog_change_password, null);

        TextView alertTextView = (TextView) changePasswordView.findViewById(R.id.changePassAlert);

        EditText currentPass = (EditText) changePasswordView.findViewById(R.id.currentPassEditText);
        EditText newPass = (EditText) changePasswordView.findViewById(R.id.newPassEditText);
        EditText newPassAgain = (EditText) changePasswordView.findViewById(R.id.againPassEditText);

        changePassOkButton = (MaterialButton) changePasswordView.findViewById(R.id.btnChangePassOk);
        AppCompatImageButton changePassCancelButton = (AppCompatImageButton) changePasswordView.findViewById(R.id.btnChangePassCancel);

        createPasswordWatcher(currentPass, newPass, newPassAgain);

        currentPass.addTextChangedListener(textWatcher);
        newPass.addTextChangedListener(textWatcher);
        newPassAgain.addTextChangedListener(textWatcher);

        // The layout was just inflated, so the fields are empty and OK starts disabled until the
        // watcher sees text in all of them.
        boolean changePassOkButtonEnabled = currentPass.getText().toString().isEmpty() || newPass.getText().toString().isEmpty()
                || newPass.getText().toString().isEmpty() ? false : true;
        changePassOkButton.setEnabled(changePassOkButtonEnabled);

        changePasswordDialog.setView(changePasswordView);
        changePasswordDialog.setCancelable(false);
        changePasswordDialog.setOnShowListener(dialogInterface ->
                setupChangePasswordDialog(currentPass, newPass, newPassAgain, alertTextView, changePassCancelButton, dialogInterface));
        changePasswordDialog.show();
    }

    /**
     * Save goes ahead only when validateInputs passes; the settings button flips edit mode based
     * on whether the name field is enabled now.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_user_profile_change_password:
                createEdittextsAlert();
                break;
            case R.id.btn_user_profile_save:
                if (validateInputs()) {
                    saveProfile();
                }
                break;
            case R.id.btn_user_profile_settings:
                setProfileEditable(!nameField.isEnabled());
                break;
        }
    }

    /**
     * The preferences, their editor, checkEditText and the toolbar must exist before setViews,
     * which reads the preferences and calls the toolbar.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        preferences = this.getSharedPreferences(LoginActivity.LOGIN_PREFERENCES, Context.MODE_PRIVATE);
        preferencesEditor = preferences.edit();

        checkEditText = new CheckEditText();
        toolbar = new Toolbar(UserProfileActivity.this);

        setViews();

        context = getApplicationContext();
    }

    /**
     * setViews runs here before super.onResume, so on first launch it runs twice, once from
     * onCreate and once here, and again on each return to the screen.
     */
    @Override
    protected void onResume() {

        setViews();


        super.onResume();
    }

    /**
     * Posted with runOnUiThread so it can be called from any thread. The title, message and OK
     * text are set after show(), and the OK button is only set up when the dialog actually has
     * one.
     */
    @Override
    public void showInformationDialog(String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final CustomDialog dialog = new CustomDialog(UserProfileActivity.this, CustomDialog.INFORMATION_DIALOG, 200);
                dialog.show();
                dialog.tv_title.setText("Güncelleme sonucu");
                dialog.tv_message.setText(message);
                if (dialog.btn_ok != null) {
                    dialog.btn_ok.setText(getResources().getString(R.string.str_dc_ok));
                    dialog.btn_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
    }
}
