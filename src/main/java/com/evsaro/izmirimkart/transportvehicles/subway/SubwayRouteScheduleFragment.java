/*
 * Shows a subway route's timetable split into weekday, Saturday and Sunday tabs. onCreateView
 * binds the views and starts loading, and a Retrofit callback passes the schedule list to
 * distributeResults, which sorts entries by tariff id and shows the weekday list. Tab clicks go
 * through updateDayTabs, which restyles all three tabs, records the active day and calls
 * showScheduleList to attach a fresh adapter over the matching list. Every later step uses the
 * view fields set by bindViews, so bindViews must run first.
 */
package com.evsaro.izmirimkart.transportvehicles.subway;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsaro.izmirimkart.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import utils.Constant;

import webapi.ApiService;
import webapi.pojo.RouteCodeResult;
import webapi.pojo.subway.RouteScheduleSubwayResponse;
import webapi.pojo.subway.RouteScheduleSubwayResult;

public class SubwayRouteScheduleFragment extends Fragment {

    /**
     * View references filled by bindViews from the inflated layout; they stay null until
     * onCreateView has run.
     */
    RecyclerView recyclerView;
    AppCompatTextView titleText;
    TextView workingDaysTab;
    TextView saturdayTab;
    TextView sundayTab;
    View weekdayLine;
    View saturdayLine;
    View sundayLine;
    AppCompatTextView selectedDayText;

    /**
     * Route taken from the fragment arguments; only its description is used, as the title.
     */
    RouteCodeResult.Route route;

    /**
     * Day last picked through a tab; updateDayTabs writes it and only the public getter reads it.
     */
    private Constant.DayType activeDayType = Constant.DayType.WEEKDAY;

    /**
     * These lists are cleared and filled only by distributeResults. Adapters wrap them
     * directly rather than copying them.
     */
    ArrayList<RouteScheduleSubwayResult> saturdayResults = new ArrayList<>();
    ArrayList<RouteScheduleSubwayResult> sundayResults = new ArrayList<>();
    ArrayList<RouteScheduleSubwayResult> weekdayResults = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View views = inflater.inflate(R.layout.fragment_route_schedule_subway, container, false);
        bindViews(views);
        // Loading starts on every view creation, so each rebuilt view sends a new request.
        startLoadingSchedules();
        return views;
    }

    @Override
    public void onViewCreated(@NonNull View viewItem, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(viewItem, savedInstanceState);
        // Expects a Serializable RouteCodeResult.Route under the key "SubwayModel"; with no
        // arguments, or another type under that key, this line throws.
        route = (RouteCodeResult.Route) getArguments().getSerializable("SubwayModel");
        titleText.setText(route.getDescription());
    }

    private void startLoadingSchedules() {
        // A one-thread executor runs fetchSchedules once; calling shutdown right after execute
        // still lets that queued task finish before the thread ends.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(this::fetchSchedules);
        executorService.shutdown();
    }

    private void fetchSchedules() {
        ApiService apiService = new ApiService(getContext());
        Call<RouteScheduleSubwayResponse> call = apiService.build().getRouteScheduleSubway();

        // enqueue returns at once and the call completes asynchronously, so the worker thread ends
        // quickly and the result arrives in the callback.
        call.enqueue(new Callback<RouteScheduleSubwayResponse>() {
            @Override
            public void onResponse(@NonNull Call<RouteScheduleSubwayResponse> call, @NonNull Response<RouteScheduleSubwayResponse> response) {
                // Only a 200 response with a body fills the lists, and only while the view still
                // exists. Any other status leaves the list visibility as it was.
                if (getView() != null && response.isSuccessful() && response.code() == 200 && response.body() != null) {


                    // Makes the recycler visible again if an earlier failure hid it;
                    // distributeResults then refills the lists and attaches the weekday adapter.
                    setListVisible(true);
                    distributeResults(response.body().getRouteScheduleList());

                }
            }

            @Override
            public void onFailure(@NonNull Call<RouteScheduleSubwayResponse> call, @NonNull Throwable t) {
                // A network or conversion failure hides the list entirely, leaving the tabs and
                // title in place.
                setListVisible(false);
            }
        });
    }

    /**
     * Each tab handler only forwards its fixed day to updateDayTabs; the clicked view is not used.
     */
    private void onWeekdaysClicked(View view) {
        updateDayTabs(Constant.DayType.WEEKDAY);
    }

    private void onSaturdayClicked(View view) {
        updateDayTabs(Constant.DayType.SATURDAY);
    }

    private void onSundayClicked(View view) {
        updateDayTabs(Constant.DayType.SUNDAY);
    }

    /**
     * Resets every tab to regular, enabled and unlined, then highlights only the chosen one, so
     * exactly one tab looks selected. For example, pressing Saturday while weekdays show hides the
     * weekday line, shows the Saturday line, makes that tab bold and disabled so it cannot be
     * pressed again, and swaps the list to saturdayResults. Any other day type leaves all tabs
     * reset and the list unchanged.
     */
    private void updateDayTabs(Constant.DayType dayType) {
        saturdayLine.setVisibility(View.GONE);
        sundayLine.setVisibility(View.GONE);
        weekdayLine.setVisibility(View.GONE);

        workingDaysTab.setTextAppearance(getActivity(), R.style.TextViewRegular);
        saturdayTab.setTextAppearance(getActivity(), R.style.TextViewRegular);
        sundayTab.setTextAppearance(getActivity(), R.style.TextViewRegular);

        workingDaysTab.setEnabled(true);
        saturdayTab.setEnabled(true);
        sundayTab.setEnabled(true);

        if (dayType == Constant.DayType.WEEKDAY) {
            selectedDayText.setText(getString(R.string.weekdays));
            weekdayLine.setVisibility(View.VISIBLE);
            workingDaysTab.setTextAppearance(getActivity(), R.style.TextViewBoldTab);
            workingDaysTab.setEnabled(false);
            setActiveDayType(dayType);
            showScheduleList(dayType);
        } else if (dayType == Constant.DayType.SATURDAY) {
            selectedDayText.setText(getString(R.string.saturday));
            saturdayLine.setVisibility(View.VISIBLE);
            saturdayTab.setTextAppearance(getActivity(), R.style.TextViewBoldTab);
            saturdayTab.setEnabled(false);
            setActiveDayType(dayType);
            showScheduleList(dayType);
        } else if (dayType == Constant.DayType.SUNDAY) {
            selectedDayText.setText(getString(R.string.sunday));
            sundayLine.setVisibility(View.VISIBLE);
            sundayTab.setTextAppearance(getActivity(), R.style.TextViewBoldTab);
            sundayTab.setEnabled(false);
            setActiveDayType(dayType);
            showScheduleList(dayType);
        }


    }

    private void setListVisible(boolean visible) {
        if (visible) {
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Each call builds a new adapter and a new vertical LinearLayoutManager and replaces both on
     * the recycler, so the rows reflect the chosen list's current contents; requireContext throws
     * if the fragment is no longer attached.
     */
    private void showScheduleList(Constant.DayType dayType) {

        if (dayType == Constant.DayType.WEEKDAY) {
            // The field list itself is handed over, which also satisfies the adapter's cast to
            // ArrayList.
            SubwayRouteScheduleAdapter adapter = new SubwayRouteScheduleAdapter(weekdayResults);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(adapter);
        } else if (dayType == Constant.DayType.SATURDAY) {
            SubwayRouteScheduleAdapter adapter = new SubwayRouteScheduleAdapter(saturdayResults);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(adapter);
        } else if (dayType == Constant.DayType.SUNDAY) {
            SubwayRouteScheduleAdapter adapter = new SubwayRouteScheduleAdapter(sundayResults);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(adapter);
        }


    }

    /**
     * Looks up every view the fragment uses and wires the three tab clicks; the ids must exist in
     * the inflated layout, or later calls on these fields fail.
     */
    private void bindViews(View v) {
        titleText = v.findViewById(R.id.title_text);
        recyclerView = v.findViewById(R.id.route_schedule_recycler);

        workingDaysTab = v.findViewById(R.id.tv_route_schedule_working_days);
        workingDaysTab.setOnClickListener(this::onWeekdaysClicked);

        saturdayTab = v.findViewById(R.id.tv_route_schedule_saturday);
        saturdayTab.setOnClickListener(this::onSaturdayClicked);

        sundayTab = v.findViewById(R.id.tv_route_schedule_sunday);
        sundayTab.setOnClickListener(this::onSundayClicked);

        weekdayLine = v.findViewById(R.id.viewLineWeekDay);
        saturdayLine = v.findViewById(R.id.viewLineSaturday);
        sundayLine = v.findViewById(R.id.viewLineSunday);
        selectedDayText = v.findViewById(R.id.selected_day_text);

    }

    /**
     * Tariff id 1 goes to weekdays, 2 to Saturday and 3 to Sunday, and any other id is dropped.
     * The lists are refilled in server order, so a rebuilt view does not repeat the entries.
     */
    private void distributeResults(List<RouteScheduleSubwayResult> results) {
        weekdayResults.clear();
        saturdayResults.clear();
        sundayResults.clear();
        // Worked case: tariff ids 1, 2, 1, 4 give two weekday rows and one Saturday row, and the
        // fourth entry is dropped.
        for (int i = 0; i < results.size(); i++) {
            if (results.get(i).getTariffId() == 1) {
                weekdayResults.add(results.get(i));
            } else if (results.get(i).getTariffId() == 2) {
                saturdayResults.add(results.get(i));
            } else if (results.get(i).getTariffId() == 3) {
                sundayResults.add(results.get(i));
            }
        }
        setListVisible(true);
        // After each successful load the weekday list is attached, whatever tab was active before.
        showScheduleList(Constant.DayType.WEEKDAY);
    }

    /**
     * Public accessor for the day last chosen through the tabs; it starts as WEEKDAY.
     */
    public Constant.DayType getActiveDayType() {
        return activeDayType;
    }

    public void setActiveDayType(Constant.DayType activeDayType) {
        this.activeDayType = activeDayType;
    }
}
