/*
 * Requests top-up commission data with no parameters, using a blocking Retrofit call inside an
 * AsyncTask. getTopUpCommission stores the listener in a field and starts GetTopUpCommissionTask.
 * The task runs fetchTopUpCommission on a worker thread and hands its result to the listener on
 * the UI thread. Non-200 codes and I/O or JSON errors are reported as a result with the FAIL
 * status code and a message.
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
import webapi.pojo.TopUpCommissionResponse;

public class CommissionController {
    Context context;
    /**
     * Read by the task in onPostExecute; a later getTopUpCommission call replaces it.
     */
    TopUpCommissionListener listener;

    public CommissionController(Context context) {
        this.context = context;
    }

    /**
     * Blocking; called only from doInBackground. A successful 200 response replaces the empty
     * result with the decoded body.
     */
    private TopUpCommissionResponse fetchTopUpCommission(){
        TopUpCommissionResponse topUpCommissionResponse = new TopUpCommissionResponse();
        Call<TopUpCommissionResponse> topUpCommissionCall = new ApiService(context).build().getTopUpCommission();
        try {
            Response<TopUpCommissionResponse> response = topUpCommissionCall.execute();
            if (response.code() == 200) {
                if (!response.isSuccessful()) {
                    // The parsed error is not stored; only a parse failure changes the result, via
                    // the JSONException handler, so otherwise the empty result is returned.
                    JSONObject error  = new JSONObject(response.errorBody().string());
                } else {
                    topUpCommissionResponse = response.body();
                }
            } else {
                // A non-200 code is reported as failure with the HTTP reason phrase.
                topUpCommissionResponse.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                topUpCommissionResponse.setMessage(response.message());
            }

        } catch (IOException e) {
            // I/O failure: the exception text becomes the message.
            topUpCommissionResponse.setStatusCode(Constant.StatusCodes.FAIL.getValue());
            topUpCommissionResponse.setMessage(e.toString());
            e.printStackTrace();
        }catch (JSONException e) {
            topUpCommissionResponse.setStatusCode(Constant.StatusCodes.FAIL.getValue());
            topUpCommissionResponse.setMessage(e.toString());
            e.printStackTrace();
        }

        return topUpCommissionResponse;

    }

    public void getTopUpCommission(TopUpCommissionListener listener) {
        this.listener = listener;
        // Each call builds a new task, since an AsyncTask runs once only.
        new GetTopUpCommissionTask().execute();
    }

    private class GetTopUpCommissionTask extends AsyncTask<Void, TopUpCommissionResponse, TopUpCommissionResponse> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected TopUpCommissionResponse doInBackground(Void... voids) {
            return fetchTopUpCommission();
        }

        @Override
        protected void onPostExecute(TopUpCommissionResponse topUpCommissionResponse) {
            super.onPostExecute(topUpCommissionResponse);
            // Runs on the UI thread once the background call returns.
            listener.onTopUpCommissionResponseComplete(topUpCommissionResponse);
        }
    }

    public interface TopUpCommissionListener{
        void onTopUpCommissionResponseComplete(TopUpCommissionResponse topUpCommissionResponse);
    }
}
