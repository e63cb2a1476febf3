/*
 * Shows the timetable between the two stations passed in the arguments. onViewCreated sets the
 * title from the station names and calls fetchSchedule, which runs requestSchedule on a one-off
 * executor. Retrofit enqueues the request, and its response reaches showSchedule, which puts a
 * fresh IzbanScheduleAdapter on the list. Nothing is retried or cached, so each new view of this
 * fragment sends a new request.
 */
package com.evsaro.izmirimkart.transportvehicles.izban;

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
import webapi.pojo.izban.ActiveIzbanStationModel;
import webapi.pojo.izban.RouteScheduleIzbanRequest;
import webapi.pojo.izban.RouteScheduleIzbanResponse;
import webapi.pojo.izban.RouteScheduleIzbanResult;

public class IzbanScheduleFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_route_schedule_izban, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        // The arguments must hold both the "fromWhereModel" and "toWhereModel" stations, since the
        // title and the request read them directly.
        ActiveIzbanStationModel from = (ActiveIzbanStationModel) getArguments().getSerializable("fromWhereModel");
        ActiveIzbanStationModel to = (ActiveIzbanStationModel) getArguments().getSerializable("toWhereModel");
        TextView tvTitle = getView().findViewById(R.id.tv_route_schedule_title);
        tvTitle.setText(from.getStationName() + " - " + to.getStationName());
        fetchSchedule(from, to);
    }

    private void fetchSchedule(final ActiveIzbanStationModel from, final ActiveIzbanStationModel to) {
        // A new single-thread executor is created per call and shut down once the request is
        // handed to it; the request itself is enqueued asynchronously.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> requestSchedule(from, to));
        executor.shutdown();
    }

    private void init() {
    }

    private void requestSchedule(ActiveIzbanStationModel from, ActiveIzbanStationModel to) {
        // Runs on the executor thread, so getActivity() must still return the activity by then.
        // The two station ids are sent as ints.
        Call<RouteScheduleIzbanResponse> call = new ApiService(getActivity().getApplicationContext()).build()
                .getRouteScheduleIzban(new RouteScheduleIzbanRequest((int) from.getStationId(), (int) to.getStationId()));
        call.enqueue(new Callback<RouteScheduleIzbanResponse>() {
            @Override
            public void onResponse(@NonNull Call<RouteScheduleIzbanResponse> call, @NonNull Response<RouteScheduleIzbanResponse> response) {

                // A null body or a failure leaves the list empty, and a fragment whose view is gone
                // shows nothing. The callback runs on the main thread, so showSchedule can touch views.
                if (getView() != null && response.body() != null) {
                    showSchedule(response.body().getRouteScheduleList());
                }
            }

            @Override
            public void onFailure(@NonNull Call<RouteScheduleIzbanResponse> call, @NonNull Throwable t) {
                Log.d("", "");
            }
        });
    }

    /**
     * Each call builds a new vertical layout manager and a new adapter for the list view. Since
     * IzbanScheduleAdapter casts its list, the response list must be an ArrayList.
     */
    private void showSchedule(List<RouteScheduleIzbanResult> response) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        IzbanScheduleAdapter layoutAdapter = new IzbanScheduleAdapter(response);
        RecyclerView recyclerView = getView().findViewById(R.id.list);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(layoutAdapter);
    }
}
