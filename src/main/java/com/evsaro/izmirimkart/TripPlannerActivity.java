/*
 * Collects a trip request, sends it to the OTP server and hands the plan to the solutions screen.
 * onCreate wires every click to onClick and starts loading the active stations into the static
 * array that the station search reads. The pickers return through onActivityResult, and the time
 * and options dialogs edit tripTime and isArriveBy. planTrip reads those four values, and its
 * success path continues to loadRoutes and then openSolutions, with one loading dialog spanning
 * the whole chain.
 */
package com.evsaro.izmirimkart;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evsaro.izmirimkart.databinding.ActivityTripPlannerBinding;
import com.evsaro.izmirimkart.databinding.DialogTripPlannerOptionsBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import otp.model.bursa.TripPlannerRequest;
import otp.model.bursa.TripPlannerResponse;
import otp.webapi.OtpApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import webapi.Controller.RouteController;
import webapi.Controller.StationController;
import webapi.pojo.ActiveStation;
import webapi.pojo.ActiveStationsResult;
import webapi.pojo.RouteResult;
import webapi.pojo.tripplanner.Itinerary;
import webapi.pojo.tripplanner.Leg;

/**
 * First screen of the trip planner. The origin and destination are picked from the active
 * stations through SearchBaseActivity, the time and arrive-by flag are set here or in the options
 * dialog, and the plan from the OTP server is shown by TripPlannerSolutionsActivity together with
 * the routes of its bus legs.
 */
public class TripPlannerActivity extends BaseActivity implements View.OnClickListener, StationController.ActiveStationsListener {

    /**
     * Request codes passed to startActivityForResult; onActivityResult uses them to decide whether
     * the picked station becomes the origin or the destination.
     */
    private static final int REQUEST_FROM = 1;
    private static final int REQUEST_TO = 2;

    /**
     * Read by SearchBaseActivity through getStations(). Null until the active stations are loaded.
     */
    private static ActiveStation[] stations;

    ActivityTripPlannerBinding binding;
    ProgressDialog loadingDialog;

    /**
     * Both stay null until picked, and planTrip refuses to send while either is null.
     */
    ActiveStation fromStation;
    ActiveStation toStation;
    /**
     * Starts at the moment the activity is created, in the device time zone. selectTime changes
     * the hour and minute; the options dialog changes only the date.
     */
    Calendar tripTime = Calendar.getInstance();
    /**
     * False means tripTime is a departure time; it reaches the request as the text "true" or
     * "false".
     */
    boolean isArriveBy = false;

    /**
     * Static so the search screen can read the array without a reference to this activity; the
     * array is shared by every instance and outlives this one.
     */
    public static ActiveStation[] getStations() {
        return stations;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTripPlannerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnBack.setOnClickListener(this);
        binding.etTripPlannerFrom.setOnClickListener(this);
        binding.etTripPlannerTo.setOnClickListener(this);
        binding.btnImgSwapLocations.setOnClickListener(this);
        binding.etTripPlannerTime.setOnClickListener(this);
        binding.btnTripPlannerOptions.setOnClickListener(this);
        binding.btnTripPlannerOk.setOnClickListener(this);

        showTripTime();
        // Runs on each creation, even when an earlier instance already filled the static array.
        loadActiveStations();
    }

    /**
     * True creates a new indeterminate, cancelable spinner each time and stores it; false
     * dismisses the stored one and does nothing if none was ever shown.
     */
    private void showLoadingDialog(boolean show) {
        if (show) {
            loadingDialog = ProgressDialog.show(TripPlannerActivity.this, "",
                    getResources().getString(R.string.str_pd_loading_message), true, true);
            loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        } else {
            if (loadingDialog != null)
                loadingDialog.dismiss();
        }
    }

    /**
     * The result is delivered to onComplete.
     */
    private void loadActiveStations() {
        showLoadingDialog(true);
        new StationController(getApplicationContext()).getActiveStations(this);
    }

    @Override
    public void onComplete(ActiveStationsResult result) {
        showLoadingDialog(false);
        // Only status 200 replaces the array. On any other status it keeps its earlier value,
        // which is null on the first load, so the next tap on a station field asks again.
        if (result.getStatusCode() == 200) {
            stations = result.getStations().toArray(new ActiveStation[0]);
        } else {
            notFoundAlert("Hata", result.getMessage());
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnBack) {
            onBackPressed();
        } else if (id == R.id.et_trip_planner_from) {
            openStationSearch(REQUEST_FROM);
        } else if (id == R.id.et_trip_planner_to) {
            openStationSearch(REQUEST_TO);
        } else if (id == R.id.btn_img_swap_locations) {
            // Swapping through a temporary works with either side null; showStations then shows
            // empty text for that side.
            ActiveStation station = fromStation;
            fromStation = toStation;
            toStation = station;
            showStations();
        } else if (id == R.id.et_trip_planner_time) {
            selectTime();
        } else if (id == R.id.btn_trip_planner_options) {
            showOptionsDialog();
        } else if (id == R.id.btn_trip_planner_ok) {
            planTrip();
        }
    }

    /**
     * Without loaded stations SearchBaseActivity has nothing to list, so the stations are asked
     * for again instead.
     */
    private void openStationSearch(int requestCode) {
        if (stations == null) {
            loadActiveStations();
            return;
        }
        // The request code comes back to onActivityResult to tell which field was tapped.
        startActivityForResult(new Intent(this, SearchBaseActivity.class), requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search or a result without data leaves both stations unchanged.
        if (resultCode != Activity.RESULT_OK || data == null)
            return;

        ActiveStation station = (ActiveStation) data.getSerializableExtra("ActiveStation");
        // A result without the "ActiveStation" extra is ignored the same way.
        if (station == null)
            return;

        if (requestCode == REQUEST_FROM) {
            fromStation = station;
        } else if (requestCode == REQUEST_TO) {
            toStation = station;
        }
        showStations();
    }

    private void showStations() {
        binding.etTripPlannerFrom.setText(fromStation != null ? fromStation.getDescription() : "");
        binding.etTripPlannerTo.setText(toStation != null ? toStation.getDescription() : "");
    }

    private void showTripTime() {
        binding.etTripPlannerTime.setText(
                new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).format(tripTime.getTime()));
    }

    private void selectTime() {
        // The picker opens on tripTime's current hour and minute in 24-hour mode and leaves the
        // date part alone.
        new TimePickerDialog(this, (timePicker, hourOfDay, minute) -> {
            tripTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
            tripTime.set(Calendar.MINUTE, minute);
            // Seconds are zeroed so the time sent is exactly the picked minute, e.g. 08:05:00
            // rather than 08:05 plus the seconds tripTime was created with.
            tripTime.set(Calendar.SECOND, 0);
            showTripTime();
        }, tripTime.get(Calendar.HOUR_OF_DAY), tripTime.get(Calendar.MINUTE), true).show();
    }

    /**
     * Date and arrive-by are taken only when the dialog is confirmed; cancel keeps the earlier
     * values.
     */
    private void showOptionsDialog() {
        final DialogTripPlannerOptionsBinding optionsBinding = DialogTripPlannerOptionsBinding.inflate(getLayoutInflater());
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(optionsBinding.getRoot());

        // The date picker edits this copy, so cancel can drop its changes while tripTime keeps its
        // hour and minute.
        final Calendar selectedDate = (Calendar) tripTime.clone();
        final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        optionsBinding.tvTripPlannerOptionsDate.setText(dateFormat.format(selectedDate.getTime()));
        optionsBinding.switchTripPlannerOptionsIsArrive.setChecked(isArriveBy);

        optionsBinding.llTripPlannerOptionsDate.setOnClickListener(v ->
                new DatePickerDialog(this, (datePicker, year, month, dayOfMonth) -> {
                    // DatePickerDialog reports a zero-based month, which Calendar.set takes as it
                    // is; the copy's time of day is unchanged.
                    selectedDate.set(year, month, dayOfMonth);
                    optionsBinding.tvTripPlannerOptionsDate.setText(dateFormat.format(selectedDate.getTime()));
                }, selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH),
                        selectedDate.get(Calendar.DAY_OF_MONTH)).show());

        optionsBinding.btnTripPlannerOptionsCancel.setOnClickListener(v -> dialog.dismiss());
        optionsBinding.btnTripPlannerOptionsOk.setOnClickListener(v -> {
            // Only year, month and day are copied back, so a time set earlier through selectTime
            // survives a date change.
            tripTime.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH),
                    selectedDate.get(Calendar.DAY_OF_MONTH));
            // The switch is read only here, so toggling it and then cancelling has no effect.
            isArriveBy = optionsBinding.switchTripPlannerOptionsIsArrive.isChecked();
            showTripTime();
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * A missing or repeated station is refused before anything is sent. The OTP call runs with
     * enqueue, so its callback arrives on the main thread.
     */
    private void planTrip() {
        if (fromStation == null || toStation == null) {
            createUserWarningAlert(getString(R.string.warning), "Lütfen başlangıç ve varış noktalarını seçiniz.");
            return;
        }
        if (fromStation.getStationId() == toStation.getStationId()) {
            createUserWarningAlert(getString(R.string.warning), "Başlangıç ve varış noktaları aynı olamaz.");
            return;
        }

        // Coordinates are kept as text and parsed here, and text that is not a number makes
        // parseDouble throw before the request exists. Locale.US keeps the digits ASCII, and Z
        // appends the device zone offset, e.g. 14:30 in a +03:00 zone ends as T14:30:00+0300.
        TripPlannerRequest request = new TripPlannerRequest(
                new TripPlannerRequest.From(Double.parseDouble(fromStation.getLatitude()), Double.parseDouble(fromStation.getLongitude())),
                new TripPlannerRequest.To(Double.parseDouble(toStation.getLatitude()), Double.parseDouble(toStation.getLongitude())),
                String.valueOf(isArriveBy),
                3,
                "TRANSIT,WALK",
                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(tripTime.getTime()),
                null,
                null,
                null);

        // The spinner stays up through the OTP call and, on success, through the route call in
        // loadRoutes; each end of that chain hides it.
        showLoadingDialog(true);
        Call<TripPlannerResponse> call = new OtpApiService(getApplicationContext()).build().getOtpResult(request);
        call.enqueue(new Callback<TripPlannerResponse>() {
            @Override
            public void onResponse(@NonNull Call<TripPlannerResponse> call, @NonNull Response<TripPlannerResponse> response) {
                // Retrofit gives a null body for a non-2xx response, so both failures lead to the
                // same message.
                TripPlannerResponse planResult = response.body();
                if (!response.isSuccessful() || planResult == null) {
                    showLoadingDialog(false);
                    notFoundAlert("Hata", getString(R.string.try_again_later_error));
                } else if (planResult.getPlan() == null || planResult.getPlan().getItineraries() == null
                        || planResult.getPlan().getItineraries().isEmpty()) {
                    showLoadingDialog(false);
                    notFoundAlert("Hata", "Uygun rota bulunamadı.");
                } else {
                    // The spinner is left showing here; loadRoutes hides it when the route call
                    // returns.
                    loadRoutes(planResult);
                }
            }

            @Override
            public void onFailure(@NonNull Call<TripPlannerResponse> call, @NonNull Throwable t) {
                showLoadingDialog(false);
                notFoundAlert("Hata", getString(R.string.try_again_later_error));
            }
        });
    }

    /**
     * Asks for the routes of every non-walking leg by short name; the solutions screen matches
     * them to the legs. A failed route call still opens the solutions.
     */
    private void loadRoutes(TripPlannerResponse planResult) {
        // Short names are kept in first-seen order without repeats, e.g. legs WALK, 5, WALK, 5, 12
        // give [5, 12].
        List<String> shortNames = new ArrayList<>();
        for (Itinerary itinerary : planResult.getPlan().getItineraries()) {
            for (Leg leg : itinerary.getLegs()) {
                // Every mode other than WALK counts as a ride. A leg with no route name is
                // skipped, and a plan of only walking legs yields an empty list.
                if (!"WALK".equals(leg.getMode()) && leg.getRoute() != null && !shortNames.contains(leg.getRoute()))
                    shortNames.add(leg.getRoute());
            }
        }

        new RouteController(getApplicationContext()).getRouteWithShortName(shortNames, routeResult -> {
            showLoadingDialog(false);
            openSolutions(planResult, routeResult);
        });
    }

    private void openSolutions(TripPlannerResponse planResult, RouteResult routeResult) {
        Intent intent = new Intent(this, TripPlannerSolutionsActivity.class);
        intent.putExtra("TripPlanResult", planResult);
        // A null route result is swapped for an empty RouteResult, so the solutions screen always
        // receives a "Routes" extra.
        intent.putExtra("Routes", routeResult != null ? routeResult : new RouteResult());
        startActivity(intent);
    }
}
