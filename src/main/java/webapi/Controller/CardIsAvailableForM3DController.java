/*
 * Sends a CardIsAvailableForM3DRequest to its API endpoint with a blocking Retrofit call on an
 * AsyncTask worker thread, then hands the result to a listener on the UI thread.
 * checkCardIsAvailableForM3D stores the request and listener in fields and starts
 * CardIsAvailableTask. The task's doInBackground runs fetchCardIsAvailable, and its onPostExecute
 * passes the result on. I/O and JSON errors are not thrown to the caller; they become a result
 * object carrying the FAIL status code and a message.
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
import webapi.pojo.CardIsAvailableForM3DRequest;
import webapi.pojo.CardIsAvailableForM3DResult;

public class CardIsAvailableForM3DController {
    Context context;
    /**
     * Set by checkCardIsAvailableForM3D and read later by the task, so both must be assigned
     * before the task starts; a second call replaces them.
     */
    CardIsAvailableForM3DRequest request;
    CardIsAvailableForM3DCallListener  listener;
    public CardIsAvailableForM3DController(Context context) {
        this.context = context;
    }

    /**
     * Blocking network call, invoked only from doInBackground so it stays off the UI thread. It
     * starts from an empty result so each failure path can fill in status and message, while a
     * successful 200 response replaces it with the decoded body.
     */
    private CardIsAvailableForM3DResult fetchCardIsAvailable(){
        CardIsAvailableForM3DResult cardIsAvailableForM3DResult = new CardIsAvailableForM3DResult();
        Call<CardIsAvailableForM3DResult> cardIsAvailableForM3DCall = new ApiService(context).build().cardIsAvailableForM3D(request);
        try {
            Response<CardIsAvailableForM3DResult> response = cardIsAvailableForM3DCall.execute();
            if (response.code() == 200) {
                if (!response.isSuccessful()) {
                    // Reads the error body as JSON and uses its text as the message; a body that
                    // is not JSON raises JSONException, handled below.
                    JSONObject error  = new JSONObject(response.errorBody().string());
                    cardIsAvailableForM3DResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    cardIsAvailableForM3DResult.setMessage(error.toString());
                } else {
                    cardIsAvailableForM3DResult = response.body();
                }
            } else {
                // Any other status, including 2xx codes such as 201, is reported as failure with
                // the HTTP reason phrase as the message.
                cardIsAvailableForM3DResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                cardIsAvailableForM3DResult.setMessage(response.message());
            }

        } catch (IOException e) {
            // Connection or read errors: the exception's text becomes the message and the stack
            // trace is printed.
            cardIsAvailableForM3DResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
            cardIsAvailableForM3DResult.setMessage(e.toString());
            e.printStackTrace();
        }catch (JSONException e) {
            cardIsAvailableForM3DResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
            cardIsAvailableForM3DResult.setMessage(e.toString());
            e.printStackTrace();
        }

        return cardIsAvailableForM3DResult;
    }

    public void checkCardIsAvailableForM3D(CardIsAvailableForM3DRequest request, CardIsAvailableForM3DCallListener listener) {
        this.request = request;
        this.listener = listener;
        // A fresh task on each call, since an AsyncTask instance can be executed only once.
        new CardIsAvailableTask().execute();
    }

    private class CardIsAvailableTask extends AsyncTask<Void, CardIsAvailableForM3DResult, CardIsAvailableForM3DResult> {

        @Override
        protected CardIsAvailableForM3DResult doInBackground(Void... voids) {
            return fetchCardIsAvailable();
        }
        @Override
        protected void onPostExecute(CardIsAvailableForM3DResult cardIsAvailableForM3DResult) {
            super.onPostExecute(cardIsAvailableForM3DResult);
            // Runs on the UI thread, so the listener may touch views directly.
            listener.onComplate(cardIsAvailableForM3DResult);
        }

    }

    public interface CardIsAvailableForM3DCallListener {
        public void onComplate(CardIsAvailableForM3DResult cardIsAvailableForM3DResult);
    }
}
