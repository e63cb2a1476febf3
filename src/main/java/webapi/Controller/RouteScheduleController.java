/*
 * Requests schedule data for a route from the web API on a background thread and hands the result
 * to a listener on the main thread. getRouteSchedules stores the whole RouteScheduleRequest and
 * the listener in instance fields, logs the request's fields, and starts RouteSchedulesTask. The
 * task sends the stored request through the blocking fetchRouteSchedules and then calls the stored
 * listener. On a 200 response the body's status is overwritten with SUCCESS. Other status codes
 * and caught I/O or JSON errors yield a new result marked FAIL with a message.
 */
package webapi.Controller;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import utils.Constant;

import webapi.ApiService;
import webapi.pojo.RouteScheduleRequest;
import webapi.pojo.RouteScheduleResult;

public class RouteScheduleController {
    RouteScheduleRequest request;
    RouteScheduleCallListener listener;
    Context context;

    public interface RouteScheduleCallListener {
        void onComplete(RouteScheduleResult response);
    }

    public RouteScheduleController(Context context) {
        this.context = context;
    }

    private RouteScheduleResult fetchRouteSchedules() {
        RouteScheduleResult scheduleResponse = new RouteScheduleResult();

        // Sends the request object stored by getRouteSchedules as it stands when the background
        // thread runs.
        Call<RouteScheduleResult> postCall = new ApiService(context).build().getRouteSchedules(request);

        try {
            Response<RouteScheduleResult> response = postCall.execute();

            if (response.code() == 200) {
                if (!response.isSuccessful()) {
                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                    scheduleResponse.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    scheduleResponse.setMessage(jObjError.toString());
                } else {
                    Log.e("responseIsSuccessful : ", String.valueOf(response.isSuccessful()));
                    scheduleResponse = response.body();
                    // Replaces whatever status the server put in the body, so callers see SUCCESS
                    // for every 200 response.
                    scheduleResponse.setStatusCode(Constant.StatusCodes.SUCCESS.getValue());
                }
            } else {
                scheduleResponse.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                scheduleResponse.setMessage(response.message());
            }
        } catch (IOException ex) {
            scheduleResponse.setStatusCode(Constant.StatusCodes.FAIL.getValue());
            scheduleResponse.setMessage(ex.toString());
            ex.printStackTrace();
        } catch (JSONException jex) {
            scheduleResponse.setStatusCode(Constant.StatusCodes.FAIL.getValue());
            scheduleResponse.setMessage(jex.toString());
            Log.e("HATA : ", jex.toString());
        }
        return scheduleResponse;
    }

    /**
     * The task reads request and listener when it runs rather than copying them, so overlapping
     * calls on the same instance share the latest values; the request's getters are logged on the
     * calling thread before the task is queued.
     */
    public void getRouteSchedules(RouteScheduleRequest request, RouteScheduleCallListener listener) {
        this.listener = listener;
        this.request = request;
        Log.e("getRouteCode       : ", request.getRouteCode());
        Log.e("getDayType         : ", String.valueOf(request.getDayType()));
        Log.e("getIsFirstStations : ", String.valueOf(request.getIsFirstStations()));
        Log.e("getDirection       : ", request.getDirection());
        Log.e("getHour            : ", request.getHour());
        new RouteSchedulesTask().execute();
    }

    private class RouteSchedulesTask extends AsyncTask<Void, RouteScheduleResult, RouteScheduleResult> {
        private RouteSchedulesTask() {
        }

        protected RouteScheduleResult doInBackground(Void... anything) {
            return fetchRouteSchedules();
        }

        protected void onPostExecute(RouteScheduleResult response) {
            super.onPostExecute(response);
            listener.onComplete(response);
        }
    }

}
