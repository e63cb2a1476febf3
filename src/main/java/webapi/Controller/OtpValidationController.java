/*
 * Runs two SMS one-time-password requests, one resending a code and one approving a phone with a
 * code, each in its own AsyncTask. Failures are not packed into the result: the worker calls the
 * listener's onException directly and returns null. onPostExecute forwards only a non-null result
 * to onTaskComplete. So onException runs on the background thread, while onTaskComplete runs on
 * the main thread.
 */
package webapi.Controller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import retrofit2.Call;
import retrofit2.Response;

import webapi.ApiService;
import webapi.pojo.approvedsmscode.ApprovedSmsCodeRequest;
import webapi.pojo.approvedsmscode.ApprovedSmsCodeResponse;
import webapi.pojo.userAccount.ResendSmsOtpRequest;
import webapi.pojo.userAccount.ResendSmsOtpResponse;

/**
 * The lint suppression on the class covers both anonymous tasks, which hold the controller and its
 * context until they finish.
 */
@SuppressLint("StaticFieldLeak")
public class OtpValidationController {

    private final Context context;
    ApprovedPhoneBySmsCodeListener approvedPhoneBySmsCodeListener;

    public OtpValidationController(Context context) {
        this.context = context;
    }

    /**
     * The listener is used without a null check on both threads, so callers must pass one.
     */
    public void reSendSmsCode(ResendSmsOtpRequest resendSmsOtpRequest, SetReSendSmsCodeListener setReSendSmsCodeListener){

        new AsyncTask<Void, ResendSmsOtpResponse, ResendSmsOtpResponse>(){
            @Override
            protected ResendSmsOtpResponse doInBackground(Void... voids) {
                return sendSmsCode();
            }

            @Override
            protected void onPostExecute(ResendSmsOtpResponse resendSmsOtpResponse) {
                super.onPostExecute(resendSmsOtpResponse);
                // A null result means the worker already reported a failure through onException,
                // or the server body was null; either way onTaskComplete is skipped.
                if (resendSmsOtpResponse != null){
                    setReSendSmsCodeListener.onTaskComplete(resendSmsOtpResponse);
                }
            }

            private ResendSmsOtpResponse sendSmsCode(){

                // Stays null on every failure path, which is how onPostExecute tells failure from
                // success.
                ResendSmsOtpResponse otpResponse = null;
                Call<ResendSmsOtpResponse> call = new ApiService(context).build().resendOtpSms(resendSmsOtpRequest);
                try {
                    Response<ResendSmsOtpResponse> response = call.execute();
                    if (response.code() == 200) {
                        if (response.isSuccessful()){
                            ResendSmsOtpResponse resendSmsOtpResponse = response.body();
                            otpResponse = resendSmsOtpResponse;
                        }else {
                            // string() reads and consumes the error body; an IOException from it
                            // lands in the catch below and reaches onException as well.
                            setReSendSmsCodeListener.onException(new Exception(response.errorBody()!=null?response.errorBody().string():null));
                        }
                    }else {
                        // Non-200 replies are reported with the HTTP reason phrase as the
                        // exception message.
                        setReSendSmsCodeListener.onException(new Exception(response.message()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Catching Exception broadly sends any failure in the call, unchecked ones
                    // included, to onException on the worker thread, so listeners must hop to the
                    // main thread before touching views.
                    setReSendSmsCodeListener.onException(e);
                }
                return otpResponse;
            }
        }.execute();
    }

    /**
     * Same flow as reSendSmsCode, applied to the approval call with the given request and
     * listener.
     */
    public void setApprovedPhoneBySmsCode(ApprovedSmsCodeRequest approvedSmsCodeRequest, ApprovedPhoneBySmsCodeListener approvedPhoneBySmsCodeListener) {

        new AsyncTask<Void, ApprovedSmsCodeResponse, ApprovedSmsCodeResponse>(){
            @Override
            protected ApprovedSmsCodeResponse doInBackground(Void... voids) {
                return approvePhoneBySmsCode();
            }

            @Override
            protected void onPostExecute(ApprovedSmsCodeResponse approvedSmsCodeResponse) {
                super.onPostExecute(approvedSmsCodeResponse);
                if (approvedSmsCodeResponse != null){
                    approvedPhoneBySmsCodeListener.onTaskComplete(approvedSmsCodeResponse);
                }
            }

            private ApprovedSmsCodeResponse approvePhoneBySmsCode(){

                ApprovedSmsCodeResponse approvedSmsCodeResponse = null;
                Call<ApprovedSmsCodeResponse> call = new ApiService(context).build().approvedPhoneBySmsCode(approvedSmsCodeRequest);
                try {
                    Response<ApprovedSmsCodeResponse> response = call.execute();
                    if (response.code() == 200) {
                        if (response.isSuccessful()){
                            approvedSmsCodeResponse = response.body();
                        }else {
                            approvedPhoneBySmsCodeListener.onException(new Exception(response.errorBody()!=null?response.errorBody().string():null));
                        }
                    }else {
                        approvedPhoneBySmsCodeListener.onException(new Exception(response.message()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    approvedPhoneBySmsCodeListener.onException(e);
                }
                return approvedSmsCodeResponse;
            }
        }.execute();

    }

    /**
     * onTaskComplete only ever receives a non-null response.
     */
    public interface  SetReSendSmsCodeListener{
        void onTaskComplete(ResendSmsOtpResponse resendSmsOtpResponse);
        void onException(Exception commonException);
    }

    /**
     * As with the resend listener, onTaskComplete is only given a non-null response.
     */
    public interface ApprovedPhoneBySmsCodeListener{
        void onTaskComplete(ApprovedSmsCodeResponse approvedSmsCodeResponse);
        void onException(Exception exception);
    }
}
