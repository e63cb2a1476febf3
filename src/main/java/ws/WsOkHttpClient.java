/*
 * Client whose derived builders default to a 60-second read timeout, overriding OkHttp's default.
 */
package ws;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class WsOkHttpClient extends OkHttpClient {

    @Override
    public Builder newBuilder() {
        return super.newBuilder()
                .readTimeout(60, TimeUnit.SECONDS);
    }
}
