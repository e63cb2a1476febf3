/*
 * Fetches the stations of one route from the web API on a background thread and reports them to a
 * listener on the main thread. getRouteStations stores the route code and listener in instance
 * fields, then starts GetRouteStationsTask. The task's doInBackground runs the blocking
 * fetchRouteStations, and its onPostExecute calls the listener's onTaskComplate. A 200 response
 * yields the server body; other status codes and caught I/O or JSON errors yield a new
 * RouteStationResponse marked FAIL with a message.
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
import webapi.pojo.RouteStationResponse;
import webapi.pojo.routestations.RouteStationsRequest;

public class RouteStationsController {
    String routeCode;
    RouteStationsApiListener listener;
    Context context;

    public interface RouteStationsApiListener {
        void onTaskComplate(RouteStationResponse apiResult);
    }

    public RouteStationsController(Context context) {
        this.context = context;
    }

    /**
     * The request is filled from the routeCode field as it stands when the background thread runs,
     * not when getRouteStations was called.
     */
    private RouteStationResponse fetchRouteStations() {
        RouteStationResponse routeStationResponse = new RouteStationResponse();
        RouteStationsRequest routeStationsRequest = new RouteStationsRequest();
        routeStationsRequest.setRouteCode(routeCode);

        Call<RouteStationResponse> postCall = new ApiService(context).build().getRouteStations(routeStationsRequest);

        try {
            Response<RouteStationResponse> response = postCall.execute();

            // Only exactly 200 takes the server body; any other code becomes FAIL with the HTTP
            // reason phrase.
            if (response.code() == 200) {
                if (!response.isSuccessful()) {

                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                    routeStationResponse.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    routeStationResponse.setMessage(jObjError.toString());
                } else {
                    routeStationResponse = response.body();
                }
            } else {
                routeStationResponse.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                routeStationResponse.setMessage(response.message());
            }
        } catch (IOException ex) {
            routeStationResponse.setStatusCode(Constant.StatusCodes.FAIL.getValue());
            routeStationResponse.setMessage(ex.toString());
            ex.printStackTrace();
        } catch (JSONException jex) {
            routeStationResponse.setStatusCode(Constant.StatusCodes.FAIL.getValue());
            routeStationResponse.setMessage(jex.toString());
            jex.printStackTrace();
        }

        return routeStationResponse;
    }

    /**
     * Both fields are read later by the task rather than copied, so a second call on this instance
     * before the first finishes makes the first task use the newer values.
     */
    public void getRouteStations(String routeCode, RouteStationsApiListener listener) {
        this.routeCode = routeCode;
        this.listener = listener;
        new GetRouteStationsTask().execute();
    }

    private class GetRouteStationsTask extends AsyncTask<Void, RouteStationResponse, RouteStationResponse> {
        private GetRouteStationsTask() {
        }

        protected RouteStationResponse doInBackground(Void... anything) {
            return fetchRouteStations();
        }

        protected void onPostExecute(RouteStationResponse response) {
            super.onPostExecute(response);
            // Runs on the main thread with either the server body or the FAIL response.
            listener.onTaskComplate(response);
        }
    }

}
