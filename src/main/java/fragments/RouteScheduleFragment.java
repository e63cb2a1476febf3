/*
 * Shows a route's departure times as a table grouped by hour, and lets the user switch the day
 * type or open the detail for one time. Tapping a day tab records the day type here and on the
 * hosting RouteTabActivity, then asks that activity for the schedule list. Tapping a time cell
 * sends a detail request through this fragment's own RouteScheduleController. Replies are handled
 * in onComplete, where the routeScheludeDetail flag, set before each request, decides between
 * redrawing the table and opening RouteScheduleDetail. The host must be a RouteTabActivity, which
 * supplies the route code, description, number and loading dialog.
 */
package fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.evsaro.izmirimkart.R;
import com.evsaro.izmirimkart.RouteScheduleDetail;
import com.evsaro.izmirimkart.transportvehicles.RouteTabActivity;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import utils.Constant;

import webapi.Controller.RouteScheduleController;
import webapi.pojo.RouteScheduleHourGroup;
import webapi.pojo.RouteScheduleModel;
import webapi.pojo.RouteScheduleRequest;
import webapi.pojo.RouteScheduleResult;

public class RouteScheduleFragment extends Fragment implements View.OnClickListener, RouteScheduleController.RouteScheduleCallListener {
    List<RouteScheduleModel> routeModels;
    ScrollView verticalScroll;
    HorizontalScrollView horizontalScroll;
    TableLayout scheduleTable;
    TextView workingDaysTab;
    TextView saturdayTab;
    TextView sundayTab;
    View weekDayLine;
    View saturdayLine;
    View sundayLine;
    List<RouteScheduleHourGroup> hourGroups;

    TextView titleText;
    TextView directionText;
    TextView routeNoText;
    List<RouteScheduleHourGroup> currentHourGroups;

    /**
     * Set by groupByHour and used as the column span of every spacer row.
     */
    int maxColumns = 0;
    private Constant.DayType activeDayType = Constant.DayType.WEEKDAY;
    RouteScheduleController controller;
    /**
     * Direction sent with both kinds of request; changed by setDirection.
     */
    boolean isForward = true;
    /**
     * False while a day's schedule list is requested, true while one time's detail is requested;
     * onComplete branches on it.
     */
    public boolean routeScheludeDetail;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_route_schedule, container,
                false);
        bindViews(view);
        // Used by getRouteSchedule for detail requests, with this fragment as the listener that
        // receives onComplete.
        controller = new RouteScheduleController(getContext());
        RouteScheduleController routeScheduleController = new RouteScheduleController(getContext());

        return view;
    }

    /**
     * Rebuilds the table from scratch: one row per hour group, holding the hour label and then
     * that hour's times separated by " - " cells, followed by a 2-pixel spacer row. For example,
     * groups for hours 7 and 8 give "07 | 07:15 - 07:45" and "08 | 08:10". Both scroll positions
     * are reset so a new result starts at the top-left.
     */
    private void fillScheduleTable(List<RouteScheduleHourGroup> hourGroups) {
        scheduleTable.removeAllViews();
        horizontalScroll.scrollTo(0, 0);
        verticalScroll.scrollTo(0, 0);

        int hourCounter;

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        scheduleTable.setLayoutParams(params);

        hourCounter = 0;
        for (RouteScheduleHourGroup hourListItem : hourGroups) {
            boolean firstScheduleValue = true;

            TableRow row = new TableRow(getContext());
            TableRow.LayoutParams trParams = new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            row.setLayoutParams(trParams);
            // Margins are set on the params object after it is assigned; the same object is shared
            // by the hour label and every time cell in the row.
            trParams.setMargins(10, 10, 10, 10);

            TextView hourLabel = new TextView(getContext());
            hourLabel.setPadding(10, 5, 10, 5);
            hourLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
            String timeText = padTwoDigits(hourListItem.getHour());
            hourLabel.setText(timeText);
            hourLabel.setLayoutParams(trParams);
            row.addView(hourLabel);

            LinearLayout.LayoutParams valuesParams = new LinearLayout.LayoutParams
                    (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            valuesParams.setMargins(5, 0, 5, 0);

            for (RouteScheduleModel scheduleItem : hourListItem.getRouteScheduleResultList()) {
                TextView schedulTextView = new TextView(getContext());
                String timeValueText = padTwoDigits(scheduleItem.getHour()) +
                        ":" + padTwoDigits(scheduleItem.getMinute());
                schedulTextView.setText(timeValueText);
                schedulTextView.setBackground(getResources().
                        getDrawable(R.drawable.custom_schedule_tab));
                schedulTextView.setTextColor(getResources().getColor(R.color.colorPrimary));
                schedulTextView.setTextAppearance(getActivity(), R.style.TextViewBold);
                schedulTextView.setLayoutParams(trParams);
                schedulTextView.setPadding(5, 5, 5, 5);
                schedulTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the cell's own text, e.g. "07:15", and sends it as the hour of a
                        // detail request; an empty text sends nothing.
                        String time = ((TextView) v).getText().toString();
                        if (time.length() > 0) {
                            requestHourDetail(time);}
                        }
                    });

                // A separator goes before every time except the first in the row, so n times
                // produce n-1 separators.
                if (!firstScheduleValue) {
                    TextView splitTextView = new TextView(getContext());
                    splitTextView.setText(" - ");
                    splitTextView.setBackground(getResources().
                            getDrawable(R.drawable.custom_schedule_tab));
                    row.addView(splitTextView);

                } else {
                    firstScheduleValue = false;
                }

                row.addView(schedulTextView);
            }

            // Only hour rows are counted, not spacers, so hour rows alternate white_70, white_50,
            // white_70 and so on.
            if (hourCounter % 2 == 0) {
                row.setBackgroundResource(R.color.white_70);
            } else {
                row.setBackgroundResource(R.color.white_50);
            }
            scheduleTable.addView(row);
            View spaceRow = createSpacerRow();
            scheduleTable.addView(spaceRow);
            hourCounter++;
        }

        // With no hour groups the loop adds nothing, and a single centered message row is shown
        // instead.
        if (hourGroups.size() == 0) {
            TableRow row = new TableRow(getContext());
            TableRow.LayoutParams trParams = new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            row.setLayoutParams(trParams);

            TextView messageText = new TextView(getContext());
            messageText.setTextColor(getResources().getColor(R.color.gray));
            messageText.setText("\n\n\n\n\n\n\n\n\n\n\n\n\nHatta ait tanımlı hareket saati bulunmamaktadir.");
            messageText.setGravity(Gravity.CENTER);
            messageText.setLayoutParams(trParams);

            row.setGravity(Gravity.CENTER);
            row.setOrientation(TableRow.HORIZONTAL);
            row.addView(messageText);

            scheduleTable.addView(row);
        }
        scheduleTable.setVisibility(View.VISIBLE);
    }

    /**
     * Left-pads a single-character value with a zero, e.g. 7 becomes "07", while 12 stays "12".
     */
    private String padTwoDigits(int value) {
        String text = String.valueOf(value);
        if (text.length() == 1)
            text = "0" + text;

        return text;
    }

    /**
     * Requests the full list for the active day and direction, sent with isFirstStations true and
     * an empty hour. The flag is cleared first so the reply redraws the table. This call goes
     * through the activity, not this fragment's controller.
     */
    private void requestRouteSchedule() {
        RouteScheduleRequest request = new RouteScheduleRequest();
        request.setRouteCode(((RouteTabActivity) getActivity()).getListItemModel().getRouteCode());
        request.setDayType(getActiveDayType().getValue());
        request.setIsFirstStations(true);
        request.setDirection(isForward ?
                Constant.RouteDirection.FORWARD.getValue() :
                Constant.RouteDirection.BACWARD.getValue());
        request.setHour("");
        routeScheludeDetail = false;
        ((RouteTabActivity) getActivity()).getRouteSchedule(request);
    }

    /**
     * Requests the detail for one tapped time, such as "07:15", with isFirstStations false. The
     * flag is set so onComplete opens the detail screen instead of redrawing the table.
     */
    private void requestHourDetail(String time) {
        RouteScheduleRequest request = new RouteScheduleRequest();
        request.setRouteCode(((RouteTabActivity) getActivity()).getListItemModel().getRouteCode());
        request.setDayType(getActiveDayType().getValue());
        request.setIsFirstStations(false);
        request.setDirection(isForward ?
                Constant.RouteDirection.FORWARD.getValue() :
                Constant.RouteDirection.BACWARD.getValue());

        request.setHour(time);
        routeScheludeDetail = true;
        getRouteSchedule(request);

    }

    /**
     * A transparent row 2 pixels high that spans maxColumns columns; it is added after each hour
     * row to space them apart.
     */
    private View createSpacerRow() {
        TableRow row = new TableRow(getContext());
        View space = new View(getContext());
        TableRow.LayoutParams params = new TableRow.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, 2);
        params.span = maxColumns;
        space.setLayoutParams(params);
        space.setBackgroundColor(getResources().getColor(R.color.transparent));
        row.addView(space);

        return row;
    }

    /**
     * Groups models by hour in order of first appearance, keeping each hour's models in input
     * order. The second pass scans all models once per distinct hour. For times 07:15, 08:10 and
     * 07:45, the result is [7: 07:15, 07:45] and [8: 08:10]. Because tempCount counts every model,
     * maxColumns ends equal to the number of models. The result is also stored in the hourGroups
     * field.
     */
    private List<RouteScheduleHourGroup> groupByHour(List<RouteScheduleModel> models) {
        List<RouteScheduleHourGroup> hourGroups = new ArrayList<RouteScheduleHourGroup>();
        List<Integer> hours = new ArrayList<Integer>();

        int tempCount = 0;
        maxColumns = 0;

        for (RouteScheduleModel result : models) {
            tempCount++;
            if (!hours.contains(new Integer(result.getHour()))) {
                hours.add(result.getHour());
            }
            if (tempCount > maxColumns)
                maxColumns = tempCount;
        }
        for (Integer hour : hours) {
            RouteScheduleHourGroup hourGroup = new RouteScheduleHourGroup();
            hourGroup.setHour(hour);

            List<RouteScheduleModel> scheduleHourList = new ArrayList<RouteScheduleModel>();

            for (RouteScheduleModel result : models) {
                // Compares int values, so equal hours match even when getHour returns distinct
                // Integer objects.
                if (hour.intValue() == result.getHour().intValue()) {
                    scheduleHourList.add(result);
                }
            }

            hourGroup.setRouteScheduleResultList(scheduleHourList);
            hourGroups.add(hourGroup);
        }

        this.hourGroups = hourGroups;

        return hourGroups;
    }

    /**
     * Fills the title and route number from the host's list item, so when onCreateView runs the
     * host must already be a RouteTabActivity with that model set. onClick later disables
     * whichever tab is active.
     */
    private void bindViews(View view) {
        titleText = view.findViewById(R.id.tv_route_schedule_title);
        directionText = view.findViewById(R.id.tvRouteScheduleDirection);
        routeNoText = view.findViewById(R.id.tvRoutesRouteNo);
        String desc = ((RouteTabActivity) getActivity()).getListItemModel().getDescription();
        titleText.setText(desc);
        routeNoText.setText(String.valueOf(((RouteTabActivity) getActivity()).getListItemModel().getRouteNo()));

        verticalScroll = view.findViewById(R.id.sv_route_shedule);
        horizontalScroll = view.findViewById(R.id.hsv_route_shedule);
        scheduleTable = view.findViewById(R.id.tbl_route_schedule);

        workingDaysTab = view.findViewById(R.id.tv_route_schedule_working_days);
        workingDaysTab.setOnClickListener(this);
        workingDaysTab.setEnabled(true);

        saturdayTab = view.findViewById(R.id.tv_route_schedule_saturday);
        saturdayTab.setOnClickListener(this);

        sundayTab = view.findViewById(R.id.tv_route_schedule_sunday);
        sundayTab.setOnClickListener(this);

        weekDayLine = view.findViewById(R.id.viewLineWeekDay);
        saturdayLine = view.findViewById(R.id.viewLineSaturday);
        sundayLine = view.findViewById(R.id.viewLineSunday);
    }

    /**
     * Posts to the UI thread so callers on any thread can use it; the snackbar is anchored to the
     * activity's cl_activity_route_tab view.
     */
    private void showSnackbar(String message) {
        final String msg = message;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Snackbar snackbar = Snackbar.make(getActivity().findViewById
                        (R.id.cl_activity_route_tab), msg, Snackbar.LENGTH_SHORT);
                snackbar.setActionTextColor(getResources().getColor(R.color.red));
                snackbar.show();
            }
        });

    }

    public Constant.DayType getActiveDayType() {
        return activeDayType;
    }

    /**
     * Shows the host's loading dialog, then hands the request to the controller; onComplete hides
     * the dialog again when the reply arrives.
     */
    public void getRouteSchedule(RouteScheduleRequest requestModel) {
        ((RouteTabActivity) getActivity()).showLoadingDialog(true);
        controller.getRouteSchedules(requestModel, this);
    }

    @Override
    public void onClick(View v) {
        // Each tab shows its own underline, bolds itself and disables itself while re-enabling the
        // other two. It then stores the day type both here and on the host and reloads the list.
        switch (v.getId()) {
            case R.id.tv_route_schedule_working_days: {
                weekDayLine.setVisibility(View.VISIBLE);
                saturdayLine.setVisibility(View.GONE);
                sundayLine.setVisibility(View.GONE);
                workingDaysTab.setTextAppearance(getActivity(), R.style.TextViewBoldTab);
                saturdayTab.setTextAppearance(getActivity(), R.style.TextViewRegular);
                sundayTab.setTextAppearance(getActivity(), R.style.TextViewRegular);

                workingDaysTab.setEnabled(false);
                saturdayTab.setEnabled(true);
                sundayTab.setEnabled(true);
                Constant.DayType dayType = Constant.DayType.WEEKDAY;
                setActiveDayType(dayType);
                ((RouteTabActivity) getActivity()).activeDayType = dayType;


                requestRouteSchedule();
                break;
            }

            case R.id.tv_route_schedule_saturday: {
                weekDayLine.setVisibility(View.GONE);
                saturdayLine.setVisibility(View.VISIBLE);
                sundayLine.setVisibility(View.GONE);
                workingDaysTab.setTextAppearance(getActivity(), R.style.TextViewRegular);
                saturdayTab.setTextAppearance(getActivity(), R.style.TextViewBoldTab);
                sundayTab.setTextAppearance(getActivity(), R.style.TextViewRegular);

                workingDaysTab.setEnabled(true);
                saturdayTab.setEnabled(false);
                sundayTab.setEnabled(true);

                Constant.DayType dayType = Constant.DayType.SATURDAY;
                setActiveDayType(dayType);
                ((RouteTabActivity) getActivity()).activeDayType = dayType;
                requestRouteSchedule();
                break;
            }

            case R.id.tv_route_schedule_sunday: {
                weekDayLine.setVisibility(View.GONE);
                saturdayLine.setVisibility(View.GONE);
                sundayLine.setVisibility(View.VISIBLE);
                workingDaysTab.setTextAppearance(getActivity(), R.style.TextViewRegular);
                saturdayTab.setTextAppearance(getActivity(), R.style.TextViewRegular);
                sundayTab.setTextAppearance(getActivity(), R.style.TextViewBoldTab);

                workingDaysTab.setEnabled(true);
                saturdayTab.setEnabled(true);
                sundayTab.setEnabled(false);

                Constant.DayType dayType = Constant.DayType.SUNDAY;
                setActiveDayType(dayType);
                ((RouteTabActivity) getActivity()).activeDayType = dayType;
                requestRouteSchedule();
                break;
            }
        }
    }


    @Override
    public void onComplete(RouteScheduleResult routeScheduleResult) {
        // A reply that arrives after the fragment is detached is dropped, and the loading dialog
        // is not touched.
        if (getActivity() == null) {
            return;
        }
        ((RouteTabActivity) getActivity()).showLoadingDialog(false);
        List<RouteScheduleModel> scheduleResultList = new ArrayList<>();
        List<RouteScheduleModel> routeScheduleList = new ArrayList<>();
        // Only a status other than FAIL is handled; on FAIL nothing is shown beyond hiding the
        // dialog.
        if (routeScheduleResult.getStatusCode() != Constant.StatusCodes.FAIL.getValue()) {
            if (routeScheduleResult.getRouteScheduleList().size() > 0) {
                for (RouteScheduleModel result : routeScheduleResult.getRouteScheduleList()) {
                    scheduleResultList.add(result);
                }
                if (routeScheludeDetail) {
                    // A detail reply with more than 100 entries is not passed on, and a toast is
                    // shown instead. With 100 or fewer, the whole result goes to
                    // RouteScheduleDetail as the "RouteScheduleResult" extra.
                    if (routeScheduleResult.getRouteScheduleList().size() > 100) {
                        Toast.makeText(getActivity(), "Bu hatta ait planlama bulunmamaktadır.", Toast.LENGTH_SHORT).show();
                        Log.e("INTENT DATASI : ", "routeScheduleResult datası çok fazla !!!");
                    } else {
                        Intent intent = new Intent(getContext(), RouteScheduleDetail.class);
                        intent.putExtra("RouteScheduleResult", routeScheduleResult);
                        getActivity().startActivity(intent);
                    }
                } else {
                    onRouteScheduleComplete(scheduleResultList);
                }
            } else {
                // An empty list leaves the current table as it is and only shows a snackbar.
                Log.e("DATASON : ", "DATAYOK");
                showSnackbar("Bu Saate Uygun Planlama Bulunmamaktadır.");
            }
        }

    }

    /**
     * Stores the models, but regroups and redraws only while a context is available, since
     * building the views needs one.
     */
    public void onRouteScheduleComplete(List<RouteScheduleModel> routeScheduleModels) {
        routeModels = routeScheduleModels;
        if (getContext() != null) {
            List<RouteScheduleHourGroup> hourGroups = groupByHour(routeScheduleModels);
            currentHourGroups = hourGroups;
            fillScheduleTable(hourGroups);
        }
    }

    public void setActiveDayType(Constant.DayType activeDayType) {
        this.activeDayType = activeDayType;
    }

    /**
     * Changes the direction used by later requests and the header labels only; the table is not
     * reloaded here. titleText must already be bound, so onCreateView has to have run first.
     */
    public void setDirection(boolean isForward) {
        this.isForward = isForward;

        String route = "";
        if (isForward) {
            route = " (Gidiş)";
        } else {
            route = " (Dönüş)";
        }

        String desc = "";
        if(getActivity() != null){
            desc = ((RouteTabActivity) getActivity()).getListItemModel().getDescription();
        }
        titleText.setText(desc);

        directionText.setText(route);
    }
}
