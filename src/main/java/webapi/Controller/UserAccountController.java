/*
 * Runs three account operations against the web API, each on its own AsyncTask: approving a
 * password reset by phone, logging out and setting a user definition. The reset path turns each
 * outcome into a response object, passing HTTP 400 and 401 through as status codes, and reports
 * through onTaskComplete. Logout and user definition instead return null on failure, report the
 * failure through onException, and call onTaskComplete only when a body came back. The blocking
 * calls run in doInBackground, while onTaskComplete is called from onPostExecute on the main
 * thread.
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
import webapi.pojo.LogoutResponse;
import webapi.pojo.forgetpassword.ForgetPasswordApprovedByPhoneRequest;
import webapi.pojo.forgetpassword.ForgetPasswordApprovedByPhoneResponse;
import webapi.pojo.userAccount.SetUserDefinitionRequest;
import webapi.pojo.userAccount.SetUserDefinitionResponse;

/**
 * Make api call using retrofit
 */
@SuppressLint("StaticFieldLeak")
public class UserAccountController {

    /**
     * Used to build a new ApiService for every call.
     */
    private final Context context;

    public UserAccountController(Context context) {
        this.context = context;
    }

    public interface UserAccountControllerListener {
        void onTaskComplete(ForgetPasswordApprovedByPhoneResponse response);

        void onException(Exception exception);
    }

    /**
     * Blocking call made in doInBackground. The outcome is chosen by status code: 200 returns the
     * server body; 400 returns a new response with status 400; 401 returns status 401 with the
     * HTTP status message; any other code returns FAIL with the status message. An IOException or
     * JSONException also gives FAIL with the exception text.
     */
    private ForgetPasswordApprovedByPhoneResponse sendUserDetail(ForgetPasswordApprovedByPhoneRequest forgetPasswordApprovedByPhoneRequest) {
        Call<ForgetPasswordApprovedByPhoneResponse> call = new ApiService(context).build().forgetPasswordApprovedByPhone(forgetPasswordApprovedByPhoneRequest);
        ForgetPasswordApprovedByPhoneResponse response1 = new ForgetPasswordApprovedByPhoneResponse();
        try {
            Response<ForgetPasswordApprovedByPhoneResponse> response = call.execute();
            switch (response.code()) {
                case 200:
                    if (!response.isSuccessful()) {
                        JSONObject jObjError = new JSONObject((response.errorBody().string()));
                        response1.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                        response1.setMessage(jObjError.toString());
                    } else {
                        response1 = response.body();
                    }
                    break;
                // Unlike 401, no message is set here.
                case 400:
                    response1.setStatusCode(response.code());
                    break;
                case 401:
                    response1.setStatusCode(response.code());
                    response1.setMessage(response.message());
                    break;
                // For example, a 500 reply becomes FAIL rather than 500, so callers cannot tell
                // server errors apart by code.
                default: {
                    response1.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    response1.setMessage(response.message());
                    break;
                }
            }
        } catch (IOException e) {
            response1.setStatusCode(Constant.StatusCodes.FAIL.getValue());
            response1.setMessage(e.toString());
            e.printStackTrace();
        } catch (JSONException e) {
            response1.setStatusCode(Constant.StatusCodes.FAIL.getValue());
            response1.setMessage(e.toString());
            e.printStackTrace();
        }
        return response1;
    }


    /**
     * On a 200 with a body the listener gets onTaskComplete; any failure goes to onException and
     * leaves the response null, so onTaskComplete is skipped. A 200 with no body leads to neither
     * callback.
     */
    public void logoutApi(final SetUserLogoutListener listener) {
        @SuppressLint("StaticFieldLeak") AsyncTask<Void, LogoutResponse, LogoutResponse> test = new AsyncTask<Void, LogoutResponse, LogoutResponse>() {
            @Override
            protected LogoutResponse doInBackground(Void... voids) {
                return logoutOnApi();
            }

            @Override
            protected void onPostExecute(LogoutResponse logoutResponse) {
                super.onPostExecute(logoutResponse);
                // A null result means logoutOnApi has already reported the failure through
                // onException.
                if (logoutResponse != null) {
                    listener.onTaskComplete(logoutResponse);
                }
            }

            // Runs inside doInBackground, so the onException calls here happen on the worker
            // thread, not the main thread where onTaskComplete runs.
            private LogoutResponse logoutOnApi() {
                Call<LogoutResponse> call = new ApiService(context).build().logoutUserOnApi();
                LogoutResponse response = null;
                try {
                    Response<LogoutResponse> response1 = call.execute();
                    if (response1.code() == 200) {
                        if (!response1.isSuccessful()) {
                            // When there is no error body the exception is created with a null
                            // message.
                            listener.onException(new Exception(response1.errorBody() != null ? response1.errorBody().string() : null));
                        } else {
                            response = response1.body();
                        }
                    } else {
                        listener.onException(new Exception(response1.message()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onException(e);
                }
                return response;
            }
        };
        test.execute();
    }


    /**
     * Copied by each ApproveUserDetailTask when it is created, so a later request does not
     * replace the request or listener of a task that is still pending.
     */
    ForgetPasswordApprovedByPhoneRequest forgetPasswordApprovedByPhoneRequest;
    /**
     * Written by sendUserInfoForUpdatePassword together with the request field above.
     */
    UserAccountControllerListener userAccountControllerListener;


    /**
     * Both fields must be assigned before the task is created, because its field initializers copy
     * them at construction.
     */
    public void sendUserInfoForUpdatePassword(ForgetPasswordApprovedByPhoneRequest forgetPasswordApprovedByPhoneRequest, UserAccountControllerListener userAccountControllerListener) {
        this.userAccountControllerListener = userAccountControllerListener;
        this.forgetPasswordApprovedByPhoneRequest = forgetPasswordApprovedByPhoneRequest;
        new ApproveUserDetailTask().execute();
    }

    private class ApproveUserDetailTask extends AsyncTask<Void, ForgetPasswordApprovedByPhoneResponse, ForgetPasswordApprovedByPhoneResponse> {
        private final ForgetPasswordApprovedByPhoneRequest request = forgetPasswordApprovedByPhoneRequest;
        private final UserAccountControllerListener listener = userAccountControllerListener;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected ForgetPasswordApprovedByPhoneResponse doInBackground(Void... voids) {
            return sendUserDetail(request);
        }

        @Override
        protected void onPostExecute(ForgetPasswordApprovedByPhoneResponse forgetPasswordApprovedByPhoneResponse) {
            super.onPostExecute(forgetPasswordApprovedByPhoneResponse);
            // Called for success and failure alike; a failure shows up as a status code of 400,
            // 401 or FAIL in the response.
            listener.onTaskComplete(forgetPasswordApprovedByPhoneResponse);
        }


    }


    public interface SetUserLogoutListener {
        void onException(Exception exception);

        void onTaskComplete(LogoutResponse response);
    }


    public interface SetUserDefinitionListener {
        void onTaskComplete(SetUserDefinitionResponse response);

        void onException(Exception exception);
    }

    /**
     * Same flow as logoutApi: failures reach onException from the worker thread and leave the
     * result null, and onTaskComplete runs on the main thread only for a non-null body.
     */
    public void userAccountDefinition(SetUserDefinitionRequest setUserDefinitionRequest, SetUserDefinitionListener listener) {
        @SuppressLint("StaticFieldLeak") AsyncTask<Void, SetUserDefinitionResponse, SetUserDefinitionResponse> test = new AsyncTask<Void, SetUserDefinitionResponse, SetUserDefinitionResponse>() {

            @Override
            protected SetUserDefinitionResponse doInBackground(Void... voids) {
                return setUserDefinition();
            }

            @Override
            protected void onPostExecute(SetUserDefinitionResponse response) {
                super.onPostExecute(response);
                if (response != null) {
                    listener.onTaskComplete(response);
                }
            }

            private SetUserDefinitionResponse setUserDefinition() {
                // The request and listener are captured from this call's parameters, so each
                // call's task works on its own pair.
                Call<SetUserDefinitionResponse> call = new ApiService(context).build().setUserDefinition(setUserDefinitionRequest);
                SetUserDefinitionResponse response = null;
                try {
                    Response<SetUserDefinitionResponse> response1 = call.execute();
                    if (response1.code() == 200) {
                        if (!response1.isSuccessful()) {
                            listener.onException(new Exception(response1.errorBody() != null ? response1.errorBody().string() : null));
                        } else {
                            response = response1.body();
                        }
                    } else {
                        listener.onException(new Exception(response1.message()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onException(e);
                }
                return response;
            }
        };
        test.execute();
    }
}
