/*
 * Runs the SMS one-time-code screen for registration, login and old-user update. onCreate reads
 * the flow type and either a transaction GUID and phone number or a LogonModel from the launching
 * Intent, then setViews wires the views and starts a countdown. The entered six-digit code is sent
 * with the current transaction GUID. A resend swaps in a new GUID and restarts the timer. On
 * approval, login flows first save the user to shared preferences and then move to HomeActivity,
 * while registration returns to LoginActivity.
 */
package com.evsaro.izmirimkart;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;

import zenritro.LogonModel;

import utils.PinEntryEditText;

import webapi.Controller.OtpValidationController;
import webapi.pojo.approvedsmscode.ApprovedSmsCodeRequest;
import webapi.pojo.approvedsmscode.ApprovedSmsCodeResponse;
import webapi.pojo.userAccount.ResendSmsOtpRequest;
import webapi.pojo.userAccount.ResendSmsOtpResponse;

public class OtpValidationActivity extends BaseActivity implements View.OnClickListener {
  /**
   * Shared-preference file name and keys that setUserLoginInfo writes after a successful
   * login-type verification.
   */
  public static String LOGIN_PREFERENCES = "login_preferences";
  public static String LOGIN_PREFERENCES_USER_NAME = "login_preferences_user_name";
  public static String LOGIN_PREFERENCES_USER_PASSWORD = "login_preferences_user_password";
  public static String LOGIN_PREFERENCES_USER_ID = "login_preferences_user_id";
  public static String LOGIN_PREFERENCES_REMEMBER_ME = "login_preferences_remember_me";
  public static String LOGIN_PREFERENCES_DID_USER_LOGIN = "login_preferences_did_user_login";
  public static String LOGIN_PREFERENCES_USER_CONTROl_LOGON = "login_preferences_user_control_logon";
  public static String LOGIN_PREFERENCES_USER_ALIAS = "login_preferences_user_alis";
  public static String LOGIN_PREFERENCES_LOGON_MODEL = "login_preferences_logon_model";
  private ProgressDialog progressDialog;
  /**
   * Seconds left on the code's validity; starts at 160 and is overwritten on each timer tick.
   */
  long remainingSeconds = 160 ;
  /**
   * Set true on each tick and false on finish; onClick submits a code only while it is true.
   */
  boolean timerRunning ;
  CountDownTimer countDownTimer ;
  TextView smsInfoTextView ,timerTextView ,resendTextView;
  Button okButton ;
  OtpValidationController otpController ;
  PinEntryEditText pinEntry ;
  OtpType otpType;
  String phoneNumber ,transactionGuid;
  LogonModel logonModel ;
  SharedPreferences loginPreferences ;
  SharedPreferences.Editor prefsEditor;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_otp);
    otpController = new OtpValidationController(getApplicationContext());
    Intent intent = getIntent();
    otpType = (OtpType) intent.getSerializableExtra("intent_key_otp");
    // The LogonModel variant of newIntent puts no GUID or phone extras, so login flows take both
    // from the model instead.
    switch (otpType){
      case REGISTER:
        transactionGuid = intent.getStringExtra("intent_key_transaction_guid");
        phoneNumber = intent.getStringExtra("intent_key_phone_number");
        break;
      case LOGIN:
      case OLD_USER_UPDATE:
        logonModel = (LogonModel) intent.getSerializableExtra("intent_key_logon_model");
        transactionGuid = logonModel.getTranGuid();
        phoneNumber = logonModel.getUserMobile();
      break;
    }
    // Must run after phoneNumber is set, because setViews shows the masked phone number.
    setViews();
    PinEntryEditText editText = findViewById(R.id.etPinEntry);
    editText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }
      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Keeps OK disabled until exactly six characters are entered, e.g. five digits leave it
        // off.
        if(charSequence.toString().length() != 6){
          okButton.setEnabled(false);
        }else{
          okButton.setEnabled(true);
        }
      }
      @Override
      public void afterTextChanged(Editable editable) {
        if ((editable.toString().length() == 6)){
          hideKeyboard();
        }
      }
    });
  }

  private void submitOtp(){
    showProgress(true);
    // Integer.valueOf drops leading zeros, so "012345" is sent as 12345.
    ApprovedSmsCodeRequest request =
        new ApprovedSmsCodeRequest(Integer.valueOf(pinEntry.getText().toString()), transactionGuid, getDeviceId_2());
    otpController.setApprovedPhoneBySmsCode(request, new OtpValidationController.ApprovedPhoneBySmsCodeListener() {
      @Override
      public void onTaskComplete(ApprovedSmsCodeResponse response) {
        showProgress(false);
        // A non-200 status shows an error alert, while a 200 response whose code is not approved
        // shows a warning with the server message.
        if (response.getStatusCode() == 200) {
          if (response.getResult().getIsApproved()) {
            switch (otpType) {
              case REGISTER:
                createUserSuccessAlert("", getString(R.string.register_successs), LoginActivity.class);
                break;
              case LOGIN:
              case OLD_USER_UPDATE:
                // Saved before the alert so that the preferences are already written when
                // HomeActivity opens.
                setUserLoginInfo();
                createUserSuccessAlert("", response.getMessage(), HomeActivity.class);
                break;
            }
          } else {
            createUserWarningAlert("", response.getMessage());
          }
        } else {
          notFoundAlert("Hata!", response.getMessage());
        }
      }
      @Override
      public void onException(Exception e) {
        showProgress(false);
        runOnUiThread(() -> showToast(getString(R.string.try_again_later_error)));
      }
    });
  }

  private void resendSmsCode(){
    showProgress(true);
    ResendSmsOtpRequest request = new ResendSmsOtpRequest(phoneNumber);
    otpController.reSendSmsCode(request, new OtpValidationController.SetReSendSmsCodeListener() {
      @Override
      public void onTaskComplete(ResendSmsOtpResponse response) {
        showProgress(false);
        if(response.getResult() != null && response.getResult().getTranGuid() != null){
          // Later submits must use this new GUID, because the old one belongs to the previous
          // code.
          transactionGuid = response.getResult().getTranGuid();
          // The timer was built with the duration current at construction (160000 ms), so it runs
          // the full length again rather than from the remaining seconds.
          countDownTimer.start();
        }else{
          showToast(getString(R.string.try_again_later_error));
          resendTextView.setVisibility(View.VISIBLE);
        }
      }
      @Override
      public void onException(Exception e) {
        showProgress(false);
        // Called on the worker thread; the views change on the UI thread.
        runOnUiThread(() -> {
          showToast(getString(R.string.try_again_later_error));
          resendTextView.setVisibility(View.VISIBLE);
        });
      }
    });
  }

  private void startCountDown(){
    // Counts down remainingSeconds in milliseconds with one tick per second, e.g. 160 * 1000 =
    // 160000 ms.
    countDownTimer = new CountDownTimer(remainingSeconds*1000,1000) {
      @Override
      public void onTick(long l) {
        timerRunning = true ;
        // Integer division truncates, e.g. 159850 ms left shows as 159.
        remainingSeconds = (l /1000);
        timerTextView.setText(String.format(getString(R.string.remaining_time_second),remainingSeconds));
      }
      @Override
      public void onFinish() {
        timerRunning = false ;
        remainingSeconds = 0;
        timerTextView.setText(String.format(getString(R.string.remaining_time_second),remainingSeconds));
        // The resend option appears only after the code has expired or a resend has failed.
        resendTextView.setVisibility(View.VISIBLE);
      }
    }.start();
  }

  @Override
  protected void onDestroy() {
    // Cancelling stops ticks from updating the views of a destroyed activity.
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
    super.onDestroy();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btnOtpOk:
        if (timerRunning && !pinEntry.getText().toString().trim().isEmpty())
          submitOtp();
        break;
      case R.id.btnSmsReSend:
        resendSmsCode();
        // Hidden right away so the user cannot request again while a resend is in progress; the
        // failure paths show it again.
        resendTextView.setVisibility(View.GONE);
        break;
    }
  }

  public void setUserLoginInfo() {
    Gson gson = new Gson();
    String loginModel = gson.toJson(logonModel);
    prefsEditor.putBoolean(LOGIN_PREFERENCES_REMEMBER_ME, true);
    prefsEditor.putBoolean(LOGIN_PREFERENCES_DID_USER_LOGIN, true);
    prefsEditor.putString(LOGIN_PREFERENCES_USER_ID, String.valueOf(logonModel.getUserUID()));
    prefsEditor.putString(LOGIN_PREFERENCES_USER_ALIAS, logonModel.getUserAlias());
    prefsEditor.putString(LOGIN_PREFERENCES_USER_CONTROl_LOGON, String.valueOf(logonModel.getControlLogon()));
    prefsEditor.putString(LOGIN_PREFERENCES_USER_NAME, logonModel.getEmail());
    prefsEditor.putString(LOGIN_PREFERENCES_LOGON_MODEL, String.valueOf(loginModel));
    // commit writes synchronously, so the values are stored before navigation continues.
    prefsEditor.commit();
  }

  void setViews(){
    smsInfoTextView = findViewById(R.id.tvSmsCodeInfo);
    smsInfoTextView.setText(String.format(getString(R.string.otp_phone_user_text),getMaskedPhone(phoneNumber)));
    // Mode 0 is Context.MODE_PRIVATE.
    loginPreferences = getSharedPreferences(LOGIN_PREFERENCES, 0);
    prefsEditor = loginPreferences.edit();
    progressDialog = new ProgressDialog(this);
    progressDialog.setMessage("Yükleniyor..");
    progressDialog.setCancelable(false);
    timerTextView =findViewById(R.id.tvTimerDownSecond);
    pinEntry = findViewById(R.id.etPinEntry);
    okButton =findViewById(R.id.btnOtpOk);
    okButton.setOnClickListener(this);
    okButton.setEnabled(false);
    timerTextView = findViewById(R.id.tvTimerDownSecond);
    resendTextView =findViewById(R.id.btnSmsReSend);
    resendTextView.setOnClickListener(this);
    // Started last, because the tick callbacks use timerTextView and resendTextView, which are
    // assigned above.
    startCountDown();
  }

  public void showProgress(boolean show) {
    // Checks isShowing so that repeated show or hide calls from the callbacks do not show or
    // dismiss the dialog twice.
    if(progressDialog != null ){
      if(show){
        if(!progressDialog.isShowing()){
          progressDialog.show();
        }
      }else {
        if (progressDialog.isShowing()) {
          progressDialog.dismiss();
        }
      }
    }
  }

  /**
   * Chooses which Intent extras onCreate reads and where a successful verification leads.
   */
  public enum OtpType{
    REGISTER,LOGIN,OLD_USER_UPDATE
  }

  /**
   * Used for registration: the OTP screen gets the GUID and phone number directly.
   */
  public static Intent newIntent(Context context,OtpType type,String transactionGuid, String phoneNumber){
    Intent intent = new Intent(context ,OtpValidationActivity.class);
    intent.putExtra("intent_key_otp" ,type);
    intent.putExtra("intent_key_transaction_guid" ,transactionGuid);
    intent.putExtra("intent_key_phone_number",phoneNumber);
    return intent;
  }

  /**
   * Used for login flows: the GUID and phone number are read from the LogonModel in onCreate.
   */
  public static Intent newIntent(Context context,OtpType type, LogonModel loginModel ){
    Intent intent = new Intent(context ,OtpValidationActivity.class);
    intent.putExtra("intent_key_otp" ,type);
    intent.putExtra("intent_key_logon_model", loginModel);
    return intent;
  }
}
