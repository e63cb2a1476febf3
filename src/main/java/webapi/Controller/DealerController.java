/*
 * Fetches the dealer list with an asynchronous Retrofit call submitted from a single-use
 * single-thread executor. The decoded body is reported to the listener, or null on network
 * failure.
 */
package webapi.Controller;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import webapi.ApiService;
import webapi.pojo.DealerResponse;

public class DealerController {
    Context context;

    public DealerController(Context context) {
        this.context = context;
    }

    private void requestDealers(final DealerWebApiListener dealerWebApiListener){
        Call<DealerResponse> dealerRequest = new ApiService(context)
                .build()
                .getDealers();
        // enqueue returns at once and Retrofit performs the request on its own threads, so the
        // executor thread only submits the call.
        dealerRequest.enqueue(new Callback<DealerResponse>() {
            @Override
            public void onResponse(@NonNull Call<DealerResponse> call, @NonNull Response<DealerResponse> response) {
                // Retrofit's body() is null for a non-2xx response, so the listener receives null
                // there too.
                dealerWebApiListener.onTaskCompleted(response.body());
            }

            @Override
            public void onFailure(@NonNull Call<DealerResponse> call, @NonNull Throwable t) {
                // Network or conversion failure: the listener is told with null, and the Throwable
                // is discarded.
                dealerWebApiListener.onTaskCompleted(null);
            }
        });
    }

    public void getDealers(final DealerWebApiListener dealerWebApiListener){
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> requestDealers(dealerWebApiListener));
        // shutdown lets the submitted task run to completion and then lets the thread end, since
        // no further work is accepted.
        executor.shutdown();
    }

    public interface DealerWebApiListener{
        void onTaskCompleted(DealerResponse dealerResponse);
    }
}
