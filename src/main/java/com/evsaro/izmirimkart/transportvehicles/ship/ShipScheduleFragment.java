/*
 * Shows the ship timetable between two stations for a chosen day. onViewCreated reads the station
 * models and the day from the arguments, sets the title and calls loadSchedule, which enqueues the
 * request from a one-shot executor thread. The callback fills the list through ShipScheduleAdapter
 * when the body reports status 200 and shows the error text otherwise. It does nothing when the
 * view is gone, the body is missing or the request fails.
 */
package com.evsaro.izmirimkart.transportvehicles.ship;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsaro.izmirimkart.R;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import webapi.ApiService;
import webapi.pojo.ship.ActiveShipStationModel;
import webapi.pojo.ship.RouteScheduleShipRequest;
import webapi.pojo.ship.RouteScheduleShipResponse;
import webapi.pojo.ship.RouteScheduleShipResult;

public class ShipScheduleFragment extends Fragment {
    /**
     * Runs requestSchedule on a fresh single-thread executor, and shutdown lets that one task
     * finish before the thread ends. The task only builds and enqueues the call.
     */
    private void loadSchedule(ActiveShipStationModel fromWhereModel, ActiveShipStationModel toWhereModel, int selected_day) {

        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            requestSchedule(fromWhereModel,toWhereModel,selected_day);
        });
        executor.shutdown();

    }

    /**
     * Sends the two station ids, narrowed to int, and the day to the schedule endpoint.
     */
    private void requestSchedule(ActiveShipStationModel fromStationModel, ActiveShipStationModel toStationModel, int selected_day) {

        ApiService izmirimKartService = new ApiService(getActivity().getApplicationContext());
        Call<RouteScheduleShipResponse> call = izmirimKartService.build().getRouteScheduleShip(new RouteScheduleShipRequest((int) fromStationModel.getStationId(),(int) toStationModel.getStationId(),selected_day));
        call.enqueue(new Callback<RouteScheduleShipResponse>() {
            @Override
            public void onResponse(@NonNull Call<RouteScheduleShipResponse> call, @NonNull Response<RouteScheduleShipResponse> response) {
                // The view may be destroyed before the reply arrives; both show methods need
                // getView(), so the reply is dropped in that case.
                if (getView() == null || response.body() == null)
                    return;

                // The status is read from the body, not from the HTTP response; any code other
                // than 200 shows the error text.
                if (response.body().getStatusCode() == 200) {
                    showSchedule(response.body().getRouteScheduleList());
                } else {
                    showError();
                }
            }

            @Override
            public void onFailure(@NonNull Call<RouteScheduleShipResponse> call, @NonNull Throwable t) {
                Log.d("","");
            }
        });
    }

    /**
     * Hides the list and shows error_text; nothing in this fragment reverses it.
     */
    private void showError() {
        RecyclerView recyclerView = getView().findViewById(R.id.list);
        recyclerView.setVisibility(View.GONE);

        TextView textView = getView().findViewById(R.id.error_text);
        textView.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a new vertical layout manager and adapter on each call.
     */
    private void showSchedule(List<RouteScheduleShipResult> scheduleResult) {

        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        ((LinearLayoutManager) linearLayoutManager).setOrientation(RecyclerView.VERTICAL);

        ShipScheduleAdapter shipScheduleAdapter = new ShipScheduleAdapter(scheduleResult);

        RecyclerView recyclerView = getView().findViewById(R.id.list);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(shipScheduleAdapter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_route_schedule_izban, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All three arguments must be present. The models are dereferenced for the title, and
        // "Selected_Day" is unboxed, so a missing value throws NullPointerException.
        ActiveShipStationModel fromWhereModel = (ActiveShipStationModel) getArguments().getSerializable("fromWhereModel");
        ActiveShipStationModel toWhereModel = (ActiveShipStationModel) getArguments().getSerializable("toWhereModel");
        int selected_day = (Integer) getArguments().getSerializable("Selected_Day");
        String title = fromWhereModel.getStationName() + " - " + toWhereModel.getStationName();

        TextView headerTitle = getView().findViewById(R.id.tv_route_schedule_title);
        headerTitle.setText(title);

        loadSchedule(fromWhereModel,toWhereModel,selected_day);
    }
}
