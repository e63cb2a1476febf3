/*
 * Fetches the remaining time for one station from the web API on a background AsyncTask and hands
 * the result to a listener on the main thread. getStationsRemainingTime stores the id and listener
 * in fields, then starts a task whose doInBackground calls requestStationsRemainingTime and whose
 * onPostExecute forwards the response. Network and JSON errors do not reach the caller as
 * exceptions; they come back as a response object carrying the FAIL status code and a message.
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
import webapi.pojo.stationremainingtime.StationRemainingTimeRequest;
import webapi.pojo.stationremainingtime.StationsRemainingTimeResponse;

/**
 * Concrete Controller class to get remaining time.
 */
public class StationRemainingTimeController {
    /**
     * Used to build a new ApiService for each request.
     */
    Context context;
    /**
     * Written by getStationsRemainingTime just before the task starts; the task reads both from
     * these fields rather than from a copy of its own.
     */
    StationsRemainingTimeApiListener listener;
    String stationId;

    public StationRemainingTimeController(Context context) {
        this.context = context;

    }


    /**
     * Blocking call, run only inside doInBackground. An HTTP 200 returns the parsed server body;
     * any other code returns a fresh response with FAIL status and the HTTP status message, and an
     * IOException or JSONException gives FAIL with the exception text.
     */
    private StationsRemainingTimeResponse requestStationsRemainingTime() {
        StationsRemainingTimeResponse response = new StationsRemainingTimeResponse();
        // stationId must hold a decimal integer such as "42"; Integer.valueOf throws
        // NumberFormatException for anything else, and neither catch clause below handles that.
        StationRemainingTimeRequest stationRemainingTimeRequest = new StationRemainingTimeRequest(Integer.valueOf(stationId));
        Call<StationsRemainingTimeResponse> call = new ApiService(context).build().getStationsRemainingTime(stationRemainingTimeRequest);
        try {
            Response<StationsRemainingTimeResponse> response1 = call.execute();
            if (response1.code() == 200) {
                if (!response1.isSuccessful()) {
                    JSONObject jObjError = new JSONObject((response1.errorBody().string()));
                    response.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    response.setMessage(jObjError.toString());
                } else {
                    response = response1.body();
                }
            } else {
                // For example, a 404 reply yields FAIL with the server's status message, not the
                // code 404 itself.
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


    public void getStationsRemainingTime(String stationId, StationsRemainingTimeApiListener listener) {
        this.listener = listener;
        this.stationId = stationId;
        new GetStationsRemainingTimeTask().execute();
    }


    private class GetStationsRemainingTimeTask extends AsyncTask<Void, StationsRemainingTimeResponse, StationsRemainingTimeResponse> {
        @Override
        protected StationsRemainingTimeResponse doInBackground(Void... voids) {
            return requestStationsRemainingTime();
        }

        @Override
        protected void onPostExecute(StationsRemainingTimeResponse stationsRemainingTimeResponse) {
            super.onPostExecute(stationsRemainingTimeResponse);
            // Runs on the main thread, and is called for failures too, so the listener has to
            // check the status code.
            listener.onTaskComplate(stationsRemainingTimeResponse);
        }
    }

    public interface StationsRemainingTimeApiListener {
        void onTaskComplate(StationsRemainingTimeResponse stationsRemainingTimeResponse);
    }

}
