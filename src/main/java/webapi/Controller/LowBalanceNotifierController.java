/*
 * Sends two low-balance notifier requests to the backend off the main thread and hands each
 * outcome to a listener. Each public method starts an anonymous AsyncTask. Its doInBackground
 * builds a fresh ApiService from the stored context and makes a blocking Retrofit call. Its
 * onPostExecute then delivers the result on the main thread. Caught I/O and JSON failures and
 * non-200 replies are folded into the result as the FAIL status code with a message instead of
 * being thrown.
 */
package webapi.Controller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import utils.Constant;

import webapi.ApiService;
import webapi.pojo.BalanceNotifierRequest;
import webapi.pojo.BalanceNotifierResult;
import webapi.pojo.CheckBalanceNotifierRequest;
import webapi.pojo.CheckBalanceNotifierResult;

public class LowBalanceNotifierController {

    /**
     * Read on the worker thread to build a new ApiService for every request; the anonymous tasks
     * reference this controller, so the context stays reachable until each task finishes.
     */
    Context appContext;

    public LowBalanceNotifierController(Context context){

        this.appContext = context;
    }

    /**
     * Returns at once; the outcome arrives later on the main thread. A null listener is tolerated,
     * and the result is then simply discarded.
     */
    @SuppressLint("StaticFieldLeak")
    public void initiateLowBalanceNotifier(BalanceNotifierRequest balanceNotifierRequest, InitiateLowBalanceNotifierListener lowBalanceNotifierListener){

        new AsyncTask<Void, BalanceNotifierResult, BalanceNotifierResult>(){

            @Override
            protected BalanceNotifierResult doInBackground(Void... voids) {
                return initiateLowBalance(balanceNotifierRequest);
            }

            @Override
            protected void onPostExecute(BalanceNotifierResult balanceNotifierResult) {
                if (lowBalanceNotifierListener != null){
                    lowBalanceNotifierListener.onTaskComplete(balanceNotifierResult);
                }
            }

            BalanceNotifierResult initiateLowBalance(BalanceNotifierRequest balanceNotifierRequest){

                BalanceNotifierResult balanceNotifierResult = new BalanceNotifierResult();
                Call<BalanceNotifierResult> call = new ApiService(appContext).build().initiateLowBalanceNotifier(balanceNotifierRequest);

                try {
                    // Blocking execute() is only acceptable here because doInBackground runs off
                    // the main thread.
                    Response<BalanceNotifierResult> response = call.execute();
                    // Only status 200 takes the success path; any other code, including other 2xx
                    // codes such as 201 or 204, is reported as FAIL.
                    if (response.code() == 200) {
                        if (response.isSuccessful()){
                            // The parsed body replaces the pre-built result, so that object is
                            // returned only on the failure paths.
                            balanceNotifierResult = response.body();
                        }else {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            balanceNotifierResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                            balanceNotifierResult.setMessage(jsonObject.toString());
                        }
                    }else {
                        balanceNotifierResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                        // Example: a 503 reply whose reason phrase is Service Unavailable comes
                        // back with FAIL and the message Service Unavailable.
                        balanceNotifierResult.setMessage(response.message());
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                    balanceNotifierResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    // ex.toString() gives the exception class and its message, for instance
                    // java.net.SocketTimeoutException: timeout, which the listener then sees as
                    // the message.
                    balanceNotifierResult.setMessage(ex.toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                    balanceNotifierResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    balanceNotifierResult.setMessage(e.toString());
                }

                return balanceNotifierResult;
            }
        }.execute();
    }

    /**
     * Same asynchronous pattern as initiateLowBalanceNotifier, but the request object is assembled
     * inside the worker from mifareId and firebaseToken.
     */
    @SuppressLint("StaticFieldLeak")
    public void checkLowBalanceNotifier(String mifareId,int userId, String firebaseToken, CheckLowBalanceNotifierListener checkLowBalanceNotifierListener){

        new AsyncTask<Void, CheckBalanceNotifierResult, CheckBalanceNotifierResult>(){

            @Override
            protected CheckBalanceNotifierResult doInBackground(Void... voids) {
                return initiateLowBalance(mifareId,userId, firebaseToken);
            }

            @Override
            protected void onPostExecute(CheckBalanceNotifierResult checkBalanceNotifierResult) {
                if (checkLowBalanceNotifierListener != null){
                    checkLowBalanceNotifierListener.onTaskComplete(checkBalanceNotifierResult);
                }
            }

            // Mirrors initiateLowBalance in the first task; each helper sits in its own anonymous
            // class, so the shared name causes no clash.
            CheckBalanceNotifierResult initiateLowBalance(String mifareId,int userId, String firebaseToken){

                CheckBalanceNotifierResult balanceNotifierResult = new CheckBalanceNotifierResult();
                CheckBalanceNotifierRequest checkBalanceNotifierRequest = new CheckBalanceNotifierRequest(mifareId, firebaseToken);
                Call<CheckBalanceNotifierResult> call = new ApiService(appContext).build().checkBalanceNotifier(checkBalanceNotifierRequest);
                try {
                    Response<CheckBalanceNotifierResult> response = call.execute();
                    if (response.code() == 200) {
                        if (response.isSuccessful()){
                            balanceNotifierResult = response.body();
                        }else {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            balanceNotifierResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                            balanceNotifierResult.setMessage(jsonObject.toString());
                        }
                    }else {
                        balanceNotifierResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                        balanceNotifierResult.setMessage(response.message());
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                    balanceNotifierResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    balanceNotifierResult.setMessage(ex.toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                    balanceNotifierResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    balanceNotifierResult.setMessage(e.toString());
                }

                return balanceNotifierResult;
            }
        }.execute();
    }

    /**
     * Receives the initiate outcome on the main thread; check its status code, since failures
     * arrive here too rather than through a separate callback.
     */
    public interface InitiateLowBalanceNotifierListener{
        void onTaskComplete(BalanceNotifierResult balanceNotifierResult);
    }

    /**
     * Main-thread callback for the check request, carrying either the server body or a FAIL result
     * built locally.
     */
    public interface CheckLowBalanceNotifierListener{
        void onTaskComplete(CheckBalanceNotifierResult balanceNotifierResult);
    }
}
