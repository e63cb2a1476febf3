/*
 * Asks the API for version information about the installed app build. getVersionInfo starts an
 * anonymous AsyncTask whose background step builds a request from the package's version code and
 * runs the call built by ApiService synchronously. A non-200 status, an I/O error or a JSON error
 * becomes a result marked FAIL. onPostExecute then hands the result to the listener on the main
 * thread. The listener is captured per call, so overlapping calls report to their own listeners.
 */
package webapi.Controller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import utils.Constant;

import webapi.ApiDeclaration;
import webapi.ApiService;
import webapi.pojo.AppInformationRequest;
import webapi.pojo.AppInformationResult;

public class AppVersionInfoController {
    Context context;

    public AppVersionInfoController(Context context) {
        this.context = context;
    }

    private AppInformationRequest buildRequest() {
        // Stays 0 if the package manager cannot find this app's own package name, so the request
        // then reports version "0".
        int versionCode = 0;

        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The version code is sent as a decimal string, e.g. 57 becomes "57", after the fixed
        // first argument 1.
        return new AppInformationRequest(
                1,
                String.valueOf(versionCode)
        );
    }

    /**
     * The anonymous task holds the controller, and through it the context, until it finishes; the
     * annotation only silences the lint warning about that.
     */
    @SuppressLint("StaticFieldLeak")
    public void getVersionInfo(AppVersionInfoListener appVersionInfoListener) {
        new AsyncTask<Void, AppInformationResult, AppInformationResult>() {
            private AppInformationResult getAppVersionInfo() {
                AppInformationResult appInformationResponse = new AppInformationResult();

                ApiDeclaration apiDeclaration = new ApiService(context)
                        .build();

                Call<AppInformationResult> appInformationRequestCall = apiDeclaration.getAppVersionInfo(buildRequest());

                try {
                    // Runs on the AsyncTask's background thread, where a blocking execute() is
                    // allowed; buildRequest is also called on that thread.
                    Response<AppInformationResult> response = appInformationRequestCall.execute();

                    if (response.code() == 200) {
                        if (!response.isSuccessful()) {
                            JSONObject jsonResponse = new JSONObject(response.errorBody().string());

                            // General business error
                            appInformationResponse.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                            appInformationResponse.setMessage(jsonResponse.toString());
                        } else {
                            appInformationResponse = response.body();
                        }
                    } else {
                        // For example, a 404 with reason "Not Found" yields a FAIL result whose
                        // message is "Not Found".
                        appInformationResponse.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                        appInformationResponse.setMessage(response.message());
                    }
                } catch (IOException e) {
                    appInformationResponse.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    appInformationResponse.setMessage(e.toString());
                    e.printStackTrace();
                } catch (JSONException e) {
                    appInformationResponse.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    appInformationResponse.setMessage(e.toString());
                    e.printStackTrace();
                }

                return appInformationResponse;
            }

            @Override
            protected AppInformationResult doInBackground(Void... voids) {
                return getAppVersionInfo();
            }

            @Override
            protected void onPostExecute(AppInformationResult appInformationResponse) {
                super.onPostExecute(appInformationResponse);
                // Runs on the main thread after doInBackground returns, with whatever result it
                // produced.
                appVersionInfoListener.onVersionInfoCompleted(appInformationResponse);
            }
        }.execute();
    }

    public interface AppVersionInfoListener {
        void onVersionInfoCompleted(AppInformationResult appInformationResponse);
    }
}
