/*
 * Shows one station: its name, a favourite star backed by the local database, the upcoming arrival
 * times and the routes that serve it. The station comes from the "ActiveStation" extra; with only
 * an "ActiveStationSnipet" id, just the times are requested. The times and routes requests run
 * side by side and share one loading dialog, which the first reply to arrive dismisses. Choosing a
 * route opens RouteTabActivity and closes this screen.
 */
package com.evsaro.izmirimkart;

import adapters.RouteStationsAdapter;
import adapters.SmartStationDetailListAdapter;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsaro.izmirimkart.transportvehicles.RouteTabActivity;

import database.DBFavorite;
import database.DatabaseHandler;

import java.util.ArrayList;
import java.util.List;

import utils.Constant;
import utils.TransportType;

import webapi.Controller.StationRemainingTimeController;
import webapi.Controller.StationRoutesController;
import webapi.pojo.ActiveStation;
import webapi.pojo.RouteCodeResult;
import webapi.pojo.stationRoutes.Result;
import webapi.pojo.stationRoutes.StationRoutesModel;
import webapi.pojo.stationremainingtime.StationsRemainingTime;
import webapi.pojo.stationremainingtime.StationsRemainingTimeResponse;

public class SmartStationDetailActivity extends BaseActivity implements StationRemainingTimeController.StationsRemainingTimeApiListener, SmartStationDetailListAdapter.OnClickListener, View.OnClickListener, StationRoutesController.StationRoutesApiListener, RouteStationsAdapter.stationClickCallBack {

    public ActiveStation getActiveStation() {
        return activeStation;
    }

    /**
     * Set from the intent in onCreate and may be null, in which case the favourite button gets no
     * click listener.
     */
    ActiveStation activeStation;

    RecyclerView stationTimesRecyclerView;

    RecyclerView routesRecyclerView;

    AppCompatImageButton favoriteButton;

    private DatabaseHandler databaseHandler;
    List<DBFavorite> favoriteStations = null;

    /**
     * Tracks whether the station counts as a favourite: set by setupViews from the database and
     * flipped by toggleFavorite.
     */
    boolean isFavorite = false;
    int stationIcon = R.drawable.bus_stop;

    /**
     * Shared by both requests; showLoadingDialog checks isShowing, so two shows give one dialog,
     * and the first reply hides it.
     */
    ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_station_detail);

        // Created before any request and not cancelable by the user.
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Yükleniyor..");
        loadingDialog.setCancelable(false);

        Intent intent = getIntent();
        ActiveStation station = (ActiveStation) intent.getSerializableExtra("ActiveStation");
        String scipetStationID = intent.getStringExtra("ActiveStationSnipet");

        setActiveStation(station);

        // The handler must exist before setupViews, which queries it for the favourite state.
        databaseHandler = new DatabaseHandler(getApplicationContext());
        // Without a station, setupViews leaves the name unset and the favourite star inactive.
        setupViews(station);

        if (station != null) {

            // Both requests start together; the shared dialog stays up only until the first of
            // them answers.
            loadRemainingTimes(String.valueOf(station.getStationId()));
            loadStationRoutes(String.valueOf(station.getStationId()));

        } else if (scipetStationID != null) {
            // With just the id, routes are not requested, so the routes list stays empty.
            loadRemainingTimes(scipetStationID);
        } else {
            displayMessageOnUiThread("Durak alınamadı.");
        }
    }

    /**
     * Any status other than FAIL is treated as success. A null or empty list shows the no-times
     * label; a failure shows the label plus the server message.
     */
    @Override
    public void onTaskComplate(StationsRemainingTimeResponse response) {

        showLoadingDialog(false);

        if (response.getStatusCode() != Constant.StatusCodes.FAIL.getValue()) {

            if (response.getStationsRemainingTimeList() != null && response.getStationsRemainingTimeList().size() > 0) {

                SmartStationDetailListAdapter smartStationDetailListAdapter = new SmartStationDetailListAdapter(response.getStationsRemainingTimeList(), this);
                stationTimesRecyclerView.setAdapter(smartStationDetailListAdapter);

                findViewById(R.id.tvNoRouteTime).setVisibility(View.GONE);

            } else {

                findViewById(R.id.tvNoRouteTime).setVisibility(View.VISIBLE);
            }

        } else {

            findViewById(R.id.tvNoRouteTime).setVisibility(View.VISIBLE);
            displayMessageOnUiThread("Hata\n" + response.getMessage());
        }
    }

    private void displayMessageOnUiThread(String message) {
        runOnUiThread(() -> displayMessage(message));
    }

    public void setActiveStation(ActiveStation station) {
        this.activeStation = station;
    }

    private void loadStationRoutes(String stationId) {
        showLoadingDialog(true);
        StationRoutesController stationRoutesController = new StationRoutesController(getApplicationContext());
        stationRoutesController.getStationsRoutes(stationId, this);
    }

    /**
     * Does nothing when the dialog is already in the requested state, so repeated calls are
     * harmless.
     */
    private void showLoadingDialog(boolean show) {

        if (loadingDialog != null) {

            if (show) {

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

    private void loadRemainingTimes(String stationID) {
        Log.e("StopID : ", stationID);
        showLoadingDialog(true);
        StationRemainingTimeController stationRemainingTimeController = new StationRemainingTimeController(getApplicationContext());
        stationRemainingTimeController.getStationsRemainingTime(stationID, this);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * The snackbar goes through the base class helper, with the times list as its view.
     */
    private void displayMessage(String message) {
        showSnackbarMessage(stationTimesRecyclerView, message);
    }

    /**
     * Taps on arrival-time rows have no effect.
     */
    @Override
    public void onClick(StationsRemainingTime selectedItem) {

    }

    /**
     * Only the favourite button is registered with this listener, and only when a station was
     * given.
     */
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.fab_smart_station_favorite) {
            toggleFavorite();
        }
    }

    /**
     * Adding writes a row of type 1, the type setupViews reads, with the station id and
     * description. isFavorite and the filled star are set whatever the insert returns, and the
     * confirmation appears only for an id above zero. Removing calls DeleteFavoriteByStationId
     * with the parsed id for each stored row of this station; a row with an empty id only shows a
     * toast. When no row is found, only isFavorite changes.
     */
    private void toggleFavorite() {
        // The star animation runs on every toggle, before the database change.
        AnimatorSet animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.fab_icon_transform);
        animatorSet.setTarget(favoriteButton);
        animatorSet.start();

        if (!isFavorite) {
            DBFavorite favoriteRow = new DBFavorite();
            favoriteRow.set_type(String.valueOf(1));
            favoriteRow.set_station_id(String.valueOf(getActiveStation().getStationId()));
            favoriteRow.set_station_name(getActiveStation().getDescription());

            isFavorite = true;

            long id = databaseHandler.AddFavorite(favoriteRow);

            favoriteButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_fill));

            if (id > 0) {
                displayMessageOnUiThread("Favorilere eklendi");
            }

        } else {

            isFavorite = false;

            List<DBFavorite> databaseVehicleStation = databaseHandler.GetFavoriteStationList(getActiveStation().getStationId());

            for (DBFavorite item : databaseVehicleStation) {

                if (!item.get_station_id().isEmpty()) {

                    // Integer.parseInt throws if the stored id is not numeric.
                    int val = Integer.parseInt(item.get_station_id());

                    databaseHandler.DeleteFavoriteByStationId(val);
                    favoriteButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_border_small));

                    displayMessageOnUiThread("Favorilerden çıkartıldı");

                } else {
                    Toast.makeText(getApplicationContext(), "Liste Bos", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private void setupViews(ActiveStation activeStation) {

        favoriteButton = findViewById(R.id.fab_smart_station_favorite);
        if (activeStation != null) {
            favoriteButton.setOnClickListener(this);
            ((TextView) findViewById(R.id.tv_smart_station_detail_station_name)).setText(activeStation.getDescription() + " Durağı");
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        routesRecyclerView = findViewById(R.id.rv_smart_station_routes);
        routesRecyclerView.setLayoutManager(layoutManager);
        routesRecyclerView.setItemAnimator(new DefaultItemAnimator());

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getApplicationContext());
        stationTimesRecyclerView = findViewById(R.id.rv_smart_station_detail);
        stationTimesRecyclerView.setLayoutManager(layoutManager2);
        stationTimesRecyclerView.setItemAnimator(new DefaultItemAnimator());

        favoriteStations = databaseHandler.GetFavoriteListByType(1);

        boolean flagIsFav = false;
        // A null station yields an empty list, so the loop below never reads the station.
        List<DBFavorite> databaseVehicleStation = activeStation == null ? new ArrayList<>() : databaseHandler.GetFavoriteStationList(activeStation.getStationId());

        for (DBFavorite item : databaseVehicleStation) {

            // Stored ids are strings, so the station id is compared in its string form.
            if (item.get_station_id().equals(String.valueOf(activeStation.getStationId()))) {

                flagIsFav = true;
            }
        }

        if (flagIsFav) {

            isFavorite = true;
            favoriteButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_fill));
        }

        View header = findViewById(R.id.incHeader);
        header.findViewById(R.id.btnBack).setOnClickListener(this::onBackClicked);
    }

    @Override
    public void onTaskComplate(StationRoutesModel model) {

        // Routes need exactly the SUCCESS status, stricter than the times reply, which accepts
        // anything but FAIL. The no-routes label shows for a failure or an empty result.
        showLoadingDialog(false);

        if (model.getStatusCode() == Constant.StatusCodes.SUCCESS.getValue()) {

            if (model.getResult().size() > 0) {

                RouteStationsAdapter routesAdapter = new RouteStationsAdapter(model.getResult(), this);
                routesRecyclerView.setAdapter(routesAdapter);
                findViewById(R.id.tvNoRouteData).setVisibility(View.GONE);

            } else {

                findViewById(R.id.tvNoRouteData).setVisibility(View.VISIBLE);
            }

        } else {

            findViewById(R.id.tvNoRouteData).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a route from the selected row, typed as TransportType.OTOBUS through its ordinal, and
     * opens RouteTabActivity in ROUTE mode. finish() removes this screen, so going back from the
     * route screen does not return here.
     */
    @Override
    public void clickSatation(Result selectedItem) {

        RouteCodeResult.Route route = new RouteCodeResult.Route();

        route.setRouteCode(selectedItem.getRouteCode());
        route.setDescription(selectedItem.getSRouteName());
        route.setRouteNo(selectedItem.getRouteNo());
        route.setRouteType(TransportType.OTOBUS.ordinal());
        route.setRouteCodeDescription(selectedItem.getLRouteName());

        Intent intent = new Intent(this, RouteTabActivity.class);
        intent.putExtra("RequestType", MainMenuActivity.RequestType.ROUTE);
        intent.putExtra("SelectedItem", route);
        startActivity(intent);
        finish();
    }
}
