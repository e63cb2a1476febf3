/*
 * Sends an activity log entry to the API with a blocking Retrofit call in an AsyncTask.
 * insertActivityLog creates an InsertTask holding its own request and listener. The task's
 * background step calls sendActivityLog, and onPostExecute passes only the result's integer to the
 * listener on the UI thread. Non-200 codes and I/O or JSON errors are caught and turned into a
 * result with the FAIL status code and a message.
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
import webapi.pojo.InsertActivityLogRequest;
import webapi.pojo.InsertActivityLogResult;

public class InsertActivityLogController {
    Context context;

    public InsertActivityLogController(Context context) {
        this.context = context;
    }

    /**
     * Blocking; used only from doInBackground. It starts with an empty result for failure paths,
     * and a successful 200 response replaces it with the decoded body.
     */
    private InsertActivityLogResult sendActivityLog(InsertActivityLogRequest insertActivityLogRequest){
        InsertActivityLogResult insertActivityLogResult = new InsertActivityLogResult();
        Call<InsertActivityLogResult> call = new ApiService(context).build().insertActivityLog(insertActivityLogRequest);

        try {
            Response<InsertActivityLogResult> response = call.execute();
            if (response.code() == 200) {
                if (!response.isSuccessful()) {
                    // The error body is parsed as JSON and used as the message; non-JSON content
                    // falls to the JSONException handler.
                    JSONObject error  = new JSONObject(response.errorBody().string());
                    insertActivityLogResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    insertActivityLogResult.setMessage(error.toString());
                } else {
                    insertActivityLogResult = response.body();
                }
            } else {
                // Any code other than 200 counts as failure, with the HTTP reason phrase as the
                // message.
                insertActivityLogResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                insertActivityLogResult.setMessage(response.message());
            }

        } catch (IOException e) {
            // Connection or read failure: the exception text becomes the message.
            insertActivityLogResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
            insertActivityLogResult.setMessage(e.toString());
            e.printStackTrace();
        }catch (JSONException e) {
            insertActivityLogResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
            insertActivityLogResult.setMessage(e.toString());
            e.printStackTrace();
        }

        return insertActivityLogResult;
    }

    public void insertActivityLog(InsertActivityLogRequest request, InsertListener listener){
        // Request and listener travel with the task instead of controller fields, so overlapping
        // calls keep their own values.
        new InsertTask(request, listener).execute();
    }

    public interface InsertListener{
        /**
         * Receives only the integer from the result, not its status code or message.
         */
        void onComplate(Integer integer);
    }

    private class InsertTask extends AsyncTask<Void, InsertActivityLogResult, InsertActivityLogResult>{
        InsertListener insertListener;
        InsertActivityLogRequest insertActivityLogRequest;

        public InsertTask(InsertActivityLogRequest insertActivityLogRequest, InsertListener insertListener) {
            this.insertActivityLogRequest = insertActivityLogRequest;
            this.insertListener = insertListener;
        }

        @Override
        protected InsertActivityLogResult doInBackground(Void... voids) {
            return sendActivityLog(insertActivityLogRequest);
        }

        @Override
        protected void onPostExecute(InsertActivityLogResult insertActivityLogResult) {
            super.onPostExecute(insertActivityLogResult);
            // Only getResult() is forwarded; the FAIL status and message set on failure paths do
            // not reach the listener.
            insertListener.onComplate(insertActivityLogResult.getResult());
        }
    }


}
