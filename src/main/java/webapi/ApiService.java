/*
 * Builds Retrofit ApiDeclaration proxies over two kinds of OkHttp client. build() uses a client
 * whose SessionInterceptor adds token, session and device headers to each call, and whose
 * TokenAuthenticator fetches a new token when a call gets 401. buildTokenService() uses a bare
 * client that adds only Content-Type, AuthKey and User-Agent. The token request therefore needs no
 * stored token, and a 401 on it starts no refresh. Each call to either method makes a new client
 * and reads the base URL again, and the constants at the end are shared with the interceptor and
 * the authenticator.
 */
package webapi;

import android.content.Context;

import com.evsaro.asislibrary.Gen;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import utils.Constant;

public class ApiService {
    public final Context context;

    public ApiService(Context context) {
        this.context = context;
    }

    private OkHttpClient createClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Only HTTP/1.1 is offered, so response.message() carries the status line's reason phrase,
        // which the controllers copy into their failure messages.
        builder.protocols(Collections.singletonList(Protocol.HTTP_1_1));
        // An application interceptor runs once per call. Retries that the authenticator makes
        // after a 401 pass below it, so they carry only the headers the authenticator sets.
        builder.interceptors().add(new SessionInterceptor(context));
        builder.authenticator(new TokenAuthenticator(context));
        builder.readTimeout(READ_TIMEOUT, TimeUnit.SECONDS);
        builder.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);

        return builder.build();
    }

    private OkHttpClient createTokenClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.protocols(Collections.singletonList(Protocol.HTTP_1_1));
        builder.interceptors().add(chain -> {
            Request originalRequest = chain.request();

            HttpUrl baseUrl = originalRequest.url().newBuilder().build();

            // The token request carries no Authorization or SessionKey header
            Request.Builder requestBuilder = originalRequest.newBuilder()
                    .addHeader(HEADER_CONTENT_TYPE, CONTENT_TYPE_VALUE)
                    .addHeader(HEADER_AUTH_KEY, Gen.newGen())
                    .addHeader(HEADER_USER_AGENT, Constant.getUserAgent()).url(baseUrl);

            Request request = requestBuilder.build();
            return chain.proceed(request);
        });

        builder.readTimeout(READ_TIMEOUT, TimeUnit.SECONDS);
        builder.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);

        return builder.build();
    }

    public ApiDeclaration build() {
        // The api.url system property can override the base URL. Retrofit requires it to end with
        // a slash, as the default does.
        final String API_URL = System.getProperty("api.url", "https://service0100.cardapi.example/AbysCoreApi/");
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(API_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(createClient())
                .build();

        return retrofit.create(ApiDeclaration.class);
    }

    public ApiDeclaration buildTokenService() {
        final String API_URL = System.getProperty("api.url", "https://service0100.cardapi.example/AbysCoreApi/");
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(API_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(createTokenClient())
                .build();

        return retrofit.create(ApiDeclaration.class);
    }

    public static final int CONNECT_TIMEOUT = 10;
    public static final int READ_TIMEOUT = 60;
    public static final String GRANT_TYPE = "password";
    public static final String TOKEN_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String CONTENT_TYPE_VALUE = "application/json";
    public static final String HEADER_CONTENT_TYPE = "Content-Type";
    public static final String HEADER_AUTH_KEY = "AuthKey";
    public static final String HEADER_AUTHORIZATION = "Authorization";
    public static final String HEADER_SESSION_KEY = "SessionKey";
    public static final String HEADER_USER_AGENT = "User-Agent";
}
