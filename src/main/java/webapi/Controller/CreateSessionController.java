/*
 * Creates a session by sending a CreateSessionRequest to the API with a blocking Retrofit call
 * inside an AsyncTask. createSession stores the request and listener in fields and starts
 * CreateSessionTask. The task's background step runs fetchSession, which first fills the request's
 * IP address through getRemoteAddress and then sends the request. The result reaches the listener
 * on the UI thread. Non-200 codes and I/O or JSON errors become a result with the FAIL status code
 * and a message.
 */
package webapi.Controller;

import android.content.Context;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import utils.Constant;

import webapi.ApiService;
import webapi.pojo.CreateSessionRequest;
import webapi.pojo.CreateSessionResult;

public class CreateSessionController {
    Context context;
    /**
     * Read later by the background task, so createSession sets both before starting it; a second
     * call replaces them.
     */
    CreateSessionRequest request;
    CreateSessionCallListener listener;

    public CreateSessionController(Context context) {
        this.context = context;
    }

    /**
     * Runs on the worker thread because it makes two blocking network requests, the address lookup
     * and the session call, in that order.
     */
    private CreateSessionResult fetchSession(){
        CreateSessionResult response = new CreateSessionResult();
        // The address is set before the call is built so it goes out with the request; if the
        // lookup fails, null is set instead.
        request.setIpAdress(getRemoteAddress());
        Call<CreateSessionResult> createSessionCall = new ApiService(context).build().createSession(request);
        try {
            Response<CreateSessionResult> response1 = createSessionCall.execute();
            if (response1.code() == 200) {
                if (!response1.isSuccessful()) {
                    // The error body is parsed as JSON for the message; invalid JSON goes to the
                    // JSONException handler.
                    JSONObject error  = new JSONObject(response1.errorBody().string());
                    response.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    response.setMessage(error.toString());
                } else {
                    response = response1.body();
                }
            } else {
                // A non-200 status is a failure with the HTTP reason phrase as message.
                response.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                response.setMessage(response1.message());
            }

        } catch (IOException e) {
            // I/O error: the exception's text becomes the message.
            response.setStatusCode(Constant.StatusCodes.FAIL.getValue());
            response.setMessage(e.toString());
            e.printStackTrace();
        }catch (JSONException e) {
            response.setStatusCode(Constant.StatusCodes.FAIL.getValue());
            response.setMessage(e.toString());
            e.printStackTrace();
        }

        return response;
    }

    public void createSession(CreateSessionRequest request, CreateSessionCallListener listener) {
        this.request = request;
        this.listener = listener;
        new CreateSessionTask().execute();
    }

    private class CreateSessionTask extends AsyncTask<Void, CreateSessionResult, CreateSessionResult> {
        @Override
        protected CreateSessionResult doInBackground(Void... voids) {
            return fetchSession();
        }

        @Override
        protected void onPostExecute(CreateSessionResult response) {
            super.onPostExecute(response);
            listener.onComplate(response);
        }
    }

    /**
     * Reads the lookup URL from the ip.url system property, falling back to a fixed public IP-echo
     * service, and returns the first line of the reply. It returns null when the URL is malformed,
     * the connection fails or the reply is empty. Errors are only printed, and the call blocks, so
     * it must not run on the UI thread.
     */
    public String getRemoteAddress() {
        String ipAddress = null;
        URL url;
        try {
            url = new URL(System.getProperty("ip.url", "http://checkip.amazonaws.com"));
            // try-with-resources closes the reader and underlying stream even if readLine throws.
            try (BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()))) {
                ipAddress = in.readLine();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return ipAddress;
    }

    public interface CreateSessionCallListener {
        void onComplate(CreateSessionResult response);
    }
}
