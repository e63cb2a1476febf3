/*
 * Fetches the list of virtual card types and sends a card type for a suitability check, reporting
 * each answer to a single-method listener. Each public method hands the Retrofit enqueue to a new
 * single-thread executor and shuts the executor down at once. The already-submitted task still
 * runs, and because enqueue returns immediately, that thread only starts the call. The listener
 * gets the body on any HTTP response and null on a network or conversion failure.
 */
package telraNo.virtualcard.controller;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import webapi.ApiService;
import webapi.pojo.virtualcard.VirtualCardSuitabilityRequest;
import webapi.pojo.virtualcard.VirtualCardSuitabilityResponse;
import webapi.pojo.virtualcard.VirtualCardTypesResponse;

public class VirtualCardTypesController {

    /**
     * Package-private and not final, unlike the other controller's context; it feeds every
     * ApiService built here.
     */
    Context context;

    public VirtualCardTypesController(Context context) {
        this.context = context;
    }

    private void requestVirtualCardSuitability(
            VirtualCardSuitabilityRequest request,
            CheckVirtualCardListener checkVirtualCardListener) {

        new ApiService(context).build().checkVirtualCardSuitability(request).enqueue(new Callback<VirtualCardSuitabilityResponse>() {
            @Override
            public void onFailure(@NonNull Call<VirtualCardSuitabilityResponse> call, @NonNull Throwable t) {
                checkVirtualCardListener.onTaskCompleted(null);
            }

            @Override
            public void onResponse(@NonNull Call<VirtualCardSuitabilityResponse> call, @NonNull Response<VirtualCardSuitabilityResponse> response) {
                // Retrofit's body() is null for non-2xx replies, so the listener sees null both
                // for failures and for error statuses and cannot tell them apart.
                checkVirtualCardListener.onTaskCompleted(response.body());
            }
        });

    }

    private void requestVirtualCardTypes(VirtualCardTypesListener virtualCardTypesListener) {

        new ApiService(context).build().getVirtualCardTypes().enqueue(new Callback<VirtualCardTypesResponse>() {
            @Override
            public void onFailure(@NonNull Call<VirtualCardTypesResponse> call, @NonNull Throwable t) {
                virtualCardTypesListener.onTaskCompleted(null);
            }

            @Override
            public void onResponse(@NonNull Call<VirtualCardTypesResponse> call, @NonNull Response<VirtualCardTypesResponse> response) {
                virtualCardTypesListener.onTaskCompleted(response.body());
            }
        });

    }

    public void checkVirtualCard(int cardType, CheckVirtualCardListener checkVirtualCardListener) {
        // The card type is the only field in the request.
        VirtualCardSuitabilityRequest request = new VirtualCardSuitabilityRequest(cardType);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> requestVirtualCardSuitability(request, checkVirtualCardListener));
        // shutdown does not cancel the task just submitted; it only lets the executor's thread end
        // once that task is done, so each call creates and retires one thread.
        executor.shutdown();
    }

    public void getVirtualCardTypes(VirtualCardTypesListener virtualCardTypesListener) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> requestVirtualCardTypes(virtualCardTypesListener));
        executor.shutdown();
    }

    public interface CheckVirtualCardListener {
        void onTaskCompleted(VirtualCardSuitabilityResponse response);
    }

    public interface VirtualCardTypesListener {
        void onTaskCompleted(VirtualCardTypesResponse response);
    }

}
