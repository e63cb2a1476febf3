/*
 * Shows the trip between two stations, passed in the arguments, as a map route with markers and as
 * a list in a bottom sheet. onCreateView requests the map only when location permission is already
 * granted, sets up the views, and loads all active stations on a background executor. The response
 * is cut down to the part between the two stations, fills the list, and is stored in tripStations
 * and tripPoints. Whichever comes last, the stations or the map, draws them: the response draws at
 * once when googleMap is set, and onMapReady draws what is stored. Switching the map type requests
 * the map again, which reruns onMapReady and redraws, while tapping a list row opens an info
 * window at that station and zooms to it.
 */
package com.evsaro.izmirimkart.transportvehicles.izban;

import adapters.BusStopBottomAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsaro.izmirimkart.BaseActivity;
import com.evsaro.izmirimkart.R;
import com.evsaro.izmirimkart.SmartStationDetailActivity;
import com.evsaro.izmirimkart.transportvehicles.RouteTabActivity;
import com.evsaro.izmirimkart.transportvehicles.bus.BusLocationFragment;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.LocationSource;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import zenritro.SRHatNokta;
import zenritro.StationLocationMarkerInfo;

import utils.Constant;

import webapi.ApiService;
import webapi.pojo.RouteStation;
import webapi.pojo.izban.ActiveIzbanStationModel;
import webapi.pojo.izban.ActiveIzbanStationsResponse;

/**
 * List rows report taps through the BusStopBottomAdapter listener to onStationItemClick, and the
 * map calls onMapReady each time getMapAsync is asked.
 */
public class IzbanLocationFragment extends Fragment implements OnMapReadyCallback, LocationSource.OnLocationChangedListener,
        LocationListener, BusStopBottomAdapter.OnItemClickListener {

    public static final String TAG = BusLocationFragment.class.getSimpleName();
    LinearLayout bottomSheetLayout;
    BottomSheetBehavior bottomSheetBehavior;
    RecyclerView stopsRecycler;
    BusStopBottomAdapter stopAdapter;
    Polyline routePolyline;
    Switch mapTypeSwitch;
    TextView headerTitle, directionView;
    GoogleMap googleMap;
    int permissionRequestCode = 1;
    SupportMapFragment mapFragment;
    ActiveIzbanStationModel fromStation, toStation;
    /**
     * Chooses the polyline colour, the points drawRoute keeps ("F" when true, "B" when false) and
     * the letter getDirection returns. Points built in loadActiveStations are all marked "F", so
     * they are drawn only while this is true.
     */
    public boolean isAllForwardLine = true;
    /**
     * Markers for the stations between the two ends of the trip; addStationMarkers removes and
     * clears them before each redraw.
     */
    private List<Marker> stationMarkers = new ArrayList<>();
    /**
     * The start and end markers, kept apart from the others but removed together with them on each
     * redraw.
     */
    private List<Marker> terminalMarkers = new ArrayList<>();
    private List<Marker> routeMarkers = new ArrayList<>();
    private List<RouteStation> routeStations = new ArrayList<>();
    // The loaded trip, kept so onMapReady can draw it when it arrived before the map.
    private List<ActiveIzbanStationModel> tripStations;
    /**
     * Route points built from tripStations, each marked "F", for drawRoute.
     */
    private ArrayList<SRHatNokta> tripPoints;
    private int minute = 0;
    private int second = 0;
    /**
     * Ids of the argument stations, set only when found in the response and 0 before that;
     * onStationItemClick compares a tapped row with them to pick its label.
     */
    int firstStopId = 0;
    int lastStopId = 0;
    /**
     * Set by the map type switch and read by onMapReady, which picks the hybrid or normal type
     * from it.
     */
    boolean isMapTypeHybrid = false;
    /**
     * The one marker for the last tapped list row; a new tap removes it first, and zooming out
     * below 15 removes it too.
     */
    Marker selectedMarker = null;


    /**
     * Adds the marker for the first station, drawn with the startmarker resource and tagged with
     * its name and label for the info window. It goes into terminalMarkers so the next
     * addStationMarkers call removes it. A null location adds nothing.
     */
    private void addStartMarker(LatLng location, String name, int stopId) {
        if (location == null) {
            return;
        }

        StationLocationMarkerInfo locationMarkerInfo = new StationLocationMarkerInfo(name, " \u0130lk Durak");
        Bitmap bitmap = getBitmapFromVectorDrawable(getContext(), R.drawable.ic_marker_start);
        MarkerOptions markerOptions = new MarkerOptions();

        markerOptions.position(location).title(" \u0130lk Durak").snippet("1").icon(BitmapDescriptorFactory.fromResource(R.drawable.startmarker));

        Marker m = googleMap.addMarker(markerOptions);
        m.setTag(locationMarkerInfo);
        terminalMarkers.add(m);
    }

    /**
     * Places one marker per station in list order: the first entry gets the start marker, the last
     * gets the end marker, and every other one gets a station_icon marker. A null list leaves the
     * current markers in place, while an empty list only removes them. A one-element list gets
     * just the start marker, since index 0 is checked first.
     */
    private void addStationMarkers(List<ActiveIzbanStationModel> stationList) {

        if (stationList != null) {
            // Old markers are removed first, so redrawing after a map-type toggle does not stack
            // markers.
            for (Marker marker : stationMarkers) {
                marker.remove();
            }

            for (Marker marker : terminalMarkers) {
                marker.remove();
            }
            stationMarkers.clear();
            terminalMarkers.clear();

            for (ActiveIzbanStationModel station : stationList) {
                try {
                    // Commas become dots before parsing, so "38,42" reads as 38.42; a value that
                    // still fails to parse skips only this station, as the catch sits inside the
                    // loop.
                    double lng = Double.parseDouble(station.getLongitude().replace(",", "."));
                    double lat = Double.parseDouble(station.getLatitude().replace(",", "."));
                    if (stationList.indexOf(station) == 0) {
                        addStartMarker(new LatLng(lng, lat), station.getStationName(), (int) station.getStationId());
                    } else if (stationList.indexOf(station) == stationList.size() - 1) {
                        addEndMarker(new LatLng(lng, lat), station.getStationName(), (int) station.getStationId());
                    } else {
                        LatLng location = new LatLng(lng, lat);
                        // Without a drawable the bitmap is null and this station gets no marker.
                        Bitmap bitmap = getBitmapFromVectorDrawable(getContext(), R.drawable.station_icon);
                        if (bitmap != null) {
                            StationLocationMarkerInfo locationMarkerInfo = new StationLocationMarkerInfo(station.getStationName(), "");
                            Marker marker = googleMap.addMarker(new MarkerOptions().position(location)
                                    .title(station.getStationName()).snippet("1")
                                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap)));
                            if (marker != null) {
                                marker.setTag(locationMarkerInfo);
                                stationMarkers.add(marker);
                            }
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Mirror of addStartMarker for the last station, with the stop_marker resource and its own
     * label.
     */
    private void addEndMarker(LatLng location, String name, int stopId) {
        if (location == null) {
            return;
        }

        StationLocationMarkerInfo locationMarkerInfo = new StationLocationMarkerInfo(name, "Son Durak");
        Bitmap bitmap = getBitmapFromVectorDrawable(getContext(), R.drawable.ic_marker_stop);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(location).title("Son Durak").snippet("1").icon(BitmapDescriptorFactory.fromResource(R.drawable.stop_marker));
        Marker m = googleMap.addMarker(markerOptions);
        m.setTag(locationMarkerInfo);
        terminalMarkers.add(m);
    }

    /**
     * Draws one polyline through the points whose direction matches isAllForwardLine, replacing
     * the previous polyline, then moves the camera to fit the drawn points. Null or empty input
     * returns before the old polyline is removed, so the old one stays on the map.
     */
    private void drawRoute(ArrayList<SRHatNokta> routeData) {
        try {
            if (routeData == null || routeData.size() <= 0) {
                return;
            }

            if (routePolyline != null) {
                routePolyline.remove();
            }

            PolylineOptions polylineOptions = new PolylineOptions();
            // primary color for the forward direction, red for the backward one
            polylineOptions.color(isAllForwardLine ? ContextCompat.getColor(requireContext(), R.color.colorPrimary) :
                    ContextCompat.getColor(requireContext(), R.color.red));
            polylineOptions.geodesic(true);
            // Width is in screen pixels.
            polylineOptions.width(22);
            String routeDirection = isAllForwardLine ? "F" : "B";

            LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();

            for (SRHatNokta route : routeData) {

                // A point without a direction counts as forward, and the default is written back
                // into the point itself.
                if (route.get_routeDirection() == null) {
                    route.set_routeDirection("F");
                }
                if (route.get_routeDirection().equals(routeDirection)) {
                    String latitude = route.get_enlem();
                    String longitude = route.get_boylam();
                    // Points missing either coordinate are skipped.
                    if (latitude == null || latitude.equals("") || longitude == null || longitude.equals("")) {
                        continue;
                    }
                    double lat;
                    double lng;

                    // A parse failure clears this flag, so the point is skipped just like a 0,0
                    // point.
                    boolean success = true;
                    try {
                        lat = Double.parseDouble(latitude.replace(",", "."));
                        lng = Double.parseDouble(longitude.replace(",", "."));
                    } catch (Exception ex) {
                        success = false;
                        lat = 0;
                        lng = 0;
                    }
                    // skip only points where both coordinates are zero
                    if (success && !((float) lat == 0f && (float) lng == 0f)) {
                        LatLng coordinate = new LatLng(lat, lng);
                        polylineOptions.add(coordinate);
                        boundsBuilder.include(coordinate);
                    } else {
                        continue;
                    }
                }

            }
            // The polyline is added even when no point matched, which leaves an empty line on the
            // map.
            routePolyline = googleMap.addPolyline(polylineOptions);

            try {
                // build throws IllegalStateException when no point was included, and the catch
                // below then leaves the camera where it is. The 50 is the padding in pixels around
                // the bounds.
                LatLngBounds bounds = boundsBuilder.build();
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 50);
                googleMap.animateCamera(cameraUpdate);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches all active stations and shows the part between fromStation and toStation as a list,
     * and as route and markers once the map exists. A failure, or a response with 3 or fewer
     * stations, changes nothing.
     */
    private void loadActiveStations() {

        // The call is built and enqueued on the executor thread, and getActivity() must still
        // return the activity at that point. Retrofit on Android delivers onResponse and onFailure
        // on the main thread, so the callbacks can touch views.
        Call<ActiveIzbanStationsResponse> call = new ApiService(getActivity().getApplicationContext()).build().getActiveStationsIzban();
        call.enqueue(new Callback<ActiveIzbanStationsResponse>() {

            @Override
            public void onResponse(@NonNull Call<ActiveIzbanStationsResponse> call, @NonNull Response<ActiveIzbanStationsResponse> response) {
                if (response.body() != null && response.body().getResult() != null && response.body().getResult().size() > 3) {

                    List<RouteStation> stopDetailResult = new ArrayList<>();
                    List<ActiveIzbanStationModel> tripStationList = null;
                    int fromIndex = 0;
                    int toIndex = 0;

                    // The forward case below keeps a subList view of this local copy, not of the
                    // response list.
                    List<ActiveIzbanStationModel> stationList = new ArrayList<>(response.body().getResult());

                    // Each counter ends one past the index of its match. For example, from at
                    // index 2 and to at index 5 give fromIndex 3 and toIndex 6, so subList covers
                    // indices 2 to 5. A station that isn't found leaves its counter at the list
                    // size.
                    for (ActiveIzbanStationModel station : stationList) {
                        fromIndex++;
                        if (station.getStationId() == fromStation.getStationId()) {
                            firstStopId = (int) station.getStationId();
                            break;
                        }
                    }

                    for (ActiveIzbanStationModel station : stationList) {
                        toIndex++;
                        if (station.getStationId() == toStation.getStationId()) {
                            lastStopId = (int) station.getStationId();
                            break;
                        }
                    }

                    // subList needs fromIndex no greater than toIndex. When toStation comes before
                    // fromStation in the response, the same stations are taken the other way round
                    // and reversed into the order of travel.
                    if (fromIndex <= toIndex) {
                        // If neither station is found, both counters equal the list size n, and
                        // this takes subList(n - 1, n), which holds the last station only.
                        tripStationList = stationList.subList(fromIndex - 1, toIndex);
                    } else {
                        // Example: from at index 5 and to at index 2 give counters 6 and 3, so
                        // subList(2, 6) holds indices 2 to 5, reversed to 5, 4, 3, 2.
                        tripStationList = new ArrayList<>(stationList.subList(toIndex - 1, fromIndex));
                        Collections.reverse(tripStationList);
                    }

                    ArrayList<SRHatNokta> routePoints = new ArrayList<>();
                    for (ActiveIzbanStationModel item : tripStationList) {
                        // Rows are marked "G", the letter getDirection returns for the forward
                        // direction.
                        stopDetailResult.add(new RouteStation((int) item.getStationId(), item.getStationName(),
                                (int) item.getStationOrder(), item.getLongitude(),
                                item.getLatitude(), "G"));

                        SRHatNokta point = new SRHatNokta();
                        point.set_enlem(item.getLongitude());
                        point.set_boylam(item.getLatitude());
                        point.set_hat_kodu(item.getStationName());
                        point.set_sequence((int) item.getStationOrder());
                        // Marked "F" so drawRoute keeps these points only while isAllForwardLine
                        // is true.
                        point.set_routeDirection("F");
                        routePoints.add(point);
                    }
                    // A new adapter replaces any earlier one, and taps on its rows come to this
                    // fragment.
                    stopAdapter = new BusStopBottomAdapter(stopDetailResult, IzbanLocationFragment.this);
                    stopsRecycler.setAdapter(stopAdapter);
                    // Whenever onMapReady reruns after a map type change, the trip is redrawn from
                    // these as well.
                    tripStations = tripStationList;
                    tripPoints = routePoints;
                    // googleMap stays null while the map is loading or has not been requested yet,
                    // so in that case drawing waits for onMapReady.
                    if (googleMap != null) {
                        drawRoute(routePoints);
                        addStationMarkers(tripStationList);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ActiveIzbanStationsResponse> call, @NonNull Throwable t) {
            }
        });
    }

    /**
     * Renders a drawable resource into an ARGB_8888 bitmap of its intrinsic size, for use as a
     * marker icon, and returns null when the resource gives no drawable. A drawable with no
     * intrinsic size reports -1, for which createBitmap throws.
     */
    public static Bitmap getBitmapFromVectorDrawable(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        if (drawable != null) {

            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Without these bounds the drawable has empty bounds and draws nothing.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);

            return bitmap;
        }
        return null;
    }

    /**
     * Runs on every camera change; below zoom 15 the marker of the tapped row is removed. The
     * field keeps pointing to the removed marker until the next tap replaces it.
     */
    private void onZoomChanged(CameraPosition cameraPosition) {
        if (cameraPosition.zoom < 15f) {
            if (selectedMarker != null) {
                selectedMarker.remove();
            }
        }
    }

    /**
     * Asks the host to prompt when location is off, so the host must extend BaseActivity.
     * Returning false lets the map still do its default move to the user's location.
     */
    private boolean onMyLocationButtonClicked() {
        ((BaseActivity) getActivity()).showDialogIfLocationDisabled();
        return false;
    }

    private void onMarkerInfoClicked(Marker marker) {
        Intent markerInfoIntent = new Intent(getActivity(), SmartStationDetailActivity.class);
        String type = marker.getSnippet();
        marker.getId();
        if (type.equals("0")) {
            return;
        }
        StationLocationMarkerInfo customMarkerInfo = (StationLocationMarkerInfo) marker.getTag();
    }

    /**
     * Requesting the map again re-runs onMapReady. That applies the stored map type, but it also
     * resets the camera and redraws the loaded route and markers.
     */
    private void onMapTypeToggled(CompoundButton compoundButton, boolean isChecked) {
        // Stored before the request so that onMapReady picks the chosen type.
        isMapTypeHybrid = isChecked;
        mapFragment.getMapAsync(this);
    }

    /**
     * Any state other than collapsed, such as expanded or half-expanded, collapses the sheet; a
     * collapsed sheet opens half-expanded.
     */
    private void toggleBottomSheet(View view) {
        if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
        }
    }

    /**
     * The host activity must be a RouteTabActivity, which handles the favourite action with this
     * button.
     */
    private void onFavoriteClicked(AppCompatImageButton btn, View v) {
        ((RouteTabActivity) getActivity()).favoriteAction(btn);
    }


    /**
     * Reads the two argument stations that loadActiveStations needs, so it must run before that
     * load starts. The arguments must hold "fromWhereModel" and "toWhereModel", and the host must
     * be a RouteTabActivity.
     */
    private void initViews(View view) {
        bottomSheetLayout = view.findViewById(R.id.bus_location_bottom_sheet);
        ConstraintLayout header = view.findViewById(R.id.ll_bus_location_bottom_sheet_header);

        directionView = view.findViewById(R.id.tv_bottom_sheet_header_direction);
        directionView.setVisibility(View.GONE);
        headerTitle = view.findViewById(R.id.tv_bottom_sheet_header);
        fromStation = (ActiveIzbanStationModel) getArguments().getSerializable("fromWhereModel");
        toStation = (ActiveIzbanStationModel) getArguments().getSerializable("toWhereModel");
        String title = fromStation.getStationName() + " - " + toStation.getStationName();
        headerTitle.setText(title);
        mapTypeSwitch = view.findViewById(R.id.switch_map_type);
        mapTypeSwitch.setOnCheckedChangeListener((compoundButton, b) -> onMapTypeToggled(compoundButton, b));
        // Tapping the sheet header toggles the sheet between collapsed and half-expanded.
        header.setOnClickListener(clickedView -> toggleBottomSheet(clickedView));
        stopsRecycler = view.findViewById(R.id.rv_bus_location_bottom_list);
        stopsRecycler.setHasFixedSize(true);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        stopsRecycler.setLayoutManager(linearLayoutManager);
        stopsRecycler.setItemAnimator(new DefaultItemAnimator());
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);
        // Not hideable, so the sheet can't be dragged off the screen entirely.
        bottomSheetBehavior.setHideable(false);
        AppCompatImageButton favoriteImgBtn = bottomSheetLayout.findViewById(R.id.imgBtnFavorite);
        // The favourite button is hidden, yet its click handler and its icon, chosen from the
        // host's favori_button flag, are still set up.
        favoriteImgBtn.setVisibility(View.GONE);
        favoriteImgBtn.setOnClickListener(v -> onFavoriteClicked(favoriteImgBtn, v));
        if (((RouteTabActivity) getActivity()).favori_button) {
            favoriteImgBtn.setImageResource(R.drawable.ic_star_fill);
        } else {
            favoriteImgBtn.setImageResource(R.drawable.ic_star_border_small);
        }
    }

    /**
     * Returns whether fine location is granted right now. When it isn't, it asks through the
     * fragment and returns false; the answer comes to onRequestPermissionsResult, which then
     * requests the map.
     */
    public boolean checkLocationPermission() {
        boolean permissionGranted = getActivity().checkCallingOrSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (!permissionGranted) {
            requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, permissionRequestCode);
        }
        return permissionGranted;
    }

    public String getDirection() {
        return (isAllForwardLine ? "G" : "D");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        View view = inflater.inflate(R.layout.fragment_bus_location, container, false);
        // Without permission the map is not requested here, and mapFragment stays null until the
        // permission answer requests it.
        if (checkLocationPermission()) {
            mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_fragment_bus_location);
            mapFragment.getMapAsync(this);
        }

        initViews(view);
        // The load runs on a fresh single-thread executor after initViews, since it reads
        // fromStation and toStation; shutdown lets that one task finish and then ends the thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(this::loadActiveStations);
        executor.shutdown();

        return view;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onLocationChanged(Location location) {
        try {
            LatLng userLocation = new LatLng(location.getLatitude(), location.getLongitude());

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // A style that fails to parse is only logged, and the map keeps its default style.
        if (!googleMap.setMapStyle(
                new MapStyleOptions(getResources().getString(R.string.style_json)))) {
            Log.e(TAG, "Style parsing failed.");
        }
        this.googleMap.getUiSettings().setZoomControlsEnabled(true);
        this.googleMap.getUiSettings().setCompassEnabled(true);
        this.googleMap.setMaxZoomPreference(18.139774F);
        // When a trip with drawable points is already loaded, the camera fit that drawRoute starts
        // below replaces this animation.
        CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(Constant.LAT_LNG, 12F);
        this.googleMap.animateCamera(cu);

        Log.e("isMapTypeHybrid : ", String.valueOf(isMapTypeHybrid));
        if (!isMapTypeHybrid) {
            this.googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        } else {
            this.googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        }
        // setMyLocationEnabled needs the location permission, hence the check. It asks no more, as
        // a refusal leads back here.
        if (getActivity().checkCallingOrSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            if (locationManager != null) {
                onLocationChanged(locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
            }
            googleMap.setMyLocationEnabled(true);
        }

        bottomSheetLayout.findViewById(R.id.imgBtnSwap).setVisibility(View.GONE);
        // Stations load from onCreateView; when they arrived before the map, they are drawn now.
        // Null lists (nothing loaded yet) draw nothing.
        drawRoute(tripPoints);
        addStationMarkers(tripStations);

        this.googleMap.setOnCameraChangeListener(cameraPosition -> onZoomChanged(cameraPosition));

        this.googleMap.setOnMyLocationButtonClickListener(() -> onMyLocationButtonClicked());

        this.googleMap.setOnInfoWindowClickListener(marker -> onMarkerInfoClicked(marker));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == permissionRequestCode) {
            mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_fragment_bus_location);
            mapFragment.getMapAsync(this);
        }
    }

    @Override
    public void onStationItemClick(RouteStation stop) {
        if (googleMap == null) {
            return;
        }

        double lat = Double.parseDouble(stop.getLatitude().replace(",", "."));
        double lng = Double.parseDouble(stop.getLongitude().replace(",", "."));
        LatLng location = new LatLng(lat, lng);
        if (selectedMarker != null) {
            selectedMarker.remove();
        }
        // The snippet carries the stop id as text, and hue 30 colours the default pin.
        selectedMarker = googleMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.defaultMarker(30)).position(location).title(stop.getStopName()).snippet(stop.getStopId() + ""));
        StationLocationMarkerInfo locationMarkerInfo;
        if (firstStopId == stop.getStopId()) {
            locationMarkerInfo = new StationLocationMarkerInfo(stop.getStopName(), "\u0130lk Durak");
        } else if (lastStopId == stop.getStopId()) {
            locationMarkerInfo = new StationLocationMarkerInfo(stop.getStopName(), "Son Durak");
        } else {
            locationMarkerInfo = new StationLocationMarkerInfo(stop.getStopName(), "");
        }

        // Alpha 0 hides the pin itself while its info window still opens.
        selectedMarker.setAlpha(0f);
        selectedMarker.setTag(locationMarkerInfo);
        selectedMarker.showInfoWindow();

        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
        // Zoom 20 is capped by the maximum zoom preference set in onMapReady.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 20F));
    }


}
