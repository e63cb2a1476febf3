/*
 * Collects name, surname, identity number, phone and birth date, checks that none is empty, and
 * submits them on one of two paths chosen by the old_user_type extra. On the old-user path a
 * user-definition request is sent. If the SMS is sent, the LogonModel from the intent gets the
 * phone and transaction id, is saved to shared preferences as JSON and is passed to OTP
 * validation. Otherwise a forgot-password request is sent, and on SMS success
 * ApprovedSmsCodeActivity opens with the transaction id and formatted phone while this screen
 * finishes. setViews must run before any submit, because it creates the controller, preference
 * editor and progress dialog that both paths use.
 */
package com.evsaro.izmirimkart;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.util.Calendar;
import java.util.Date;

import telraNo.TelraNoHelper;

import zenritro.LogonModel;

import utils.DateTimeTool;
import utils.InformationDialog;
import utils.PinEntryEditText;

import webapi.Controller.UserAccountController;
import webapi.pojo.forgetpassword.ForgetPasswordApprovedByPhoneRequest;
import webapi.pojo.forgetpassword.ForgetPasswordApprovedByPhoneResponse;
import webapi.pojo.userAccount.SetUserDefinitionRequest;
import webapi.pojo.userAccount.SetUserDefinitionResponse;

//YENİ SIFRE DEĞİŞTİRME İŞLEMLERİ İÇİN KULLANIYORUZ.
public class UserInfoDetailActivity extends BaseActivity implements View.OnClickListener {

    Button continueButton;
    private ProgressDialog progressDialog;
    EditText nameEditText, surnameEditText, tcNoEditText,
            phoneEditText, birthDateEditText;

    PinEntryEditText pinEntry;
    String phone;
    UserAccountController accountController;
    boolean isOldUser;

    TextInputLayout nameLayout, surnameLayout,
            tcNoLayout,
            phoneLayout,
            birthDateLayout;

    SharedPreferences preferences;
    SharedPreferences.Editor preferencesEditor;

    /**
     * Name of the preference file. Of the keys below, this class writes only the did-login flag
     * and the logon model.
     */
    public static String LOGIN_PREFERENCES = "login_preferences";
    public static String LOGIN_PREFERENCES_DID_USER_LOGIN = "login_preferences_did_user_login";
    public static String LOGIN_PREFERENCES_REMEMBER_ME = "login_preferences_remember_me";
    public static String LOGIN_PREFERENCES_USER_ALIAS = "login_preferences_user_alis";
    public static String LOGIN_PREFERENCES_LOGON_MODEL = "login_preferences_logon_model";
    public static String LOGIN_PREFERENCES_USER_CONTROl_LOGON = "login_preferences_user_control_logon";
    public static String LOGIN_PREFERENCES_USER_NAME = "login_preferences_user_name";
    public static String LOGIN_PREFERENCES_USER_ID = "login_preferences_user_id";
    public static String LOGIN_PREFERENCES_USER_PASSWORD = "login_preferences_user_password";

    public static String INTENT_KEY_LOGON_MODEL = "intent_key_logon_model";

    private LogonModel logonModel;

    /**
     * Adds only the LogonModel; setViews also reads phone and old_user_type extras, which this
     * method does not set.
     */
    public static Intent newIntent(Context context, LogonModel logonModel) {

        Intent intent = new Intent(context, UserInfoDetailActivity.class);
        intent.putExtra(INTENT_KEY_LOGON_MODEL, logonModel);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_info_detail);

        setViews();
        showIdentityInfo();
    }

    /**
     * Turns logonModel into JSON with Gson and stores it with the did-login flag set to false.
     * commit writes synchronously, so the values are on disk before the next step.
     */
    public void setUserLoginInfo() {

        Gson gson = new Gson();
        String jsonLogonModel = gson.toJson(logonModel);

        preferencesEditor.putBoolean(LOGIN_PREFERENCES_DID_USER_LOGIN, false);
        preferencesEditor.putString(LOGIN_PREFERENCES_LOGON_MODEL, String.valueOf(jsonLogonModel));
        preferencesEditor.commit();
    }

    void  setViews() {

        accountController = new UserAccountController(this);

        phone = getIntent().getExtras().getString("phone");
        // A missing old_user_type defaults to false, which selects the password-update path.
        isOldUser = getIntent().getExtras().getBoolean("old_user_type", false);

        // The LogonModel is read only for old users; on the other path logonModel stays null.
        if(isOldUser)
            logonModel = (LogonModel) getIntent().getSerializableExtra(INTENT_KEY_LOGON_MODEL);

        phoneLayout = findViewById(R.id.tilEtFpTelephone);
        phoneEditText = findViewById(R.id.etFpTelephoneNumber);

        preferences = getSharedPreferences(LOGIN_PREFERENCES, Context.MODE_PRIVATE);
        preferencesEditor = preferences.edit();

        // Runs only after the editor above exists, because setUserLoginInfo writes through it.
        setUserLoginInfo();

        nameEditText = findViewById(R.id.et_fp_name);
        nameLayout = findViewById(R.id.til_et_fp_name);

        surnameEditText = findViewById(R.id.et_fp_surname);
        surnameLayout = findViewById(R.id.til_et_fp_surname);

        tcNoEditText = findViewById(R.id.et_fp_tc_no);
        tcNoLayout = findViewById(R.id.til_et_fp_tc_no);

        birthDateEditText = findViewById(R.id.etFpBirthDate);
        birthDateLayout = findViewById(R.id.tilEtFpBirthDate);

        birthDateEditText.setOnClickListener(this);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Yükleniyor..");
        progressDialog.setCancelable(false);

        pinEntry = findViewById(R.id.etPinEntry);

        continueButton = findViewById(R.id.btn_fp_continue);
        continueButton.setOnClickListener(this);
    }

    private boolean validateFields(){

        // Errors are cleared first so a message from an earlier tap does not linger. The checks
        // then stop at the first empty field, so at most one error shows at a time.
        boolean isValid = false;

        nameLayout.setError(null);
        surnameLayout.setError(null);

        tcNoLayout.setError(null);
        phoneEditText.setError(null);
        birthDateLayout.setError(null);

        if(nameEditText.getText().toString().isEmpty()){

            nameLayout.setError(getString(R.string.cannot_empty));
        }else if(surnameEditText.getText().toString().isEmpty()){

            surnameLayout.setError(getString(R.string.cannot_empty));
        }else if(tcNoEditText.getText().toString().isEmpty()){

            tcNoLayout.setError(getString(R.string.cannot_empty));
        }else if(phoneEditText.getText().toString().isEmpty()){

            phoneEditText.setError(getString(R.string.cannot_empty));
        }else if(birthDateEditText.getText().toString().isEmpty()){

            birthDateLayout.setError(getString(R.string.cannot_empty));
        }else{
            isValid = true;
        }

        return isValid;
    }

    private void submitOldUserUpdate(){

        showProgress(true);

        // Changes the picker text from dd/MM/yyyy to the yyyy-MM-dd'T'HH:mm:ss pattern the request
        // uses.
        String birthDate = DateTimeTool.convertDate(birthDateEditText.getText().toString(),
                "dd/MM/yyyy","yyyy-MM-dd'T'HH:mm:ss");

        // Identity number and phone are trimmed, but name and surname are sent as typed. The phone
        // goes through getFormattedPhone, and the request also carries the app UUID and device id.
        SetUserDefinitionRequest request = new SetUserDefinitionRequest(tcNoEditText.getText().toString().trim(),
                nameEditText.getText().toString(),
                surnameEditText.getText().toString(),
                birthDate,
                getFormattedPhone(phoneEditText.getText().toString().trim()),
                TelraNoHelper.getUUID(getApplicationContext()),
                getDeviceId_2());

        accountController.userAccountDefinition(request, new UserAccountController.SetUserDefinitionListener() {
            @Override
            public void onException(Exception e) {
                // On an exception only the dialog is closed; no message is shown, and the user can
                // tap continue again.
                showProgress(false);
            }

            @Override
            public void onTaskComplete(SetUserDefinitionResponse setUserDefinitionResponse) {
                showProgress(false);

                // Success depends only on whether the SMS was sent. The model receives the phone
                // text as typed, not the formatted one sent in the request.
                if(setUserDefinitionResponse.getResult().isSuccessSendSms()) {

                    logonModel.setUserMobile(phoneEditText.getText().toString());
                    logonModel.setTranGuid(setUserDefinitionResponse.getResult().getTranGuid());

                    // Saving again makes the stored preference hold the updated phone and
                    // transaction id before OTP validation starts.
                    setUserLoginInfo();

                    startActivity(OtpValidationActivity.newIntent(getApplicationContext(),
                            OtpValidationActivity.OtpType.OLD_USER_UPDATE,logonModel));
                }else{

                    notFoundAlert("Hata!", setUserDefinitionResponse.getMessage());
                }
            }
        });
    }

    private void submitPasswordUpdate(){

        showProgress(true);

        String birthDate = DateTimeTool.convertDate(birthDateEditText.getText().toString().trim(),
                "dd/MM/yyyy","yyyy-MM-dd'T'HH:mm:ss");

        String formattedPhone = getFormattedPhone(phoneEditText.getText().toString().trim());

        ForgetPasswordApprovedByPhoneRequest request = new ForgetPasswordApprovedByPhoneRequest(formattedPhone,
                tcNoEditText.getText().toString().trim(),
                nameEditText.getText().toString().trim(),
                surnameEditText.getText().toString().trim(),
                birthDate);

        accountController.sendUserInfoForUpdatePassword(request, new UserAccountController.UserAccountControllerListener() {
            @Override
            public void onException(Exception e) {
                showProgress(false);
            }

            @Override
            public void onTaskComplete(ForgetPasswordApprovedByPhoneResponse forgetPasswordApprovedByPhoneResponse) {

                showProgress(false);

                // A null result counts as failure, and the server's message is shown in the alert.
                if(forgetPasswordApprovedByPhoneResponse.getResult() != null
                                && forgetPasswordApprovedByPhoneResponse.getResult().getIsSendSmsSuccess()){

                    Intent intent = ApprovedSmsCodeActivity.newIntent(getApplicationContext(),
                            forgetPasswordApprovedByPhoneResponse.getResult().getTranGuid(),formattedPhone);

                    startActivity(intent);
                    // finish takes this form off the back stack, so going back from the SMS code
                    // screen skips it.
                    finish();

                } else{

                    notFoundAlert("Hata!", forgetPasswordApprovedByPhoneResponse.getMessage());

                }

            }
        });
    }

    private void showDatePicker(){

        // The picker opens on today's date, and the max date set below blocks birth dates in the
        // future.
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {

                        // monthOfYear starts at zero, so it gets one added; for example, 5 March
                        // 1990 arrives as 5, 2, 1990 and is written as 05/03/1990.
                        birthDateEditText.setText(String.format("%02d",dayOfMonth) + "/" +
                                String.format("%02d", (monthOfYear+1)) + "/" + year);
                    }
                }, year, month, day);

        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.show();
    }

    private void showIdentityInfo(){

        // Shown on each onCreate, including when the activity is recreated; its callback only
        // dismisses it.
        InformationDialog.newInstance()
                .show(getSupportFragmentManager(), getString(R.string.info), getString(R.string.info_user_identity), false, DialogFragment::dismiss);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.etFpBirthDate) {
            showDatePicker();
        } else if (id == R.id.btn_fp_continue) {

            // Nothing is sent unless every field is filled; isOldUser then picks which request
            // runs.
            if(validateFields()){

                if(isOldUser){

                    submitOldUserUpdate();
                }else{

                    submitPasswordUpdate();
                }
            }
        }
    }

    //call this method to show progress.
    public void showProgress(boolean show) {
        // The isShowing checks make a repeated show or dismiss do nothing, for example a dismiss
        // from a callback after the dialog has already closed.
        if (progressDialog != null) {
            if (show) {
                if (!progressDialog.isShowing())
                    progressDialog.show();
            } else {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            }
        }
    }
}
