/*
 * Shows a route's schedule in a ListView, taking the RouteScheduleResult from the Intent and
 * binding its schedule list through the detail adapter.
 */
package com.evsaro.izmirimkart;

import adapters.RouteScheduleDetailAdapter;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import webapi.pojo.RouteScheduleResult;

public class RouteScheduleDetail extends AppCompatActivity {

    RouteScheduleResult scheduleResult;
    ListView scheduleList;

    private void setViews() {
        scheduleList = findViewById(R.id.lv_route_schedule_detail_list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_schedule_detail);
        setViews();
        // The extra must be present, because the next line reads its schedule list without a null
        // check.
        scheduleResult = (RouteScheduleResult) getIntent().getSerializableExtra("RouteScheduleResult");
        RouteScheduleDetailAdapter adapter = new RouteScheduleDetailAdapter(this, R.layout.listview_routeschedule_detail, scheduleResult.getRouteScheduleList());
        scheduleList.setAdapter(adapter);
    }
}
