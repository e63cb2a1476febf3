/*
 * Posts a notification-member request to the backend in a background AsyncTask and reports the
 * outcome to a listener on the main thread. The worker builds a fresh ApiService from the stored
 * context and runs the Retrofit call synchronously. A non-200 status or a caught I/O or JSON
 * failure becomes a result carrying the FAIL status code and a message.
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
import webapi.pojo.NotificationMemberRequest;
import webapi.pojo.NotificationMemberResult;

public class NotificationMemberController {

    private Context appContext;

    public NotificationMemberController(Context context) {
        this.appContext = context;
    }

    /**
     * The listener comes first here and the request second, unlike the other controllers. Returns
     * at once; a null listener is allowed, and the result is then dropped.
     */
    @SuppressLint("StaticFieldLeak")
    public void notificationMember(NotificationMemberListener notificationMemberListener, NotificationMemberRequest memberRequest){

        new AsyncTask<Void, NotificationMemberResult, NotificationMemberResult>(){

            @Override
            protected NotificationMemberResult doInBackground(Void... voids) {
                return memberRequest(memberRequest);
            }

            @Override
            protected void onPostExecute(NotificationMemberResult notificationMemberResult) {
                if (notificationMemberListener != null){
                    notificationMemberListener.onTaskComplete(notificationMemberResult);
                }
            }

            // Only status 200 counts as success, and then the server body is returned as is;
            // otherwise the local object carries the failure.
            NotificationMemberResult memberRequest(NotificationMemberRequest memberRequest){
                NotificationMemberResult memberResult = new NotificationMemberResult();
                Call<NotificationMemberResult> call = new ApiService(appContext).build().notificationMember(memberRequest);
                try {
                    Response<NotificationMemberResult> response = call.execute();
                    if (response.code() == 200) {
                        if (response.isSuccessful()) {
                            memberResult = response.body();
                        } else {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            memberResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                            memberResult.setMessage(jsonObject.toString());
                        }
                    } else {
                        memberResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                        // response.message() is the HTTP reason phrase, e.g. Not Found for a 404.
                        memberResult.setMessage(response.message());
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                    memberResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    // Network errors are reported as the exception's class name and message, taken
                    // from toString().
                    memberResult.setMessage(ex.toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                    memberResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    memberResult.setMessage(e.toString());
                }

                return memberResult;
            }
        }.execute();

    }

    public interface NotificationMemberListener{
        void onTaskComplete(NotificationMemberResult memberResult);
    }
}
