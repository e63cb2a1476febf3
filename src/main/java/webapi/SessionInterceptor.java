/*
 * Decorates each request of the main API client with the JSON content type, a fresh AuthKey value,
 * the stored token type and access token, the logged-in session ticket and the user agent. It
 * reacts to HTTP 417 by logging the user out. The token is read from the "token" preferences on
 * every request, so a token saved by TokenAuthenticator applies to the next call. The session
 * ticket is read once, when the interceptor is built, which ApiService.build does for each service
 * it creates.
 */
package webapi;

import static webapi.ApiService.CONTENT_TYPE_VALUE;
import static webapi.ApiService.HEADER_AUTHORIZATION;
import static webapi.ApiService.HEADER_AUTH_KEY;
import static webapi.ApiService.HEADER_CONTENT_TYPE;
import static webapi.ApiService.HEADER_SESSION_KEY;
import static webapi.ApiService.HEADER_USER_AGENT;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.evsaro.asislibrary.Gen;
import com.evsaro.izmirimkart.HomeActivity;
import com.evsaro.izmirimkart.LoginActivity;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import zenritro.LogonModel;

import utils.Constant;
import utils.Toolbar;

import webapi.pojo.Token;

class SessionInterceptor implements Interceptor {
    private final Context context;
    private final SharedPreferences tokenPreferences;
    private final SharedPreferences loginPreferences;
    /**
     * Empty until loadSessionTicket finds a logon model with a ticket, so a logged-out user sends
     * an empty SessionKey header.
     */
    private String sessionKey = "";

    public SessionInterceptor(Context context) {
        this.context = context;
        tokenPreferences = context.getSharedPreferences("token", Context.MODE_PRIVATE);
        loginPreferences = context.getSharedPreferences(LoginActivity.LOGIN_PREFERENCES, Context.MODE_PRIVATE);

        loadSessionTicket();
    }

    private Token readStoredToken() {
        Token result;

        // Missing keys fall back to the empty string, so a fresh install yields a Token with empty
        // fields rather than nulls.
        String token = tokenPreferences.getString("access_token_token", "");
        String tokenType = tokenPreferences.getString("access_token_token_type", "");
        String expiresIn = tokenPreferences.getString("access_token_expires_in", "");
        String refreshToken = tokenPreferences.getString("refresh_token", "");
        String transactionGuidDate = tokenPreferences.getString("transaction_guid_date", "");
        String transactionGuid = tokenPreferences.getString("transaction_guid", "");
        String refreshTokenExpireTime = tokenPreferences.getString("refresh_token_expires_in", "");

        result = new Token(token, tokenType, expiresIn, refreshToken,
                transactionGuidDate, transactionGuid, refreshTokenExpireTime);

        return result;
    }

    private void loadSessionTicket() {
        String sessionModelJson = loginPreferences.getString(LoginActivity.LOGIN_PREFERENCES_LOGON_MODEL, "");
        // Gson returns null for an empty string, so a missing logon model leaves sessionKey empty.
        LogonModel logonModel = new Gson().fromJson(sessionModelJson, LogonModel.class);

        if (logonModel != null) {
            sessionKey = logonModel.getSessionTicket() != null ? logonModel.getSessionTicket() : "";
        }
    }

    public void logout() {
        new Toolbar(context).logout();

        // isAssignableFrom is true only when the context's class is HomeActivity or one of its
        // superclasses. Otherwise HomeActivity is started in a new task, which a non-Activity
        // context requires.
        if (!context.getClass().isAssignableFrom(HomeActivity.class)) {
            Intent intent = new Intent(context.getApplicationContext(), HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    @NonNull
    public Response intercept(Chain chain) throws IOException {
        Token token = readStoredToken();

        Request originalRequest = chain.request();
        HttpUrl baseUrl = originalRequest.url().newBuilder().build();

        Request.Builder requestBuilder = originalRequest.newBuilder()
                .addHeader(HEADER_CONTENT_TYPE, CONTENT_TYPE_VALUE)
                .addHeader(HEADER_AUTH_KEY, Gen.newGen())
                .addHeader(HEADER_AUTHORIZATION, token.token_type + " " + token.access_token)
                .addHeader(HEADER_SESSION_KEY, sessionKey)
                .addHeader(HEADER_USER_AGENT, Constant.getUserAgent()).url(baseUrl);

        Request request = requestBuilder.build();
        // The 417 check below sees the final response, after any 401 retry by TokenAuthenticator,
        // because application interceptors wrap the whole call.
        Response response = chain.proceed(request);

        // 417 means the session has expired
        if (response.code() == 417) {
            // The response is still returned after logout, so the caller's controller maps it to
            // FAIL like any other non-200 status.
            logout();
        }

        return response;
    }
}
