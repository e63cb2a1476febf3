/*
 * Shows one trip itinerary, received as a serialized Itinerary extra, on a Google map, with a
 * bottom-sheet list of its legs. onCreate wires up the list adapter, the map-type switch and the
 * map fragment. onMapReady styles the map, clears it and redraws every leg, so it is also the
 * redraw path when the switch asks for the map again. drawItinerary adds markers and decoded
 * polylines and fits the camera to all legs, and tapping a list row zooms to that leg's shape.
 * Location permission uses request code 1, checked in checkLocationPermission and handled in
 * onRequestPermissionsResult.
 */
package com.evsaro.izmirimkart;

import adapters.TripPlannerListSolutionsAdapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.LocationSource;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Dash;
import com.google.android.gms.maps.model.Dot;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;
import com.google.maps.android.PolyUtil;

import java.util.Arrays;
import java.util.List;

import otp.fragments.OtpBottomPlanFragment;
import webapi.pojo.tripplanner.Itinerary;
import webapi.pojo.tripplanner.Leg;

public class TripPlannerItineraryActivity extends BaseActivity implements OnMapReadyCallback, LocationSource.OnLocationChangedListener, OtpBottomPlanFragment.onFragmentViewCreated, TripPlannerListSolutionsAdapter.TripPlannerAdapterListener {

    /**
     * Kept so that the map-type switch can request the map again.
     */
    SupportMapFragment mapFragment;
    /**
     * Null until the first onMapReady; onListItemClick and the permission result both check for
     * that.
     */
    GoogleMap googleMap;
    LinearLayout bottomSheet;
    BottomSheetBehavior bottomSheetBehavior;
    RecyclerView planRecyclerView;

    Itinerary itinerary;
    SwitchCompat mapTypeSwitch;
    /**
     * Read in onMapReady: false gives the normal map, true the hybrid satellite map.
     */
    boolean isSatellite = false;

    /**
     * Walking segments: the encoded polyline is decoded and drawn with a repeating 20-pixel gap
     * followed by a 20-pixel dash.
     */
    private Polyline drawDashedPolyline(int color, String points) {
        new Dot();
        List<PatternItem> PATTERN_DASH_LINE = Arrays.asList(
                new Gap(20), new Dash(20));

        List<LatLng> decodedPoints = PolyUtil.decode(points);
        LatLng[] list = decodedPoints.toArray(new LatLng[decodedPoints.size()]);

        PolylineOptions options = new PolylineOptions();
        options.color(color);
        options.addAll(Arrays.asList(list));
        options.pattern(PATTERN_DASH_LINE);

        Polyline polyline = googleMap.addPolyline(options);

        return polyline;
    }

    private Polyline drawPolyline(int color, String points) {
        List<LatLng> decodedPoints = PolyUtil.decode(points);
        LatLng[] decodedLatLng = decodedPoints.toArray(new LatLng[decodedPoints.size()]);

        Polyline route = googleMap.addPolyline(new PolylineOptions().
                add(decodedLatLng).
                color(color).
                width(12));

        route.getPoints();
        return route;
    }

    /**
     * Markers need a bitmap, so the drawable is rendered onto a new ARGB bitmap at its intrinsic
     * size. The drawable must report a positive intrinsic width and height, because
     * Bitmap.createBitmap rejects zero or negative sizes.
     */
    private BitmapDescriptor drawableToBitmapDescriptor(Drawable drawable) {
        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(bitmap);
        return icon;
    }

    /**
     * Returning false lets the map still run its default my-location action of moving the camera
     * to the user after the base-class check.
     */
    private boolean handleMyLocationClick() {
        showDialogIfLocationDisabled();
        return false;
    }


    /**
     * Walks the legs in order. Each leg adds its start and end to the bounds and gets a station
     * marker at its start, and the last leg also gets a stop marker at its end. WALK legs are
     * drawn dashed yellow and their start marker gets a new icon; other modes are drawn solid
     * blue. Example: the legs WALK, BUS, WALK give a start icon at leg 0, station icons at legs 1
     * and 2, lines that go dashed, solid, dashed, and a stop marker at the end of leg 2.
     */
    private void drawItinerary(Itinerary itinerary) {


        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // Counts the WALK legs seen so far, so only the first walking leg gets the start icon,
        // even when it is not the first leg overall.
        int counter = 0;
        for (Leg leg : itinerary.getLegs()) {

            int color = getResources().getColor(R.color.blue_city);
            LatLng startLatLng = new LatLng(leg.getFrom().getLatitude(), leg.getFrom().getLongitude());
            LatLng endLatLng = new LatLng(leg.getTo().getLatitude(), leg.getTo().getLongitude());

            builder.include(startLatLng);
            builder.include(endLatLng);

            // show the start stop of each leg
            BitmapDescriptor icon = drawableToBitmapDescriptor(getResources().getDrawable(R.drawable.station_icon));
            Marker marker = googleMap.addMarker(new MarkerOptions()
                    .position(startLatLng)
                    .title(leg.getFrom().getName())
                    .icon(icon));

            // show last stop icon
            if (itinerary.getLegs().indexOf(leg) == itinerary.getLegs().size() - 1) {
                BitmapDescriptor icon2 = drawableToBitmapDescriptor(getResources().getDrawable(R.drawable.stop_marker));
                googleMap.addMarker(new MarkerOptions()
                        .position(endLatLng)
                        .title(leg.getTo().getName())
                        .icon(icon2));
            }

            // A null mode or geometry throws here; onMapReady catches it, and whatever was drawn
            // before that stays on the map.
            if (leg.getMode().equals("WALK")) {
                Drawable drawable;
                if (counter == 0) {
                    drawable = getResources().getDrawable(R.drawable.startmarker);
                    counter++;
                } else {
                    drawable = getResources().getDrawable(R.drawable.station_icon);
                }

                marker.setIcon(drawableToBitmapDescriptor(drawable));
                drawDashedPolyline(getResources().getColor(R.color.bus_yellow), leg.getGeometry().getPoints());
            } else
                drawPolyline(color, leg.getGeometry().getPoints());

        }

        // Fits the camera to every leg endpoint with 50 pixels of padding. The builder needs at
        // least one point, which onMapReady ensures by skipping empty leg lists.
        LatLngBounds bounds = builder.build();
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, 50);
        googleMap.animateCamera(cu);
    }

    /**
     * Checks only fine location. When it is missing, this asks for it with request code 1 and
     * returns false at once; the user's answer arrives later in onRequestPermissionsResult.
     */
    public boolean checkLocationPermission() {
        boolean access = (checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
        if (!access)
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        return access;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_planner_itinerary);

        itinerary = (Itinerary) getIntent().getSerializableExtra("Itinerary");
        // Without the extra, a message is shown and the activity finishes before any view or map
        // setup, so every later method can rely on itinerary being set.
        if (itinerary == null) {
            Snackbar.make(findViewById(android.R.id.content), "Hata ile karşılaşıldı!", Snackbar.LENGTH_LONG).show();
            finish();
            return;
        }

        ImageView imgBack = findViewById(R.id.img_trip_planner_bottom_arrow);
        bottomSheet = findViewById(R.id.bottom_sheet);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // The sheet cannot be swiped away, so the leg list always stays reachable.
        bottomSheetBehavior.setHideable(false);

        mapTypeSwitch = findViewById(R.id.switch_map_type);
        mapTypeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Each toggle stores the new state and asks for the map again, so onMapReady
                // reapplies the map type, clears the map and redraws the whole itinerary.
                isSatellite = b;
                mapFragment.getMapAsync(TripPlannerItineraryActivity.this);
            }
        });
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int i) {
                switch (i) {
                    case BottomSheetBehavior.STATE_DRAGGING: {
                        break;
                    }
                    case BottomSheetBehavior.STATE_SETTLING: {

                        break;
                    }
                    case BottomSheetBehavior.STATE_EXPANDED: {
                        boolean state = view.isLayoutRequested();
                        break;
                    }
                    case BottomSheetBehavior.STATE_COLLAPSED: {

                        break;
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {

            }
        });

        planRecyclerView = findViewById(R.id.rv_trip_planner_bottom_plan);
        planRecyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        planRecyclerView.setLayoutManager(layoutManager);
        planRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter gets the legs, the sheet behavior and this activity as its listener, which
        // receives row taps in onListItemClick.
        TripPlannerListSolutionsAdapter adapter = new TripPlannerListSolutionsAdapter(itinerary.getLegs(), bottomSheetBehavior, this);
        planRecyclerView.setAdapter(adapter);

        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map_itinerary);

        // The map is requested only when this fragment is in the layout; otherwise googleMap stays
        // null.
        if (mapFragment != null)
            mapFragment.getMapAsync(this);
    }

    @Override
    public void onCreated(OtpBottomPlanFragment bottomPlanFragment) {

    }

    /**
     * Collapses the sheet so the map is visible, then fits the camera to every decoded point of
     * the leg's shape. The target area is a square as wide as the screen, with padding of 10
     * percent of that width. On a 1080-pixel-wide screen that is a 1080 by 1080 area with 108
     * pixels of padding. Before the map is ready, only the collapse happens.
     */
    @Override
    public void onListItemClick(Leg leg) {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        List<LatLng> decodedPoints = PolyUtil.decode(leg.getGeometry().getPoints());
        LatLngBounds.Builder bounds_b = new LatLngBounds.Builder();

        for (LatLng ll : decodedPoints) {
            bounds_b.include(ll);
        }
        LatLngBounds bounds = bounds_b.build();

        int screenSize = getResources().getDisplayMetrics().widthPixels;
        CameraUpdate cu2 = CameraUpdateFactory.newLatLngBounds(bounds, screenSize, getResources().getDisplayMetrics().widthPixels, (int) (screenSize * 0.10));
        if (googleMap != null)
            googleMap.animateCamera(cu2);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onLocationChanged(Location location) {
        // A null fix, which getLastKnownLocation may return, throws inside the try, and the
        // exception is only printed.
        try {
            LatLng latlng = new LatLng(location.getLatitude(), location.getLongitude());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        MapStyleOptions mapStyleOptions = new MapStyleOptions(getResources().getString(R.string.style_json));
        this.googleMap.setMapStyle(mapStyleOptions);
        this.googleMap.getUiSettings().setZoomControlsEnabled(true);
        this.googleMap.getUiSettings().setCompassEnabled(true);
        this.googleMap.setMaxZoomPreference(18.139774f);
        if (!isSatellite)
            this.googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        else {
            this.googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        }

        // Clearing first keeps a redraw from stacking a second set of markers and polylines on top
        // of the old ones.
        this.googleMap.clear();
        // An empty leg list is skipped because the bounds builder in drawItinerary cannot build
        // from zero points.
        if (!itinerary.getLegs().isEmpty()) {
            try {
                drawItinerary(itinerary);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        this.googleMap.setOnMyLocationButtonClickListener(this::handleMyLocationClick);
        // setMyLocationEnabled needs the permission, so the layer is enabled here only when it is
        // already granted; otherwise onRequestPermissionsResult enables it once granted.
        if (checkLocationPermission()) {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

            if (locationManager != null) {
                onLocationChanged(locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
            }
            googleMap.setMyLocationEnabled(true);
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Acts only on request code 1 with the first result granted, and only once the map exists;
        // a later onMapReady enables the layer itself while the permission is held.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && googleMap != null)
            googleMap.setMyLocationEnabled(true);
    }
}
