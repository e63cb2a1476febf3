/*
 * Lists transit routes, stations, or both in a searchable RecyclerView with transport-type filter
 * buttons; the RequestType extra decides which. onCreate starts the route and/or station
 * downloads, and each completion callback stores its result and rebuilds the list. Tapping an item
 * opens the route tabs or the station detail screen. The two stored results are shared by all list
 * builders, which read them through getters that substitute a new default-constructed result while
 * nothing has arrived. Each rebuild installs a fresh adapter, and the search box filters whichever
 * adapter is current.
 */
package com.evsaro.izmirimkart;

import adapters.ListItemAdapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsaro.izmirimkart.transportvehicles.RouteTabActivity;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;

import zenritro.ListItemModel;

import utils.TransportFilters;
import utils.TransportType;

import webapi.Controller.RouteController;
import webapi.Controller.StationController;
import webapi.pojo.ActiveStation;
import webapi.pojo.ActiveStationsResult;
import webapi.pojo.RouteCodeResult;

/**
 * Implements both controller callbacks through the overloaded onComplete plus the list item click,
 * so one instance handles every event.
 */
public class RouteAndStationActivity extends Activity implements StationController.ActiveStationsListener, RouteController.RouteCodeListener, ListItemAdapter.OnItemClickListener {
    RecyclerView resultsRecyclerView;
    ProgressDialog loadingDialog;
    /**
     * Read once from the Intent; decides which downloads start, the search hint, and whether a
     * completion shows routes and stations together.
     */
    MainMenuActivity.RequestType requestType;
    AppCompatEditText searchEditText;

    /**
     * Tracks which filter is highlighted so selectFilter can clear it and ignore repeat taps;
     * setupFilterButtons sets it to the All button.
     */
    private MaterialButton selectedFilterButton = null; // Store the selected button

    RouteCodeResult routeCodeResult;

    ActiveStationsResult activeStationsResult;

    int busIconRes = R.drawable.ic_bus;
    int stopIconRes = R.drawable.bus_stop;


    /**
     * Repeat taps return early, so the list is not rebuilt and the search filter on the current
     * adapter is kept.
     */
    private void selectFilter(TransportType transportType, MaterialButton button) {
        if (selectedFilterButton == button) {
            // Do nothing if the same button is clicked again
            return;
        }

        // Show the routes of the chosen transport type
        filterRoutes(transportType);

        // Deselect the previously selected button
        if (selectedFilterButton != null) {
            selectedFilterButton.setSelected(false);
        }

        // Select the current button
        selectedFilterButton = button;
        selectedFilterButton.setSelected(true);

    }

    private void showAllItems() {
        List<ListItemModel> items = new ArrayList<>();
        // Routes come first, then stations; a station row uses its id both as the text code and as
        // the number, which onClick reads back.
        for (RouteCodeResult.Route r : this.getRouteCodeResult().getResult()) {
            items.add(new ListItemModel(r.getRouteCode(), r.getRouteNo(), busIconRes, r.getDescription(), ListItemModel.ItemType.ROUTE));
        }
        for (ActiveStation s : this.getActiveStationsResult().getStations()) {
            items.add(new ListItemModel(String.valueOf(s.getStationId()), s.getStationId(), stopIconRes, s.getDescription(), ListItemModel.ItemType.STATION));
        }

        ListItemAdapter resultAdapter = new ListItemAdapter(items, this);
        resultsRecyclerView.setAdapter(resultAdapter);
    }

    private void filterRoutes(TransportType transportType) {
        List<ListItemModel> items = new ArrayList<>();
        // Only routes are listed here; stations are not filtered.
        for (TransportFilters filter : transportType.getRouteAndStationsFilters()) {

            // A route is added once per matching filter, in the order of the type's filter list,
            // so routes are grouped by filter; a route matching two filters with the same id would
            // appear twice.
            for (RouteCodeResult.Route r : this.getRouteCodeResult().getResult()) {
                if (filter.getId() == r.getRouteType()) {
                    items.add(new ListItemModel(r.getRouteCode(), r.getRouteNo(), busIconRes, r.getDescription(), ListItemModel.ItemType.ROUTE));
                }
            }

        }

        // A fresh adapter replaces the old one, so text already in the search box is not reapplied
        // until it changes again.
        ListItemAdapter resultAdapter = new ListItemAdapter(items, this);
        resultsRecyclerView.setAdapter(resultAdapter);
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    /**
     * Each filter handler casts the clicked view to MaterialButton, which holds because
     * setupFilterButtons attaches them only to MaterialButtons.
     */
    private void onAllFilterClicked(View v) {
        selectFilter(TransportType.ALL, (MaterialButton) v);
    }

    private void onIzbanFilterClicked(View v) {
        selectFilter(TransportType.IZBAN, (MaterialButton) v);
    }

    private void onMetroFilterClicked(View v) {
        selectFilter(TransportType.METRO, (MaterialButton) v);
    }

    private void onBusFilterClicked(View v) {
        selectFilter(TransportType.OTOBUS, (MaterialButton) v);
    }

    private void onTramFilterClicked(View v) {
        selectFilter(TransportType.TRAMVAY, (MaterialButton) v);
    }

    private void onFerryFilterClicked(View v) {
        selectFilter(TransportType.VAPUR, (MaterialButton) v);
    }

    private void initViews() {
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage(getResources().getString(R.string.str_yukleniyor));
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        // Back presses and outside taps do not close it; only a download callback hides it.
        loadingDialog.setCancelable(false);


        searchEditText = (AppCompatEditText) findViewById(R.id.et_route_and_staion_search);
        resultsRecyclerView = (RecyclerView) findViewById(R.id.rv_route_and_station);
        resultsRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        resultsRecyclerView.setLayoutManager(layoutManager);
        resultsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count){
                // Looks up the adapter at each keystroke because filter and data changes swap in
                // new adapters; before any data arrives there is no adapter and typing does
                // nothing.
                ListItemAdapter adapter = (ListItemAdapter) resultsRecyclerView.getAdapter();
                if(adapter != null && adapter.getFilter() != null) {
                    adapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Get reference to the included header layout
        View headerLayout = findViewById(R.id.incHeader);
        // Set click listener for the back button
        headerLayout.findViewById(R.id.btnBack).setOnClickListener((view) -> onBackClicked(view));

    }

    private void setupFilterButtons() {
        MaterialButton allButton = findViewById(R.id.filter_all);
        MaterialButton izbanButton = findViewById(R.id.filter_izban);
        MaterialButton busButton = findViewById(R.id.filter_bus);
        MaterialButton metroButton = findViewById(R.id.filter_metro);
        MaterialButton tramButton = findViewById(R.id.filter_tram);
        MaterialButton vapurButton = findViewById(R.id.filter_vapur);

        // Set default selection to 'All'
        selectedFilterButton = allButton;
        allButton.setSelected(true);
        izbanButton.setSelected(false);
        metroButton.setSelected(false);
        busButton.setSelected(false);
        tramButton.setSelected(false);
        vapurButton.setSelected(false);

        // Set click listeners to handle selection and deselection
        allButton.setOnClickListener(this::onAllFilterClicked);
        izbanButton.setOnClickListener(this::onIzbanFilterClicked);
        metroButton.setOnClickListener(this::onMetroFilterClicked);
        busButton.setOnClickListener(this::onBusFilterClicked);
        tramButton.setOnClickListener(this::onTramFilterClicked);
        vapurButton.setOnClickListener(this::onFerryFilterClicked);
    }

    /**
     * Returns a new default-constructed result instead of null when no station data has arrived,
     * as happens when only routes were requested.
     */
    public ActiveStationsResult getActiveStationsResult() {
        return activeStationsResult == null ? new ActiveStationsResult() : activeStationsResult;
    }

    public RouteCodeResult getRouteCodeResult() {
        return routeCodeResult == null ? new RouteCodeResult() : routeCodeResult;
    }

    @Override
    public void onClick(ListItemModel selectedItem) {
        if (selectedItem.getType() != null) {
            switch (selectedItem.getType()) {
                case ROUTE:
                    Intent intent = new Intent(RouteAndStationActivity.this, RouteTabActivity.class);
                    intent.putExtra("RequestType", requestType);
                    // RouteTabActivity opens a line from the RouteCodeResult.Route the tapped item lists.
                    for (RouteCodeResult.Route r : getRouteCodeResult().getResult())
                        if (r.getRouteCode().equals(selectedItem.getCode())) intent.putExtra("SelectedItem", r);

                    // If several routes share the code, the last one wins because putExtra
                    // overwrites; with no match the extra is left out.
                    startActivity(intent);
                    break;
                case STATION:
                    intent = new Intent(RouteAndStationActivity.this, SmartStationDetailActivity.class);
                    // The station detail screen gets a new ActiveStation holding only the
                    // description and id copied from the row, not the downloaded station object.
                    ActiveStation station = new ActiveStation();
                    station.setDescription(selectedItem.getDescription());
                    station.setStationId(selectedItem.getNo());

                    intent.putExtra("ActiveStation", station);
                    startActivity(intent);
                    break;

            }

        }
    }

    @Override
    public void onComplete(ActiveStationsResult result) {
        // In ROUTE_AND_STATION mode the first of the two callbacks hides the dialog while the
        // other download is still running.
        showLoadingDialog(false);
        setActiveStationsResult(result);
        // Shows the combined list only when stations were requested; in ROUTE_AND_STATION mode
        // both callbacks rebuild it, so the final list holds whatever has arrived by the second.
        if (requestType == MainMenuActivity.RequestType.STATION || requestType == MainMenuActivity.RequestType.ROUTE_AND_STATION) {
            showAllItems();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden when the screen opens so the list is visible first.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_route_and_station);
        requestType = (MainMenuActivity.RequestType) getIntent().getSerializableExtra("RequestType");
        initViews();
        showLoadingDialog(true);
        RouteController routeController = new RouteController(getApplicationContext());
        StationController stationController = new StationController(getApplicationContext());
        // requestType must be present in the Intent, since the switch dereferences it.
        switch (this.requestType) {
            case ROUTE:
            case ROUTE_SCHEDULE: // Route schedule request handled like Route data but there is only waiting on onClick event for deciding to be Schedule Data
                searchEditText.setHint("Hat Ara");
                routeController.getRouteCodes(this);
                break;
            case STATION:
                searchEditText.setHint("Durak Ara");

                stationController.getActiveStations(this);
                break;
            case ROUTE_AND_STATION:
                searchEditText.setHint("Hat ve Durak Ara");

                stationController.getActiveStations(this);
                routeController.getRouteCodes(this);
                break;
        }

        // Runs after the downloads start and marks All as selected, matching the unfiltered list
        // the route callback builds.
        setupFilterButtons();
    }

    public void setActiveStationsResult(ActiveStationsResult activeStationsResult) {
        this.activeStationsResult = activeStationsResult;
    }

    public void setRouteCodeResult(RouteCodeResult routeCodeResult) {
        this.routeCodeResult = routeCodeResult;
    }

    public void showLoadingDialog(boolean isShow) {
        if (loadingDialog != null) {
            if (isShow) {
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            } else {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        }
    }

    @Override
    public void onComplete(RouteCodeResult result) {
        showLoadingDialog(false);
        setRouteCodeResult(result);
        // Outside ROUTE_AND_STATION this shows all routes through the ALL filter, matching the
        // preselected All button, and no stations.
        if (requestType == MainMenuActivity.RequestType.ROUTE_AND_STATION) {
            showAllItems();
        } else {
            filterRoutes(TransportType.ALL);
        }
    }
}
