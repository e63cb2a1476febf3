/*
 * Shows the transit route list. onCreate builds the views, shows a spinner and asks
 * RouteController for route codes. onComplete stores the reply and fills the RecyclerView with
 * every route through loadRoutes. Some filter buttons re-run loadRoutes for one TransportType,
 * which swaps in a new TransportListAdapter; others open another activity straight away. Typing in
 * the search box filters whichever adapter is current, and the stored routeCodeResult is the
 * shared state every load reads.
 */
package com.evsaro.izmirimkart.transportvehicles;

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

import com.evsaro.izmirimkart.MainMenuActivity;
import com.evsaro.izmirimkart.R;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import utils.TransportFilters;
import utils.TransportType;

import webapi.Controller.RouteController;
import webapi.pojo.RouteCodeResult;

public class TransportListActivity extends Activity
                implements RouteController.RouteCodeListener, TransportListAdapter.RouteClickListener {

    /**
     * Search field; its TextWatcher forwards each change to the current adapter's filter.
     */
    AppCompatEditText searchEditText;

    RecyclerView routeRecyclerView;

    /**
     * Built in initViews and not cancelable, so it stays up until showLoadingDialog(false) is
     * called from onComplete.
     */
    ProgressDialog loadingDialog;

    /**
     * Reply from RouteController; null until onComplete runs, and read only through
     * getRouteCodeResult.
     */
    RouteCodeResult routeCodeResult;

    /**
     * Button currently marked selected; selectFilter compares against it so a second tap on the
     * same button reloads nothing.
     */
    private MaterialButton selectedFilterButton = null;
    /**
     * Overwritten in onCreate by the "RequestType" intent extra; if that extra is absent,
     * getSerializableExtra yields null and that null is what later intents carry.
     */
    MainMenuActivity.RequestType requestType = MainMenuActivity.RequestType.ROUTE; // varsayılan değer Rota

    /***************************************************************************************************************/
    // ***** APP CODES ****** */
    /***************************************************************************************************************/
    private void onBackClick(View v){
        onBackPressed();
    }

    private void onAllFilterClick(View view) {
        selectFilter(TransportType.ALL, (MaterialButton)view);
    }

    private void onIzbanFilterClick(View view) {
        // IZBAN opens station selection instead of filtering this list; the type travels as its
        // enum ordinal, so the receiver must map the int back to a TransportType.
        Intent intent = new Intent(this, StationSelectActivity.class);
        intent.putExtra("intent_route_result", TransportType.IZBAN.ordinal());
        intent.putExtra("RequestType", requestType); // requestType ekleyin
        startActivity(intent);
    }

    private void onMetroFilterClick(View  view) {
        // Besides returning the matches, loadRoutes may replace the list's adapter; the first
        // route found is passed to RouteTabActivity as "SubwayModel", nothing opens when there is
        // none, and this button never becomes selectedFilterButton.
        List<RouteCodeResult.Route> routeList = loadRoutes(TransportType.METRO);
        Intent intent = new Intent(this, RouteTabActivity.class);
        if(!routeList.isEmpty()) {
            intent.putExtra("SubwayModel", routeList.get(0));
            intent.putExtra("RequestType", requestType); // requestType ekleyin
            startActivity(intent);
        }
    }

    private void onBusFilterClick(View view) {
        selectFilter(TransportType.OTOBUS, (MaterialButton)view);
    }

    private void onTramFilterClick(View view) {
        selectFilter(TransportType.TRAMVAY, (MaterialButton)view);
    }

    private void onFerryFilterClick(View view) {
        // Same flow as IZBAN, but with VAPUR's ordinal.
        Intent intent = new Intent(this, StationSelectActivity.class);
        intent.putExtra("intent_route_result", TransportType.VAPUR.ordinal());
        intent.putExtra("RequestType", requestType); // requestType ekleyin
        startActivity(intent);
    }

    private void selectFilter(TransportType transportType, MaterialButton button) {
        // Clearing the text fires the TextWatcher, so the current adapter drops any search filter
        // even when the same button is tapped again and the method returns early.
        searchEditText.setText("");
        if(selectedFilterButton == button)
            return;
        loadRoutes(transportType);
        if(selectedFilterButton != null)
            selectedFilterButton.setSelected(false);
        selectedFilterButton = button;
        button.setSelected(true);
    }

    /**
     * Collects matches filter by filter, so routes come out grouped in the order of
     * getRouteAndStationsFilters(), with a route added once for each filter whose id equals its
     * route type.
     */
    private List<RouteCodeResult.Route> loadRoutes(TransportType transportType) {
        List<RouteCodeResult.Route> routeList = new ArrayList<>();
        // TransportType'a aît filtreleri kontrol ederek eşleşenleri eklemek için routeList kullanılyor
        for(TransportFilters filters : transportType.getRouteAndStationsFilters()) {
            for(RouteCodeResult.Route route : getRouteCodeResult().getResult()) {
                if(filters.getId() == route.getRouteType())
                    routeList.add(route);
            }
        }

        // getRouteType'ı metro başlangıcı olan route listesini sıralamaya sokmadan return ediyoruz.
        if(routeList.size() > 0 && routeList.get(0).getRouteType() == TransportType.METRO.ordinal()) {
            return routeList;
        }

        // Rota numarasına göre listeyi sıralıyoruz
        try {
            // Sorts ascending by route number, e.g. numbers 302, 5, 41 become 5, 41, 302; the
            // subtraction comparator relies on the difference fitting in an int.
            Collections.sort(routeList, (item1, item2) -> item1.getRouteNo() - item2.getRouteNo());
        }catch(Exception e) {
            e.printStackTrace();
        }

        // A fresh adapter per load means any earlier search filter is gone and the full new list
        // shows.
        TransportListAdapter transportListAdapter = new TransportListAdapter(routeList, this);
        routeRecyclerView.setAdapter(transportListAdapter);

        return routeList;
    }

    /***************************************************************************************************************/
    /************* HELPER & CUSTOM METHODS *******/
    /***************************************************************************************************************/
    public RouteCodeResult getRouteCodeResult(){
        // Falls back to a newly built RouteCodeResult before the reply arrives, so loadRoutes
        // never dereferences a null field.
        return this.routeCodeResult == null ? new RouteCodeResult() : this.routeCodeResult;
    }

    @Override
    public void onComplete(RouteCodeResult routeCodeResult) {
        // Hides the spinner, stores the reply, then shows all routes, matching the "all" button
        // that initFilterButtons marks selected.
        showLoadingDialog(false);
        setRouteCodeResult(routeCodeResult);
        loadRoutes(TransportType.ALL);
    }

    private void initViews() {
        this.loadingDialog = new ProgressDialog(this);
        this.loadingDialog.setMessage(getResources().getString(R.string.str_yukleniyor));
        this.loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.loadingDialog.setCancelable(false);

        this.searchEditText = findViewById(R.id.et_route_and_staion_search);
        routeRecyclerView = findViewById(R.id.rv_route_and_station);

        routeRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        routeRecyclerView.setLayoutManager(layoutManager);
        routeRecyclerView.setItemAnimator(new DefaultItemAnimator());

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter is fetched on each change because loadRoutes replaces it; before the
                // first load there is none, and typing does nothing.
                TransportListAdapter adapter = (TransportListAdapter) routeRecyclerView.getAdapter();
                if(adapter != null && adapter.getFilter() != null){
                    adapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        findViewById(R.id.incHeader).findViewById(R.id.btnBack).setOnClickListener(view -> onBackClick(view));
    }

    private void initFilterButtons() {
        MaterialButton allFilter = (MaterialButton)findViewById(R.id.filter_all);
        MaterialButton izbanFilter = (MaterialButton)findViewById(R.id.filter_izban);
        MaterialButton busFilter = (MaterialButton)findViewById(R.id.filter_bus);
        MaterialButton subwayFilter = (MaterialButton)findViewById(R.id.filter_metro);
        MaterialButton tramFilter = (MaterialButton)findViewById(R.id.filter_tram);
        MaterialButton ferryFilter = (MaterialButton)findViewById(R.id.filter_vapur);

        // Başlangıçta "tümü" filtresi seçili
        selectedFilterButton = allFilter;
        // This start state mirrors onComplete, which loads TransportType.ALL.
        allFilter.setSelected(true);
        subwayFilter.setSelected(false);
        busFilter.setSelected(false);
        tramFilter.setSelected(false);
        ferryFilter.setSelected(false);

        allFilter.setOnClickListener(view-> onAllFilterClick(view));
        izbanFilter.setOnClickListener(view-> onIzbanFilterClick(view));
        subwayFilter.setOnClickListener(view-> onMetroFilterClick(view));
        busFilter.setOnClickListener(view-> onBusFilterClick(view));
        tramFilter.setOnClickListener(view-> onTramFilterClick(view));
        ferryFilter.setOnClickListener(view-> onFerryFilterClick(view));
    }

    public void setRouteCodeResult(RouteCodeResult routeCodeResult) {
        this.routeCodeResult = routeCodeResult;
    }

    /**
     * Acts only when the visible state differs, so repeated calls are harmless; the null check
     * covers calls made before initViews has built the dialog.
     */
    public void showLoadingDialog(boolean isSated){
        if(loadingDialog == null)
            return;
        if(isSated && !loadingDialog.isShowing())
            loadingDialog.show();
        else if(!isSated && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    /***************************************************************************************************************/
    /*********************** ANDROID & SEARCH CLASS *************/
    /***************************************************************************************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Activity açıldığında klavyenin açılmasını engellemek için
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN );
        setContentView(R.layout.activity_transport_list);
        // Must run before showLoadingDialog, which otherwise finds no dialog and shows nothing. It
        // must also run before the route request, whose callback fills routeRecyclerView.
        initViews();
        showLoadingDialog(true);
        new RouteController(getApplicationContext()).getRouteCodes(this);
        initFilterButtons();
        // requestType değerini intent ile alın
        requestType = (MainMenuActivity.RequestType) getIntent().getSerializableExtra("RequestType");
    }

    //intentin çalışması için
    @Override
    public void onRouteClick(RouteCodeResult.Route route) {
        Intent intent = new Intent(this, RouteTabActivity.class);

        intent.putExtra("SelectedItem", route);
        intent.putExtra("RequestType", requestType);
        intent.putExtra("intent_route_result", route);
        // Only bus, tram and the listed ESHOT and IZTASIT route types open RouteTabActivity, and
        // taps on any other type are ignored; the route is sent under both "SelectedItem" and
        // "intent_route_result".
        if (route.getRouteType() == TransportFilters.ESHOT.getId() || route.getRouteType() == TransportFilters.IZTASIT_SEFERIHISAR.getId() || route.getRouteType() == TransportFilters.ESHOT_IZTASIT_SEFERIHISAR.getId() || route.getRouteType() == TransportFilters.ESHOT_IZULAS.getId() || route.getRouteType() == TransportFilters.TRAMVAY.getId() || route.getRouteType() == TransportFilters.IZTASIT_KIRAZ.getId()) {
            startActivity(intent);
        }
    }
}
