/*
 * Lists the itineraries of a trip plan together with route results, both received as serialized
 * intent extras, and sends the header's back button to normal back navigation.
 */
package com.evsaro.izmirimkart;

import adapters.TripPlannerSolutionAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import otp.model.bursa.TripPlannerResponse;

import webapi.pojo.RouteResult;

public class TripPlannerSolutionsActivity extends AppCompatActivity {

    RecyclerView solutionsRecycler;
    LinearLayoutManager layoutManager;
    TripPlannerSolutionAdapter solutionAdapter;

    private void onBackClicked(View v) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_planner_solutions);

        Intent intent = getIntent();
        // Both extras are required: planResult and routeResult are dereferenced without a check
        // when the adapter is built.
        TripPlannerResponse planResult = (TripPlannerResponse) intent.getSerializableExtra("TripPlanResult");
        RouteResult routeResult = (RouteResult) intent.getSerializableExtra("Routes");
        solutionsRecycler = findViewById(R.id.rv_trip_planner_solution);
        solutionsRecycler.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);

        solutionsRecycler.setLayoutManager(layoutManager);
        solutionsRecycler.setItemAnimator(new DefaultItemAnimator());

        solutionAdapter = new TripPlannerSolutionAdapter(planResult.getPlan().getItineraries(), routeResult.getResult());
        solutionsRecycler.setAdapter(solutionAdapter);

        // The back button sits inside the included header layout, so it is found through that
        // view; a tap passes on to onBackPressed.
        findViewById(R.id.incHeader).findViewById(R.id.btnBack).setOnClickListener(this::onBackClicked);
    }
}
