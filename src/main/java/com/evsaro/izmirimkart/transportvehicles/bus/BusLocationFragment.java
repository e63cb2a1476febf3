/*
 * Shows one transit line on a Google map with a bottom sheet listing its stops. The map carries
 * the route polyline, stop markers with separate first and last stop markers, and live bus
 * markers. Route points, bus positions and stations arrive through the public on...Complete
 * methods. Each stores its data and draws at once if the map exists, and onMapReady draws whatever
 * is stored, so the map and the data can become ready in either order. The isAllForwardLine flag
 * picks which direction every draw shows, setDirection flips it and redraws, and the kept marker
 * lists let each redraw remove the previous markers first.
 */
package com.evsaro.izmirimkart.transportvehicles.bus;

import adapters.BusStopBottomAdapter;

import android.Manifest;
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
import java.util.List;

import zenritro.BusLocationMarkerInfo;
import zenritro.SRHatNokta;
import zenritro.StationLocationMarkerInfo;

import utils.Constant;
import utils.CustomBusMarkerInfoWindow;
import utils.DateTimeTool;
import utils.TransportFilters;

import webapi.pojo.ActiveStation;
import webapi.pojo.BusRealTimeDataModel;
import webapi.pojo.RouteStation;

public class BusLocationFragment extends Fragment implements OnMapReadyCallback, LocationSource.OnLocationChangedListener, LocationListener, BusStopBottomAdapter.OnItemClickListener {
    public static final String TAG = BusLocationFragment.class.getSimpleName();
    SupportMapFragment mapFragment;
    GoogleMap googleMap;
    /**
     * Last route points received, null until onRouteCoordinateComplete; kept so onMapReady and
     * setDirection can redraw the polyline.
     */
    SRHatNokta[] routeCoordinates;
    LinearLayout bottomSheetLayout;
    RecyclerView stationList;
    BottomSheetBehavior bottomSheetBehavior;
    Switch mapTypeSwitch;
    TextView headerText;
    TextView directionText;
    /**
     * Last bus list received, null until onBusLocationComplete; reused by onMapReady and
     * setDirection.
     */
    private List<BusRealTimeDataModel> busList;
    /**
     * All stations of both directions, null until onRouteStationComplete; the stop list, the
     * markers and the first and last stop lookups all read from it.
     */
    private List<RouteStation> routeStations;
    /**
     * The going and coming lists are rebuilt from scratch on every partitionByDirection call.
     */
    private List<RouteStation> m_list_goingStations;
    private List<RouteStation> m_list_comingStations;
    /**
     * The one route line on the map; drawRoutePolyline removes it before adding the replacement.
     */
    Polyline routePolyline;
    BusStopBottomAdapter stopAdapter;
    private double firstStationLat, firstStationLng;
    private double lastStationLat, lastStationLng;
    /**
     * Matched in onRequestPermissionsResult to know the answer is for the location request.
     */
    int locationPermissionRequestCode = 1;
    /**
     * True selects the forward codes, "G" for stations and buses and "F" for route points; false
     * selects "D" and "B".
     */
    public boolean isAllForwardLine = true;
    /**
     * Markers of ordinary stops, removed at the start of each drawStationMarkers call.
     */
    private List<Marker> stationMarkers = new ArrayList<>();
    /**
     * The first and last stop markers, removed before each redraw of the endpoints.
     */
    private List<Marker> endpointMarkers = new ArrayList<>();
    /**
     * Markers of buses in the current direction, removed before each showBusMarkers pass.
     */
    private List<Marker> busMarkers = new ArrayList<>();
    /**
     * The list object handed to stopAdapter; refreshStopAdapter clears and refills this same
     * object before notifying the adapter.
     */
    private List<RouteStation> adapterStations = new ArrayList<>();
    /**
     * Sequence numbers of the first and last stops in the current direction; drawStationMarkers
     * skips these stops because they get endpoint markers instead.
     */
    private int firstSequenceNumber = 0;
    private int lastSequenceNumber = 0;
    /**
     * Position, name and id of the current direction's endpoints, written by updateFirstStation
     * and updateLastStation as side effects.
     */
    private LatLng firstStationLatLng;
    private LatLng lastStationLatLng;
    private String firstStationName;
    private String lastStationName;
    private int firstStationId;
    private int lastStationId;
    /**
     * Set by the map type switch and applied on the next onMapReady.
     */
    boolean isMapTypeHybrid = false;
    /**
     * Highlight marker for a stop picked in the list; each pick replaces it, and zooming out below
     * 15 removes it.
     */
    Marker selectedMarker = null;

    /**
     * Rasterizes a drawable resource into an ARGB_8888 bitmap at its intrinsic size, or returns
     * null when no drawable is found; the drawable needs a positive intrinsic width and height for
     * createBitmap to succeed.
     */
    public static Bitmap getBitmapFromVectorDrawable(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);

        if (drawable != null) {
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Bounds cover the whole canvas so the drawable fills the bitmap.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);

            return bitmap;
        } else {
            return null;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_bus_location, container, false);
        // With the permission already granted the map is requested here; otherwise the request
        // starts and onRequestPermissionsResult requests the map later.
        if (checkLocationPermission()) {
            mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_fragment_bus_location);
            mapFragment.getMapAsync(this);
        }
        // The views are set up whatever the permission state, so stationList exists before
        // onRouteStationComplete sets its adapter.
        initViews(rootView);
        return rootView;
    }

    /**
     * Returns the grant state as it was before any request; when missing, a request is started
     * whose answer arrives in onRequestPermissionsResult.
     */
    public boolean checkLocationPermission() {
        boolean isGiven = getActivity().checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (!isGiven) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, locationPermissionRequestCode);
        }
        return isGiven;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == locationPermissionRequestCode) {
            // The map is requested whatever the user answered, so the route still shows without
            // location; onMapReady checks the permission again before turning on the my-location
            // layer.
            mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_fragment_bus_location);
            mapFragment.getMapAsync(this);
        }
    }

    /**
     * The map is drawn now if ready and the fragment still attached; the stored copy is drawn by
     * onMapReady otherwise.
     */
    public void onRouteCoordinateComplete(SRHatNokta[] routeCoordinates) {
        if (googleMap != null && isAdded()) {
            drawRoutePolyline(routeCoordinates);
        }
        this.routeCoordinates = routeCoordinates;

    }

    /**
     * Like the route points: drawn now if the map is ready and the fragment attached, and always
     * stored for onMapReady and direction changes.
     */
    public void onBusLocationComplete(List<BusRealTimeDataModel> busList) {
        if (googleMap != null && isAdded()) {
            showBusMarkers(busList);
        }
        this.busList = busList;
    }

    /**
     * Fills adapterStations with the stations whose direction matches the current one and installs
     * a new adapter on the stop list; map drawing waits for onMapReady when the map is not ready,
     * and an empty list draws nothing.
     */
    public void onRouteStationComplete(List<RouteStation> routeStations) {

        this.routeStations = routeStations;

        String direction = getDirection();
        for (RouteStation item : routeStations) {
            // The direction is upper-cased before comparing, so "g" and "d" also match here.
            if (item.getDirection().toUpperCase().equals(direction)) {
                adapterStations.add(item);
            }
        }
        stopAdapter = new BusStopBottomAdapter(adapterStations, this);
        stationList.setAdapter(stopAdapter);

        if (googleMap != null && isAdded() && routeStations.size() > 0) {
            partitionByDirection();
            drawStationMarkers(routeStations);
        }
    }

    /**
     * Maps the flag to the station and bus direction codes, "G" forward and "D" return.
     */
    public String getDirection() {
        return isAllForwardLine ? "G" : "D";
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onLocationChanged(Location location) {
        try {
             new LatLng(location.getLatitude(), location.getLongitude());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    /**
     * Runs on the first map load and again on every getMapAsync call from the map type switch or
     * the permission result; each run restyles the map, moves the camera back to the start view
     * and redraws the stored data.
     */
    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        // setMapStyle returns false when the style JSON cannot be parsed; the map then keeps its
        // default look and the failure is just logged.
        if (!map.setMapStyle(new MapStyleOptions(getResources()
                .getString(R.string.style_json)))) {
            Log.e(TAG, "Style parsing failed.");
        }

        googleMap.getUiSettings().setZoomControlsEnabled(true);
        googleMap.getUiSettings().setCompassEnabled(true);
        googleMap.setMaxZoomPreference(18.139774f);
        // Starts centred on Constant.LAT_LNG at zoom 12; drawRoutePolyline later moves the camera
        // to fit the route when it has points.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(Constant.LAT_LNG, 12));
        Log.e("isMapTypeHybrid : ", String.valueOf(isMapTypeHybrid));
        if (!isMapTypeHybrid) {
            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        } else {
            googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        }

        // Asks no more when the permission is missing, as a refusal leads back here through
        // onRequestPermissionsResult.
        if (getActivity().checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            if (locationManager != null) {
                // The last known GPS fix can be null; onLocationChanged then throws inside its try
                // and the catch absorbs it.
                onLocationChanged(locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
            }

            map.setMyLocationEnabled(true);
        }

        // Each draw method returns without drawing on null data, so a map that is ready before the
        // data shows nothing until the matching on...Complete call.
        drawRoutePolyline(routeCoordinates);
        showBusMarkers(busList);
        drawStationMarkers(routeStations);

        googleMap.setOnCameraChangeListener(position -> hideMarkerOnZoomOut(position));

        // Returning false leaves the event unconsumed, so the map still recentres on the user
        // after the location check.
        googleMap.setOnMyLocationButtonClickListener(() -> showLocationDisabledDialog());

        // Tapping an info window goes to openStationDetail, which decides from the snippet whether
        // to open anything.
        googleMap.setOnInfoWindowClickListener(marker -> openStationDetail(marker));
    }

    private void hideMarkerOnZoomOut(CameraPosition position) {
        // For example zoom 14.9 removes the highlight marker, while 15 or more keeps it.
        if (position.zoom < 15) {
            if (selectedMarker != null) {
                selectedMarker.remove();
            }
        }
    }

    private boolean showLocationDisabledDialog() {
        ((BaseActivity) getActivity()).showDialogIfLocationDisabled();
        // False lets the map carry on with its default my-location behaviour; the cast needs the
        // host to be a BaseActivity.
        return false;
    }

    private void openStationDetail(Marker marker) {
        Intent openStationDetailScreenActivity = new Intent(getActivity(),
                SmartStationDetailActivity.class);
        String stationId = marker.getSnippet();
        String direction = marker.getId();
        // Bus markers carry snippet "0" and are ignored here, which also keeps the cast below from
        // meeting their BusLocationMarkerInfo tag; station, endpoint and highlight markers carry a
        // StationLocationMarkerInfo tag.
        if (stationId.equals("0")) {
            return;
        }
        StationLocationMarkerInfo _info = (StationLocationMarkerInfo) marker.getTag();
        byte rota = 0;
        for (RouteStation item : routeStations) {
            String direction_station = _info.getSpd().split("-")[0].trim();
            // Stops are matched by name, not id, across both directions, and the rota counter
            // makes the first match in list order the one that opens.
            if (item.getStopName().equals(_info.getStationName())) {
                rota++;
                if (rota == 1) {
                    // The detail screen gets an ActiveStation built from the matched stop's id,
                    // name and coordinates under the "ActiveStation" key.
                    ActiveStation routeStation = new ActiveStation();
                    routeStation.setStationId(item.getStopId());
                    routeStation.setDescription(item.getStopName());
                    routeStation.setLatitude(item.getLatitude());
                    routeStation.setLongitude(item.getLongitude());
                    openStationDetailScreenActivity.putExtra(
                            "ActiveStation", routeStation);
                    startActivity(openStationDetailScreenActivity);
                }
            }
        }
    }

    private void initViews(View rootView) {
        bottomSheetLayout = rootView.findViewById(R.id.bus_location_bottom_sheet);
        ConstraintLayout headerLayout = rootView.findViewById(R.id.ll_bus_location_bottom_sheet_header);
        directionText = rootView.findViewById(R.id.tv_bottom_sheet_header_direction);
        headerText = rootView.findViewById(R.id.tv_bottom_sheet_header);
        // The header shows the description of the line the host activity holds.
        String header_text = ((RouteTabActivity) getActivity()).getListItemModel().getDescription();
        headerText.setText(header_text);
        mapTypeSwitch = rootView.findViewById(R.id.switch_map_type);
        mapTypeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onMapTypeToggled(buttonView, isChecked));
        headerLayout.setOnClickListener(view -> toggleBottomSheet(view));

        stationList = rootView.findViewById(R.id.rv_bus_location_bottom_list);
        stationList.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        stationList.setLayoutManager(layoutManager);
        stationList.setItemAnimator(new DefaultItemAnimator());
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);
        // With hiding off the sheet can only collapse or expand, so its header stays on screen as
        // the toggle target.
        bottomSheetBehavior.setHideable(false);

        AppCompatImageButton imgBtn_Favorite = bottomSheetLayout.findViewById(R.id.imgBtnFavorite);
        imgBtn_Favorite.setOnClickListener(view -> onFavoriteClicked(imgBtn_Favorite, view));
        RouteTabActivity routeTabActivity = (RouteTabActivity) getActivity();
        if (routeTabActivity != null &&
                routeTabActivity.getListItemModel() != null) {
            int route_type = routeTabActivity.getListItemModel().getRouteType();

            // For metro, nostalgic tram and tram route types the swap button and direction label
            // are hidden; the swap listener below is still attached but cannot be tapped while the
            // button is gone.
            if ((route_type == TransportFilters.METRO.getId()) ||
                    (route_type == TransportFilters.NOSTALJIK_TRAMVAY.getId())
                    || route_type == TransportFilters.TRAMVAY.getId()) {
                bottomSheetLayout.findViewById(R.id.imgBtnSwap).setVisibility(View.GONE);
                bottomSheetLayout.findViewById(R.id.tv_bottom_sheet_header_direction).setVisibility(View.GONE);
            }
        }
        bottomSheetLayout.findViewById(R.id.imgBtnSwap).setOnClickListener(view -> onSwapClicked(view));
        // The star icon reflects the host's favourite flag when the views are created; later taps
        // hand the button to favoriteAction.
        if (((RouteTabActivity) getActivity()).favori_button) {
            imgBtn_Favorite.setImageResource(R.drawable.ic_star_fill);
        } else {
            imgBtn_Favorite.setImageResource(R.drawable.ic_star_border_small);
        }
    }

    private void onSwapClicked(View view) {
        // The direction is flipped before the host reloads the schedule with getRouteSchedule.
        setDirection();
        ((RouteTabActivity) getActivity()).getRouteSchedule();
    }

    private void onFavoriteClicked(AppCompatImageButton imgBtn_Favorite, View view) {
        ((RouteTabActivity) getActivity()).favoriteAction(imgBtn_Favorite);
    }

    private void toggleBottomSheet(View view) {
        // Any state other than collapsed collapses the sheet, and collapsed goes to half expanded;
        // for example an expanded sheet collapses on tap.
        if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
        }
    }

    private void onMapTypeToggled(CompoundButton buttonView, boolean isChecked) {
        // Invoked whenever the map type switch changes; the map is reloaded with the new type.
        isMapTypeHybrid = isChecked;
        mapFragment.getMapAsync(this);
    }

    public void setDirection() {

        // The flag must flip before the redraws below, since each draw method reads it to choose
        // its direction.
        isAllForwardLine = !isAllForwardLine;
        // Label texts for the forward and return directions.
        String text = isAllForwardLine ? "(Gidiş)" : "(Dönüş)";
        directionText.setText(text);
        // Redraws use the stored data; before the map is ready, onMapReady will draw in the new
        // direction.
        if (googleMap != null) {
            drawRoutePolyline(routeCoordinates);
            drawStationMarkers(routeStations);
            showBusMarkers(busList);
        }
        // Before the stops have loaded there is no list to refill; they arrive in the new direction.
        if (stopAdapter != null) {
            refreshStopAdapter();
        }
    }

    /**
     * Splits stations by exact, case-sensitive "G" and "D" codes, dropping any other code, then
     * finds the endpoints within the list of the current direction; routeStations must be
     * non-null.
     */
    private void partitionByDirection() {
        m_list_goingStations = new ArrayList<>();
        m_list_comingStations = new ArrayList<>();
        for (int i = 0; i < routeStations.size(); i++) {
            if (routeStations.get(i).getDirection().equals("G")) {
                m_list_goingStations.add(routeStations.get(i));
            } else if (routeStations.get(i).getDirection().equals("D")) {
                m_list_comingStations.add(routeStations.get(i));
            }
        }

        // updateFirstStation and updateLastStation filter by direction again, so they see the same
        // stations as the chosen partition.
        firstSequenceNumber = updateFirstStation(
                getDirection().equals("G") ? m_list_goingStations : m_list_comingStations);
        lastSequenceNumber = updateLastStation(
                getDirection().equals("G") ? m_list_goingStations : m_list_comingStations);

        Log.e("firstSequenceNumber : ", String.valueOf(firstSequenceNumber));
        Log.e("lastSequenceNumber  : ", String.valueOf(lastSequenceNumber));
    }

    private void refreshStopAdapter() {

        // Refills the shared list in place by the same upper-cased direction filter used when the
        // adapter was created, then tells the adapter everything changed.
        List<RouteStation> newData = new ArrayList<>();
        newData.addAll(adapterStations);
        adapterStations.clear();
        String direction = isAllForwardLine ? "G" : "D";
        for (RouteStation itemStation : routeStations) {
            if (itemStation.getDirection().toUpperCase().equals(direction)) {
                adapterStations.add(itemStation);
            }
        }
        stopAdapter.notifyDataSetChanged();

    }

    private void showBusMarkers(List<BusRealTimeDataModel> busList) {

        // Buses use the same "G"/"D" codes as stations.
        String direction = isAllForwardLine ? "G" : "D";

        if (busList != null) {
            for (Marker item : busMarkers) {
                item.remove();
            }

            for (BusRealTimeDataModel item : busList) {
                // A bus with no direction is treated as forward, and the default is written back
                // onto the model.
                item.setIstikamet(item.getIstikamet() == null
                        ? "G" : item.getIstikamet());
                if (item.getIstikamet().equals(direction)) {
                    double latitude = item.getEnlem();
                    double longitude = item.getBoylam();
                    LatLng coordinate = new LatLng(latitude, longitude);

                    // Puts the info window on a circle of radius 0.5 around the icon centre,
                    // following the heading in degrees: heading 0 gives anchor (0.5, 0), the top
                    // centre; 90 gives (0, 0.5), the left middle; 180 gives (0.5, 1), the bottom
                    // centre.
                    double anchorX = 0.5 + 0.5 * Math.sin(-item.getYon() * Math.PI / 180);
                    double anchorY = -(0.5 * Math.cos(-item.getYon() * Math.PI / 180) - 0.5);
                    // The marker title is the line description, or empty when the host has no list
                    // item.
                    String desc = (((RouteTabActivity) (requireActivity())).getListItemModel() != null) ?
                            ((RouteTabActivity) (getActivity())).getListItemModel().getDescription() : "";
                    MarkerOptions markerOptions = new MarkerOptions()
                            .position(coordinate)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_bus_nav))
                            .anchor(0.5f, 0.5f)
                            .title(desc)
                            .zIndex(100)
                            .snippet("0")
                            .infoWindowAnchor((float) anchorX, (float) anchorY);

                    // The update time is converted from the yyyy-MM-dd'T'HH:mm:ss pattern to a
                    // display pattern for the info window.
                    String time = DateTimeTool.convertDate(item.getEditDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy HH:mm:ss");
                    // A null air-conditioning flag is passed to the info holder as 3.
                    BusLocationMarkerInfo _info = new BusLocationMarkerInfo(item.getPlaka(), item.getHiz().toString(), item.getKlimaVarMi() == null ? 3 : item.getKlimaVarMi(), time);

                    CustomBusMarkerInfoWindow customInfoWindow = new CustomBusMarkerInfoWindow(getActivity());

                    // The map keeps a single info window adapter, so the one set last applies to
                    // every marker, stations included.
                    googleMap.setInfoWindowAdapter(customInfoWindow);
                    Marker busMarker = googleMap.addMarker(markerOptions);
                    // The tag carries the bus details that the custom info window reads.
                    busMarker.setTag(_info);
                    busMarkers.add(busMarker);
                }

            }
        }

    }

    private void drawRoutePolyline(SRHatNokta[] routeCoordinates) {

        try {
            // Null or empty input leaves the current polyline and camera as they are.
            if (routeCoordinates == null
                    || routeCoordinates.length <= 0) {
                return;
            }
            if (routePolyline != null) {
                routePolyline.remove();
            }

            PolylineOptions polylineOptions = new PolylineOptions();
            // Forward routes use the primary colour, return routes red.
            polylineOptions.color(isAllForwardLine ? ContextCompat.getColor(requireContext(), R.color.colorPrimary)
                    : ContextCompat.getColor(requireContext(), R.color.red));
            polylineOptions.geodesic(true);
            polylineOptions.width(22);
            boolean valid;
            Double lat = null;
            Double lng = null;
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            // Route points use "F" and "B" instead of the station codes.
            String direction = isAllForwardLine ? "F" : "B";
            for (SRHatNokta p : routeCoordinates) {
                // Points without a direction count as forward, and the default is written back
                // onto the point.
                p.set_routeDirection(p.get_routeDirection()
                        == null ? "F" : p.get_routeDirection());
                if (!p.get_routeDirection().equals(direction))
                    continue;

                String strLat = p.get_enlem();
                String strLng = p.get_boylam();
                if (strLat == null || strLat.equals("")) {
                    continue;
                }

                if (strLng == null || strLng.equals("")) {
                    continue;
                }

                try {
                    // Both values are reset before parsing so a failed parse never reuses the
                    // previous point's numbers.
                    lat = null;
                    lng = null;
                    lat = Double.parseDouble(strLat);
                    lng = Double.parseDouble(strLng);
                    valid = true;
                } catch (Exception e) {
                    valid = false;
                }
                if (valid) {

                    // A point is dropped only when both values are zero as floats; for example (0,
                    // 27.1) is kept and (0, 0) is skipped.
                    if (lat.floatValue() != 0.00f || lng.floatValue() != 0.00f) {
                        LatLng newLatLng = new LatLng(lat, lng);
                        polylineOptions.add(newLatLng);
                        builder.include(newLatLng);
                    }
                }
            }
            // The polyline is added even when no point passed the filters.
            this.routePolyline = googleMap.addPolyline(polylineOptions);

            try {
                // build throws IllegalStateException when no point was included; the catch then
                // leaves the camera where it was. The 50 is the padding in pixels around the
                // route.
                LatLngBounds bounds = builder.build();
                CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, 50);
                googleMap.animateCamera(cu);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    private void drawStationMarkers(List<RouteStation> routeStations) {

        if (routeStations != null) {

            for (Marker item : stationMarkers) {
                item.remove();
            }
            for (Marker item : endpointMarkers) {
                item.remove();
            }

            // Recomputes the first and last sequence numbers for the current direction before the
            // skip check below uses them.
            partitionByDirection();

            for (RouteStation item : routeStations) {
                // This filter uses contains rather than equals, unlike partitionByDirection.
                if (!item.getDirection().contains(getDirection()))
                    continue;

                // For example, with forward stops numbered 1 to 20, stops 1 and 20 are skipped
                // here and get the start and stop markers instead.
                if (item.getSequence() == firstSequenceNumber || item.getSequence() == lastSequenceNumber)
                    continue;

                item.setDirection(item.getDirection());
                try {
                    // A stop whose coordinates do not parse is skipped through the
                    // NumberFormatException catch.
                    double _latitude = Double.parseDouble(item.getLatitude());
                    double _longitude = Double.parseDouble(item.getLongitude());

                    LatLng coordinates = new LatLng(_latitude, _longitude);
                    // The icon is rasterized for each stop, and a null bitmap leaves that stop
                    // without a marker.
                    Bitmap markerIcon = getBitmapFromVectorDrawable(getContext(), R.drawable.station_icon);
                    if (markerIcon != null) {

                        StationLocationMarkerInfo _info = new StationLocationMarkerInfo(item.getStopName()
                                , "");
                        // Snippet "1" marks a station, so a tap on its info window opens the
                        // detail screen.
                        Marker station = googleMap.addMarker(new MarkerOptions()
                                .position(coordinates)
                                .title(item.getStopName())
                                .snippet("1")
                                .icon(BitmapDescriptorFactory.fromBitmap(markerIcon)));

                        if (station != null) {
                            station.setTag(_info);
                            stationMarkers.add(station);
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // Endpoint markers are added after the ordinary stops, with the endpoint list cleared
            // and recomputed once more.
            redrawEndpointMarkers(routeStations);
        }
    }

    private void redrawEndpointMarkers(List<RouteStation> routeStations) {

        if (routeStations != null) {
            for (Marker item : endpointMarkers) {
                item.remove();
            }
            partitionByDirection();
            addFirstStationMarker(firstStationLatLng, firstStationName
                    , firstStationId);
            addLastStationMarker(lastStationLatLng, lastStationName
                    , lastStationId);
        }
    }

    /**
     * Minimum scan seeded with Integer.MAX_VALUE; for sequences 3, 1, 5 it returns 1, and the
     * strict comparison keeps the earliest stop among equal sequences. An empty list returns
     * Integer.MAX_VALUE and leaves the earlier endpoint fields as they were, and unparseable
     * coordinates throw NumberFormatException to the caller.
     */
    private int updateFirstStation(List<RouteStation> routeStations) {

        String direction = getDirection();
        firstSequenceNumber = Integer.MAX_VALUE;
        for (int i = 0; i < routeStations.size(); i++) {
            if (routeStations.get(i).getDirection().equals(direction)) {
                int SequenceNumber = routeStations.get(i).getSequence();

                if (firstSequenceNumber > SequenceNumber) {
                    firstSequenceNumber = routeStations.get(i).getSequence();
                    firstStationLat = Double.parseDouble(routeStations.get(i).getLatitude());
                    firstStationLng = Double.parseDouble(routeStations.get(i).getLongitude());
                    firstStationLatLng = new LatLng(firstStationLat, firstStationLng);
                    firstStationName = routeStations.get(i).getStopName();
                    firstStationId = routeStations.get(i).getStopId();
                }
            }
        }
        return firstSequenceNumber;
    }


    /**
     * Maximum scan seeded with 0, so stops numbered 0 or below never become the last stop; an
     * empty list returns 0 and leaves the earlier fields unchanged, and equal sequences keep the
     * earliest stop.
     */
    private int updateLastStation(List<RouteStation> routeStations) {

        String direction = getDirection();
        lastSequenceNumber = 0;
        for (int i = 0; i < routeStations.size(); i++) {
            if (routeStations.get(i).getDirection().equals(direction)) {
                int SequenceNumber = routeStations.get(i).getSequence();

                if (lastSequenceNumber < SequenceNumber) {
                    lastSequenceNumber = routeStations.get(i).getSequence();
                    lastStationLat = Double.parseDouble(routeStations.get(i).getLatitude());
                    lastStationLng = Double.parseDouble(routeStations.get(i).getLongitude());
                    lastStationLatLng = new LatLng(lastStationLat, lastStationLng);
                    lastStationId = routeStations.get(i).getStopId();
                    lastStationName = routeStations.get(i).getStopName();
                }
            }
        }
        return lastSequenceNumber;
    }

    private void addFirstStationMarker(LatLng firstStationLatLng, String firstStationName, int firstStationId) {
        // No endpoint known yet, so no start marker is drawn.
        if (firstStationLatLng == null) {
            return;
        }
        // The tag's label marks the first stop for the info window; snippet "1" lets a tap open
        // the stop's detail by name.
        StationLocationMarkerInfo _info = new StationLocationMarkerInfo(firstStationName, " İlk Durak");
        Bitmap markerIcon = getBitmapFromVectorDrawable(getContext(), R.drawable.ic_marker_start);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions
                .position(firstStationLatLng)
                .title(" İlk Durak")
                .snippet("1")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.startmarker));
        Marker firstStationMarker = googleMap.addMarker(markerOptions);
        firstStationMarker.setTag(_info);
        endpointMarkers.add(firstStationMarker);
    }

    private void addLastStationMarker(LatLng lastStationLatLng, String lastStationName, int lastStationId) {

        // Same as the first stop marker, with the last stop's position, name and label.
        if (lastStationLatLng == null) {
            return;
        }

        StationLocationMarkerInfo _info = new StationLocationMarkerInfo(lastStationName, "Son Durak");
        Bitmap markerIcon = getBitmapFromVectorDrawable(getContext(), R.drawable.ic_marker_stop);
        MarkerOptions markerOptions = new MarkerOptions();

        markerOptions
                .position(lastStationLatLng)
                .title("Son Durak")
                .snippet("1")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.stop_marker));
        Marker lastStationMarker = googleMap.addMarker(markerOptions);
        lastStationMarker.setTag(_info);
        endpointMarkers.add(lastStationMarker);
    }

    /**
     * Ignored until the map is ready; the stop's coordinates must parse or the click throws.
     */
    @Override
    public void onStationItemClick(@NonNull RouteStation item) {
        if (googleMap == null)
            return;

        double latitude = Double.parseDouble(item.getLatitude());
        double longitude = Double.parseDouble(item.getLongitude());
        LatLng coordinate = new LatLng(latitude, longitude);

        if (selectedMarker != null) {
            selectedMarker.remove();
        }

        // The default marker with hue 30 is placed at the stop, and its snippet holds the stop id
        // so a tap on its info window opens the detail screen.
        selectedMarker = googleMap.addMarker(new MarkerOptions().
                icon(BitmapDescriptorFactory.defaultMarker(30)).
                position(coordinate).title(item.getStopName()).snippet(String.valueOf(item.getStopId())));

        StationLocationMarkerInfo _info = null;

        // The label comes from comparing stop ids with the current endpoints, first stop checked
        // first.
        if (firstStationId == item.getStopId()) {
            _info = new StationLocationMarkerInfo(item.getStopName(), "İlk Durak");
        } else if (lastStationId == item.getStopId()) {
            _info = new StationLocationMarkerInfo(item.getStopName(), "Son Durak");
        } else {
            _info = new StationLocationMarkerInfo(item.getStopName(), "");

        }
        // A fully transparent marker hides the pin and leaves just its info window visible.
        selectedMarker.setAlpha(0);
        selectedMarker.setTag(_info);
        selectedMarker.showInfoWindow();
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
        // Zoom 20 is requested, but the max zoom preference set in onMapReady holds the camera at
        // about 18.14.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(coordinate, 20));
    }

}
