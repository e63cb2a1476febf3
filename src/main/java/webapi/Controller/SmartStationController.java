/*
 * Fetches the smart station list from the web API on a background thread and passes it to a
 * listener on the main thread. getSmartStations stores the listener in a field and starts
 * GetSmartStationsTask. The task runs the blocking fetchSmartStations, then calls the stored
 * listener from onPostExecute. A 200 response yields the server body; other status codes and
 * caught I/O or JSON errors yield a new SmartStationResult marked FAIL with a message.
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
import webapi.pojo.SmartStationResult;

public class SmartStationController {
    SmartStationCallListener listener;
    Context context;

    public interface SmartStationCallListener {
        void onComplete(SmartStationResult result);
    }

    public SmartStationController(Context context) {
        this.context = context;
    }

    private SmartStationResult fetchSmartStations() {
        SmartStationResult result = new SmartStationResult();

        // The API call takes no arguments, so the listener is the only per-request state kept on
        // the instance.
        Call<SmartStationResult> postCall = new ApiService(context).build().getSmartStations();

        try {
            Response<SmartStationResult> response = postCall.execute();

            // Only exactly 200 takes the server body; any other code becomes FAIL with the HTTP
            // reason phrase.
            if (response.code() == 200) {
                if (!response.isSuccessful()) {

                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                    result.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    result.setMessage(jObjError.toString());
                } else {
                    result = response.body();
                }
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

    /**
     * onPostExecute reads this field when the task finishes, so a later call on the same instance
     * before then changes which listener receives the earlier result.
     */
    public void getSmartStations(SmartStationCallListener listener) {
        this.listener = listener;
        new GetSmartStationsTask().execute();
    }

    private class GetSmartStationsTask extends AsyncTask<Void, SmartStationResult, SmartStationResult> {
        private GetSmartStationsTask() {
        }

        protected SmartStationResult doInBackground(Void... anything) {
            return fetchSmartStations();
        }

        protected void onPostExecute(SmartStationResult result) {
            super.onPostExecute(result);
            listener.onComplete(result);
        }
    }

}
