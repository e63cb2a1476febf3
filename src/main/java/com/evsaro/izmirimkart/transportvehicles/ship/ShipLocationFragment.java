/*
 * Shows the ship stations between the departure and arrival stations given in the fragment
 * arguments, both on a Google map and in a bottom-sheet list, and highlights a station when its
 * list row is tapped. onCreateView requests the map (at once when location permission is held,
 * otherwise from onRequestPermissionsResult), wires the views, then starts loadActiveStations,
 * whose response slices the station list and fills the adapter. Station markers are drawn by
 * whichever of the response callback and onMapReady runs second: the callback draws only once
 * googleMap is set, and onMapReady draws from shownStations. onMapReady runs again on every
 * map-type toggle and permission result, and once stations are loaded each run clears and redraws
 * the markers.
 */
package com.evsaro.izmirimkart.transportvehicles.ship;

import adapters.BusStopBottomAdapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsaro.izmirimkart.BaseActivity;
import com.evsaro.izmirimkart.R;
import com.evsaro.izmirimkart.transportvehicles.RouteTabActivity;
import com.evsaro.izmirimkart.transportvehicles.bus.BusLocationFragment;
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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import zenritro.StationLocationMarkerInfo;

import utils.Constant;

import webapi.ApiService;
import webapi.pojo.RouteStation;
import webapi.pojo.ship.ActiveShipStationModel;
import webapi.pojo.ship.ActiveShipStationsResponse;

public class ShipLocationFragment extends Fragment implements OnMapReadyCallback,
        LocationSource.OnLocationChangedListener,
        LocationListener,
        BusStopBottomAdapter.OnItemClickListener {
    /**
     * Log tag used only for the style-parse error in onMapReady; its value is
     * BusLocationFragment's simple name.
     */
    public static final String TAG = BusLocationFragment.class.getSimpleName();
    GoogleMap googleMap;
    LinearLayout bottomSheetLayout;
    RecyclerView recyclerView;
    BottomSheetBehavior bottomSheetBehavior;
    Switch mapTypeSwitch;
    TextView headerText;
    TextView directionText;
    BusStopBottomAdapter stationAdapter;
    SupportMapFragment mapFragment;
    ActiveShipStationModel fromStationModel;
    ActiveShipStationModel toStationModel;
    /**
     * Request code sent by checkLocationPermission; onRequestPermissionsResult reacts only to this
     * value.
     */
    int locationPermissionRequestCode = 1;

    /**
     * Read only by getDirection: true yields "G", false yields "D".
     */
    public boolean isAllForwardLine = true;

    /**
     * Markers for the stations between the first and last of the loaded slice; addStationMarkers
     * removes and clears them before each redraw.
     */
    private List<Marker> stationMarkers = new ArrayList<>();
    /**
     * Markers from addStartMarker and addEndMarker, removed and cleared together with
     * stationMarkers.
     */
    private List<Marker> endpointMarkers = new ArrayList<>();
    private List<Marker> pendingMarkers = new ArrayList<>();
    private List<RouteStation> routeStations = new ArrayList<>();
    // The loaded slice, kept so onMapReady can mark it when it arrived before the map.
    private List<ActiveShipStationModel> shownStations;

    private int selectedIndexA = 0;
    private int selectedIndexB = 0;
    /**
     * Ids of the departure and arrival stations as found in the loaded list. They stay 0 when a
     * station is absent, and onStationItemClick compares tapped rows against them to pick the info
     * label.
     */
    int startStationId = 0;
    int endStationId = 0;
    /**
     * Set by the map-type switch and applied in onMapReady: true gives the hybrid map, false the
     * normal one.
     */
    boolean isMapTypeHybrid = false;

    /**
     * The single highlight marker added by onStationItemClick; each tap removes the previous one
     * first, and zooming out below 15 removes it as well.
     */
    Marker selectedMarker = null;

    /**
     * Left empty, so the last known location that onMapReady passes in, which may be null, has no
     * effect.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    /**
     * Draws the first station of the slice with the bundled start image and an "İlk Durak" tag; a
     * null position draws nothing. The marker goes into endpointMarkers, so the next
     * addStationMarkers call removes it.
     */
    private void addStartMarker(LatLng  latlng, String stationName, int stop_id) {
        if (latlng == null) {
            return;
        }
        StationLocationMarkerInfo stationLocationMarkerInfo = new StationLocationMarkerInfo(stationName, " İlk Durak");
        Bitmap icon = getBitmapFromVectorDrawable(getContext(), R.drawable.ic_marker_start);
        MarkerOptions markerOptions = new MarkerOptions().position(latlng).title(" İlk Durak").snippet("1").icon(BitmapDescriptorFactory.fromResource(R.drawable.startmarker));
        Marker marker = googleMap.addMarker(markerOptions);
        marker.setTag(stationLocationMarkerInfo);
        endpointMarkers.add(marker);
        
    }
    /**
     * Redraws the markers for a slice. A null list leaves the map untouched; otherwise every
     * earlier station and endpoint marker is removed first, so repeated calls from onMapReady do
     * not stack duplicates. The first element gets the start marker, the last gets the end marker,
     * and each one between gets the station icon.
     */
    private void addStationMarkers(List<ActiveShipStationModel> stations) {
        if (stations != null) {
            for (Marker marker : stationMarkers) {
                marker.remove();
            }

            for (Marker marker : endpointMarkers) {
                marker.remove();
            }
            stationMarkers.clear();
            endpointMarkers.clear();

            // Durak isimlerini işaretle.
            for (ActiveShipStationModel result : stations ) {
                try {
                    // Coordinates may use a decimal comma, so "38,42" becomes "38.42" before
                    // parsing; an unparsable value throws, and the catch below skips only this
                    // station.
                    double longitude = Double.parseDouble(result.getLongitude().replace(",", "."));
                    double latitude = Double.parseDouble(result.getLatitude().replace(",", "."));
                    // The position comes from indexOf. In a one-station list the start check runs
                    // first, so that station gets only the start marker.
                    if(stations.indexOf(result) == 0){
                        addStartMarker(new LatLng(longitude, latitude), result.getStationName(), (int) result.getStationId());
                        continue;
                    }
                    if(stations.indexOf(result) == stations.size()-1){
                        addEndMarker(new LatLng(longitude, latitude), result.getStationName(), (int) result.getStationId());
                        continue;
                    }
                    LatLng position = new LatLng(longitude, latitude);
                    Bitmap icon = getBitmapFromVectorDrawable(getContext(), R.drawable.station_icon);

                    // When the icon drawable cannot be loaded, no marker is drawn for this
                    // station.
                    if (icon != null) {
                        StationLocationMarkerInfo stationLocationMarkerInfo = new StationLocationMarkerInfo(result.getStationName(), "");

                        MarkerOptions markerOptions = new MarkerOptions().position(position)
                                .title(result.getStationName()).snippet("1").icon(BitmapDescriptorFactory.fromBitmap(icon));
                        Marker marker = googleMap.addMarker(markerOptions);

                        if (marker != null) {
                            marker.setTag(stationLocationMarkerInfo);

                            stationMarkers.add(marker);
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Same as addStartMarker, but for the last station of the slice, with the stop image and a
     * "Son Durak" tag.
     */
    private void addEndMarker(LatLng  latlng, String stationName, int stop_id) {
        if (latlng == null) {
            return;
        }
        StationLocationMarkerInfo stationLocationMarkerInfo = new StationLocationMarkerInfo(stationName, "Son Durak");
        Bitmap icon = getBitmapFromVectorDrawable(getContext(), R.drawable.ic_marker_stop);
        MarkerOptions markerOptions = new MarkerOptions().position(latlng).title("Son Durak").snippet("1").icon(BitmapDescriptorFactory.fromResource(R.drawable.stop_marker));
        Marker marker = googleMap.addMarker(markerOptions);
        marker.setTag(stationLocationMarkerInfo);
        endpointMarkers.add(marker);
        
    }
    /**
     * Fetches every active ship station, keeps the run between the departure and arrival stations,
     * and hands it to the list and the map. It runs on the executor thread started in
     * onCreateView, after initViews has set fromStationModel and toStationModel, which the
     * callback reads.
     */
    private void loadActiveStations() {

        ApiService izmirimKartService = new ApiService(getActivity().getApplicationContext());
        Call<ActiveShipStationsResponse> call = izmirimKartService.build().getActiveStationsShip();

        call.enqueue(new Callback<ActiveShipStationsResponse>() {
            @Override
            public void onResponse(@NonNull Call<ActiveShipStationsResponse> call, @NonNull Response<ActiveShipStationsResponse> response) {
                // A missing body or result, or a list of three stations or fewer, is ignored,
                // leaving the list and the map without stations.
                if (response.body() == null || response.body().getResult() == null || response.body().getResult().size() <= 3) {
                    return;
                }
                ArrayList<ActiveShipStationModel> data = new ArrayList<>(response.body().getResult());
                // x counts the stations before the departure station, so it ends as that station's
                // index, or as the list size when the station is absent.
                int x=0;
                int d=0;
                for(ActiveShipStationModel i : data){
                    if(i.getStationId() == fromStationModel.getStationId()){
                        startStationId = (int) i.getStationId();
                        break;
                    }
                    x++;
                }
                // d is incremented before the check, so it ends as the 1-based position of the
                // arrival station, or as the list size when the station is absent.
                for(ActiveShipStationModel i : data){
                    d++;
                    if(i.getStationId() == toStationModel.getStationId()){
                        endStationId = (int) i.getStationId();
                        break;
                    }
                }
                // Rows get consecutive order numbers from 0 and the direction "G".
                List<RouteStation> routeStations = new ArrayList<>();
                int order=0;
                List<ActiveShipStationModel> routeStationsData;
                // Both ends are inclusive and the slice keeps the response order. With size 10,
                // departure at index 6 (x=6) and arrival at index 2 (d=3), subList(2, 7) gives
                // indices 2 to 6. With departure at 1 (x=1) and arrival at 4 (d=5), subList(1, 5)
                // gives 1 to 4. With the departure missing, x=10 and the slice runs from the
                // arrival to the end.
                if(x>=d)
                     routeStationsData = data.subList(d - 1, Math.min(x + 1, data.size()));
                else
                     routeStationsData = data.subList(x, d);
                for(ActiveShipStationModel i : routeStationsData){
                    routeStations.add(new RouteStation((int)i.getStationId(), i.getStationName(), order, i.getLongitude(), i.getLatitude(), "G"));
                    order++;
                }
                stationAdapter = new BusStopBottomAdapter(routeStations, ShipLocationFragment.this);
                recyclerView.setAdapter(stationAdapter);
                // subList returns a view over data, so this field holds the slice without a copy.
                shownStations = routeStationsData;
                if (googleMap != null) addStationMarkers(routeStationsData);
            }

            // A failed request is dropped silently, leaving the list and the map without stations.
            @Override
            public void onFailure(@NonNull Call<ActiveShipStationsResponse> call, @NonNull Throwable t) {

            }
        });
    }

    /**
     * Removes the highlight marker when the zoom drops below 15; a higher zoom leaves it in place.
     */
    private void removeSelectedMarkerIfZoomedOut(CameraPosition cameraPositionChanged) {
        if (cameraPositionChanged.zoom < 15) {
            if (selectedMarker != null) {
                selectedMarker.remove();
            }
        }
    }

    /**
     * Renders a drawable at its intrinsic size into a new ARGB_8888 bitmap for use as a marker
     * icon. It returns null when the resource yields no drawable, and addStationMarkers then skips
     * that marker.
     */
    public static Bitmap getBitmapFromVectorDrawable(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        if (drawable != null) {
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);

            return bitmap;
        } else {
            return null;
        }
    }

    /**
     * Asks the host activity, which must be a BaseActivity, to prompt when location is off. It
     * then returns false, so the map still performs its default my-location move.
     */
    private boolean handleMyLocationClick() {
        ((BaseActivity) getActivity()).showDialogIfLocationDisabled();
        return false;
    }

    /**
     * Stores the choice and runs onMapReady again through getMapAsync. That reapplies the map type
     * but also resets the camera and re-adds the loaded station markers.
     */
    private void onMapTypeToggled(CompoundButton switchCompat, boolean b) {
        isMapTypeHybrid = b;
        mapFragment.getMapAsync(this);
    }

    /**
     * Any state other than collapsed collapses the sheet; a collapsed sheet opens half way.
     */
    private void toggleBottomSheet(View view) {
        if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
        }
    }

    /**
     * Passes the star button to the hosting RouteTabActivity.
     */
    private void onFavoriteClicked(AppCompatImageButton imgBtnFavorite, View view) {
        ((RouteTabActivity) getActivity()).favoriteAction(imgBtnFavorite);
    }

    /**
     * Binds the bottom sheet, header, list and switch, and reads the "fromWhereModel" and
     * "toWhereModel" arguments. Both must be present, because the title and loadActiveStations
     * dereference them. The host must be a RouteTabActivity, whose favori_button flag picks the
     * star image for the hidden favorite button.
     */
    private void initViews(View v) {
        // BottomSheet
        bottomSheetLayout = v.findViewById(R.id.bus_location_bottom_sheet);
        ConstraintLayout headerLayout = v.findViewById(R.id.ll_bus_location_bottom_sheet_header);
        directionText = v.findViewById(R.id.tv_bottom_sheet_header_direction);
        directionText.setVisibility(View.GONE);
        headerText = v.findViewById(R.id.tv_bottom_sheet_header);
        fromStationModel = (ActiveShipStationModel) getArguments().getSerializable("fromWhereModel");
        toStationModel = (ActiveShipStationModel) getArguments().getSerializable("toWhereModel");
        String title = fromStationModel.getStationName() + " - " + toStationModel.getStationName();
        headerText.setText(title);

        mapTypeSwitch = v.findViewById(R.id.switch_map_type);
        mapTypeSwitch.setOnCheckedChangeListener((switchCompat, b) -> onMapTypeToggled(switchCompat, b));

        headerLayout.setOnClickListener(view -> toggleBottomSheet(view));
        recyclerView = v.findViewById(R.id.rv_bus_location_bottom_list);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // With hiding disabled, the sheet cannot be dragged away entirely; toggleBottomSheet moves
        // it between collapsed and half expanded.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);
        bottomSheetBehavior.setHideable(false);
        AppCompatImageButton imgBtnFavorite = bottomSheetLayout.findViewById(R.id.imgBtnFavorite);
        imgBtnFavorite.setVisibility(View.GONE);
        imgBtnFavorite.setOnClickListener(view -> onFavoriteClicked(imgBtnFavorite,view));
        if(((RouteTabActivity) getActivity()).favori_button)
            imgBtnFavorite.setImageResource(R.drawable.ic_star_fill);
        else
            imgBtnFavorite.setImageResource(R.drawable.ic_star_border_small);

    }
    /**
     * Returns whether fine location is granted now. When it is not, it starts the permission
     * request and returns false, and the map is then loaded from onRequestPermissionsResult.
     */
    public boolean checkLocationPermission() {
        boolean isPermissionGranted = getActivity().checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;

        if (!isPermissionGranted) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, locationPermissionRequestCode);
        }

        return isPermissionGranted;
    }
    public String getDirection() {
        return !isAllForwardLine ? "D" : "G";
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_bus_location, container, false);
        // The map is requested here only when permission is already held.
        if (checkLocationPermission()) {
            mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_fragment_bus_location);
            mapFragment.getMapAsync(this);
        }
        // Must run before loadActiveStations, because the response callback reads the station
        // models set in initViews.
        initViews(view);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            loadActiveStations();
        });
        // shutdown lets the one queued task finish before the thread ends. The task only enqueues
        // the call, and the response arrives later through the Retrofit callback.
        executor.shutdown();

        return view;
    }

    /**
     * Runs again after every map-type toggle and permission result, so style, camera, map type and
     * the station markers are all reapplied each time.
     */
    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        // Stored for later calls; loadActiveStations and onStationItemClick check it for null
        // before drawing.
        this.googleMap = googleMap;

        // setMapStyle returns false when the JSON in style_json cannot be parsed, and the map then
        // keeps its default style.
        if (!googleMap.setMapStyle(new MapStyleOptions(getResources().getString(R.string.style_json)))) {
            Log.e(TAG, "Style parsing failed.");
        }
        googleMap.getUiSettings().setZoomControlsEnabled(true);
        googleMap.getUiSettings().setCompassEnabled(true);

        // Caps the zoom, so the zoom-20 animation in onStationItemClick stops at this level.
        googleMap.setMaxZoomPreference(18.139774f);

        // Every run, including after a map-type toggle, sends the camera back to Constant.LAT_LNG
        // at zoom 12.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(Constant.LAT_LNG, 12));
        Log.e("isMapTypeHybrid : ",String.valueOf(isMapTypeHybrid));
        if(!isMapTypeHybrid){
            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        }else{
            googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        }
        // Asks no more when the permission is missing, as a refusal leads back here.
        if (getActivity().checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            if (locationManager != null) {
                Location lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

                onLocationChanged(lastKnownLocation);
            }

             // The my-location layer is enabled only here, under the granted-permission check.
             googleMap.setMyLocationEnabled(true);

        }
        View swapView = (bottomSheetLayout.findViewById(R.id.imgBtnSwap));
        swapView.setVisibility(View.GONE);

        // Stations load from onCreateView; when they arrived before the map, their markers go on
        // now. A null list (nothing loaded yet) adds nothing.
        addStationMarkers(shownStations);
        // Listeners are set again on every run, replacing the previous ones.
        googleMap.setOnCameraChangeListener(cameraPosition -> removeSelectedMarkerIfZoomedOut(cameraPosition));
        googleMap.setOnMyLocationButtonClickListener(() -> handleMyLocationClick());

    }

    /**
     * Runs for both a grant and a refusal of this request code and loads the map either way;
     * onMapReady then checks the permission itself. Other request codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        if (requestCode == locationPermissionRequestCode) {
            mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_fragment_bus_location);
            mapFragment.getMapAsync(this);
        }
    }

    /**
     * Highlights a tapped list row. It parses the row's coordinates (a decimal comma is allowed),
     * replaces the previous highlight with an orange marker whose info window shows the name and
     * label, half-opens the sheet and zooms in. It does nothing before the map is ready or when a
     * coordinate does not parse, and in those cases the previous highlight stays.
     */
    @Override
    public void onStationItemClick(RouteStation station) {
        if (googleMap == null) {
            return;
        }
        double destLat;
        double destLng;

        try {
            destLat = Double.parseDouble(station.getLatitude().replace(",", "."));
            destLng = Double.parseDouble(station.getLongitude().replace(",", "."));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return;
        }

        LatLng position = new LatLng(destLat, destLng);

        if (selectedMarker != null) {
            selectedMarker.remove();
        }

        MarkerOptions markerOptions = new MarkerOptions().icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ORANGE))
                .position(position)
                .title(station.getStopName())
                .snippet(String.valueOf(station.getStopId()));

        selectedMarker = googleMap.addMarker(markerOptions);

        StationLocationMarkerInfo stationLocationMarkerInfo;
        // The departure id is checked first; both ids stay 0 until loadActiveStations finds the
        // stations.
        if(startStationId == station.getStopId()){
            stationLocationMarkerInfo = new StationLocationMarkerInfo(station.getStopName(), "İlk Durak");
        }else if(endStationId == station.getStopId()){
            stationLocationMarkerInfo = new StationLocationMarkerInfo(station.getStopName(), "Son Durak");
        }else{
            stationLocationMarkerInfo = new StationLocationMarkerInfo(station.getStopName(), "");
        }

        // Alpha 0 hides the pin itself, while showInfoWindow keeps the name box visible.
        selectedMarker.setAlpha(0);
        selectedMarker.setTag(stationLocationMarkerInfo);
        selectedMarker.showInfoWindow();

        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(position, 20));
    }
}
