/*
 * Shows active stations on a Google map as clustered markers and in a bottom-sheet list that the
 * search box filters. onCreate wires the views, asks the map fragment for the map and starts the
 * station request. onMapReady and onComplete may arrive in either order, and the markers are added
 * by whichever one runs once both the map and the stations exist. The list adapter calls back
 * here: one callback opens SmartStationDetailActivity, the other drops a single highlighted marker
 * on the map. Marker info windows open the detail screen on tap and external directions on long
 * press.
 */
package com.evsaro.izmirimkart;

import adapters.SmartStationListAdapter;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.LocationSource;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;
import com.google.maps.android.clustering.ClusterManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import utils.ActiveStationsSort;
import utils.Constant;
import utils.CustomSmartStationMarkerInfoWindow;
import utils.MarkerClusterItem;
import utils.MarkerClusterRenderer;

import webapi.Controller.StationController;
import webapi.pojo.ActiveStation;
import webapi.pojo.ActiveStationsResult;
import webapi.pojo.SmartStationMarkerModel;

/**
 * Map screen for active stations: clustered markers on the map, plus a bottom-sheet list that the
 * search box filters. Stations load from onCreate and arrive in onComplete.
 */
public class SmartStationActivity extends BaseActivity implements OnMapReadyCallback, LocationSource.OnLocationChangedListener, StationController.ActiveStationsListener {

    public static final String TAG = SmartStationActivity.class.getSimpleName();

    /**
     * Null until onMapReady; onComplete checks it to decide whether to place markers itself or
     * leave them to onMapReady.
     */
    GoogleMap googleMap;
    /**
     * Set by setupClusterManager on each addStationMarkers call. onMapReady treats a non-null
     * value as markers already placed, so re-runs after a map-type change do not add them twice.
     */
    ClusterManager<MarkerClusterItem> clusterManager;

    SmartStationListAdapter listAdapter;

    /**
     * Filled by onComplete and searched by openMarkerStationDetail to turn a marker snippet back
     * into a station.
     */
    List<ActiveStation> activeStations;
    /**
     * Rebuilt from scratch by each addStationMarkers call.
     */
    List<MarkerClusterItem> clusterItems;

    LinearLayout bottomSheetView;
    RecyclerView stationsRecyclerView;

    BottomSheetBehavior bottomSheetBehavior;
    ProgressDialog loadingDialog;

    SwitchCompat mapTypeSwitch;

    /**
     * Read by onMapReady to pick the map type; written by onMapTypeToggled from the switch state.
     */
    boolean mapTypeHybrid = false;

    /**
     * The marker showStationMarker adds for a list selection; it is removed before a new one is
     * added and when the camera zooms out below 10.
     */
    Marker selectedMarker = null;

    /**
     * Finds each station whose id, as a string, equals the marker snippet and sends it as the
     * "ActiveStation" extra; showStationMarker sets the snippet to exactly that id string. When no
     * station matches, nothing is started.
     */
    private void openMarkerStationDetail(Marker marker) {

        Intent intent = new Intent(this, SmartStationDetailActivity.class);

        for (ActiveStation as : activeStations) {
            if (String.valueOf(as.getStationId()).equals(marker.getSnippet())) {

                intent.putExtra("ActiveStation", as);
                startActivity(intent);
            }
        }
    }

    /**
     * The marker position is passed on, and setOnRouteDirection uses it as the destination.
     */
    private void routeToMarker(Marker marker) {
        setOnRouteDirection(String.valueOf(marker.getPosition().latitude), String.valueOf(marker.getPosition().longitude));
    }

    /**
     * Moves the row to the top of the list, one pixel below the top edge for any row but the
     * first. For position 0 the offset is reset to 0 so the list sits flush at its start. For
     * example, position 4 ends with row 4 one pixel under the top, and position 0 with row 0
     * exactly at the top.
     */
    private void scrollToItem(int position) {

        stationsRecyclerView.scrollToPosition(position);
        ((LinearLayoutManager) stationsRecyclerView.getLayoutManager())
                .scrollToPositionWithOffset(position, 1);
        if (position == 0) {
            ((LinearLayoutManager) stationsRecyclerView.getLayoutManager())
                    .scrollToPositionWithOffset(0, 0);
        }
    }

    /**
     * This runs again every time the map-type switch changes, because onMapTypeToggled calls
     * getMapAsync. Each run re-applies the style and listeners; station markers are added only once.
     */
    @Override
    public void onMapReady(GoogleMap map) {

        googleMap = map;

        // The style JSON comes from a string resource; setMapStyle returns false when it cannot be
        // parsed, and the map then keeps its default look, which is only logged.
        MapStyleOptions mapStyleOptions = new MapStyleOptions(getResources().getString(R.string.style_json));
        boolean success = googleMap.setMapStyle(mapStyleOptions);
        if (!success) {
            Log.e(TAG, "Style parsing failed.");
        }

        googleMap.getUiSettings().setZoomControlsEnabled(true);
        googleMap.getUiSettings().setCompassEnabled(true);

        Log.e("isMapTypeHybrid : ", String.valueOf(mapTypeHybrid));

        // The switch state decides the type on each run, so toggling it and requesting the map
        // again is enough to switch between normal and hybrid.
        if (!mapTypeHybrid) {
            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        } else {
            googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        }

        // Each camera change runs onCameraZoomChanged, which drops the highlighted marker once the
        // zoom falls below 10.
        googleMap.setOnCameraChangeListener(this::onCameraZoomChanged);

        // A tap on an info window opens the station's detail screen; a long press starts
        // directions to the marker position.
        googleMap.setOnInfoWindowClickListener(this::openMarkerStationDetail);
        googleMap.setOnInfoWindowLongClickListener(this::routeToMarker);

        googleMap.setOnCameraMoveStartedListener(i -> {
        });

        // Stations load from onCreate; when they arrived before the map, their markers go on now.
        // The last known location is read again in onComplete for sorting.
        if (activeStations != null && clusterManager == null) addStationMarkers(activeStations);

        // checkLocationPermission asks for the permission when it is missing and returns the state
        // from before asking, so in that run the my-location layer is not enabled.
        if (checkLocationPermission()) {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (locationManager != null) {
                // The last GPS fix may be null when the device has none; onLocationChanged catches
                // the exception that null causes.
                Location locationGPS = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                onLocationChanged(locationGPS);
            }
            map.setMyLocationEnabled(true);
        }
    }

    /**
     * Returning false lets the map carry out its default my-location button behaviour after
     * showDialogIfLocationDisabled has run.
     */
    private boolean handleMyLocationClick() {
        showDialogIfLocationDisabled();
        return false;
    }

    /**
     * Any state other than collapsed, including fully expanded, collapses the sheet; a collapsed
     * sheet opens to half height.
     */
    private void toggleBottomSheet(View view) {
        if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
        }
    }

    /**
     * Tapping the search box opens the sheet fully so the filtered list has room.
     */
    private void expandBottomSheet(View view) {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Stores the switch state first, then requests the map again so that onMapReady re-applies the
     * map type from the new value.
     */
    private void onMapTypeToggled(SupportMapFragment fragment, CompoundButton button, boolean checked) {
        mapTypeHybrid = checked;
        fragment.getMapAsync(this);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void showSnackbar(String message) {
        // The snackbar is anchored to the screen's root layout and stays for Snackbar.LENGTH_LONG.
        Snackbar snackbar = Snackbar.make(findViewById(R.id.smart_station_main), message, Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(getResources().getColor(R.color.red));
        snackbar.show();
    }

    /**
     * Must run after googleMap is set. The cluster manager becomes the camera-idle listener, so
     * clusters are recomputed whenever the camera settles. The my-location button handler is
     * attached here too, so it is active only once station markers have been added.
     */
    private void setupClusterManager() {

        clusterManager = new ClusterManager<>(this, googleMap);
        clusterManager.setRenderer(new MarkerClusterRenderer(SmartStationActivity.this, googleMap, clusterManager));
        googleMap.setOnCameraIdleListener(clusterManager);
        googleMap.setOnMyLocationButtonClickListener(this::handleMyLocationClick);
    }

    /**
     * Lets callers off the main thread show a snackbar by posting the view work to the UI thread.
     */
    private void showSnackbarOnUiThread(String message) {
        runOnUiThread(() -> showSnackbar(message));
    }

    /**
     * Stations with a null latitude or longitude are skipped. A station with a non-numeric
     * coordinate is skipped as well.
     */
    private void addStationMarkers(List<ActiveStation> activeStationList) {

        // A fresh cluster manager is created before items are added, and it replaces the map's
        // camera-idle listener.
        setupClusterManager();

        try {

            clusterItems = new ArrayList<>();

            for (ActiveStation as : activeStationList) {

                if (as.getLatitude() != null && as.getLongitude() != null) {

                    double lat;
                    double lng;
                    try {
                        lat = Double.parseDouble(as.getLatitude());
                        lng = Double.parseDouble(as.getLongitude());
                    } catch (NumberFormatException ex) {
                        ex.printStackTrace();
                        continue;
                    }

                    LatLng latLng = new LatLng(lat, lng);

                    // Each cluster item carries the parsed position, the station description and
                    // the station id as a string.
                    MarkerClusterItem clusterItem = new MarkerClusterItem(latLng, as.getDescription(), String.valueOf(as.getStationId()));
                    clusterItems.add(clusterItem);
                }
            }

            clusterManager.addItems(clusterItems);
            // Info windows for individual markers come from the custom adapter on the manager's
            // marker collection; the next line hands the map's info window requests to the marker
            // manager so they reach that adapter.
            clusterManager.getMarkerCollection().setOnInfoWindowAdapter(
                    new CustomSmartStationMarkerInfoWindow(LayoutInflater.from(this), this)
            );

            googleMap.setInfoWindowAdapter(clusterManager.getMarkerManager());

            clusterManager.cluster();
            // The camera goes to the fixed Constant.LAT_LNG point at zoom 16, not to the area the
            // stations cover.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(Constant.LAT_LNG, 16));

        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
    }

    private void setViews() {

        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.smart_station_map);
        // Keeps the soft keyboard hidden when the screen opens, even though the search box is on
        // screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Triggers onMapReady once the map is available.
        supportMapFragment.getMapAsync(this);

        bottomSheetView = findViewById(R.id.dealer_bottom_sheet);
        findViewById(R.id.ll_dealer_bottom_sheet_header).setOnClickListener(this::toggleBottomSheet);
        AppCompatEditText searchEditText = findViewById(R.id.et_bottom_sheet_header_search);
        searchEditText.setHint(getResources().getString(R.string.search_smart_stations));

        searchEditText.setOnClickListener(this::expandBottomSheet);

        mapTypeSwitch = findViewById(R.id.switch_map_type);
        mapTypeSwitch.setOnCheckedChangeListener((button, checked) -> onMapTypeToggled(supportMapFragment, button, checked));

        searchEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                // The first keystroke opens the sheet fully so the results stay visible while
                // typing.
                if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED)
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // Filtering is skipped until onComplete has set the adapter, so text typed before
                // the stations load filters nothing.
                if (stationsRecyclerView.getAdapter() instanceof SmartStationListAdapter)
                    ((SmartStationListAdapter) stationsRecyclerView.getAdapter()).getFilter().filter(s);

                Log.d("afterTextChanged", "char:" + s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The TextWatcher and sheet click handlers above reach stationsRecyclerView and
        // bottomSheetBehavior only on user events, after this method has assigned them.
        stationsRecyclerView = findViewById(R.id.rv_dealer_bottom_list);
        stationsRecyclerView.setHasFixedSize(true);

        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        stationsRecyclerView.setLayoutManager(mLayoutManager);
        stationsRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // Not hideable, so a swipe down stops at the collapsed state and the header stays
        // reachable.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView);
        bottomSheetBehavior.setHideable(false);

        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(@NonNull View view, int state) {
                switch (state) {
                    case BottomSheetBehavior.STATE_EXPANDED:
                        view.isLayoutRequested();
                        break;
                    // Collapsing or half-expanding the sheet hides the keyboard, which ends input
                    // in the search box.
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        hideKeyboard();
                        break;
                    case BottomSheetBehavior.STATE_HALF_EXPANDED:
                        hideKeyboard();
                        break;
                }
            }


            @Override
            public void onSlide(@NonNull View view, float v) {

            }
        });

        View header = findViewById(R.id.incHeader);
        header.findViewById(R.id.btnBack).setOnClickListener(this::onBackClicked);
    }

    private void showLoadingDialog(boolean show) {
        if (show) {
            // Each show creates a new indeterminate spinner dialog that the user may cancel;
            // hiding dismisses only the most recently created one.
            loadingDialog = ProgressDialog.show(SmartStationActivity.this, "",
                    getResources().getString(R.string.str_pd_loading_message), true, true);
            loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        } else {
            if (loadingDialog != null)
                loadingDialog.dismiss();
        }
    }

    /**
     * Shows the spinner and starts the request; the result comes back through onComplete, which
     * dismisses it.
     */
    private void loadActiveStations() {
        showLoadingDialog(true);
        StationController stationController = new StationController(getApplicationContext());
        stationController.getActiveStations(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_station);

        // Views are set up before the request so that stationsRecyclerView exists when onComplete
        // sets its adapter.
        setViews();
        loadActiveStations();
    }

    /**
     * Sends the chosen list row's station as the "ActiveStation" extra that the detail screen
     * reads.
     */
    private void openStationActivity(ActiveStation activeStation, int position) {
        Intent intent = new Intent(this, SmartStationDetailActivity.class);
        intent.putExtra("ActiveStation", activeStation);
        startActivity(intent);
    }

    /**
     * A station with a null coordinate is not shown; non-numeric values throw here.
     */
    private void showStationMarker(ActiveStation activeStation, int position) {

        if (activeStation.getLatitude() == null || activeStation.getLongitude() == null)
            return;

        double lat = Double.parseDouble(activeStation.getLatitude());
        double lng = Double.parseDouble(activeStation.getLongitude());

        String title = activeStation.getDescription();
        String stationID = String.valueOf(activeStation.getStationId());

        LatLng latLng = new LatLng(lat, lng);

        // Only one highlighted marker exists at a time; the previous selection is removed first.
        if (selectedMarker != null)
            selectedMarker.remove();

        CustomSmartStationMarkerInfoWindow infoWindow = new CustomSmartStationMarkerInfoWindow(this, String.valueOf(lat), String.valueOf(lng), title, stationID);

        SmartStationMarkerModel markerModel = new SmartStationMarkerModel();
        markerModel.setLat(lat);
        markerModel.setLng(lng);
        markerModel.setStationID(stationID);
        markerModel.setTitle(title);

        // The map-level info window adapter is replaced with one for this station, taking over
        // from the marker manager set in addStationMarkers.
        googleMap.setInfoWindowAdapter(infoWindow);
        selectedMarker = googleMap.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.defaultMarker(30))
                .position(latLng)
                .title(title)
                .snippet(stationID));
        selectedMarker.setTag(markerModel);
        // The marker is fully transparent, so only its info window shows above the station.
        selectedMarker.setAlpha(0.0f);
        selectedMarker.showInfoWindow();

        // Zoom 25 exceeds the map's maximum and is clamped to the highest level the map allows.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 25));
        // Half height keeps the selected area of the map visible above the list.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
    }

    private void onCameraZoomChanged(CameraPosition cameraPosition) {
        System.out.println(cameraPosition.zoom);

        // A zoom of 9.5 removes the marker and 10 keeps it. The field still holds the removed
        // marker, which showStationMarker removes again before replacing it.
        if (cameraPosition.zoom < 10) {
            if (selectedMarker != null) {
                selectedMarker.remove();
            }
        }
    }

    /**
     * Request code 1 is used for the permission dialog. The return value reflects the state before
     * any request, so a grant made in the dialog is seen only on a later call.
     */
    public boolean checkLocationPermission() {

        boolean hasPermission = checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;

        if (!hasPermission) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }

        return hasPermission;
    }

    @Override
    public void onLocationChanged(final Location location) {
        try {

            // A null location, which getLastKnownLocation can return, throws here and is only
            // printed.
            LatLng userLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void hideKeyboard() {
        // With no focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onComplete(ActiveStationsResult result) {
        showLoadingDialog(false);
        // Only status 200 counts as success; any other code shows the returned message in a
        // snackbar and leaves the list and map without stations.
        if (result.getStatusCode() == 200) {

            activeStations = result.getStations();
            // When the map is not ready yet, onMapReady adds these markers instead.
            if (googleMap != null) addStationMarkers(activeStations);

            Location userLastLocation = null;

            LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

            // Either fine or coarse permission allows the read, but only the GPS provider's last
            // fix is used, and it may still be null.
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                 userLastLocation = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }

            // Without a location the list keeps the order the server returned.
            if (userLastLocation != null) {

                double longitude = userLastLocation.getLongitude();
                double latitude = userLastLocation.getLatitude();

                Log.e("resultSize : ", String.valueOf(result.getStations().size()));

                try {

                    // Orders the stations with ActiveStationsSort, built from the user's position;
                    // an exception from sorting is only printed.
                    Collections.sort(result.getStations(), new ActiveStationsSort(new LatLng(latitude, longitude)));

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            // The adapter gets the user's location, which may be null, and two callbacks:
            // openStationActivity to open a station and showStationMarker to highlight it on the
            // map.
            listAdapter = new SmartStationListAdapter(result.getStations(), userLastLocation, this::openStationActivity, this::showStationMarker);
            stationsRecyclerView.setAdapter(listAdapter);

        } else {
            showSnackbarOnUiThread("Durak listesi alınamadı!|\n" + result.getMessage());
        }
    }

    /**
     * Ignored until setViews has run; otherwise the scroll is posted to the UI thread, so callers
     * on any thread can use it.
     */
    public void scrollToPosition(int position) {
        if (stationsRecyclerView != null) {
            runOnUiThread(() -> scrollToItem(position));
        }
    }

    public void setOnRouteDirection(String lat, String lng) {

        Log.e("Lat  : ", lat);
        Log.e("Long : ", lng);

        // The point is used as daddr; the start is left to the maps app.
        Intent localIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?daddr=" + lat + "," + lng));

        // When no installed app can open the link, nothing happens.
        if (localIntent.resolveActivity(getApplicationContext().getPackageManager()) != null) {
            startActivity(localIntent);
        }
    }
}
