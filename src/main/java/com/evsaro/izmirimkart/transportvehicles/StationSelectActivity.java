/*
 * Collects a start station, a destination station and, for ferries, a day, then opens the route
 * screen with them. Each input field launches a picker activity for a result under its own request
 * code. onActivityResult copies the returned model into a field and into the shared routeIntent,
 * which is built once in onCreate and later started by the confirm button. Confirmation first
 * checks that both station fields show text, then that routeIntent carries the required extras, so
 * the route screen opens only after the pickers have filled it.
 */
package com.evsaro.izmirimkart.transportvehicles;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evsaro.izmirimkart.BaseActivity;
import com.evsaro.izmirimkart.MainMenuActivity;
import com.evsaro.izmirimkart.R;
import com.google.android.material.textview.MaterialTextView;

import utils.TransportType;

import webapi.pojo.izban.ActiveIzbanStationModel;
import webapi.pojo.ship.ActiveShipStationModel;

public class StationSelectActivity extends BaseActivity {

    TextView toWhereView;
    TextView fromWhereView;
    TextView dayView;
    ConstraintLayout dayContainer;

    /**
     * Built once and reused. Extras from each picker accumulate on it, and a later pick under the
     * same key overwrites the earlier one.
     */
    Intent routeIntent;

    private ActiveIzbanStationModel fromIzbanStation = null;
    private ActiveIzbanStationModel toIzbanStation = null;
    private ActiveShipStationModel fromShipStation = null;
    private ActiveShipStationModel toShipStation = null;

    /**
     * Replaced in onCreate by the "RequestType" extra, so this default only stands until then. A
     * missing extra sets it to null.
     */
    MainMenuActivity.RequestType requestType = MainMenuActivity.RequestType.ROUTE_AND_STATION;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station_select);

        // Defaults to 0 when absent, which is whichever TransportType constant has ordinal 0.
        int routeType = getIntent().getIntExtra("intent_route_result", 0);
        requestType = (MainMenuActivity.RequestType) getIntent().getSerializableExtra("RequestType");
        routeIntent = new Intent(getApplicationContext(), RouteTabActivity.class);

        initViews(routeType);
    }

    private void initViews(int routeType) {
        Button confirmButton;
        MaterialTextView title;

        fromWhereView = findViewById(R.id.input_from_where);
        toWhereView = findViewById(R.id.input_to_where);
        dayView = findViewById(R.id.input_day);
        dayContainer = findViewById(R.id.input_day_container);
        title = findViewById(R.id.title);

        View headerView = findViewById(R.id.header);
        AppCompatImageButton backIcon = headerView.findViewById(R.id.btnBack);
        confirmButton = findViewById(R.id.button_okay);

        backIcon.setOnClickListener(this::onBackClick);

        // These are two separate ifs, not else-if. The day row is made visible only for ferries,
        // so İZBAN users never reach the day picker.
        if (routeType == TransportType.IZBAN.ordinal()) {
            title.setText(getString(R.string.filter_izban));
        }
        if (routeType == TransportType.VAPUR.ordinal()) {
            title.setText(getString(R.string.ship));
            dayContainer.setVisibility(View.VISIBLE);
        }

        // Each lambda captures the route type, so every later handler branches on the same value
        // read at creation.
        fromWhereView.setOnClickListener(v -> onFromWhereClick(routeType, v));
        toWhereView.setOnClickListener(v -> onToWhereClick(routeType, v));
        dayView.setOnClickListener(v -> onDayClick(routeType, v));
        confirmButton.setOnClickListener(v -> onConfirmClick(routeType, v));
    }

    /**
     * Checks both fields and sets an error on each empty one instead of stopping at the first, so
     * the user sees every missing input at once.
     */
    private boolean validateInputs() {
        boolean isInputValid = true;
        if (fromWhereView.getText().length() == 0) {
            fromWhereView.setError(getString(R.string.cannot_empty));
            isInputValid = false;
        }
        if (toWhereView.getText().length() == 0) {
            toWhereView.setError(getString(R.string.cannot_empty));
            isInputValid = false;
        }
        return isInputValid;
    }

    private void onConfirmClick(int routeType, View view) {

        if (!validateInputs()) {
            return;
        }

        // An İZBAN route needs both station models, and a ferry route also needs "Selected_Day".
        // If validation passes but an extra is absent, the tap does nothing.
        if (routeType == TransportType.IZBAN.ordinal()) {
            routeIntent.putExtra("intent_route_result", routeType);
            routeIntent.putExtra("RequestType", requestType);
            if (routeIntent.hasExtra("toWhereModel") && routeIntent.hasExtra("fromWhereModel")) {
                startActivity(routeIntent);
            }
        } else if (routeType == TransportType.VAPUR.ordinal()) {
            routeIntent.putExtra("intent_route_result", routeType);
            routeIntent.putExtra("RequestType", requestType);
            if (routeIntent.hasExtra("toWhereModel") && routeIntent.hasExtra("fromWhereModel") && routeIntent.hasExtra("Selected_Day")) {
                startActivity(routeIntent);
            }
        }

    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Request codes encode both role and type: 1250 and 1350 mean "from", while 1251 and 1351 mean
     * "to". SelectStationListActivity returns result codes 1250 and 1350 whatever the role, so
     * only these request codes decide which field gets filled.
     */
    private void onFromWhereClick(int routeType, View view) {
        fromWhereView.setError(null);

        if (routeType == TransportType.IZBAN.ordinal()) {
            Intent intent = new Intent(getApplicationContext(), SelectStationListActivity.class);
            intent.putExtra("intent_route_result", routeType);
            startActivityForResult(intent, 1250);

        } else if (routeType == TransportType.VAPUR.ordinal()) {
            Intent intent = new Intent(getApplicationContext(), SelectStationListActivity.class);
            intent.putExtra("intent_route_result", routeType);
            startActivityForResult(intent, 1350);
        }
    }

    private void onToWhereClick(int routeType, View view) {
        toWhereView.setError(null);

        if (routeType == TransportType.IZBAN.ordinal()) {
            Intent intent = new Intent(getApplicationContext(), SelectStationListActivity.class);
            intent.putExtra("intent_route_result", routeType);
            startActivityForResult(intent, 1251);
        } else if (routeType == TransportType.VAPUR.ordinal()) {
            Intent intent = new Intent(getApplicationContext(), SelectStationListActivity.class);
            intent.putExtra("intent_route_result", routeType);
            startActivityForResult(intent, 1351);
        }
    }

    /**
     * Request code 1300 matches the result code SelectDayActivity sets. onActivityResult, however,
     * checks only the request code and a non-null intent.
     */
    private void onDayClick(int routeType, View view) {
        dayView.setError(null);

        Intent intent = new Intent(getApplicationContext(), SelectDayActivity.class);
        intent.putExtra("intent_route_result", routeType);
        startActivityForResult(intent, 1300);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1250) {
            ActiveIzbanStationModel izbanStation = null;
            if (data != null) {
                izbanStation = (ActiveIzbanStationModel) data.getSerializableExtra("INTENT_STATION_IZBAN");
                routeIntent.putExtra("fromWhereModel", izbanStation);
            }

            // Leaving the station list without a choice returns no station
            if (izbanStation != null) {
                fromIzbanStation = izbanStation;
                fromWhereView = findViewById(R.id.input_from_where);
                fromWhereView.setText(fromIzbanStation.getStationName());
            }

        } else if (requestCode == 1251) {
            ActiveIzbanStationModel izbanStation = null;
            if (data != null) {
                izbanStation = (ActiveIzbanStationModel) data.getSerializableExtra("INTENT_STATION_IZBAN");
                routeIntent.putExtra("toWhereModel", izbanStation);
            }

            if (izbanStation != null) {
                toIzbanStation = izbanStation;
                toWhereView = findViewById(R.id.input_to_where);
                toWhereView.setText(toIzbanStation.getStationName());
            }
        } else if (requestCode == 1350) {
            ActiveShipStationModel shipStation = null;
            if (data != null) {
                shipStation = (ActiveShipStationModel) data.getSerializableExtra("INTENT_STATION");
                routeIntent.putExtra("fromWhereModel", shipStation);
            }
            if (shipStation != null) {
                fromShipStation = shipStation;
                fromWhereView = findViewById(R.id.input_from_where);
                fromWhereView.setText(fromShipStation.getStationName());
            }
        } else if (requestCode == 1351) {
            ActiveShipStationModel shipStation = null;
            if (data != null) {
                shipStation = (ActiveShipStationModel) data.getSerializableExtra("INTENT_STATION");
                routeIntent.putExtra("toWhereModel", shipStation);
            }
            if (shipStation != null) {
                toShipStation = shipStation;
                toWhereView = findViewById(R.id.input_to_where);
                toWhereView.setText(toShipStation.getStationName());
            }
        } else if (requestCode == 1300) {
            String selectedDayString;
            int selectedDay = 0;

            if (data != null) {
                selectedDayString = data.getStringExtra("Selected_Day_String");
                selectedDay = data.getIntExtra("Selected_Day", 0);
                routeIntent.putExtra("Selected_Day_String", selectedDayString);
                routeIntent.putExtra("Selected_Day", selectedDay);
                dayView.setText(selectedDayString);
            }

        }

    }
}
