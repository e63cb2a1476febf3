/*
 * Sends a city code to the top-up limit endpoint with a blocking Retrofit call on an AsyncTask
 * worker thread, and delivers the outcome to a listener on the UI thread. checkTopupLimit stores
 * the city code and listener in fields and starts CheckTopupLimitTask, which runs fetchTopupLimit
 * in the background and passes its result on in onPostExecute. Non-200 codes and I/O or JSON
 * errors are not thrown; they become a result with the FAIL status code and a message.
 */
package webapi.Controller;

import android.content.Context;
import android.os.AsyncTask;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import utils.Constant;

import webapi.ApiService;
import webapi.pojo.CheckTopupLimitByCityCodeResult;

public class CheckTopupLimitController {
    Context context;
    /**
     * Stored as fields because the task reads them when it runs; a call made before the previous
     * one finishes replaces both values.
     */
    String cityCode;
    CheckTopupLimitCallListener listener;

    public CheckTopupLimitController(Context context) {
        this.context = context;
    }

    /**
     * Blocking; invoked only from doInBackground. The empty result is used on failure paths, while
     * a successful 200 response swaps in the server's decoded body.
     */
    private CheckTopupLimitByCityCodeResult fetchTopupLimit(){
        CheckTopupLimitByCityCodeResult checkTopupLimitByCityCodeResult = new CheckTopupLimitByCityCodeResult();
        Call<CheckTopupLimitByCityCodeResult> cardIsAvailableForM3DCall = new ApiService(context).build().checkTopupLimitByCityCode(cityCode);
        try {
            Response<CheckTopupLimitByCityCodeResult> response = cardIsAvailableForM3DCall.execute();
            if (response.code() == 200) {
                if (!response.isSuccessful()) {
                    // The error body is parsed as JSON and its text becomes the message; invalid
                    // JSON goes to the JSONException handler.
                    JSONObject error  = new JSONObject(response.errorBody().string());
                    checkTopupLimitByCityCodeResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    checkTopupLimitByCityCodeResult.setMessage(error.toString());
                } else {
                    checkTopupLimitByCityCodeResult = response.body();
                }
            } else {
                // Any status other than 200 is a failure carrying the HTTP reason phrase.
                checkTopupLimitByCityCodeResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                checkTopupLimitByCityCodeResult.setMessage(response.message());
            }

        } catch (IOException e) {
            // Connection or read error: the exception's text is stored as the message.
            checkTopupLimitByCityCodeResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
            checkTopupLimitByCityCodeResult.setMessage(e.toString());
            e.printStackTrace();
        }catch (JSONException e) {
            checkTopupLimitByCityCodeResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
            checkTopupLimitByCityCodeResult.setMessage(e.toString());
            e.printStackTrace();
        }

        return checkTopupLimitByCityCodeResult;
    }

    public void checkTopupLimit(String cityCode, CheckTopupLimitCallListener listener) {
        this.cityCode = cityCode;
        this.listener = listener;
        // A new task per call, because an AsyncTask can execute only once.
        new CheckTopupLimitTask().execute();
    }

    private class CheckTopupLimitTask extends AsyncTask<Void, CheckTopupLimitByCityCodeResult, CheckTopupLimitByCityCodeResult> {

        @Override
        protected CheckTopupLimitByCityCodeResult doInBackground(Void... voids) {
            return fetchTopupLimit();
        }

        @Override
        protected void onPostExecute(CheckTopupLimitByCityCodeResult checkTopupLimitByCityCodeResult) {
            super.onPostExecute(checkTopupLimitByCityCodeResult);
            // Runs on the UI thread with whatever fetchTopupLimit returned.
            listener.onComplate(checkTopupLimitByCityCodeResult);
        }
    }

    public interface CheckTopupLimitCallListener {
        void onComplate(CheckTopupLimitByCityCodeResult checkTopupLimitByCityCodeResult);
    }
}
