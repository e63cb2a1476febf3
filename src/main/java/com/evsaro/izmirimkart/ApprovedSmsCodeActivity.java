/*
 * Completes a password reset by SMS code. It reads a transaction id and a phone number from the
 * starting intent, shows the masked number and starts a countdown, while the user enters the code
 * and a new password twice. On submit, the inputs are checked and a background task sends them
 * with the device id. It then shows either a success alert leading to LoginActivity or an error
 * dialog. When the countdown ends, the resend button appears; resending requests a new code,
 * replaces the transaction id and restarts the countdown.
 */
package com.evsaro.izmirimkart;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import utils.Constant;

import webapi.ApiService;
import webapi.Controller.OtpValidationController;
import webapi.pojo.forgetpassword.ChangeUserPasswordBySmsCodeRequest;
import webapi.pojo.forgetpassword.ChangeUserPasswordBySmsCodeResponse;
import webapi.pojo.userAccount.ResendSmsOtpRequest;
import webapi.pojo.userAccount.ResendSmsOtpResponse;

public class ApprovedSmsCodeActivity extends BaseActivity implements View.OnClickListener {

    TextInputLayout passwordLayout, rePasswordLayout, smsCodeLayout;
    EditText password, rePasswordInput, smsCodeInput;
    private ProgressDialog progressDialog;

    Button okButton, resendButton;

    TextView timerText, infoText;
    boolean timerRunning;

    /**
     * Countdown length in seconds, starting at 160. onTick lowers it and onFinish sets it to 0,
     * but the timer itself keeps its starting length.
     */
    long remainingSeconds = 160;

    String transactionGuid;
    String phone;

    CountDownTimer countDownTimer;

    OtpValidationController otpController;

    /**
     * Builds the intent this screen expects; setViews reads both extras back using the same keys.
     */
    public static Intent newIntent(Context context,String transactionGuid,String phone) {
        Intent intent = new Intent(context, ApprovedSmsCodeActivity.class);
        intent.putExtra("intent_key_transaction_guid",transactionGuid);
        intent.putExtra("intent_key_phone",phone);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_password_sms_approved);
        setViews();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops further ticks from touching the views of a destroyed
        // activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    void setViews() {
        otpController =new OtpValidationController(this.getApplicationContext());
        // Both extras are required: without any extras, getExtras() returns null and this line
        // throws.
        transactionGuid =getIntent().getExtras().getString("intent_key_transaction_guid");
        phone=getIntent().getExtras().getString("intent_key_phone");
        password = findViewById(R.id.etSmsApprovePassword);
        passwordLayout = findViewById(R.id.etSmsApprovePasswordTil);
        rePasswordInput = findViewById(R.id.etSmsApproveRePassword);
        rePasswordLayout = findViewById(R.id.etSmsApproveRePasswordTil);
        smsCodeInput = findViewById(R.id.etSmsApproveSmsCode);
        smsCodeLayout = findViewById(R.id.etSmsApproveSmsCodeTil);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Yükleniyor..");
        progressDialog.setCancelable(false);

        okButton = findViewById(R.id.btnSmsApproveOk);
        okButton.setOnClickListener(this);

        timerText = findViewById(R.id.tvTimerDownSecond);

        infoText = findViewById(R.id.tvSmsCodeInfo);
        // The info text shows the phone number in masked form, formatted into the
        // otp_phone_user_text string.
        infoText.setText(String.format(getString(R.string.otp_phone_user_text),getMaskedPhone(phone)));

        resendButton =findViewById(R.id.btnSmsReSend);
        resendButton.setOnClickListener(this);

        startCountdown();
    }

    /**
     * Clears old errors, then checks the fields in order: SMS code, password, repeat, match,
     * strength. The first failure sets one error and returns false.
     */
    private boolean validateInputs() {
        smsCodeLayout.setError(null);
        passwordLayout.setError(null);
        rePasswordLayout.setError(null);

        if (smsCodeInput.getText().toString().isEmpty()) {
            smsCodeLayout.setError(getString(R.string.cannot_empty));
            return false;
        }

        if (password.getText().toString().isEmpty()) {
            passwordLayout.setError(getString(R.string.cannot_empty));
            return false;
        }

        if (rePasswordInput.getText().toString().isEmpty()) {
            rePasswordLayout.setError(getString(R.string.cannot_empty));
            return false;
        }

        if (!rePasswordInput.getText().toString().equals(password.getText().toString())) {
            rePasswordLayout.setError("Şifreler eşleşmiyor");
            return false;
        }

        if (!validatePassword(password, rePasswordInput, passwordLayout)) {
            return false;
        }

        return true;
    }

    /**
     * Requires at least 8 characters in both fields, at least one upper-case letter, one
     * lower-case letter and one digit, and equal fields.
     */
    private boolean validatePassword(EditText etPassword, EditText etRePassword, TextInputLayout layout) {

        // A password contains upper-case letters exactly when lower-casing changes it. For
        // example, "abcdefg1" equals its lower-case form, so upper is false and the password is
        // rejected.
        boolean upper = !etPassword.getText().toString().equals(etPassword.getText().toString().toLowerCase());
        boolean lower = !etPassword.getText().toString().equals(etPassword.getText().toString().toUpperCase());
        boolean num = etPassword.getText().toString().matches(".*\\d+.*");

        if (etPassword.getText().length() < 8 || etRePassword.getText().length() < 8) {
            layout.setError("En az 8 karakter girilmesi gerek.");
            return false;
        }

        layout.setError(null);
        if (!lower || !upper || !num) {
            layout.setError("Büyük harf, küçük harf ve rakam içermeli.");
            return false;
        }

        if (!etPassword.getText().toString().equals(etRePassword.getText().toString())) {
            layout.setError("Şifreler eşleşmiyor. \nLütfen şifre alanlarının eşleştiğinden emin olunuz.");
            return false;
        }

        return true;
    }

    /**
     * Requests a new code for the same phone; the progress dialog stays up until a callback
     * arrives.
     */
    private void resendSmsCode(){
        showProgress(true);
        ResendSmsOtpRequest request = new ResendSmsOtpRequest(phone);
        otpController.reSendSmsCode(request,new OtpValidationController.SetReSendSmsCodeListener(){
            @Override
            public void onTaskComplete(ResendSmsOtpResponse result) {
                showProgress(false);
                // The new transaction id replaces the old one, so the next submit uses the most
                // recently sent code. start() restarts the countdown from its full length.
                if(result.getResult()!=null && result.getResult().getTranGuid() != null){
                    transactionGuid = result.getResult().getTranGuid();
                    countDownTimer.start();
                }
                else{
                    showToast(getString(R.string.try_again_later_error));
                    // The button was hidden when tapped; showing it again lets the user retry.
                    resendButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onException(Exception ex) {
                // On failure the resend button is shown again so the user can retry. This is called
                // on the worker thread; the views change on the UI thread.
                showProgress(false);
                runOnUiThread(() -> {
                    showToast(getString(R.string.try_again_later_error));
                    resendButton.setVisibility(View.VISIBLE);
                });
            }
        });
    }

    /**
     * Runs the change-password call off the main thread, while onPreExecute and onPostExecute run
     * on the main thread around it.
     */
    private class SendSmsCodeTask extends AsyncTask<Void, ChangeUserPasswordBySmsCodeResponse, ChangeUserPasswordBySmsCodeResponse> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgress(true);
        }

        @Override
        protected ChangeUserPasswordBySmsCodeResponse doInBackground(Void... params) {
            return changePassword();
        }

        @Override
        protected void onPostExecute(ChangeUserPasswordBySmsCodeResponse result) {
            super.onPostExecute(result);
            showProgress(false);
            // Success needs both a success status code and a true success flag; otherwise the
            // server message is shown in an error dialog.
            if (result.getStatusCode().intValue() == Constant.StatusCodes.SUCCESS.getValue()) {
                if (result.getResult().getSuccessChangePassword()) {
                    createUserSuccessAlert("", getString(R.string.password_change_success), LoginActivity.class);
                } else {
                    notFoundAlert("Hata", result.getMessage());
                }
            } else {
                notFoundAlert("Hata!", result.getMessage());
            }
        }
    }

    /**
     * Blocks on the network, so it runs only from doInBackground. The SMS code is sent as an int,
     * so the field must hold only digits within int range.
     */
    private ChangeUserPasswordBySmsCodeResponse changePassword() {
        ChangeUserPasswordBySmsCodeRequest request = new ChangeUserPasswordBySmsCodeRequest
                (
                        Integer.parseInt(smsCodeInput.getText().toString().trim()),
                        transactionGuid,
                       password.getText().toString().trim(),
                        rePasswordInput.getText().toString().trim(),
                        getDeviceId_2()
                );

        Call<ChangeUserPasswordBySmsCodeResponse> call = new ApiService(getApplicationContext()).build().changeUserPasswordBySmsCode(request);
        // Starts as an empty response so that failures still return an object with a status code
        // and message instead of null.
        ChangeUserPasswordBySmsCodeResponse responseResult = new ChangeUserPasswordBySmsCodeResponse();
        try {
            Response<ChangeUserPasswordBySmsCodeResponse> response = call.execute();
            // Each HTTP outcome becomes a response object: 200 takes the body, 400 keeps only the
            // code, 401 adds the HTTP message, and any other code becomes FAIL with that message.
            switch (response.code()) {
                case 200:
                    if (response.isSuccessful()) {
                        responseResult = response.body();
                    } else {
                        JSONObject jsonObject = null;
                        jsonObject = new JSONObject(response.errorBody().string());

                        responseResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                        responseResult.setMessage(jsonObject.toString());
                    }
                    break;
                case 400:
                    responseResult.setStatusCode(response.code());
                    break;
                case 401:
                    responseResult.setStatusCode(response.code());
                    responseResult.setMessage(response.message());
                    break;
                default:
                    responseResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    responseResult.setMessage(response.message());
            }
        } catch (IOException e) {
            responseResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
            responseResult.setMessage(e.toString());
            e.printStackTrace();
        } catch (JSONException e) {
            responseResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
            responseResult.setMessage(e.toString());
            e.printStackTrace();
        }
        return responseResult;
    }

    /**
     * Shows or hides the dialog only when its state differs, so repeated calls are harmless.
     */
    private void showProgress(boolean state) {
        if (progressDialog != null) {
            if (state) {
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
            } else if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    private void startCountdown(){

        // Ticks once a second; each tick marks the timer as running and shows the seconds left.
        countDownTimer = new CountDownTimer(remainingSeconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timerRunning = true;
                remainingSeconds = millisUntilFinished / 1000;
                timerText.setText(String.format(getString(R.string.remaining_time_second), remainingSeconds));
            }

            // On expiry the timer is marked as stopped, 0 is shown and the resend button appears.
            @Override
            public void onFinish() {
                timerRunning = false;
                remainingSeconds = 0;
                timerText.setText(String.format(getString(R.string.remaining_time_second), remainingSeconds));
                resendButton.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btnSmsApproveOk:
                // The code is sent only while the countdown runs; after expiry a tap does nothing
                // until a new code is requested.
                if (validateInputs() && timerRunning) {
                    SendSmsCodeTask sendSmsCodeTask = new SendSmsCodeTask();
                    sendSmsCodeTask.execute();
                }
                break;
            case R.id.btnSmsReSend:
                // Hiding the button right after starting the request stops repeated taps, and the
                // callbacks show it again on failure.
                resendSmsCode();
                resendButton.setVisibility(View.GONE);
                break;
        }
    }
}
