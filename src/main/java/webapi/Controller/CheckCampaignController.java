/*
 * Fetches campaign data from the API with a parameterless request. An anonymous AsyncTask performs
 * the blocking Retrofit call on a worker thread, and its UI-thread callback forwards the result to
 * the listener. The listener is captured as a final parameter rather than stored in a field, so
 * overlapping calls each keep their own. Non-200 codes and I/O or JSON errors produce a result
 * with the FAIL status code and a message.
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
import webapi.pojo.CheckCampaignResult;

public class CheckCampaignController {
    Context context;

    public CheckCampaignController(Context context) {
        this.context = context;
    }

    /**
     * The anonymous task keeps a reference to this controller and its Context until it finishes;
     * the annotation only silences lint's warning about that.
     */
    @SuppressLint("StaticFieldLeak")
    public void checkCampaign(final CheckCampaignListener listener) {

        new AsyncTask<Void, CheckCampaignResult, CheckCampaignResult>() {
            @Override
            protected CheckCampaignResult doInBackground(Void... voids) {
                return checkCampaign();
            }

            @Override
            protected void onPostExecute(CheckCampaignResult checkCampaignResult) {
                listener.onTaskComplete(checkCampaignResult);
            }

            // Blocking; called only from doInBackground. The empty result is kept for failures,
            // and a successful 200 response replaces it with the decoded body.
            private CheckCampaignResult checkCampaign(){

                CheckCampaignResult checkCampaignResult = new CheckCampaignResult();

                Call<CheckCampaignResult> call = new ApiService(context).build().checkCampaign();

                try {
                    Response<CheckCampaignResult> response = call.execute();
                    if (response.code() == 200) {
                        if (!response.isSuccessful()) {
                            // The error body is parsed as JSON; non-JSON text ends in the
                            // JSONException handler instead.
                            JSONObject error  = new JSONObject(response.errorBody().string());
                            checkCampaignResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                            checkCampaignResult.setMessage(error.toString());
                        } else {
                            checkCampaignResult = response.body();
                        }
                    } else {
                        // For example, a 404 lands here with the HTTP reason phrase as the
                        // message.
                        checkCampaignResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                        checkCampaignResult.setMessage(response.message());
                    }

                } catch (IOException e) {
                    // Network or read failure: the exception text becomes the message.
                    checkCampaignResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    checkCampaignResult.setMessage(e.toString());
                    e.printStackTrace();
                }catch (JSONException e) {
                    checkCampaignResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    checkCampaignResult.setMessage(e.toString());
                    e.printStackTrace();
                }

                return checkCampaignResult;
            }

        }.execute();

    }
    
    public interface CheckCampaignListener{
        void onTaskComplete(CheckCampaignResult checkCampaignResult);
    }

}
