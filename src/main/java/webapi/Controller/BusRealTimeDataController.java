/*
 * Loads real-time data for the buses on one line from the API without blocking the main thread.
 * getActiveBusesCoordinate saves the line id and listener in fields and starts a
 * BusesCoordinateTask, which copies both when it is constructed. The task runs
 * getActiveBusesCoordinateTask(int) in the background and passes the result to the listener on the
 * main thread. A 200 reply returns the server's body. Other statuses, and I/O, JSON or
 * number-format errors, give a new response marked FAIL with the reason phrase or exception text.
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

import webapi.ApiDeclaration;
import webapi.ApiService;
import webapi.pojo.BusRealTimeDataResponse;
import webapi.pojo.routestations.BusRealTimeDataRequest;

public class BusRealTimeDataController {
    IBusRealTimeDataController listener;
    int lineId;
    Context context;

    public BusRealTimeDataController(Context context) {
        this.context = context;
    }

    public void getActiveBusesCoordinate(int lineId, IBusRealTimeDataController activeRouteApiResponseCall) {
        // Stored in fields; each task copies the line id and listener when it is created.
        this.listener = activeRouteApiResponseCall;
        this.lineId = lineId;
        new BusesCoordinateTask().execute();
    }

    /**
     * Blocks on the network. BusesCoordinateTask runs the int overload from doInBackground.
     */
    protected BusRealTimeDataResponse getActiveBusesCoordinateTask() {
        // Unlike the task, this overload reads the lineId field when it is called, so it uses the
        // id of the latest getActiveBusesCoordinate call.
        return getActiveBusesCoordinateTask(lineId);
    }

    private BusRealTimeDataResponse getActiveBusesCoordinateTask(int lineId) {
        // Pre-built so each failure branch below has an object to mark FAIL; a 200 reply replaces
        // it with the body.
        BusRealTimeDataResponse busRealTimeDataResponse = new BusRealTimeDataResponse();
        BusRealTimeDataRequest busRealTimeDataRequest = new BusRealTimeDataRequest(lineId);

        ApiDeclaration apiDeclaration = new ApiService(context)
                .build();

        Call<BusRealTimeDataResponse> busRealTimeDataResponseCall =
                apiDeclaration.getLineRealTimeData(busRealTimeDataRequest);

        try {
            // Blocking execute(); allowed here because the task calls this method on its
            // background thread.
            Response<BusRealTimeDataResponse> response = busRealTimeDataResponseCall.execute();

            if (response.code() == 200) {
                if (!response.isSuccessful()) {
                    JSONObject jsonResponse = new JSONObject(response.errorBody().string());

                    busRealTimeDataResponse.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    busRealTimeDataResponse.setMessage(jsonResponse.toString());
                } else {
                    busRealTimeDataResponse = response.body();
                }
            } else {
                // e.g. HTTP 502 gives FAIL with the message "Bad Gateway".
                busRealTimeDataResponse.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                busRealTimeDataResponse.setMessage(response.message());
            }
        } catch (IOException e) {
            busRealTimeDataResponse.setStatusCode(Constant.StatusCodes.FAIL.getValue());
            busRealTimeDataResponse.setMessage(e.toString());
            e.printStackTrace();
        } catch (JSONException e) {
            busRealTimeDataResponse.setStatusCode(Constant.StatusCodes.FAIL.getValue());
            busRealTimeDataResponse.setMessage(e.toString());
            e.printStackTrace();
        } catch (NumberFormatException e) {
            busRealTimeDataResponse.setStatusCode(Constant.StatusCodes.FAIL.getValue());
            busRealTimeDataResponse.setMessage(e.toString());
            e.printStackTrace();
        }

        return busRealTimeDataResponse;
    }

    public interface IBusRealTimeDataController {
        void onTaskComplate(BusRealTimeDataResponse activeRouteApiResponse);
    }

    protected class BusesCoordinateTask extends AsyncTask<Void, BusRealTimeDataResponse, BusRealTimeDataResponse> {
        private final int taskLineId = lineId;
        private final IBusRealTimeDataController taskListener = listener;

        @Override
        protected BusRealTimeDataResponse doInBackground(Void... voids) {
            return getActiveBusesCoordinateTask(taskLineId);
        }

        @Override
        protected void onPostExecute(BusRealTimeDataResponse busRealTimeDataResponse) {
            // Runs on the main thread; when the request did not succeed, the listener gets the
            // FAIL object, not an exception.
            taskListener.onTaskComplate(busRealTimeDataResponse);
        }
    }
}
