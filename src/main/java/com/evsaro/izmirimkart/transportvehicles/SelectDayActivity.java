/*
 * Lets the user pick a day of the week and hands the choice back to the activity that started it
 * for a result. Each of the seven day labels has its own click handler. Every handler funnels into
 * returnSelectedDay, which packs a schedule category code and the label's visible text into the
 * result intent and closes the screen. The back button closes without setting a result, so the
 * caller receives no data.
 */
package com.evsaro.izmirimkart.transportvehicles;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;

import com.evsaro.izmirimkart.BaseActivity;
import com.evsaro.izmirimkart.R;

public class SelectDayActivity extends BaseActivity {

    /**
     * These codes are schedule categories, not days: all five weekdays share code 0, while
     * Saturday and Sunday each get their own code, 1 and 2.
     */
    public static final int SELECTED_DAY_WEEKDAY = 0;
    public static final int SELECTED_DAY_SATURDAY = 1;
    public static final int SELECTED_DAY_SUNDAY = 2;

    TextView mondayView;
    TextView tuesdayView;
    TextView wednesdayView;
    TextView thursdayView;
    TextView fridayView;
    TextView saturdayView;
    TextView sundayView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_day);
        bindViews();
    }

    /**
     * Must run after setContentView, because every lookup here resolves against the inflated
     * activity_select_day layout. The back button is found inside the included header view, not
     * the activity root.
     */
    private void bindViews() {
        mondayView = findViewById(R.id.day_monday);
        tuesdayView = findViewById(R.id.day_tuesday);
        wednesdayView = findViewById(R.id.day_wednesday);
        thursdayView = findViewById(R.id.day_thursday);
        fridayView = findViewById(R.id.day_friday);
        saturdayView = findViewById(R.id.day_saturday);
        sundayView = findViewById(R.id.day_sunday);

        View headerView = findViewById(R.id.header);
        AppCompatImageButton backIcon = headerView.findViewById(R.id.btnBack);

        backIcon.setOnClickListener(this::onBackClick);
        mondayView.setOnClickListener(this::onMondayClick);
        tuesdayView.setOnClickListener(this::onTuesdayClick);
        wednesdayView.setOnClickListener(this::onWednesdayClick);
        thursdayView.setOnClickListener(this::onThursdayClick);
        fridayView.setOnClickListener(this::onFridayClick);
        saturdayView.setOnClickListener(this::onSaturdayClick);
        sundayView.setOnClickListener(this::onSundayClick);

    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Monday through Friday all report SELECTED_DAY_WEEKDAY, and only the label text tells them
     * apart. For example, a Wednesday tap returns 0 together with whatever string the Wednesday
     * view displays.
     */
    private void onMondayClick(View view) {
        returnSelectedDay(SELECTED_DAY_WEEKDAY, mondayView.getText().toString());
    }

    private void onTuesdayClick(View view) {
        returnSelectedDay(SELECTED_DAY_WEEKDAY, tuesdayView.getText().toString());
    }

    private void onWednesdayClick(View view) {
        returnSelectedDay(SELECTED_DAY_WEEKDAY, wednesdayView.getText().toString());
    }

    private void onThursdayClick(View view) {
        returnSelectedDay(SELECTED_DAY_WEEKDAY, thursdayView.getText().toString());
    }

    private void onFridayClick(View view) {
        returnSelectedDay(SELECTED_DAY_WEEKDAY, fridayView.getText().toString());
    }

    private void onSaturdayClick(View view) {
        returnSelectedDay(SELECTED_DAY_SATURDAY, saturdayView.getText().toString());
    }

    private void onSundayClick(View view) {
        returnSelectedDay(SELECTED_DAY_SUNDAY, sundayView.getText().toString());
    }

    /**
     * Result code 1300 is fixed here. The caller reads the extras "Selected_Day" and
     * "Selected_Day_String", so those key names must stay in step with it. finish() follows
     * setResult so the result is delivered as the activity closes.
     */
    private void returnSelectedDay(int date, String dayName) {
        Intent intent = new Intent();
        intent.putExtra("Selected_Day", date);
        intent.putExtra("Selected_Day_String", dayName);
        this.setResult(1300, intent);
        finish();
    }
}
