/*
 * Collects a lost-item report and posts it to the web API. onCreate builds the views, shows a
 * loading dialog and requests the route list. onComplete fills the route spinner from that list,
 * and onItemSelected keeps the chosen entry's text. The send button runs onClick's checks in
 * order: required fields, phone, route, e-mail. Only after all of them pass does buildRequest read
 * every field and postLostStuff run, and onLostStuffComplete then shows a dialog that closes the
 * screen.
 */
package com.evsaro.izmirimkart;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import utils.CheckEditText;
import utils.DateTimeTool;

import webapi.Controller.LostStuffController;
import webapi.Controller.RouteController;
import webapi.pojo.LostStuffRequest;
import webapi.pojo.LostStuffResult;
import webapi.pojo.RouteCodeResult;

public class LostStuffActivity extends AppCompatActivity implements View.OnClickListener, LostStuffController.LostStuffPostListener, RouteController.RouteCodeListener, AdapterView.OnItemSelectedListener {
    /**
     * Fields checked for emptiness on send, in the order added in setViews; the station and
     * comment fields are not in it, so they may be sent empty.
     */
    List<TextInputLayout> requiredLayouts = new ArrayList<>();
    TextInputLayout tcLayout, nameSurnameLayout, phoneLayout, mailLayout, stationLayout, definitionLayout, commentLayout;
    EditText dateField, timeField;
    /**
     * Full text of the selected spinner row, in the form "routeNo - description", or the
     * placeholder row; it stays null until the spinner reports a first selection.
     */
    String selectedRouteNo;
    /**
     * Created in setViews; showLoadingDialog does nothing while it is still null.
     */
    ProgressDialog loadingDialog;
    LostStuffController lostStuffController;
    RouteController routeController;
    CheckEditText validator = new CheckEditText();
    List<RouteCodeResult.Route> routes;
    Spinner routeSpinner;
    TextInputLayout stationSpinnerLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setViews must run before showLoadingDialog, because it creates the dialog that would
        // otherwise be null and silently not shown.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lost_stuff);
        setViews();
        showLoadingDialog(true);
        routeController = new RouteController(getApplicationContext());
        routeController.getRouteCodes(this);
        // Only used from the send button, so creating it after the route request has been started
        // is enough.
        lostStuffController = new LostStuffController(getApplicationContext());
    }

    private void showDatePicker() {
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog datepicker = new DatePickerDialog(LostStuffActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // Receives the picker's month as given, which Android numbers from 0, and lets
                // DateTimeTool format it.
                dateField.setText(DateTimeTool.convertSeperatedDate(year, month, dayOfMonth));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        try {
            // Limits the picker to today and earlier, so a loss cannot be dated in the future; a
            // failure here only loses the limit, and the dialog is still shown.
            datepicker.getDatePicker().setMaxDate(DateTimeTool.getCurrentDateMilisecond());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        datepicker.show();

    }

    private void showSnackbar(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final Snackbar snackbar = Snackbar.make(findViewById(R.id.qr_ticket_payment_main), message, 0);
                snackbar.setActionTextColor(getResources().getColor(R.color.red));

                snackbar.show();
            }
        });
    }

    private void showTimePicker() {
        Calendar now = Calendar.getInstance();
        int hour = now.get(Calendar.HOUR_OF_DAY);
        int minute = now.get(Calendar.MINUTE);

        TimePickerDialog timePickerDialog = new TimePickerDialog(LostStuffActivity.this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int i, int i1) {
                // Hour comes in 24-hour form, because the dialog is built with is24HourView true.
                setSelectedTime(String.valueOf(i), String.valueOf(i1));
            }
        }, hour, minute, true);

        // Passing the dialog itself as the listener keeps the picker's own handling, so the
        // positive button still delivers onTimeSet.
        timePickerDialog.setButton(TimePickerDialog.BUTTON_POSITIVE, "Seç", timePickerDialog);
        timePickerDialog.setButton(TimePickerDialog.BUTTON_NEGATIVE, "İptal", timePickerDialog);

        timePickerDialog.show();
    }

    /**
     * Returns true only if every layout has non-empty text, and stops at the first empty one. That
     * layout gets the error and focus, and layouts after it keep whatever error they had. Text
     * made only of spaces counts as filled, and an empty list returns false.
     */
    private boolean checkRequiredFields(List<TextInputLayout> layoutList) {
        boolean isAllFieldsCorrect = false;
        for (TextInputLayout textInputLayout : layoutList) {
            if (textInputLayout.getEditText().getText().toString().length() == 0) {
                textInputLayout.setError("Boş geçilemez!");
                textInputLayout.requestFocus();
                isAllFieldsCorrect = false;
                break;
            } else {
                isAllFieldsCorrect = true;
                // Clears an error left over from an earlier attempt once the field is filled.
                textInputLayout.setError(null);
            }

        }
        return isAllFieldsCorrect;
    }


    private void setViews() {
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage(getResources().getString(R.string.str_yukleniyor));
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        routeSpinner = findViewById(R.id.sp_lost_stuff_routes);
        routeSpinner.setOnItemSelectedListener(this);


        dateField = findViewById(R.id.et_loststuff_date);
        dateField.setOnClickListener(this);
        timeField = findViewById(R.id.et_loststuff_time);
        timeField.setOnClickListener(this);

        tcLayout = findViewById(R.id.til_loststuff_tc);
        nameSurnameLayout = findViewById(R.id.til_loststuff_namesurname);
        phoneLayout = findViewById(R.id.til_loststuff_phone);
        mailLayout = findViewById(R.id.til_loststuff_mail);
        stationSpinnerLayout = findViewById(R.id.til_loststuff_station_sp);
        stationLayout = findViewById(R.id.til_loststuff_station);
        definitionLayout = findViewById(R.id.til_loststuff_definition);
        commentLayout = findViewById(R.id.til_lost_stuff_comment);
        requiredLayouts.add(tcLayout);
        requiredLayouts.add(nameSurnameLayout);
        requiredLayouts.add(phoneLayout);
        requiredLayouts.add(mailLayout);
        requiredLayouts.add(definitionLayout);

        findViewById(R.id.btn_lost_stuff_form_send).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_loststuff_date:
                showDatePicker();
                break;
            case R.id.et_loststuff_time:
                showTimePicker();
                break;
            case R.id.btn_lost_stuff_form_send:
                // The checks run in this order, and each failure marks only its own field and
                // stops the send: required fields, phone format, route chosen, e-mail format.
                if (checkRequiredFields(requiredLayouts)) {
                    if (validator.isValidPhone(phoneLayout.getEditText().getText().toString())) {
                        final LostStuffRequest lostStuffRequest = buildRequest();
                        // A null value means the spinner never reported a selection. The
                        // placeholder text means row 0 is still chosen; it must match the first
                        // entry added in onComplete.
                        if (lostStuffRequest.getLineNo() == null || lostStuffRequest.getLineNo().equals("Hat Seçiniz")) {
                            stationSpinnerLayout.setError("Hat Numarası Seçiniz");
                        } else {
                            stationSpinnerLayout.setError(null);
                            if (validator.isValidEmail(mailLayout.getEditText().getText().toString())) {
                                // The dialog is hidden again in onLostStuffComplete.
                                showLoadingDialog(true);
                                lostStuffController.postLostStuff(lostStuffRequest, this);
                            } else {
                                mailLayout.setError("Geçerli eposta adresi giriniz.");
                            }

                        }
                    } else {
                        phoneLayout.setError("Geçerli telefon numarası giriniz.");
                    }
                }
                break;
        }
    }

    /**
     * Builds a dialog that cannot be cancelled, so its only way out is the button, which dismisses
     * it and finishes the activity; every result of a send therefore ends the screen.
     */
    private void showAlertDialog(String message, final String title, String buttonText, int drawableId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message)
                .setTitle(title);

        // Add the buttons
        builder.setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // User clicked OK button
                dialog.dismiss();
                finish();
            }
        });

        builder.setIcon(getResources().getDrawable(drawableId));



        builder.setCancelable(false);
        // Create the AlertDialog
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onComplete(RouteCodeResult result) {
        showLoadingDialog(false);
        // Any status other than 200 leaves the spinner without an adapter, so no route can be
        // chosen and sending stays blocked on the route check.
        if (result.getStatusCode() == 200) {
            routes = result.getResult();
            List<String> categories = new ArrayList<String>();
            // Row 0 is a placeholder; row n (n ≥ 1) shows result entry n-1, for example route 35
            // with description "X" becomes "35 - X".
            categories.add("Hat Seçiniz");
            for (RouteCodeResult.Route route : result.getResult()) {
                categories.add(String.valueOf(route.getRouteNo()) + " - " + route.getDescription());
            }

            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, categories);

            dataAdapter.setDropDownViewResource(R.layout.spinner_item);
            routeSpinner.setAdapter(dataAdapter);
        } else {
            showSnackbar("Hatlar listelenemedi\n"+ result.getMessage());
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Stores the whole row text rather than only the route number, and this text becomes the
        // line number in buildRequest.
        selectedRouteNo = routeSpinner.getSelectedItem().toString();

        Log.e("ID       : ", String.valueOf(l));
        Log.e("Position : ", String.valueOf(i));
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    private LostStuffRequest buildRequest() {
        // Joins date and time with one space, e.g. "<date> 09:05"; an empty field still leaves the
        // space in.
        String dateTimeString = dateField.getText().toString() + " " + timeField.getText().toString();
        return new LostStuffRequest(
                tcLayout.getEditText().getText().toString(),
                nameSurnameLayout.getEditText().getText().toString(),
                phoneLayout.getEditText().getText().toString(),
                mailLayout.getEditText().getText().toString(),
                selectedRouteNo,
                dateTimeString,
                stationLayout.getEditText().getText().toString(),
                definitionLayout.getEditText().getText().toString(),
                commentLayout.getEditText().getText().toString()
        );
    }

    @Override
    public void onLostStuffComplete(LostStuffResult result) {
        showLoadingDialog(false);
        String btnText = getResources().getString(R.string.str_ok);
        if (result.getStatusCode() == 200) {
            // Even with status 200, the report counts as delivered only when the returned record
            // has a non-empty e-mail.
            if (result.getResult().getEmail().length() > 0) {
                showAlertDialog("Kayıp eşya bildiriminiz başarıyla iletildi", "Kayıp Eşya Bildirimi", btnText, R.drawable.payment_ok);
            } else {
                showAlertDialog("Bildirim iletilemedi! Lütfen daha sonra tekrar iletin!", "Kayıp Eşya Bildirimi", btnText, R.drawable.error);
            }
        } else {
            showAlertDialog("Hata ile karşılaşıldı! Lütfen daha sonra tekrar deneyin!\n"+result.getMessage(), "Kayıp Eşya Bildirimi", btnText, R.drawable.error);


        }
    }

    /**
     * Pads each part to two digits before joining, so hour 9 and minute 5 become "09:05", while 14
     * and 30 stay "14:30".
     */
    public void setSelectedTime(String hourString, String minuteString) {
        String zeroHour = "0";
        String zeroMinute = "0";

        String fixHour = hourString;
        String fixMinute = minuteString;
        String selectedTime;

        if (hourString.length() == 1) {
            fixHour = zeroHour + fixHour;
        }
        if (minuteString.length() == 1) {
            fixMinute = zeroMinute + fixMinute;
        }
        selectedTime = fixHour + ":" + fixMinute;
        timeField.setText(selectedTime);
    }

    /**
     * Checks isShowing first, so repeated show or hide calls do nothing extra.
     */
    public void showLoadingDialog(boolean isShow) {
        if (loadingDialog != null) {
            if (isShow) {
                if (!loadingDialog.isShowing())
                    loadingDialog.show();
            } else {
                if (loadingDialog.isShowing())
                    loadingDialog.dismiss();
            }
        }
    }


}
