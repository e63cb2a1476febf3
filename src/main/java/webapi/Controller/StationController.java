/*
 * Fetches the active stations from the web API on a background thread and passes the result to a
 * listener on the main thread. getActiveStations starts an anonymous AsyncTask that captures the
 * listener. The task's getFromApi performs the blocking Retrofit call, and onPostExecute delivers
 * its result. A 200 response yields the server body; other status codes and caught I/O or JSON
 * errors yield a new ActiveStationsResult marked FAIL with a message.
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
import webapi.pojo.ActiveStationsResult;

public class StationController {
    Context context;

    public interface ActiveStationsListener {
        void onComplete(ActiveStationsResult result);
    }

    public StationController(Context context) {
        this.context = context;
    }

    /**
     * The anonymous task implicitly references this controller, and so its Context, until it
     * finishes; the annotation silences the lint check that flags such tasks.
     */
    @SuppressLint("StaticFieldLeak")
    public void getActiveStations(ActiveStationsListener activeStationsListener) {
        // The listener is captured by the task rather than stored in a field, so overlapping calls
        // each report to their own listener; only context is shared.
        new AsyncTask<Void, ActiveStationsResult, ActiveStationsResult>() {
            @Override
            protected ActiveStationsResult doInBackground(Void... voids) {
                return getFromApi();
            }

            @Override
            protected void onPostExecute(ActiveStationsResult stations) {
                super.onPostExecute(stations);
                activeStationsListener.onComplete(stations);
            }

            // Builds a new ApiService from the stored Context on each call and must run off the
            // main thread, as it does from doInBackground.
            ActiveStationsResult getFromApi() {
                ActiveStationsResult result = new ActiveStationsResult();

                Call<ActiveStationsResult> postCall = new ApiService(context).build().getActiveStations();
                try {
                    Response<ActiveStationsResult> response = postCall.execute();
                    // Only exactly 200 takes the server body; any other code becomes FAIL with the
                    // HTTP reason phrase.
                    if (response.code() == 200) {
                        if (!response.isSuccessful()) {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            result.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                            result.setMessage(jObjError.toString());
                        } else
                            result = response.body();
                    } else {
                        result.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                        result.setMessage(response.message());
                    }
                } catch (IOException ex) {
                    result.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    result.setMessage(ex.toString());
                    ex.printStackTrace();
                } catch (JSONException jex) {
                    result.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    result.setMessage(jex.toString());
                    jex.printStackTrace();
                }
                return result;
            }
        }.execute();
    }

}
