/*
 * Fetches one application message by its id from the API in the background. getApplicationMessage
 * records its arguments and starts a GetApplicationMessageTask that holds its own id and listener.
 * The task's doInBackground runs fetchApplicationMessage(String), which calls the service built by
 * ApiService synchronously, and onPostExecute delivers the result on the main thread. A 200 reply
 * yields the server's body. Any other status, an I/O error or unreadable JSON yields a new result
 * marked FAIL with the reason phrase or exception text.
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
import webapi.pojo.ApplicationMessageRequest;
import webapi.pojo.ApplicationMessageResult;

public class ApplicationMessageController {
    Context context;
    /**
     * Stored by getApplicationMessage; the request built below carries only the id, not this type.
     */
    int messageType;
    String messageId;
    ApplicationMessageCallListener listener;

    public ApplicationMessageController(Context context) {
        this.context = context;
    }

    /**
     * Reads messageId from the field set by getApplicationMessage. It blocks on the network.
     */
    private ApplicationMessageResult fetchApplicationMessage() {
        return fetchApplicationMessage(messageId);
    }

    /**
     * Fetches the message with the given id. It blocks on the network and runs from doInBackground.
     */
    private ApplicationMessageResult fetchApplicationMessage(String messageId) {
        // Created up front so every failure branch has an object to mark FAIL; the success branch
        // replaces it with the response body.
        ApplicationMessageResult applicationMessageResult = new ApplicationMessageResult();
        ApplicationMessageRequest applicationMessageRequest = new ApplicationMessageRequest(messageId);

        ApiDeclaration apiDeclaration = new ApiService(context)
                .build();

        Call<ApplicationMessageResult> applicationMessageResultCall =
                apiDeclaration.getApplicationMessage(applicationMessageRequest);

        try {
            Response<ApplicationMessageResult> response = applicationMessageResultCall.execute();

            if (response.code() == 200) {
                if (!response.isSuccessful()) {
                    JSONObject jsonResponse = new JSONObject(response.errorBody().string());
                    applicationMessageResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    applicationMessageResult.setMessage(jsonResponse.toString());
                } else {
                    applicationMessageResult = response.body();
                }
            } else {
                applicationMessageResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                // response.message() is the HTTP reason phrase, e.g. "Service Unavailable" for
                // 503.
                applicationMessageResult.setMessage(response.message());
            }
        } catch (IOException e) {
            applicationMessageResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
            // e.toString() keeps the exception class name with its message, e.g. a
            // SocketTimeoutException when the 60-second read timeout set in ApiService elapses.
            applicationMessageResult.setMessage(e.toString());
            e.printStackTrace();
        } catch (JSONException e) {
            applicationMessageResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
            applicationMessageResult.setMessage(e.toString());
            e.printStackTrace();
        }

        return applicationMessageResult;
    }

    /**
     * Arguments are stored in fields and also passed to the task, so each task uses the values of
     * its own call.
     */
    public void getApplicationMessage(int messageType, String messageId,
                                      ApplicationMessageCallListener listener) {
        this.messageId = messageId;
        this.messageType = messageType;
        this.listener = listener;

        // AsyncTask.execute queues tasks on one serial executor, so two calls run their requests
        // one after the other.
        new GetApplicationMessageTask(messageId, listener).execute();
    }

    public interface ApplicationMessageCallListener {
        void onComplate(ApplicationMessageResult applicationMessageResult);
    }

    private class GetApplicationMessageTask extends AsyncTask<Void, ApplicationMessageResult, ApplicationMessageResult> {
        /**
         * Final copies taken in the constructor; the outer fields may be overwritten by later
         * calls while this task waits or runs.
         */
        private final String messageId;
        private final ApplicationMessageCallListener listener;

        GetApplicationMessageTask(String messageId, ApplicationMessageCallListener listener) {
            this.messageId = messageId;
            this.listener = listener;
        }

        @Override
        protected ApplicationMessageResult doInBackground(Void... voids) {
            return fetchApplicationMessage(messageId);
        }

        @Override
        protected void onPostExecute(ApplicationMessageResult applicationMessageResult) {
            super.onPostExecute(applicationMessageResult);

            // listener is the one given when the task was started.
            listener.onComplate(applicationMessageResult);
        }
    }
}
