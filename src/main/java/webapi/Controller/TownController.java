/*
 * Downloads the town list from the web API in a background AsyncTask and returns it to a listener
 * on the main thread. getTowns stores the listener in a field and starts a TownApiTask, which
 * calls requestTowns in doInBackground and forwards the result from onPostExecute. Errors arrive
 * as a TownResponse with FAIL status and a message rather than as exceptions.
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
import webapi.pojo.TownResponse;

/**
 * a concrete class to get town List
 */
public class TownController {

    Context context;
    TownControllerListener listener;

    public TownController(Context context) {
        this.context = context;
    }

    /**
     * Blocking request with no parameters. HTTP 200 yields the parsed body; other codes give FAIL
     * plus the HTTP status message; an IOException or JSONException gives FAIL plus the exception
     * text.
     */
    private TownResponse requestTowns() {
        TownResponse response = new TownResponse();
        Call<TownResponse> call = new ApiService(context).build().getTowns();
        try {
            Response<TownResponse> response1 = call.execute();
            if (response1.code() == 200) {
                if (!response1.isSuccessful()) {
                    JSONObject jObjError = new JSONObject((response1.errorBody().string()));
                    response.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    response.setMessage(jObjError.toString());
                } else {

                    response = response1.body();

                }
            } else {
                response.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                response.setMessage(response1.message());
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

    public void getTowns(TownControllerListener listener) {
        // The task reads this field in onPostExecute rather than keeping its own copy.
        this.listener = listener;
        new TownApiTask().execute();
    }


    public interface TownControllerListener {
        void onComplate(TownResponse townResponse);
    }


    private class TownApiTask extends AsyncTask<Void, TownResponse, TownResponse> {
        @Override
        protected TownResponse doInBackground(Void... voids) {
            return requestTowns();
        }

        @Override
        protected void onPostExecute(TownResponse townResponse) {
            super.onPostExecute(townResponse);
            // Called on the main thread, including when the response marks a failure.
            listener.onComplate(townResponse);
        }
    }
}
