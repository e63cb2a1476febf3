/*
 * Sends a user profile update to the web API in a background AsyncTask and reports the outcome to
 * a listener on the main thread. Each call builds its own UpdateProfileTask holding the request
 * and listener, so overlapping updates share no state through the controller apart from the
 * context. The task's requestWebApi performs the blocking call and turns network or parsing
 * failures into an UpdateUserResult with FAIL status.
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
import webapi.pojo.UpdateUserRequest;
import webapi.pojo.UpdateUserResult;

/**
 * Change user profile data
 */
public class UpdateUserController {
    /**
     * Read by the inner task to build the ApiService for each update.
     */
    Context context;

    public UpdateUserController(Context context) {
        this.context = context;
    }

    @SuppressLint("StaticFieldLeak")
    public void updateUserProfile(UpdateUserRequest updateUserRequest, final UpdateUserListener listener) {
        // A fresh task per call; an AsyncTask instance can be executed only once.
        new UpdateProfileTask(updateUserRequest, listener).execute();
    }

    @SuppressLint("StaticFieldLeak")
    private class UpdateProfileTask extends AsyncTask<Void, UpdateUserResult, UpdateUserResult> {

        /**
         * Supplied through the constructor, so each task sends its own request and reports to its
         * own listener.
         */
        UpdateUserRequest request;
        UpdateUserListener listener;

        public UpdateProfileTask(UpdateUserRequest request, UpdateUserListener listener) {
            this.request = request;
            this.listener = listener;
        }

        /**
         * Runs on the worker thread. A 200 returns the server's UpdateUserResult; any other code,
         * for example 500, returns a new result with FAIL and the HTTP status message; an
         * IOException or JSONException returns FAIL with the exception text.
         */
        private UpdateUserResult requestWebApi(UpdateUserRequest request) {
            UpdateUserResult response = new UpdateUserResult();
            Call<UpdateUserResult> call = new ApiService(context).build().updateUserProfile(request);
            try {
                Response<UpdateUserResult> response1 = call.execute();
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


        @Override
        protected UpdateUserResult doInBackground(Void... voids) {
            return requestWebApi(request);
        }

        @Override
        protected void onPostExecute(UpdateUserResult updateUserResult) {
            // Main thread; also called when the result marks a failure, so the listener must check
            // the status code.
            listener.onComplete(updateUserResult);
        }
    }

    public interface UpdateUserListener {
        void onComplete(UpdateUserResult result);
    }
}
