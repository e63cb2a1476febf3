/*
 * Lets the user pick a station from the array given by TripPlannerActivity.getStations, filtering
 * the list as they type, and hands the choice back to the caller as the ActiveStation extra with
 * RESULT_OK. The adapter reports a tapped station through the OnItemClickListener onClick, which
 * calls returnStation; the header back button goes through onBackPressed instead. A null array
 * finishes the screen without setting a result, and an empty one returns RESULT_CANCELED.
 */
package com.evsaro.izmirimkart;

import adapters.SearchBaseListAdapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import webapi.pojo.ActiveStation;

public class SearchBaseActivity extends AppCompatActivity implements View.OnClickListener, SearchBaseListAdapter.OnItemClickListener {

    // Get Views
    EditText searchEditText;
    RecyclerView resultsRecyclerView;
    ImageButton backButton;

    // Data's
    ActiveStation[] stations;
    /**
     * One result intent is reused by every returnStation call.
     */
    Intent resultIntent = new Intent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_search_base);

        ActiveStation[] stations = TripPlannerActivity.getStations();

        if (stations != null) {
            this.stations = stations;
            if (this.stations.length == 0) {
                // The cancel result carries a null ActiveStation extra.
                returnStation(Activity.RESULT_CANCELED, null);
            }

            setViews();
        } else {
            finish();
        }
    }

    private void setViews() {
        this.searchEditText = this.findViewById(R.id.et_search_base);
        this.backButton = (ImageButton) findViewById(R.id.incHeader).findViewById(R.id.btnBack);
        this.backButton.setOnClickListener(this);

        this.resultsRecyclerView = this.findViewById(R.id.rv_search_base);
        this.resultsRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        this.resultsRecyclerView.setLayoutManager(layoutManager);

        // Set item animator to DefaultAnimator
        this.resultsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter receives a fixed-size list view of the station array and this activity as
        // its click listener.
        SearchBaseListAdapter adapter = new SearchBaseListAdapter(Arrays.asList(this.stations), this);

        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL);
        this.resultsRecyclerView.setAdapter(adapter);

        this.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ((SearchBaseListAdapter) resultsRecyclerView.getAdapter()).getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void returnStation(int resultCode, ActiveStation station) {
        resultIntent.putExtra("ActiveStation", station);
        setResult(resultCode, resultIntent);
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btnBack:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(ActiveStation activeStation) {
        returnStation(Activity.RESULT_OK, activeStation);
    }
}
