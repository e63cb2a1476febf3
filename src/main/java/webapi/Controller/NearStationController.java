/*
 * Fetches nearby stations from the backend on a worker thread and returns the result to a listener
 * on the main thread. getNearStations stores the request and listener in fields, then starts a
 * GetNearStationsTask. That task copies both values when it is constructed and calls the blocking
 * fetch in doInBackground. Failures come back inside the result as the FAIL status code rather
 * than as exceptions.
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
import webapi.pojo.NearStationRequest;
import webapi.pojo.NearStationsResult;

public class NearStationController {

    NearStationRequest stationRequest;
    NearStationCallListener callListener;
    Context appContext;

    public NearStationController(Context context){

        this.appContext = context;
    }

    /**
     * Builds a fresh ApiService per call and blocks on execute(), so it must run off the main
     * thread. A non-200 status yields FAIL with the HTTP reason phrase, and an IOException yields
     * FAIL with its toString().
     */
    private NearStationsResult fetchNearStations(NearStationRequest stationRequest){
        NearStationsResult nearStationsResult = new NearStationsResult();
        Call<NearStationsResult> call = new ApiService(appContext).build().getNearSmartStations(stationRequest);
        try {
            Response<NearStationsResult> response = call.execute();
            if (response.code() == 200) {
                if (response.isSuccessful()){
                    // On success the server's body is returned in place of the local object.
                    nearStationsResult = response.body();
                }else {
                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                    nearStationsResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    nearStationsResult.setMessage(jsonObject.toString());
                }
            }else {
                nearStationsResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                nearStationsResult.setMessage(response.message());
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            nearStationsResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
            nearStationsResult.setMessage(ex.toString());

        } catch (JSONException e) {
            e.printStackTrace();
            nearStationsResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
            nearStationsResult.setMessage(e.toString());
        }

        return nearStationsResult;
    }

    private NearStationsResult fetchNearStations(){
        return fetchNearStations(this.stationRequest);
    }

    /**
     * Returns immediately; the result arrives later through the listener's onComplete.
     */
    public void getNearStations(NearStationRequest stationRequest, NearStationCallListener callListener){

        // Both fields are replaced on every call; each task captures them when it is created,
        // so overlapping calls keep their own request and listener.
        this.callListener = callListener;
        this.stationRequest = stationRequest;
        new GetNearStationsTask().execute();
    }

    /**
     * Called once per getNearStations call, on the main thread.
     */
    public interface NearStationCallListener{
        void onComplete(NearStationsResult nearStationsResult);
    }

    /**
     * Inner, non-static class, so its field initializers can read the outer fields, and it keeps
     * the controller, and through it the context, reachable while running.
     */
    private class GetNearStationsTask extends AsyncTask<Void, NearStationsResult, NearStationsResult>{

        private final NearStationRequest request = stationRequest;
        private final NearStationCallListener listener = callListener;

        @Override
        protected NearStationsResult doInBackground(Void... voids) {
            return fetchNearStations(request);
        }

        @Override
        protected void onPostExecute(NearStationsResult nearStationsResult) {
            super.onPostExecute(nearStationsResult);
            // listener is called without a null check on the main thread, so callers must pass
            // one.
            listener.onComplete(nearStationsResult);
        }
    }
}
