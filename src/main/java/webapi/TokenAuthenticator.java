/*
 * Handles HTTP 401 replies on the main API client by fetching a new access token and re-sending
 * the request once with fresh headers. OkHttp calls authenticate on its own thread. refreshToken
 * then calls the token endpoint synchronously through ApiService.buildTokenService, saves the
 * returned tokens to the "token" preferences and reads them back. authenticate builds a full
 * replacement header set from that token and the session ticket loaded at construction. Returning
 * null tells OkHttp to hand the 401 to the caller.
 */
package webapi;

import static webapi.ApiService.CONTENT_TYPE_VALUE;
import static webapi.ApiService.GRANT_TYPE;
import static webapi.ApiService.HEADER_AUTHORIZATION;
import static webapi.ApiService.HEADER_AUTH_KEY;
import static webapi.ApiService.HEADER_CONTENT_TYPE;
import static webapi.ApiService.HEADER_SESSION_KEY;
import static webapi.ApiService.HEADER_USER_AGENT;
import static webapi.ApiService.TOKEN_DATE_FORMAT;

import android.content.Context;
import android.content.SharedPreferences;

import com.evsaro.asislibrary.ApiUser;
import com.evsaro.asislibrary.Gen;
import com.evsaro.izmirimkart.LoginActivity;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import zenritro.LogonModel;

import utils.Constant;
import utils.DateTimeTool;

import webapi.pojo.Token;

/**
 * Re-sends a rejected request with the headers of a freshly requested token.
 */
class TokenAuthenticator implements Authenticator {
    private final Context context;
    private final SharedPreferences tokenPreferences;
    private final SharedPreferences loginPreferences;
    private String sessionKey = "";

    public TokenAuthenticator(Context context) {
        this.context = context;
        tokenPreferences = context.getSharedPreferences("token", Context.MODE_PRIVATE);
        loginPreferences = context.getSharedPreferences(LoginActivity.LOGIN_PREFERENCES, Context.MODE_PRIVATE);

        loadSessionTicket();
    }

    private Token readStoredToken() {
        Token result;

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
        LogonModel logonModel = new Gson().fromJson(sessionModelJson, LogonModel.class);

        if (logonModel != null) {
            sessionKey = logonModel.getSessionTicket() != null ? logonModel.getSessionTicket() : "";
        }
    }

    @Override
    public Request authenticate(Route route, Response response) {
        // The retry starts from the rejected request, keeping its URL, method and body; only its
        // headers are replaced below.
        Request.Builder requestBuilder = response.request().newBuilder();

        Headers.Builder builder = new Headers.Builder();
        Token token;
        // A 401 on a request that was already retried is returned to the caller as it is.
        if (response.priorResponse() != null) {
            return null;
        }
        token = refreshToken();

        builder.add(HEADER_CONTENT_TYPE, CONTENT_TYPE_VALUE);
        builder.add(HEADER_AUTH_KEY, Gen.newGen());
        // refreshToken returns null when the token request fails with IOException. The 401 is then
        // returned to the caller without a retry.
        if (token == null) {
            return null;
        }
        builder.add(HEADER_AUTHORIZATION, token.token_type + " " + token.access_token);
        builder.add(HEADER_SESSION_KEY, sessionKey);
        builder.add(HEADER_USER_AGENT, Constant.getUserAgent());

        // headers() replaces every header of the original request, so nothing from the first
        // attempt is kept. For example, Authorization changes from the old type-and-token pair to
        // the fresh one.
        requestBuilder.headers(builder.build());

        return requestBuilder.build();
    }

    public Token refreshToken() {
        ApiUser apiUser;
        ApiDeclaration apiDeclaration;

        // The token client carries no TokenAuthenticator, so a 401 from the token endpoint comes
        // back as a normal response instead of re-entering authenticate.
        apiDeclaration = new ApiService(context).buildTokenService();
        apiUser = ApiUser.getApiUser(context);

        try {
            // The user name and password come from ApiUser; this call blocks the OkHttp thread
            // that is handling the 401.
            retrofit2.Response<Token> response = apiDeclaration.getToken(
                    GRANT_TYPE, apiUser.getName(), apiUser.getPass(), "35"
            ).execute();

            // Only a body with a non-empty access_token is saved. Otherwise nothing is written,
            // and the previously stored token is read back and used for the retry.
            if (response.body() != null) {
                if (response.body().access_token.length() > 0) {
                    // Header lookups return null when the header is absent; putString with null
                    // removes the key, and readStoredToken then sees "" for it.
                    String transactionGuid = response.headers().get("transactionGuid");
                    String expireTime = response.headers().get("ExpireTime");

                    SharedPreferences.Editor editor = tokenPreferences.edit();
                    editor.putString("access_token_token", response.body().access_token);
                    editor.putString("access_token_token_type", response.body().token_type);
                    editor.putString("access_token_expires_in", response.body().expires_in);
                    // These entries record the local time of this refresh as text in
                    // TOKEN_DATE_FORMAT.
                    editor.putString("access_token_date", DateTimeTool.getCurrentDateTime(TOKEN_DATE_FORMAT));
                    editor.putString("refresh_token", response.body().refresh_token);
                    editor.putString("refresh_token_date", DateTimeTool.getCurrentDateTime(TOKEN_DATE_FORMAT));
                    editor.putString("transaction_guid_date", expireTime);
                    editor.putString("transaction_guid", transactionGuid);
                    editor.putString("transaction_guid_expires_in", DateTimeTool.getCurrentDateTime(TOKEN_DATE_FORMAT));
                    editor.putString("refresh_token_expires_in", expireTime);
                    // apply() updates the in-memory preferences at once and writes to disk later,
                    // so the readStoredToken call just after already sees the new values.
                    editor.apply();
                }
            }
            return readStoredToken();
        } catch (IOException e) {
            e.printStackTrace();

            return null;
        }
    }
}
