/*
 * Shows the active stations for one transport type, fetched from the web API, and returns the
 * station the user taps to the calling activity. onCreate reads the type from the
 * "intent_route_result" extra and starts the matching fetch on a one-off executor. The Retrofit
 * callback then builds a RecyclerView adapter whose selection listener routes back into
 * returnIzbanStation or returnShipStation. Those methods put the chosen model into the result
 * intent and finish, so one tap ends the screen. A type other than IZBAN or VAPUR loads nothing
 * and leaves only the back button working.
 */
package com.evsaro.izmirimkart.transportvehicles;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsaro.izmirimkart.BaseActivity;
import com.evsaro.izmirimkart.R;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import utils.TransportType;

import webapi.ApiService;
import webapi.pojo.izban.ActiveIzbanStationModel;
import webapi.pojo.izban.ActiveIzbanStationsResponse;
import webapi.pojo.ship.ActiveShipStationModel;
import webapi.pojo.ship.ActiveShipStationsResponse;

public class SelectStationListActivity extends BaseActivity {

    int selectedRouteType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_station_list);

        // The extra must be present and hold an Integer, since unboxing a missing extra throws a
        // NullPointerException. The value is compared with enum ordinals, so it only matches while
        // TransportType keeps its constant order.
        selectedRouteType = (int) getIntent().getSerializableExtra("intent_route_result");

        if (selectedRouteType == TransportType.IZBAN.ordinal()) {
            loadIzbanStationsAsync();
        } else if (selectedRouteType == TransportType.VAPUR.ordinal()) {
            loadShipStationsAsync();
        }
        setupHeader();
    }

    /**
     * Result code 1250 is the same for both "from" and "to" picks. The caller tells them apart by
     * its own request code, not by this value.
     */
    private void returnIzbanStation(ActiveIzbanStationModel izbanStation) {
        Intent intent = new Intent();
        intent.putExtra("INTENT_STATION_IZBAN", izbanStation);
        this.setResult(1250, intent);
        finish();
    }

    /**
     * Ship stations travel under a different extra key, "INTENT_STATION", than İZBAN ones, and the
     * caller reads each key only for its matching request codes.
     */
    private void returnShipStation(ActiveShipStationModel activeShipStationModel) {
        Intent intent = new Intent();
        intent.putExtra("INTENT_STATION", activeShipStationModel);
        this.setResult(1350, intent);
        finish();
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Runs from the Retrofit response callback. Each call replaces the list wholesale with a fresh
     * adapter and a fresh vertical layout manager.
     */
    private void showIzbanStations(List<ActiveIzbanStationModel> stationsResults) {
        StationSelectAdapter stationSelectAdapter = new StationSelectAdapter(stationsResults, this::returnIzbanStation);
        RecyclerView recyclerView = findViewById(R.id.station_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(stationSelectAdapter);
    }

    private void showShipStations(List<ActiveShipStationModel> stationsResults) {
        ShipStationSelectAdapter stationSelectAdapter = new ShipStationSelectAdapter(stationsResults, this::returnShipStation);
        RecyclerView recyclerView = findViewById(R.id.station_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(stationSelectAdapter);
    }

    private void setupHeader() {
        View headerView = findViewById(R.id.incHeader);
        AppCompatImageButton backIcon = headerView.findViewById(R.id.btnBack);

        backIcon.setOnClickListener(this::onBackClick);
    }

    /**
     * The executor runs a single task and is shut down at once. Shutdown still lets the queued
     * fetch run, and the thread ends after it, so no executor is kept between calls.
     */
    private void loadShipStationsAsync() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(this::fetchShipStations);
        executor.shutdown();
    }

    private void loadIzbanStationsAsync() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(this::fetchIzbanStations);
        executor.shutdown();
    }

    /**
     * Builds a fresh ApiService from the application context and enqueues the request. The HTTP
     * call itself runs asynchronously, and the result arrives in the callback below.
     */
    private void fetchShipStations() {
        ApiService apiService = new ApiService(getApplicationContext());

        Call<ActiveShipStationsResponse> call = apiService.build().getActiveStationsShip();

        call.enqueue(new Callback<ActiveShipStationsResponse>() {
            @Override
            public void onResponse(@NonNull Call<ActiveShipStationsResponse> call, @NonNull Response<ActiveShipStationsResponse> response) {
                // Only a 200 response with a non-null body reaches the list. Other status codes
                // and a null body leave the screen empty.
                if (response.isSuccessful() && response.code() == 200) {
                    ActiveShipStationsResponse activeStationsResponse = response.body();
                    if (activeStationsResponse != null) {
                        showShipStations(activeStationsResponse.getResult());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ActiveShipStationsResponse> call, @NonNull Throwable t) {
            }
        });
    }

    private void fetchIzbanStations() {
        ApiService apiService = new ApiService(getApplicationContext());

        Call<ActiveIzbanStationsResponse> call = apiService.build().getActiveStationsIzban();

        call.enqueue(new Callback<ActiveIzbanStationsResponse>() {
            @Override
            public void onResponse(@NonNull Call<ActiveIzbanStationsResponse> call, @NonNull Response<ActiveIzbanStationsResponse> response) {
                // Uses the same gate as the ship fetch: non-200 responses and null bodies show
                // nothing.
                if (response.isSuccessful() && response.code() == 200) {
                    ActiveIzbanStationsResponse activeIzbanStationsResponse = response.body();
                    if (activeIzbanStationsResponse != null) {
                        showIzbanStations(activeIzbanStationsResponse.getResult());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ActiveIzbanStationsResponse> call, @NonNull Throwable t) {
            }
        });
    }
}
