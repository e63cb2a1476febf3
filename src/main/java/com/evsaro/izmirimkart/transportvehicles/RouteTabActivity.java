/*
 * Shows one transit route on two tabs, one for stops and map and one for timetables. onCreate
 * reads the intent extras and builds a matching pair of fragments for a bus, tram, subway, İZBAN
 * or ferry route, then registers them with the tab adapter. For bus and subway routes it starts
 * requests for coordinates, live vehicles, stations, prices and timetables. Their results arrive
 * through the listener callbacks, which pass them on to the fragments by casting. A Handler
 * re-posts refreshRunnable every ten seconds to poll live bus positions until onDestroy removes
 * it.
 */
package com.evsaro.izmirimkart.transportvehicles;

import adapters.RoutePriceListAdapter;
import adapters.TabAdapter;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evsaro.izmirimkart.BaseActivity;
import com.evsaro.izmirimkart.MainMenuActivity;
import com.evsaro.izmirimkart.R;
import com.evsaro.izmirimkart.transportvehicles.bus.BusLocationFragment;
import com.evsaro.izmirimkart.transportvehicles.izban.IzbanLocationFragment;
import com.evsaro.izmirimkart.transportvehicles.izban.IzbanScheduleFragment;
import com.evsaro.izmirimkart.transportvehicles.ship.ShipLocationFragment;
import com.evsaro.izmirimkart.transportvehicles.ship.ShipScheduleFragment;
import com.evsaro.izmirimkart.transportvehicles.subway.SubwayRouteScheduleFragment;
import com.evsaro.izmirimkart.transportvehicles.tram.TramRouteScheduleFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import database.DBFavorite;
import database.DatabaseHandler;

import fragments.RouteScheduleFragment;

import java.util.ArrayList;
import java.util.List;

import utils.Constant;
import utils.TransportFilters;

import webapi.Controller.BusRealTimeDataController;
import webapi.Controller.RouteController;
import webapi.Controller.RoutePriceController;
import webapi.Controller.RouteScheduleController;
import webapi.Controller.RouteStationsController;
import webapi.pojo.BusRealTimeDataResponse;
import webapi.pojo.RouteCodeResult;
import webapi.pojo.RouteCoordinateResponse;
import webapi.pojo.RouteScheduleModel;
import webapi.pojo.RouteScheduleRequest;
import webapi.pojo.RouteScheduleResult;
import webapi.pojo.RouteStationResponse;
import webapi.pojo.izban.ActiveIzbanStationModel;
import webapi.pojo.routeprice.RoutePrice;
import webapi.pojo.routeprice.RoutePriceResponse;
import webapi.pojo.ship.ActiveShipStationModel;

/**
 * Implements six controller listener interfaces so that every network result comes back here; the
 * onTaskComplate and onComplete overloads are told apart only by the type of their argument.
 */
public class RouteTabActivity extends BaseActivity implements BusRealTimeDataController.IBusRealTimeDataController, RouteController.RouteCoordinanteListener, RouteStationsController.RouteStationsApiListener, View.OnClickListener, RoutePriceController.RoutePriceCallListener, RouteScheduleController.RouteScheduleCallListener {

    private ViewPager viewPager;
    TableLayout scheduleTable;
    ProgressDialog loadingDialog;
    BusRealTimeDataController busRealTimeController;
    RouteController routeController;
    RouteStationsController routeStationsController;
    RoutePriceController routePriceController;
    /**
     * Selected route; set only on the bus, tram and subway paths, so it stays null for İZBAN and
     * ferry screens.
     */
    RouteCodeResult.Route listItemModel;
    /**
     * Assigned by whichever intent branch matches in onCreate and then handed to the tab adapter;
     * callbacks cast locationFragment to BusLocationFragment.
     */
    Fragment locationFragment, scheduleFragment;
    FloatingActionButton fabRoutePrice, fabSwapRoute, fabMain, fabFavorite;
    private Animation fabOpenAnim, fabCloseAnim, fabRotateClockAnim, fabRotateAntiClockAnim;
    /**
     * Toggled by showFabMenu and hideFabMenu so that the main button alternates between opening
     * and closing the menu.
     */
    boolean fabMenuOpen;
    TextView swapTextView, priceTextView, favoriteTextView;
    RouteScheduleController routeScheduleController;
    DatabaseHandler databaseHandler;
    /**
     * When true, onComplete for schedules does not pass the list to the schedule fragment.
     */
    public boolean routeScheludeDetail;
    private TabAdapter tabAdapter;
    private TabLayout tabLayout;
    /**
     * Starts empty and is replaced only by a successful price callback; the price dialog reads
     * whatever list is here when it opens.
     */
    List<RoutePrice> routePrices = new ArrayList<>();
    /**
     * Sent as the day type of each schedule request built by getRouteSchedule().
     */
    public Constant.DayType activeDayType = Constant.DayType.WEEKDAY;
    List<DBFavorite> favoriteList = null;
    /**
     * Whether the current route is stored as a favorite line; favoriteAction adds when false and
     * removes when true.
     */
    public boolean favori_button = false;
    MainMenuActivity.RequestType requestType = MainMenuActivity.RequestType.ROUTE_AND_STATION;
    /**
     * Copied from the location fragment's direction when a schedule is requested, and reapplied to
     * the schedule fragment when the result arrives.
     */
    public boolean isForwardLine = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_tab);
        // Must run first, because the branches below use the view pager, the buttons and the
        // loading dialog.
        setViews();
        databaseHandler = new DatabaseHandler(getApplicationContext());
        // Branches are tested in order and the first matching extra wins; if none matches, both
        // fragments stay null.
        try {
            Intent intent = getIntent();
            requestType = (MainMenuActivity.RequestType) intent.getSerializableExtra("RequestType");
            // A Route under SelectedItem means a bus or tram line, which also starts all network
            // requests.
            if (intent.getSerializableExtra("SelectedItem") instanceof RouteCodeResult.Route) {
                setListItemModel((RouteCodeResult.Route) intent.getSerializableExtra("SelectedItem"));
                loadRouteData();
            } else if (intent.getSerializableExtra("toWhereModel") instanceof ActiveIzbanStationModel) {
                ActiveIzbanStationModel fromModel = (ActiveIzbanStationModel) intent.getSerializableExtra("fromWhereModel");
                ActiveIzbanStationModel toModel = (ActiveIzbanStationModel) intent.getSerializableExtra("toWhereModel");
                openIzbanRoute(fromModel, toModel);
            } else if (intent.getSerializableExtra("toWhereModel") instanceof ActiveShipStationModel) {
                ActiveShipStationModel fromModel = (ActiveShipStationModel) intent.getSerializableExtra("fromWhereModel");
                ActiveShipStationModel toModel = (ActiveShipStationModel) intent.getSerializableExtra("toWhereModel");
                // Defaults to 0 when the extra is absent.
                int selectedDay = intent.getIntExtra("Selected_Day", 0);
                openShipRoute(fromModel, toModel, selectedDay);
            } else if (intent.getSerializableExtra("SubwayModel") instanceof RouteCodeResult.Route) {
                RouteCodeResult.Route model = (RouteCodeResult.Route) intent.getSerializableExtra("SubwayModel");
                setListItemModel(model);
                openSubwayRoute(model);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Built after the branches because they decide which fragment objects fill the two tabs.
        tabAdapter = new TabAdapter(getSupportFragmentManager());
        tabAdapter.addFragment(locationFragment, "Duraklar");
        tabAdapter.addFragment(scheduleFragment, "Saatler");
        viewPager.setAdapter(tabAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // A schedule request opens straight on the second tab, index 1.
        switch (requestType) {
            case ROUTE_SCHEDULE:
                viewPager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a dialog listing the routePrices held at call time in a divided vertical list.
     */
    private void showRoutePriceDialog() {
        final Dialog dialog = new Dialog(this);
        int width = getResources().getDisplayMetrics().widthPixels;

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_route_price_list);
        dialog.setOnShowListener(di -> {
            int height = dialog.getWindow().getDecorView().getHeight();

            // Width is set once the dialog is shown and its height is known; for example, 1080 px
            // gives 1080 * 6 / 6.5 = 996.9, truncated to 996, while the measured height is kept.
            dialog.getWindow().setLayout((int) (width * 6 / 6.5), height);
        });
        ImageButton closeButton = (ImageButton) dialog.findViewById(R.id.btn_dialog_route_price_list_close);
        closeButton.setOnClickListener(view -> dialog.dismiss());
        RecyclerView routePriceListView = (RecyclerView) dialog.findViewById(R.id.rv_dialog_route_price_list);
        routePriceListView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        routePriceListView.setLayoutManager(layoutManager);
        routePriceListView.setItemAnimator(new DefaultItemAnimator());
        routePriceListView.addItemDecoration(new DividerItemDecoration(routePriceListView.getContext(), layoutManager.getOrientation()));
        // If the price response has not arrived yet, this is still the initial empty list.
        RoutePriceListAdapter routePriceListAdapter = new RoutePriceListAdapter(routePrices);
        routePriceListView.setAdapter(routePriceListAdapter);
        Log.e("Test : ", String.valueOf(routePriceListView.getAdapter().getItemId(0)));
        dialog.show();
    }

    /**
     * Anchors the snackbar to the activity's root layout.
     */
    private void showSnackbar(String message) {
        Snackbar snackbar = Snackbar.make(findViewById(R.id.cl_activity_route_tab), message, Snackbar.LENGTH_SHORT);
        snackbar.setActionTextColor(getResources().getColor(R.color.red));
        snackbar.show();
    }

    /**
     * Opens a bus or tram route: it creates the fragments and fires requests for coordinates, live
     * buses, stations and prices, each reporting back to this activity.
     */
    private void loadRouteData() {
        locationFragment = new BusLocationFragment();
        scheduleFragment = new RouteScheduleFragment();
        routeController = new RouteController(getApplicationContext());
        routeController.getRouteCoordinates(String.valueOf(getListItemModel().getRouteCode()), this);
        busRealTimeController = new BusRealTimeDataController(getApplicationContext());
        busRealTimeController.getActiveBusesCoordinate(getListItemModel().getRouteNo(), this);
        routeStationsController = new RouteStationsController(getApplicationContext());
        // Shown before the stations request; the stations and schedule callbacks dismiss it.
        showLoadingDialog(true);
        routeStationsController.getRouteStations(String.valueOf(getListItemModel().getRouteCode()), this);
        routePriceController = new RoutePriceController(getApplicationContext());
        routePriceController.getRoutePrices(getListItemModel().getRouteCode(), this);
        routeScheduleController = new RouteScheduleController(getApplicationContext());
        // Non-tram routes request a timetable now; tram routes get a tram timetable fragment
        // instead, which also replaces the location fragment with a new instance.
        if (listItemModel.getRouteType() != TransportFilters.TRAMVAY.getId()) {
            getRouteSchedule();
        } else
            openTramRoute(listItemModel);

        // A stored count above zero for this route code marks it as a favorite, which switches the
        // label to remove and the icon to a filled star.
        favoriteList = databaseHandler.GetFavoriteListByType(Constant.FAVOURITE_LINE);
        if (databaseHandler.GetFavoriteLineCountByType(String.valueOf(getListItemModel().getRouteCode())) > 0) {
            favoriteTextView.setText(getString(R.string.remove_favourite));
            favori_button = true;
            fabFavorite.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_black_24dp));
        } else {

            favori_button = false;
        }
        // Calling run directly does one poll now and schedules the next one ten seconds later.
        refreshRunnable.run();
    }

    /**
     * Both İZBAN fragments get the same bundle holding the origin and destination stations; no
     * requests or polling start on this path.
     */
    private void openIzbanRoute(ActiveIzbanStationModel fromModel, ActiveIzbanStationModel toModel) {
        viewPager.setCurrentItem(1);
        Bundle bundle = new Bundle();
        bundle.putSerializable("toWhereModel", toModel);
        bundle.putSerializable("fromWhereModel", fromModel);
        locationFragment = new IzbanLocationFragment();
        scheduleFragment = new IzbanScheduleFragment();
        scheduleFragment.setArguments(bundle);
        locationFragment.setArguments(bundle);
    }

    /**
     * Same as the İZBAN case, with the selected day boxed into the shared bundle as a serializable
     * Integer.
     */
    private void openShipRoute(ActiveShipStationModel fromModel, ActiveShipStationModel toModel, int selectedDay) {
        viewPager.setCurrentItem(1);
        Bundle bundle = new Bundle();
        bundle.putSerializable("toWhereModel", toModel);
        bundle.putSerializable("fromWhereModel", fromModel);
        bundle.putSerializable("Selected_Day", selectedDay);
        locationFragment = new ShipLocationFragment();

        scheduleFragment = new ShipScheduleFragment();
        scheduleFragment.setArguments(bundle);
        locationFragment.setArguments(bundle);
    }

    /**
     * Issues the same requests as loadRouteData except the timetable request, because the subway
     * timetable fragment gets the route model itself.
     */
    private void openSubwayRoute(RouteCodeResult.Route model) {
        viewPager.setCurrentItem(1);
        Bundle bundle = new Bundle();
        bundle.putSerializable("SubwayModel", model);
        scheduleFragment = new SubwayRouteScheduleFragment();
        scheduleFragment.setArguments(bundle);
        locationFragment = new BusLocationFragment();
        routeController = new RouteController(getApplicationContext());
        routeController.getRouteCoordinates(String.valueOf(getListItemModel().getRouteCode()), this);
        busRealTimeController = new BusRealTimeDataController(getApplicationContext());
        busRealTimeController.getActiveBusesCoordinate(getListItemModel().getRouteNo(), this);
        routeStationsController = new RouteStationsController(getApplicationContext());
        showLoadingDialog(true);
        routeStationsController.getRouteStations(String.valueOf(getListItemModel().getRouteCode()), this);
        routePriceController = new RoutePriceController(getApplicationContext());
        routePriceController.getRoutePrices(getListItemModel().getRouteCode(), this);
        routeScheduleController = new RouteScheduleController(getApplicationContext());
        // Hidden because direction swapping only applies to the generic route timetable.
        fabSwapRoute.setVisibility(View.GONE);
        favoriteList = databaseHandler.GetFavoriteListByType(Constant.FAVOURITE_LINE);
        if (databaseHandler.GetFavoriteLineCountByType(String.valueOf(getListItemModel().getRouteCode())) > 0) {
            favoriteTextView.setText(getString(R.string.remove_favourite));
            favori_button = true;
            fabFavorite.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_black_24dp));
        } else {

            favori_button = false;
        }
        // Starts the ten-second live position polling loop.
        refreshRunnable.run();
    }

    /**
     * Only swaps in tram fragments; the requests already issued by loadRouteData still report to
     * the new location fragment through the field.
     */
    private void openTramRoute(RouteCodeResult.Route model) {
        viewPager.setCurrentItem(1);
        Bundle bundle = new Bundle();
        bundle.putSerializable("SubwayModel", model);
        locationFragment = new BusLocationFragment();
        scheduleFragment = new TramRouteScheduleFragment();
        scheduleFragment.setArguments(bundle);
    }

    /**
     * Plays the open animation on the three secondary buttons and their labels and rotates the
     * main button.
     */
    private void showFabMenu() {
        fabMain.startAnimation(fabRotateClockAnim);
        fabSwapRoute.startAnimation(fabOpenAnim);
        fabRoutePrice.startAnimation(fabOpenAnim);
        swapTextView.startAnimation(fabOpenAnim);
        priceTextView.startAnimation(fabOpenAnim);
        favoriteTextView.startAnimation(fabOpenAnim);
        fabFavorite.startAnimation(fabOpenAnim);
        fabMenuOpen = true;
    }

    /**
     * Posts to the UI thread so that network callbacks running on other threads can show a
     * snackbar.
     */
    private void showMessage(String message) {
        this.runOnUiThread(() -> showSnackbar(message));
    }

    /**
     * Binds the buttons, labels, loading dialog, pager and animations, and wires the click
     * handlers.
     */
    private void setViews() {
        fabRoutePrice = findViewById(R.id.fab_route_price);
        fabRoutePrice.setOnClickListener(this);
        fabSwapRoute = findViewById(R.id.fab_swap_route);
        fabSwapRoute.setOnClickListener(this);
        fabMain = findViewById(R.id.fab_main);
        fabMain.setOnClickListener(this);
        fabFavorite = findViewById(R.id.fab_favorite);
        fabFavorite.setOnClickListener(this);
        priceTextView = findViewById(R.id.tv_fab_text_price);
        swapTextView = findViewById(R.id.tv_fab_text_swap);
        favoriteTextView = findViewById(R.id.tv_fab_text_favorite);

        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage(getResources().getString(R.string.str_yukleniyor));
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Not cancelable, so the dialog stays until showLoadingDialog(false) is called.
        loadingDialog.setCancelable(false);

        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);

        fabCloseAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_close);
        fabOpenAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_open);
        fabRotateClockAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_rotate_clock);
        fabRotateAntiClockAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_rotate_anticlock);
        findViewById(R.id.incHeader).findViewById(R.id.btnBack).setOnClickListener(view -> onBackButtonClick(view));
        findViewById(R.id.imgBtnShowPrice).setOnClickListener(view -> onShowPriceButtonClick(view));

        // The header price button is visible only on the first tab.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (i == 0)
                    findViewById(R.id.imgBtnShowPrice).setVisibility(View.VISIBLE);
                else
                    findViewById(R.id.imgBtnShowPrice).setVisibility(View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Mirror of showFabMenu, using the close and anticlockwise animations.
     */
    private void hideFabMenu() {
        fabMain.startAnimation(fabRotateAntiClockAnim);
        fabSwapRoute.startAnimation(fabCloseAnim);
        fabRoutePrice.startAnimation(fabCloseAnim);
        swapTextView.startAnimation(fabCloseAnim);
        priceTextView.startAnimation(fabCloseAnim);
        favoriteTextView.startAnimation(fabCloseAnim);
        fabFavorite.startAnimation(fabCloseAnim);
        fabMenuOpen = false;
    }

    private void onBackButtonClick(View view) {
        onBackPressed();
    }

    private void onShowPriceButtonClick(View view) {
        showRoutePrice();
    }


    /**
     * Adds or removes the current route as a favorite line. A non-null button receives the new
     * icon in place of fabFavorite.
     */
    public void favoriteAction(AppCompatImageButton button) {

        // The icon animation plays before the state changes, whichever way the toggle goes.
        AnimatorSet animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.fab_icon_transform);
        animatorSet.setTarget(fabFavorite);
        animatorSet.start();

        // The flag is set before the insert, whatever its result; the success message appears only
        // when the returned row id is positive.
        if (!favori_button) {
            DBFavorite model = new DBFavorite();
            model.set_type(String.valueOf(Constant.FAVOURITE_LINE));
            model.set_line_name(getListItemModel().getDescription());
            model.set_line_code(String.valueOf(getListItemModel().getRouteCode()));
            favori_button = true;

            long id = databaseHandler.AddFavorite(model);
            (button != null ? button : fabFavorite).setImageDrawable(getResources().getDrawable(R.drawable.ic_star_fill));
            favoriteTextView.setText(getString(R.string.remove_favourite));
            if (id > 0)
                showMessage(getString(R.string.added_to_favourites));
        } else {
            favori_button = false;
            // Every stored favorite for this route code with a non-empty line code is deleted. If
            // the list is empty the loop body never runs, so only the flag changes.
            List<DBFavorite> list_favori = databaseHandler.GetFavoriteLineList(getListItemModel().getRouteCode());
            for (DBFavorite model : list_favori) {
                if (!model.get_line_code().isEmpty()) {
                    databaseHandler.DeleteFavoriteLineByStationId(model.get_line_code());
                    favoriteTextView.setText(getString(R.string.add_to_favourites));
                    (button != null ? button : fabFavorite).setImageDrawable(getResources().getDrawable(R.drawable.ic_star_border_small));
                    showMessage(getString(R.string.removed_from_favourites));
                } else {
                    Toast.makeText(getApplicationContext(), "Liste Boş", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    public Constant.DayType getActiveDayType() {
        return activeDayType;
    }

    /**
     * The new value takes effect at the next getRouteSchedule() call.
     */
    public void setActiveDayType(Constant.DayType activeDayType) {
        this.activeDayType = activeDayType;
    }


    public RouteCodeResult.Route getListItemModel() {
        return listItemModel;
    }

    public void setListItemModel(RouteCodeResult.Route model) {
        this.listItemModel = model;
    }

    /**
     * Removing the callback stops the polling loop, which otherwise keeps posting itself after the
     * activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(refreshRunnable);
    }

    /**
     * 10000 ms, so live bus positions are fetched every 10 seconds.
     */
    private static long refreshIntervalMs = 10000;
    /**
     * Created when the activity is constructed, on the main thread, so posted runnables run on the
     * main looper.
     */
    private Handler handler = new Handler();

    /**
     * Builds a request for the first stations of the current route, using the active day type, an
     * empty hour and the direction read from the location fragment. It needs locationFragment to
     * be a BusLocationFragment.
     */
    public void getRouteSchedule() {
        showLoadingDialog(true);
        RouteScheduleRequest request = new RouteScheduleRequest();
        request.setRouteCode(getListItemModel().getRouteCode());
        request.setDayType(getActiveDayType().getValue());
        Log.e("activateDayType : ", String.valueOf(request.getDayType()));
        request.setIsFirstStations(true);
        Constant.RouteDirection direction = ((BusLocationFragment) locationFragment).isAllForwardLine ?
                Constant.RouteDirection.FORWARD : Constant.RouteDirection.BACWARD;
        // Saved so that onComplete can tell the schedule fragment which direction the returned
        // list belongs to.
        isForwardLine = ((BusLocationFragment) locationFragment).isAllForwardLine;
        request.setDirection(direction.getValue());
        request.setHour("");
        routeScheduleController.getRouteSchedules(request, this);
    }

    /**
     * For callers that build their own request; it only shows the loading dialog and sends it.
     */
    public void getRouteSchedule(RouteScheduleRequest request) {
        showLoadingDialog(true);
        routeScheduleController.getRouteSchedules(request, this);
    }

    // Polls the live bus positions every refreshIntervalMs
    private final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            busRealTimeController.getActiveBusesCoordinate(getListItemModel().getRouteNo(), RouteTabActivity.this);
            handler.postDelayed(RouteTabActivity.this.refreshRunnable, refreshIntervalMs);
        }
    };

    @Override
    public void onTaskComplate(BusRealTimeDataResponse busRealTimeDataResponse) {
        // Any status other than FAIL passes the result list to the location fragment; FAIL shows a
        // message.
        if (busRealTimeDataResponse.getStatusCode() != Constant.StatusCodes.FAIL.getValue()) {
            ((BusLocationFragment) locationFragment).onBusLocationComplete(busRealTimeDataResponse.getResult());
        } else {
            showMessage("Otobüs konumları alınamadı");
        }
    }

    /**
     * Route coordinates are forwarded without a status check.
     */
    @Override
    public void onComplete(RouteCoordinateResponse routeCoordinateResponse) {
        ((BusLocationFragment) locationFragment).onRouteCoordinateComplete(routeCoordinateResponse.getResult());
    }

    /**
     * When isRoute is true, it clears the schedule table and puts in one centered row with a
     * no-departures message; when false it does nothing.
     */
    public void setNoRecordTextViewMessage(boolean isRoute) {
        if (isRoute) {
            scheduleTable = findViewById(R.id.tbl_route_schedule);
            scheduleTable.removeAllViews();

            TableRow row = new TableRow(getApplicationContext());
            TableRow.LayoutParams params = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT, 1.0f);
            row.setLayoutParams(params);

            TextView noRecordTxt = new TextView(getApplicationContext());
            noRecordTxt.setTextColor(getResources().getColor(R.color.gray));
            // The leading newlines push the message down toward the middle of the table.
            noRecordTxt.setText("\n\n\n\n\n\n\n\n\n\n\n\n\n" + "Hatta ait tanımlı hareket saati bulunmamaktadir.");
            noRecordTxt.setGravity(Gravity.CENTER);
            noRecordTxt.setLayoutParams(params);

            row.setGravity(Gravity.CENTER);
            row.setOrientation(LinearLayout.HORIZONTAL);

            row.addView(noRecordTxt);
            scheduleTable.addView(row);
        }
    }

    /**
     * Checks isShowing first, so repeated show or hide calls have no extra effect.
     */
    public void showLoadingDialog(boolean show) {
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

    @Override
    public void onTaskComplate(RouteStationResponse routeStationResponse) {
        // Dismissed before the status check, so a failed stations request also clears the spinner.
        showLoadingDialog(false);
        if (routeStationResponse.getStatusCode() != Constant.StatusCodes.FAIL.getValue()) {
            ((BusLocationFragment) locationFragment).onRouteStationComplete(routeStationResponse.getRouteStations());
        }
    }

    /**
     * Runs on the UI thread because a Dialog must be built and shown there.
     */
    public void showRoutePrice() {
        this.runOnUiThread(() -> {
            showRoutePriceDialog();
        });
    }

    @Override
    public void onClick(View view) {
        // Routes clicks from the four floating buttons registered in setViews.
        switch (view.getId()) {
            case R.id.fab_main:
                if (fabMenuOpen) {
                    hideFabMenu();
                } else {
                    showFabMenu();
                }
                break;
            case R.id.fab_route_price:
                showRoutePrice();
                break;
            // Swapping applies only to the generic route timetable. It flips the location
            // fragment's direction, passes the new direction to the timetable and requests it
            // again.
            case R.id.fab_swap_route:
                //Swap Route code
                if (!(scheduleFragment instanceof RouteScheduleFragment))
                    break;
                ((BusLocationFragment) locationFragment).setDirection();

                ((RouteScheduleFragment) scheduleFragment).setDirection(((BusLocationFragment) locationFragment).isAllForwardLine);
                getRouteSchedule();
                break;
            case R.id.fab_favorite:
                // Ignored on the İZBAN and ferry screens, where no route model is set.
                if (getListItemModel() != null)
                    favoriteAction(null);
                break;
            default:
                break;
        }
    }

    @Override
    public void onComplete(RouteScheduleResult routeScheduleResult) {
        // Copies the returned rows and decides whether the no-record message is needed.
        showLoadingDialog(false);
        List<RouteScheduleModel> routeScheduleModelList = new ArrayList<>();
        Boolean isRoute;
        if (routeScheduleResult.getStatusCode() != Constant.StatusCodes.FAIL.getValue()) {
            // With rows, they go to the schedule fragment unless routeScheludeDetail is set, and
            // isRoute becomes false. With 0 rows or a FAIL status, isRoute becomes true and the
            // placeholder row replaces the table.
            if (routeScheduleResult.getRouteScheduleList().size() > 0) {
                for (RouteScheduleModel model :
                        routeScheduleResult.getRouteScheduleList()) {

                    routeScheduleModelList.add(model);
                }
                if (!routeScheludeDetail && scheduleFragment instanceof RouteScheduleFragment) {
                    ((RouteScheduleFragment) scheduleFragment).onRouteScheduleComplete(routeScheduleModelList);
                    ((RouteScheduleFragment) scheduleFragment).setDirection(isForwardLine);
                }
                isRoute = false;
            } else {
                isRoute = true;
            }
        } else {
            isRoute = true;
        }

        setNoRecordTextViewMessage(isRoute);
    }


    @Override
    public void onComplete(RoutePriceResponse routePriceResponse) {

        // On FAIL the previous list stays in place, which is the initial empty list if no price
        // call has succeeded yet.
        if (routePriceResponse.getStatusCode() != Constant.StatusCodes.FAIL.getValue()) {

            routePrices = routePriceResponse.getRoutePriceList();
        }
    }
}
