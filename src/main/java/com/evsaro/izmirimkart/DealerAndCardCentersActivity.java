/*
 * Shows sales points on a Google map and in a searchable bottom-sheet list, split into three
 * categories by each record's tip code. onCreate starts the dealer request and the map load side
 * by side, and handleDealersResponse and onMapReady meet through pendingDealerResponse, so the
 * markers are drawn by whichever of the two finishes second. categorizeDealers fills the kiosks,
 * dealers and cardCenters lists. The checkbox handlers copy those lists into displayedDealers and
 * show or hide the matching marker lists. Tapping a list row calls selectDealer, which puts a
 * selection marker with an info window on the map and scrolls the list to that row.
 */
package com.evsaro.izmirimkart;

import adapters.DealerBottomAdapter;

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
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsaro.izmirimkart.databinding.ActivityDealerAndCardCentersBinding;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import utils.CustomDealerMarkerInfoWindow;
import utils.DealerSort;

import webapi.Controller.DealerController;
import webapi.pojo.DealerModel;
import webapi.pojo.DealerResponse;

/**
 * Registered as the listener of all three category checkboxes and as the map's ready callback. It
 * is also a LocationListener, whose onLocationChanged onMapReady calls directly.
 */
public class DealerAndCardCentersActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, OnMapReadyCallback, LocationListener {

    private final static String logTag = DealerAndCardCentersActivity.class.getSimpleName();

    private ActivityDealerAndCardCentersBinding binding;


    private GoogleMap map;
    private AppCompatImageButton backButton;
    private BottomSheetBehavior<LinearLayout> bottomSheetBehavior;
    /**
     * Markers from addDealerMarkers are kept in one list per category, so a checkbox can hide or
     * show its category with setVisible without rebuilding markers. selectedMarker is kept apart
     * and belongs to none of these lists.
     */
    private final List<Marker> dealerMarkers = new ArrayList<>();
    private final List<Marker> kioskMarkers = new ArrayList<>();
    private final List<Marker> cardCenterMarkers = new ArrayList<>();
    /**
     * Rows shown in the bottom list. After the first response this is the response's own list
     * object, reordered by categorizeDealers and sorted in place by refreshDealerList, and
     * applyFilters refills it rather than replacing it.
     */
    private List<DealerModel> displayedDealers = new ArrayList<>();

    /**
     * Filled by categorizeDealers and never cleared, so each holds every record of its category
     * whatever the checkbox state.
     */
    private final List<DealerModel> kiosks = new ArrayList<>();
    private final List<DealerModel> cardCenters = new ArrayList<>();
    private final List<DealerModel> dealers = new ArrayList<>();
    /**
     * The marker for the row picked in the list. At most one exists, because selectDealer removes
     * the previous one before adding a new one.
     */
    private Marker selectedMarker = null;
    /**
     * Holds a response that arrived before the map, and onMapReady draws it and clears the field.
     * Its list is the same object that categorizeDealers rewrites, so by then it holds only
     * records of the known tip codes.
     */
    private DealerResponse pendingDealerResponse = null;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDealerAndCardCentersBinding.inflate(getLayoutInflater());

        binding.dealerBottomSheetInclude.bottomSheetHeaderInclude.etBottomSheetHeaderSearch.setHint(R.string.enter_text_for_query);

        setContentView(binding.getRoot());



        //Show loading and get dealers
        showLoadingDialog(true);

        DealerController controller = new DealerController(this);
        // This runs asynchronously. handleDealersResponse ignores the result once the activity
        // is destroyed, and keeps it for the markers until the map is ready.
        controller.getDealers(this::handleDealersResponse);

        // The map fragment is looked up by the id of the bound view. If it is not found,
        // onMapReady never runs and map stays null, so no markers are drawn, although the list
        // still fills.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(binding.dealerMap.getId());

        //when map gets initialized, assigned map
        if (mapFragment != null) mapFragment.getMapAsync(this);

        // Registers the checkbox listeners, which categorizeDealers later triggers through
        // setChecked.
        setViews();
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        LatLng position = null;

        // The catch covers the NullPointerException thrown when onMapReady passes a null
        // last-known location. position then stays null and the method does nothing.
        try {
            position = new LatLng(location.getLatitude(), location.getLongitude());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (position != null) {
            // Unlike checkLocationPermission, this check accepts coarse permission alone and never
            // asks the user for permission.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // Turns on the map's my-location layer. The position itself is used only for the null
            // check.
            map.setMyLocationEnabled(true);
        }

    }

    /**
     * Manipulates the map when it's available.
     * This callback is triggered when the map is ready to be used.
     */
    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        this.map = googleMap;

        // Customize the styling of the base map using a JSON object defined
        // in a string resource.

        boolean success = map.setMapStyle(
                new MapStyleOptions(getResources()
                        .getString(R.string.style_json)));
        // setMapStyle returns false when the style JSON cannot be parsed, and the map then keeps
        // its default style.
        if (!success) {
            Log.e(logTag, "Style parsing failed.");
        }

        map.getUiSettings().setZoomControlsEnabled(true);


        map.getUiSettings().setCompassEnabled(true);


        // Caps the camera zoom, so the zoom 20 that selectDealer asks for is limited to this
        // level.
        map.setMaxZoomPreference(18.139774f);

        //Set map type
        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);

        //when camera moves listener
        map.setOnCameraMoveListener(this::hideMarkerWhenZoomedOut);


        // Show the user's location when permission is granted
        if (checkLocationPermission()) {


            // checkLocationPermission counts only fine location, and when it is missing it asks
            // for it with request code 1. onRequestPermissionsResult then turns the layer on after
            // a grant.
            map.setMyLocationEnabled(true);


            LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (manager != null) {
                // The network provider's last fix, which is null when none is cached;
                // onLocationChanged tolerates that.
                @SuppressLint("MissingPermission") Location location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                onLocationChanged(location);
            }

        }

        map.setOnMyLocationButtonClickListener(this::onMyLocationButtonClick);

        // Covers the case where the response came first; the markers then fit the camera to all
        // points, as in the direct path.
        if (pendingDealerResponse != null) {
            addDealerMarkers(pendingDealerResponse.getDealerModelList());
            pendingDealerResponse = null;
        }


    }

    /**
     * Callback passed to DealerController.getDealers. Only a response with status 200 and a
     * non-empty list is used; any other result just hides the progress bar and leaves the list and
     * map empty.
     */
    private void handleDealersResponse(DealerResponse dealerResponse) {

        // If the activity is destroyed when the response arrives, the progress bar stays visible
        // and no markers or list are built.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {

            showLoadingDialog(false);

            // The non-empty check matters, because addDealerMarkers builds a LatLngBounds from
            // these points and LatLngBounds.Builder.build throws IllegalStateException when no
            // point was included.
            if (dealerResponse != null && dealerResponse.getStatusCode() == 200 && dealerResponse.getDealerModelList() != null && dealerResponse.getDealerModelList().size() != 0) {
                if (map != null) addDealerMarkers(dealerResponse.getDealerModelList());
                // Until the map is ready the response is kept and its markers added from onMapReady.
                else pendingDealerResponse = dealerResponse;
                //add to list
                displayedDealers = categorizeDealers(dealerResponse.getDealerModelList());

                //refresh view
                refreshDealerList();

            }
        }
    }


    /**
     * Camera move listener set in onMapReady. Once the zoom drops below 12, the selected marker is
     * removed from the map.
     */
    private void hideMarkerWhenZoomedOut() {
        float currentZoom = map.getCameraPosition().zoom;

        if (currentZoom < 12 && selectedMarker != null)
            selectedMarker.remove();
    }

    /**
     * Returning false lets the map still perform its own move to the user's position after the
     * location-disabled check.
     */
    private boolean onMyLocationButtonClick() {
        showDialogIfLocationDisabled();
        return false;
    }

    /**
     * Click handler of the search field, so tapping the field opens the sheet fully.
     */
    private void expandBottomSheet(View view) {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }


    /**
     * Rebuilds displayedDealers from every checked category in the fixed order dealers, kiosks,
     * card centers, then moves the camera to fit them. Example: with only kiosks and card centers
     * checked, 3 kiosks and 2 centers give a list of those 5 rows and a camera framing their 5
     * points. It runs after each checkbox change and after location permission is granted.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void applyFilters() {
        displayedDealers.clear();

        if (binding.chkDealers.isChecked()) {
            displayedDealers.addAll(dealers);
        }
        if (binding.chkKiosks.isChecked()) {
            displayedDealers.addAll(kiosks);
        }
        if (binding.chkCardCenter.isChecked()) {
            displayedDealers.addAll(cardCenters);
        }

        //Notify data set changed
        if (binding.dealerBottomSheetInclude.rvDealerBottomList.getAdapter() instanceof DealerBottomAdapter) {
            binding.dealerBottomSheetInclude.rvDealerBottomList.getAdapter().notifyDataSetChanged();
        }

        //Show all markers on map ....
        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        //If no items found, return
        if (displayedDealers.size() == 0 || map == null) return;

        // The early return above keeps build() from running on an empty builder. Without a map
        // only the list is refreshed. These parses rely on addDealerMarkers having already
        // replaced decimal commas with dots in these same model objects.
        for (DealerModel dealerModel : displayedDealers) {
            double latitude = Double.parseDouble(dealerModel.getEnlemFStr());
            double longitude = Double.parseDouble(dealerModel.getBoylamFStr());
            LatLng latLng = new LatLng(latitude, longitude);
            builder.include(latLng);
        }


        // Define a bounding box that encompasses all the markers on the map
        LatLngBounds bounds = builder.build();

        // Define the camera position to be centered on the bounding box
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 0);

        // Animate the camera to move to the defined position
        map.animateCamera(cameraUpdate);


    }

    /**
     * Sorts displayedDealers in place with a DealerSort built from the last network fix when
     * fine-location permission is held. It then installs a new DealerBottomAdapter over that list,
     * passing the location, which is null when permission or a fix is missing. Calling it also
     * starts a permission request when permission is not granted, and row clicks go to
     * selectDealer with the row's model and position.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void refreshDealerList() {

        Location location = null;

        if (checkLocationPermission()) {
            LocationManager locationManager;
            locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            // This fix can be null; the list then keeps its category order and the adapter gets no
            // location.
            @SuppressLint("MissingPermission") Location l = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

            if (l != null) {
                double longitude = l.getLongitude();
                double latitude = l.getLatitude();
                LatLng currentLatLng = new LatLng(latitude, longitude);

                //Sort by current location
                Collections.sort(displayedDealers, new DealerSort(currentLatLng));
                location = l;

            }
        }

        DealerBottomAdapter adapter = new DealerBottomAdapter(displayedDealers, location, (dealerModel, position) -> selectDealer(dealerModel, position));


        //Set adapter
        binding.dealerBottomSheetInclude.rvDealerBottomList.setAdapter(adapter);
        if (binding.dealerBottomSheetInclude.rvDealerBottomList.getAdapter() instanceof DealerBottomAdapter) {
            binding.dealerBottomSheetInclude.rvDealerBottomList.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Adds an orange marker at the dealer, tags it with the model and opens its info window. It
     * then zooms the camera there and half-expands the sheet with the row scrolled into view. The
     * coordinates must already use dots, as parseDouble rejects a value such as "38,4" with
     * NumberFormatException.
     */
    private void selectDealer(DealerModel dealerModel, int position) {
        // Until the map is ready there is no marker to show; the list only scrolls to the row.
        if (map == null) {
            scrollToPosition(position);
            return;
        }

        double latitude = Double.parseDouble(dealerModel.getEnlemFStr());
        double longitude = Double.parseDouble(dealerModel.getBoylamFStr());


        LatLng latLng = new LatLng(latitude, longitude);

        // Removes the previous selection so only one selection marker exists at a time.
        if (selectedMarker != null) {
            selectedMarker.remove();
        }
        //Create new marker
        selectedMarker = map.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ORANGE)).position(latLng).title(dealerModel.getBayiT2Kodu()));


        if (selectedMarker != null) {
            // Alpha 0 hides this pin, so the category marker at the same coordinates stays the
            // visible pin while this marker's info window opens.
            selectedMarker.setAlpha(0f);
            selectedMarker.setTag(dealerModel);
            selectedMarker.showInfoWindow();
        }

        // Asks for zoom 20; the max zoom preference set in onMapReady limits the final level.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 20));

        scrollToPosition(position);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
    }

    /**
     * Called for each record in categorizeDealers, but only the first record of a category that
     * finds its row hidden changes anything: it shows the row and checks the box. When the box was
     * unchecked, setChecked fires onCheckedChanged, because setViews already registered this
     * activity as its listener, so applyFilters runs during categorization.
     */
    private void showLayoutIfHidden(LinearLayout linearLayout, CheckBox chkShow) {

        if (linearLayout.getVisibility() != View.VISIBLE) {
            linearLayout.setVisibility(View.VISIBLE);
            chkShow.setChecked(true);
        }

    }

    /**
     * Checks only fine location. When it is missing, it also starts a permission request with code
     * 1, so callers such as onMapReady and refreshDealerList can bring up the system prompt.
     */
    private boolean checkLocationPermission() {
        boolean isPermissionGranted = checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (!isPermissionGranted) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
        return isPermissionGranted;
    }

    /**
     * Posts the scroll with runOnUiThread, which runs it at once when already on the UI thread.
     */
    private void scrollToPosition(int position) {
        runOnUiThread(() -> scrollListToPosition(position));


    }

    /**
     * Jumps to the row and pins it near the top: position 0 with offset 0, and any other row 1
     * pixel below the top edge.
     */
    private void scrollListToPosition(int position) {

        binding.dealerBottomSheetInclude.rvDealerBottomList.scrollToPosition(position);
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) binding.dealerBottomSheetInclude.rvDealerBottomList.getLayoutManager();
        if (linearLayoutManager != null) {
            if (position == 0) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            } else {
                linearLayoutManager.scrollToPositionWithOffset(position, 1);
            }


        }
    }

    /**
     * Wires the listeners and the list before any data arrives. The RecyclerView gets a
     * LinearLayoutManager in its default vertical orientation, and the bottom sheet is made
     * non-hideable, so it moves only between collapsed, half-expanded and expanded.
     */
    private void setViews() {

        binding.chkDealers.setOnCheckedChangeListener(this);
        binding.chkCardCenter.setOnCheckedChangeListener(this);
        binding.chkKiosks.setOnCheckedChangeListener(this);
        binding.dealerBottomSheetInclude.bottomSheetHeaderInclude.llDealerBottomSheetHeader.setOnClickListener(this::toggleBottomSheet);
        backButton = binding.incHeader.btnBack;
        backButton.setOnClickListener(this::onBackClicked);


        RecyclerView recyclerView = binding.dealerBottomSheetInclude.rvDealerBottomList;

        // Tells the RecyclerView that adapter changes do not change its own size, so it can skip a
        // full relayout on updates.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        DividerItemDecoration horizontalDecoration = new DividerItemDecoration(recyclerView.getContext(), linearLayoutManager.getOrientation());

        bottomSheetBehavior = BottomSheetBehavior.from(binding.dealerBottomSheetInclude.dealerBottomSheet);
        bottomSheetBehavior.setHideable(false);

        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheet.isLayoutRequested();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }

        });

        EditText etSearch = binding.dealerBottomSheetInclude.bottomSheetHeaderInclude.etBottomSheetHeaderSearch;

        etSearch.setOnClickListener(this::expandBottomSheet);

        // The sheet is expanded before each edit. Each edit then passes the whole current text to
        // the filter of whichever adapter is currently set.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED)
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (binding.dealerBottomSheetInclude.rvDealerBottomList.getAdapter() instanceof DealerBottomAdapter) {
                    ((DealerBottomAdapter) binding.dealerBottomSheetInclude.rvDealerBottomList.getAdapter()).getFilter().filter(charSequence);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * Any state other than collapsed, including dragging and settling, collapses the sheet.
     * Collapsed goes to half-expanded, so the header never opens the sheet fully.
     */
    private void toggleBottomSheet(View v) {
        //Change state
        if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
        }
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void showLoadingDialog(boolean isShow) {
        if (isShow) {
            binding.progressBar.setVisibility(View.VISIBLE);
        } else {
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Adds one marker per record, with an icon chosen by tip code ("V" kiosk, "K" card center,
     * anything else dealer), and files it in the matching marker list. It then animates the camera
     * to fit every point. Commas in coordinates are replaced with dots in the model itself, for
     * example "38,42" becomes "38.42", so later parses in applyFilters and selectDealer see dots
     * too. A coordinate that still fails to parse throws NumberFormatException, which ends the
     * loop at that record and skips the camera move, while markers already added stay.
     */
    private void addDealerMarkers(List<DealerModel> dealerList) {
        try {

            LatLngBounds.Builder builder = new LatLngBounds.Builder();

            //Put markers on map
            for (DealerModel dealer : dealerList) {
                int pinImg = R.drawable.pin_dealer;

                // getTip must not return null here, since equals is called on it.
                if (dealer.getTip().equals("V")) pinImg = R.drawable.pin_kiosk;
                else if (dealer.getTip().equals("K")) pinImg = R.drawable.pin_card_center;

                if (dealer.getEnlemFStr().contains(",")) {
                    dealer.setEnlemFStr(dealer.getEnlemFStr().replace(",", "."));
                }

                if (dealer.getBoylamFStr().contains(",")) {
                    dealer.setBoylamFStr(dealer.getBoylamFStr().replace(",", "."));
                }


                double latitude = Double.parseDouble(dealer.getEnlemFStr());
                double longitude = Double.parseDouble(dealer.getBoylamFStr());
                LatLng latLng = new LatLng(latitude, longitude);

                // Create a new custom InfoWindowAdapter
                CustomDealerMarkerInfoWindow customInfoWindowAdapter =
                        new CustomDealerMarkerInfoWindow(this);

                Drawable drawable = getResources().getDrawable(pinImg);
                // Set the custom InfoWindowAdapter for the map
                map.setInfoWindowAdapter(customInfoWindowAdapter);

                BitmapDescriptor icon = drawableToBitmapDescriptor(drawable);

                // Set a custom click listener for the InfoWindow
                map.setOnInfoWindowClickListener(marker -> customInfoWindowAdapter.setOnRouteDirection());

                //Create MarkerOptions
                MarkerOptions options = new MarkerOptions().position(latLng).title(dealer.getBayiT2Kodu()).icon(icon);

                // addMarker can return null. Such a record gets no entry in the marker lists, but
                // its point still counts toward the camera bounds.
                Marker newMarker = map.addMarker(options);
                if (newMarker != null) {
                    if (dealer.getTip().equals("V")) kioskMarkers.add(newMarker);
                    else if (dealer.getTip().equals("K")) cardCenterMarkers.add(newMarker);
                    else dealerMarkers.add(newMarker);
                    // Tagged with its record, as selectDealer also does for the selection marker.
                    newMarker.setTag(dealer);
                }

                builder.include(latLng);
            }

            // Padding 0 fits the outermost markers to the view's edges.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(
                    builder.build(), 0);
            map.animateCamera(cameraUpdate);

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hiding keeps the markers on the map, so showFilteredDealers can reveal them again with
     * setVisible(true).
     */
    private void hideMarkers(List<Marker> markerList) {
        for (Marker marker : markerList) {
            marker.setVisible(false);
        }
    }

    /**
     * Replaces displayedDealers with one category and makes the given markers visible.
     * applyFilters, which onCheckedChanged calls right after, then rebuilds the list from all
     * checked boxes.
     */
    private void showFilteredDealers(List<DealerModel> sourceList, List<Marker> destinationMarkerList) {
        displayedDealers.clear();
        displayedDealers.addAll(sourceList);
        for (Marker marker : destinationMarkerList) {
            marker.setVisible(true);
        }
    }

    /**
     * Sorts records into the three category lists by tip code: "V" kiosk; "B", "YJ" and "YK"
     * dealer; "K" card center; any other code is dropped. It then rewrites the given list in place
     * in dealers, kiosks, card centers order and returns that same object. Example: tips [K, V, B,
     * X] become [B, V, K], with X gone. The category lists are never cleared, so a second call
     * would add to them.
     */
    private List<DealerModel> categorizeDealers(List<DealerModel> allDealers) {

        for (DealerModel dealerModel : allDealers) {

            switch (dealerModel.getTip()) {
                case "V":
                    showLayoutIfHidden(binding.llKiosk, binding.chkKiosks);
                    kiosks.add(dealerModel);
                    break;
                case "B":
                case "YJ":
                case "YK":
                    showLayoutIfHidden(binding.llDealers, binding.chkDealers);
                    dealers.add(dealerModel);
                    break;
                case "K":
                    showLayoutIfHidden(binding.llCardCenters, binding.chkCardCenter);
                    cardCenters.add(dealerModel);
                    break;
            }
        }

        // Because the caller passes the response's own list, this also rewrites
        // pendingDealerResponse's list when the map is not ready yet.
        allDealers.clear();
        allDealers.addAll(dealers);
        allDealers.addAll(kiosks);
        allDealers.addAll(cardCenters);

        return allDealers;

    }

    /**
     * Renders the drawable at its intrinsic size into an ARGB_8888 bitmap for use as a marker
     * icon. The drawable needs a positive intrinsic width and height, because Bitmap.createBitmap
     * throws IllegalArgumentException for sizes of zero or less, and drawables without an
     * intrinsic size report -1.
     */
    private BitmapDescriptor drawableToBitmapDescriptor(Drawable drawable) {
        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888
        );
        canvas.setBitmap(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }


    /**
     * Listener for the three category boxes. Checking a box shows that category's markers;
     * unchecking hides them, unless it was the last checked box. In that case the box is checked
     * again and the method returns, and that setChecked(true) calls this method again with
     * isChecked true, so applyFilters still runs once. Example: with only kiosks checked,
     * unchecking kiosks re-checks it, sets the kiosk markers visible and rebuilds the list from
     * kiosks.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (compoundButton == null) return;

        if (compoundButton.getId() == R.id.chk_dealers) {
            if (isChecked) {
                showFilteredDealers(kiosks, dealerMarkers);
            } else {
                if (!binding.chkKiosks.isChecked() && !binding.chkCardCenter.isChecked()) {
                    binding.chkDealers.setChecked(true);
                    return;
                }
                hideMarkers(dealerMarkers);
            }
        } else if (compoundButton.getId() == R.id.chk_kiosks) {
            if (isChecked) {
                showFilteredDealers(kiosks, kioskMarkers);
            } else {
                if (!binding.chkDealers.isChecked() && !binding.chkCardCenter.isChecked()) {
                    binding.chkKiosks.setChecked(true);
                    return;
                }
                hideMarkers(kioskMarkers);
            }
        } else if (compoundButton.getId() == R.id.chk_card_center) {
            if (isChecked) {
                showFilteredDealers(cardCenters, cardCenterMarkers);
            } else {
                if (!binding.chkDealers.isChecked() && !binding.chkKiosks.isChecked()) {
                    binding.chkCardCenter.setChecked(true);
                    return;
                }
                hideMarkers(cardCenterMarkers);
            }
        }
        applyFilters();
    }


    /**
     * Handles request code 1 from checkLocationPermission. On a grant it turns on the my-location
     * layer if the map exists and rebuilds the list from the checked boxes. refreshDealerList then
     * re-sorts that list around the last network fix and installs a new adapter. A denial, or an
     * empty result as given for a cancelled request, changes nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {

            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (map != null && checkLocationPermission()) map.setMyLocationEnabled(true);
                    //set list items.
                    applyFilters();
                    refreshDealerList();

                }
            }
        }

    }


}
