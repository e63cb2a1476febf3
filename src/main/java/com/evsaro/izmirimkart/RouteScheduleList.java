/*
 * Shows the departure timetable of one town route as a table with one row per hour, for a chosen
 * day type and direction. onCreate reads the route from the launching intent, binds the views and
 * calls loadSchedules, which asks RouteScheduleController for first-station times; its callback
 * groups the entries with groupByHour and draws them with renderHourGroups, or shows an empty
 * message. The day buttons and the direction toggle change forwardDirection and activeDayType and
 * then reload, so every request is built from those two fields. Tapping a time runs
 * openHourDetail, which fetches that time's schedule and opens RouteScheduleDetail with the
 * result.
 */
package com.evsaro.izmirimkart;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import utils.Constant;

import webapi.Controller.RouteScheduleController;
import webapi.pojo.RouteScheduleHourGroup;
import webapi.pojo.RouteScheduleModel;
import webapi.pojo.RouteScheduleRequest;
import webapi.pojo.RouteScheduleResult;
import webapi.pojo.TownRouteResponse;

public class RouteScheduleList extends Activity implements View.OnClickListener {

    /**
     * Each branch changes state before it calls loadSchedules, because the request reads
     * forwardDirection and activeDayType at the moment it is built.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_otobusumnerede_change_direction:
                // Only the flag flips here; the day buttons keep their current look and the active
                // day type is reused.
                forwardDirection = !forwardDirection;
                loadSchedules();
                break;
            case R.id.tv_route_schedule_working_days:
                // The chosen day button gets the filled background, white text and is disabled, so
                // tapping it again can't start a repeat load; the other two go back to white with
                // black text and are enabled.
                workingDaysButton.setBackground(getResources().getDrawable(R.drawable.custom_button_fill));
                saturdayButton.setBackground(getResources().getDrawable(R.drawable.custom_button_fill_white));
                sundayButton.setBackground(getResources().getDrawable(R.drawable.custom_button_fill_white));

                workingDaysButton.setTextColor(getResources().getColor(R.color.white));
                saturdayButton.setTextColor(getResources().getColor(R.color.black));
                sundayButton.setTextColor(getResources().getColor(R.color.black));

                workingDaysButton.setEnabled(false);
                saturdayButton.setEnabled(true);
                sundayButton.setEnabled(true);

                setActiveDayType(Constant.DayType.WEEKDAY);

                loadSchedules();
                break;
            case R.id.tv_route_schedule_saturday:
                // Same pattern as the weekday branch, with Saturday as the selected button.
                workingDaysButton.setBackground(getResources().getDrawable(R.drawable.custom_button_fill_white));
                saturdayButton.setBackground(getResources().getDrawable(R.drawable.custom_button_fill));
                sundayButton.setBackground(getResources().getDrawable(R.drawable.custom_button_fill_white));

                workingDaysButton.setTextColor(getResources().getColor(R.color.black));
                saturdayButton.setTextColor(getResources().getColor(R.color.white));
                sundayButton.setTextColor(getResources().getColor(R.color.black));

                workingDaysButton.setEnabled(true);
                saturdayButton.setEnabled(false);
                sundayButton.setEnabled(true);

                setActiveDayType(Constant.DayType.SATURDAY);

                loadSchedules();
                break;
            case R.id.tv_route_schedule_sunday:
                // Same pattern again, with Sunday as the selected button.
                workingDaysButton.setBackground(getResources().getDrawable(R.drawable.custom_button_fill_white));
                saturdayButton.setBackground(getResources().getDrawable(R.drawable.custom_button_fill_white));
                sundayButton.setBackground(getResources().getDrawable(R.drawable.custom_button_fill));

                workingDaysButton.setTextColor(getResources().getColor(R.color.black));
                saturdayButton.setTextColor(getResources().getColor(R.color.black));
                sundayButton.setTextColor(getResources().getColor(R.color.white));

                workingDaysButton.setEnabled(true);
                saturdayButton.setEnabled(true);
                sundayButton.setEnabled(false);

                setActiveDayType(Constant.DayType.SUNDAY);

                loadSchedules();
                break;
            default:
                break;
        }
    }

    ScrollView scheduleScrollView;
    HorizontalScrollView horizontalScrollView;

    String routeCode;
    String routeName;
    ProgressDialog progressDialog;

    TextView routeNameView;
    TextView stopNameView;
    RelativeLayout changeDirectionLayout;

    TextView workingDaysButton;
    TextView saturdayButton ;
    TextView sundayButton ;

    /**
     * Set at construction to the activity itself and used as the context for every view created at
     * runtime.
     */
    Context context = this;

    TableLayout scheduleTable;

    private boolean forwardDirection = true;
    private Constant.DayType activeDayType = Constant.DayType.WEEKDAY;

    /**
     * Both requests in this class, the list load and the hour detail, go through this one
     * controller.
     */
    RouteScheduleController controller = new RouteScheduleController(this);
    /**
     * Written only by groupByHour, which stores the groups it returns here.
     */
    List<RouteScheduleHourGroup> hourGroups;
    /**
     * Cell span of the separator rows; groupByHour must set it before renderHourGroups draws
     * separators, or they would span the previous result's width.
     */
    int columnCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_schedule_list);

        Intent intent = getIntent();
        // The launching intent must carry a serializable TownRoute under the key TownRoute; its
        // code and name are copied before bindViews, which puts the name in the header.
        TownRouteResponse.TownRoute townRoute = (TownRouteResponse.TownRoute) intent.getSerializableExtra("TownRoute");

        this.setRouteCode(townRoute.getRouteCode());
        this.setRouteName(townRoute.getRouteName());

        // Views must be bound before loadSchedules, since it shows the progress dialog and its
        // callback writes into the table and the stop name view.
        this.bindViews();

        this.loadSchedules();
    }

    public void setActiveDayType(Constant.DayType dayType) {
        this.activeDayType = dayType;
    }

    public String getRouteCode() {
        return routeCode;
    }

    public void setRouteCode(String routeCode) {
        this.routeCode = routeCode;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    /**
     * View Bind methods
     */
    private void bindViews(){
        // The dialog can't be cancelled, so it stays up until setLoading(false) runs from a
        // render, the empty message or the detail callback.
        scheduleScrollView = findViewById(R.id.sv_route_shedule);
        horizontalScrollView = findViewById(R.id.hsv_route_shedule);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Yükleniyor.. \nLütfen Bekleyin.");
        progressDialog.setCancelable(false);

        routeNameView = (TextView) findViewById(R.id.tv_route_schedule_route_name);
        routeNameView.setText(getRouteName());
        stopNameView = (TextView) findViewById(R.id.tv_route_schedule_route_stop_name);

        scheduleTable = (TableLayout) findViewById(R.id.tbl_route_schedule);

        workingDaysButton = (TextView) findViewById(R.id.tv_route_schedule_working_days);
        workingDaysButton.setOnClickListener(this);
        workingDaysButton.setEnabled(true);

        saturdayButton =  (TextView) findViewById(R.id.tv_route_schedule_saturday);
        saturdayButton.setOnClickListener(this);

        sundayButton = (TextView) findViewById(R.id.tv_route_schedule_sunday);
        sundayButton.setOnClickListener(this);

        changeDirectionLayout = (RelativeLayout) findViewById(R.id.rl_otobusumnerede_change_direction);
        changeDirectionLayout.setOnClickListener(this);
    }

    /**
     * Rebuilds the table from scratch: one TableRow per hour group holding the hour cell followed
     * by one cell per departure, then a separator row; it ends by hiding the dialog started in
     * loadSchedules.
     */
    private void renderHourGroups(List<RouteScheduleHourGroup> groups){
        scheduleTable.removeAllViews();
        // Both scroll views return to the top-left, so a reload after a day or direction change
        // starts at the first hour.
        horizontalScrollView.scrollTo(0,0 );
        scheduleScrollView.scrollTo(0,0 );

        for (RouteScheduleHourGroup hr : groups) {
            TableRow row = new TableRow(context);
            TableRow.LayoutParams params = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT);
            row.setLayoutParams(params);
            // The margins go on the same params object that the hour cell and every time cell of
            // this row share.
            params.setMargins(10,10,10,10);

            TextView hourTV = new TextView(context);
            hourTV.setPadding(10,5,10,5);
            hourTV.setTextColor(getResources().getColor(R.color.white));
            hourTV.setBackgroundColor(getResources().getColor(R.color.colorAccent));
            hourTV.setText(padTwoDigits(hr.getHour()));
            hourTV.setLayoutParams(params);
            row.addView(hourTV);

            LinearLayout.LayoutParams minuteParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            minuteParams.setMargins(5,0,5,0);

            for (RouteScheduleModel rr : hr.getRouteScheduleResultList()) {
                TextView minuteTV = new TextView(context);
                // Each cell shows the full time, e.g. hour 7 and minute 5 give 07:05; this label
                // is what openHourDetail later sends as the hour.
                minuteTV.setText(padTwoDigits(rr.getHour()) + ":" + padTwoDigits(rr.getMinute()));
                minuteTV.setBackground(getResources().getDrawable(R.drawable.custom_button_bg));
                minuteTV.setTextColor(getResources().getColor(R.color.white));
                minuteTV.setLayoutParams(params);
                minuteTV.setPadding(5,5,5,5);

                minuteTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.e("Hour_","Click");
                        String r = ((TextView) view).getText().toString();
                        // The label built above always holds at least the colon, so this check
                        // passes for every time cell.
                        if(r.length() > 0){
                            openHourDetail(r);
                        }
                    }
                });
                row.addView(minuteTV);
            }
            scheduleTable.addView(row);
            // A separator follows every hour row, the last one included.
            scheduleTable.addView(createSeparatorRow());
        }

        this.scheduleTable.setVisibility(View.VISIBLE);

        this.setLoading(false);
    }
    /**
     * Left-pads a single digit with a zero: 7 gives 07 and 12 stays 12; it is used for minutes as
     * well as hours.
     */
    private String padTwoDigits(int hour){
        String str = String.valueOf(hour);
        if(str.length() == 1){
            str = "0" + str;
        }
        return str;
    }

    /**
     * Starts the first-station request for the current route, day type and direction, leaving the
     * hour empty where openHourDetail fills it in.
     */
    private void loadSchedules() {
        this.setLoading(true);

        RouteScheduleRequest request = new RouteScheduleRequest();
        request.setRouteCode(this.getRouteCode());
        request.setDayType(this.getActiveDayType().getValue());
        // True here and false in openHourDetail; this flag and the hour are what set the two
        // requests apart.
        request.setIsFirstStations(true);
        // forwardDirection picks FORWARD when true and BACWARD otherwise, and the constant's
        // numeric value is sent.
        request.setDirection((this.forwardDirection ? Constant.RouteDirection.FORWARD : Constant.RouteDirection.BACWARD).getValue());
        request.setHour("");

        controller.getRouteSchedules(request, new RouteScheduleController.RouteScheduleCallListener() {
            @Override
            public void onComplete(RouteScheduleResult result) {
                List<RouteScheduleModel> routeScheduleResults = new ArrayList<>();
                List<RouteScheduleHourGroup> routeHourGroups = new ArrayList<>();


                // Any status other than FAIL is taken as data, whereas openHourDetail requires
                // SUCCESS; both FAIL and an empty list end in showEmptyMessage, which also hides
                // the dialog.
                if(result.getStatusCode() != Constant.StatusCodes.FAIL.getValue()){
                    if(result.getRouteScheduleList().size() < 1){
                        showEmptyMessage();
                        return;
                    }
                    // The stop name comes from the first entry in the returned list.
                    stopNameView.setText(result.getRouteScheduleList().get(0).getStationName());
                    // Entries are copied in server order into a fresh list before grouping.
                    for (RouteScheduleModel ss : result.getRouteScheduleList()) {
                        routeScheduleResults.add(ss);
                    }

                    Log.e("fillList item ","Çalışıyor.");
                    routeHourGroups = groupByHour(routeScheduleResults);
                    renderHourGroups(routeHourGroups);
                } else {
                    showEmptyMessage();
                }
            }
        });
    }

    /**
     * Sends the tapped time, e.g. 07:05, with the first-station flag off; on SUCCESS the whole
     * result goes to RouteScheduleDetail as the RouteScheduleResult extra, and any other status
     * shows a short toast.
     */
    private void openHourDetail(String hour) {
        this.setLoading(true);

        RouteScheduleRequest request = new RouteScheduleRequest();
        request.setRouteCode(this.getRouteCode());
        request.setDayType(this.getActiveDayType().getValue());
        request.setIsFirstStations(false);
        request.setDirection((this.forwardDirection ? Constant.RouteDirection.FORWARD : Constant.RouteDirection.BACWARD).getValue());
        request.setHour(hour);

        controller.getRouteSchedules(request, new RouteScheduleController.RouteScheduleCallListener() {
            @Override
            public void onComplete(RouteScheduleResult result) {
                // The dialog is hidden before the status check, so both outcomes leave it closed.
                setLoading(false);
                Log.e("Data_Size : " , String.valueOf(result.getRouteScheduleList().size()));
                if(result.getStatusCode() == Constant.StatusCodes.SUCCESS.getValue()){
                        Intent intent = new Intent(context,RouteScheduleDetail.class);
                        intent.putExtra("RouteScheduleResult",result);
                        startActivity(intent);
                } else {
                    Toast.makeText(getApplicationContext(),"Bu Saate Uygun Planlama Bulunmamaktadır.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Wraps a black line two pixels high in its own TableRow; its span is columnCount so it
     * stretches across the widest row, e.g. 5 when the fullest hour has four departures.
     */
    private View createSeparatorRow(){
        View divider;
        TableRow tr = new TableRow(context);

        divider = new View(this);
        TableRow.LayoutParams lp = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, 2);

        lp.span = this.columnCount;
        divider.setLayoutParams(lp);
        divider.setBackgroundColor(getResources().getColor(R.color.black));
        tr.addView(divider);
        return tr;
    }

    /**
     * Splits the flat list into one group per distinct hour, in the order each hour first appears,
     * keeping each group's entries in list order. Every hour rescans the whole list. Besides
     * returning the groups, it sets columnCount and hourGroups.
     */
    private List<RouteScheduleHourGroup> groupByHour(List<RouteScheduleModel> result) {
        int itemCount = 0;
        int maxItemCount = 0;
        this.columnCount = 0;
        List<RouteScheduleHourGroup> hourGroup = new ArrayList<>();
        List<Integer> hours = new ArrayList<>();

        for (RouteScheduleModel rr : result) {
            // itemCount is never reset, so this first value of columnCount is the total number of
            // entries. For example, three entries at 7 and two at 8 give 5. It is replaced below.
            itemCount++;
            // contains compares by equals, so each hour enters the list once however many
            // departures it has.
            if(!hours.contains(new Integer(rr.getHour()))){
                hours.add(rr.getHour());
            }
            maxItemCount = itemCount > maxItemCount ? itemCount : maxItemCount;
            this.columnCount = maxItemCount;
        }

        // columnCount becomes the widest row: its hour cell plus its departures.
        this.columnCount = 0;
        for (Integer ss : hours) {
            RouteScheduleHourGroup rr = new RouteScheduleHourGroup();
            rr.setHour(ss);
            List<RouteScheduleModel> rls = new ArrayList<>();
            for (RouteScheduleModel tt : result) {
                // Both sides are unboxed, because == on two Integer objects would compare
                // references rather than values.
                if(ss.intValue() == tt.getHour().intValue()){
                    rls.add(tt);
                }
            }
            rr.setRouteScheduleResultList(rls);
            // The +1 counts the hour cell: hours with three and two departures give 4 and 3, so
            // columnCount ends at 4.
            this.columnCount = Math.max(this.columnCount, rls.size() + 1);
            hourGroup.add(rr);

        }
        this.hourGroups = hourGroup;
        return hourGroup;
    }

    /**
     * Shared by the FAIL status and the empty list; unlike renderHourGroups it leaves the scroll
     * position and columnCount as they were.
     */
    private void showEmptyMessage(){
        scheduleTable.removeAllViews();

        TableRow row = new TableRow(context);
        row.setGravity(Gravity.CENTER);

        TextView tv = new TextView(context);
        tv.setPadding(10,5,10,5);
        tv.setTextColor(getResources().getColor(R.color.red));
        tv.setText("Kayıt Bulunamadı");
        TableRow.LayoutParams params = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT);
        params.setMargins(10,10,10,10);
        tv.setLayoutParams(params);
        tv.setGravity(Gravity.CENTER);

        row.addView(tv);
        row.setLayoutParams(params);

        scheduleTable.addView(row);

        stopNameView.setText("-");
        this.setLoading(false);
    }


    public Constant.DayType getActiveDayType() {
        return activeDayType;
    }

    /**
     * The isShowing checks make repeated true or false calls harmless, and the null check covers
     * any call before bindViews creates the dialog.
     */
    private void setLoading(boolean isLoading) {
        if (progressDialog != null) {
            if (isLoading) {
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
            } else {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }
    }
}
