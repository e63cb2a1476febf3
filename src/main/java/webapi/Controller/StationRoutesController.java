/*
 * Loads route data for a station id from the web API in a background AsyncTask and delivers it to
 * a listener on the main thread. getStationsRoutes records the id and listener, then creates a
 * task that copies both when it is constructed, calls requestStationRoutes(String) in
 * doInBackground and passes the result to its own listener copy. Network and JSON errors come back
 * as a StationRoutesModel carrying the FAIL status code and a message instead of as an exception.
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
import webapi.pojo.BaseModel;
import webapi.pojo.stationRoutes.StationRoutesModel;
import webapi.pojo.stationRoutes.StationRoutesRequest;

/**
 * a concrete class to get routes
 */
public class StationRoutesController extends BaseModel {
    /**
     * Id and listener of the latest call. Each task keeps its own copy, taken when it is created,
     * so calling again before the previous task ends does not redirect that task.
     */
    Context context;
    String stationId;

    StationRoutesApiListener listener;


    /**
     * The context is kept to build an ApiService on every request.
     */
    public StationRoutesController(Context context) {
        this.context = context;
    }


    private StationRoutesModel requestStationRoutes() {
        return requestStationRoutes(stationId);
    }

    /**
     * Blocking call made from the worker thread. Status 200 returns the server body; any other
     * status returns a new model with FAIL and the HTTP status message, and a caught IOException
     * or JSONException returns FAIL with the exception text.
     */
    private StationRoutesModel requestStationRoutes(String stationId) {
        StationRoutesModel response = new StationRoutesModel();
        // The id must parse as an int; a null or non-numeric id throws NumberFormatException,
        // which neither catch clause handles.
        StationRoutesRequest stationRoutesRequest = new StationRoutesRequest(Integer.valueOf(stationId));
        Call<StationRoutesModel> call = new ApiService(context).build().getStationRoutes(stationRoutesRequest);
        // Writes the requested id to logcat at error level on every request.
        Log.e("*** StopId : ", stationId);
        try {
            Response<StationRoutesModel> response1 = call.execute();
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


    public void getStationsRoutes(String stationId, StationRoutesApiListener listener) {
        // Both fields must be set before the task is constructed, because its field initializers
        // copy them at that moment.
        this.listener = listener;
        this.stationId = stationId;
        new GetStationRoutesControllerTask().execute();
    }


    private class GetStationRoutesControllerTask extends AsyncTask<Void, StationRoutesModel, StationRoutesModel> {
        /**
         * Taken when the task object is created, so this task keeps its own id and listener even
         * if getStationsRoutes runs again before it starts.
         */
        private final String stationId = StationRoutesController.this.stationId;
        private final StationRoutesApiListener listener = StationRoutesController.this.listener;

        @Override
        protected StationRoutesModel doInBackground(Void... voids) {
            return requestStationRoutes(stationId);
        }

        @Override
        protected void onPostExecute(StationRoutesModel stationRoutesModel) {
            super.onPostExecute(stationRoutesModel);
            // Runs on the main thread for success and failure alike; the listener must be non-null
            // or this line throws.
            listener.onTaskComplate(stationRoutesModel);
        }
    }

    public interface StationRoutesApiListener {
        void onTaskComplate(StationRoutesModel stationRoutesModel);
    }

}
