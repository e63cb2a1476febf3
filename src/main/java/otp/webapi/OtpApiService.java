/*
 * Builds the Retrofit client for the trip-planner API. The constructor prepares a Gson with a
 * fixed date pattern, and build() joins that Gson, an OkHttp client with an interceptor and
 * timeouts, and a base URL from the otp.url system property into an OtpApiDeclaration proxy. Each
 * call to build() makes a new OkHttpClient and a new proxy, and nothing is cached. The stored
 * Context is not read by build().
 */
package otp.webapi;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class OtpApiService {

    public final String TAG = getClass().getName();


    private Gson gson;
    Context context;

    public OtpApiService(Context context) {

        // The pattern applies only to java.util.Date values; 'Z' reads and writes numeric offsets
        // such as +0300.
        setGson(new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create());
        setContext(context);
    }

    public OtpApiDeclaration build() {

        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {

                Request original = chain.request();

                HttpUrl originalHttpUrl = original.url();
                // The URL is rebuilt unchanged, so the only change this interceptor makes to each
                // request is the added Content-Type header.
                HttpUrl url = originalHttpUrl.newBuilder().build();

                Request.Builder requestBuilder = original.newBuilder().addHeader("Content-Type", "application/json").url(url);

                Request request = requestBuilder.build();
                return chain.proceed(request);

            }
        };

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        httpClient.interceptors().add(interceptor);

        // Reads may wait up to 60 seconds, which allows for slow planning replies, while a
        // connection must open within 10 seconds.
        httpClient.readTimeout(60, TimeUnit.SECONDS);
        httpClient.connectTimeout(10, TimeUnit.SECONDS);

        OkHttpClient client = httpClient.build();


        // Stays null if the Retrofit builder throws. For example, Retrofit rejects a base URL
        // whose path does not end in '/', so a caller of build() must handle a null return.
        OtpApiDeclaration declaration = null;
        try {
            declaration = new Retrofit.Builder()
                    .baseUrl(System.getProperty("otp.url", "https://otp-services.example/"))
                    .addConverterFactory(GsonConverterFactory.create(getGson()))
                    .client(client)
                    .build()
                    .create(OtpApiDeclaration.class);

        } catch (Exception e) {

            e.printStackTrace();
        }

        return declaration;

    }


    public Context getContext() {
        return context;
    }

    public Gson getGson() {
        return gson;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setGson(Gson gson) {
        this.gson = gson;
    }
}
