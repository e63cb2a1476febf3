/*
 * Lists the favourites of type 1 read from the local database, using FavoriAdapter rows. Tapping a
 * row opens SmartStationDetailActivity with an ActiveStation built from that favourite's name and
 * id. The list is read again and a new adapter is set in onRestart, so favourites changed on
 * another screen show up when the user comes back.
 */
package com.evsaro.izmirimkart;

import adapters.FavoriAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import database.DBFavorite;
import database.DatabaseHandler;

import java.util.List;

import webapi.pojo.ActiveStation;

public class Favoriler extends Activity{
	
	FavoriAdapter adapter;
    String pageTitle = "";

	Context context = this;
    StringBuilder sb;
    /**
     * Created at construction time with the activity itself as context.
     */
    DatabaseHandler db = new DatabaseHandler(context);
    List<DBFavorite> favoriList = null;
    public int stationId;
    ListView lv;
    boolean isList;
    String stationName;
    String stationIdText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.favori);

		lv = (ListView) findViewById(R.id.listView1);


        sb = new StringBuilder();
        isList = true;
        
        favoriList = db.GetFavoriteListByType(1);    

        adapter = new FavoriAdapter(context, 
                R.layout.listview_favori_row, 
                favoriList);
        
        lv.setAdapter(adapter);
        // After this loop the two fields hold the last favourite's name and id; with an empty list
        // they stay null.
        for (DBFavorite fav : favoriList ) {
            stationName = fav.get_station_name();
            stationIdText = fav.get_station_id();
        }
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent myIntent = new Intent(Favoriler.this, SmartStationDetailActivity.class);
                // The click position indexes favoriList directly, because the adapter was built
                // from this same list.
                DBFavorite fav = favoriList.get(position);
                ActiveStation stationStop = new ActiveStation();
                stationStop.setDescription(fav.get_station_name());
                try {
                	// A non-numeric stored id is only logged; the station keeps its default id and
                	// the detail screen still opens.
                	stationStop.setStationId(Integer.valueOf(fav.get_station_id()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                myIntent.putExtra("ActiveStation", stationStop);
                startActivity(myIntent);
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The list is reloaded here so that it matches the database after another screen has
        // changed it.
        favoriList = db.GetFavoriteListByType(1);
        adapter.clear();
        adapter = new FavoriAdapter(context, 
                R.layout.listview_favori_row, 
                favoriList);
		lv.setAdapter(adapter);
    }
}
