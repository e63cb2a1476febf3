/*
 * Posts a LostStuffRequest to the lost-item notification endpoint through an anonymous AsyncTask.
 * The task's private post method performs the blocking Retrofit call on a worker thread.
 * onPostExecute then hands the result to the listener on the UI thread. The request and listener
 * come from the method's parameters, so simultaneous posts keep separate state. Non-200 codes and
 * I/O or JSON errors are returned as a result with the FAIL status code and a message.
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
import webapi.pojo.LostStuffRequest;
import webapi.pojo.LostStuffResult;

public class LostStuffController {
    Context context;

    public LostStuffController(Context context) {
        this.context = context;
    }

    /**
     * The anonymous task holds this controller and its Context until it finishes; the annotation
     * only silences lint's leak warning.
     */
    @SuppressLint("StaticFieldLeak")
    public void postLostStuff(LostStuffRequest lostStuffRequest, final LostStuffPostListener listener) {

        new AsyncTask<Void, LostStuffResult, LostStuffResult>() {
            @Override
            protected LostStuffResult doInBackground(Void... voids) {
                return post();
            }

            // Blocking; only called from doInBackground. The empty result covers failures, and a
            // successful 200 response replaces it with the decoded body.
            private LostStuffResult post() {
                LostStuffResult lostStuffResult = new LostStuffResult();
                // lostStuffRequest is captured by the anonymous class and so must stay effectively
                // final in postLostStuff.
                Call<LostStuffResult> call = new ApiService(context).build().sendLostStuffNotification(lostStuffRequest);

                try {
                    Response<LostStuffResult> response = call.execute();
                    if (response.code() == 200) {
                        if (!response.isSuccessful()) {
                            // The error body text, parsed as JSON, becomes the message; invalid
                            // JSON is caught by the JSONException handler.
                            JSONObject error  = new JSONObject(response.errorBody().string());
                            lostStuffResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                            lostStuffResult.setMessage(error.toString());
                        } else {
                            lostStuffResult = response.body();
                        }
                    } else {
                        // For example, a 400 ends here with its reason phrase as the message.
                        lostStuffResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                        lostStuffResult.setMessage(response.message());
                    }

                } catch (IOException e) {
                    // Network failure: the exception's text is stored as the message.
                    lostStuffResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    lostStuffResult.setMessage(e.toString());
                    e.printStackTrace();
                }catch (JSONException e) {
                    lostStuffResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    lostStuffResult.setMessage(e.toString());
                    e.printStackTrace();
                }

                return lostStuffResult;
            }

            @Override
            protected void onPostExecute(LostStuffResult lostStuffResult) {
                super.onPostExecute(lostStuffResult);
                // Called on the UI thread after the background post returns.
                listener.onLostStuffComplete(lostStuffResult);
            }
        }.execute();

    }
    
    public interface LostStuffPostListener {
        void onLostStuffComplete(LostStuffResult lostStuffResult);
    }
}
