/*
 * Lists the saved favorites of type 2 from the local database and opens a tapped line in
 * RouteTabActivity. onCreate loads the list once and binds it to the ListView. onRestart reloads
 * it, so favorites added or removed on other screens show when the user comes back. The click
 * handler reads the favorites field, which each reload replaces together with the adapter, so
 * positions stay in step with the rows shown.
 */
package com.evsaro.izmirimkart;

import adapters.FavoriHatAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.evsaro.izmirimkart.transportvehicles.RouteTabActivity;

import database.DBFavorite;
import database.DatabaseHandler;

import java.util.List;

import utils.TransportType;

import webapi.Controller.BusRealTimeDataController;
import webapi.pojo.RouteCodeResult;

public class FavoriHatlar  extends Activity{
	
	ListView listView;
	ProgressBar progressBar;
	FavoriHatAdapter adapter;
	StringBuilder stringBuilder;
	BusRealTimeDataController controller;
	String lineCode;
	public int stationId;
	String lineName;
	boolean loaded;
	String query= "";
	Context context = this;
	DatabaseHandler databaseHandler = new DatabaseHandler(context);
	List<DBFavorite> favorites = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.favori_hatlar);

		listView = findViewById(R.id.listView2);
		progressBar = findViewById(R.id.pb_favori_hat);

		//Initialize string builder
		stringBuilder = new StringBuilder();

		controller = new BusRealTimeDataController(FavoriHatlar.this);

		loaded = true;
		// The same type-2 query runs again in refreshFavorites.
		favorites = databaseHandler.GetFavoriteListByType(2);
		//We need to create an adapter here
		adapter = new FavoriHatAdapter(context, R.layout.listview_favori_hat_row,
				favorites);

		listView.setAdapter(adapter);

		// After this loop lineName and lineCode hold the last favorite's values, or stay null when
		// there are no favorites.
		for (DBFavorite favorite:favorites) {
			lineName = favorite.get_line_name();
			lineCode = favorite.get_line_code();
		}

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(final AdapterView<?> parent, final View view,
					final int position, final long id) {
				DBFavorite favorite = favorites.get(position);

				// A line code that is not a plain integer leaves the route number at 0, while the
				// code string itself is still passed as the route code.
				int itemCode = 0;
				try {
					itemCode = Integer.parseInt(favorite.get_line_code());
				}catch (Exception e){
					e.printStackTrace();
				}

				// RouteTabActivity opens a line from a RouteCodeResult.Route, built as the stop
				// detail screen builds one.
				RouteCodeResult.Route route = new RouteCodeResult.Route();
				route.setRouteCode(favorite.get_line_code());
				route.setDescription(favorite.get_line_name());
				route.setRouteNo(itemCode);
				route.setRouteType(TransportType.OTOBUS.ordinal());
				Intent intent = new Intent(FavoriHatlar.this, RouteTabActivity.class);
				intent.putExtra("RequestType", MainMenuActivity.RequestType.ROUTE);
				intent.putExtra("SelectedItem",route);
				FavoriHatlar.this.startActivity(intent);

			}
		});
	
	}


	/**
	 * Builds a fresh adapter over the reloaded list instead of updating the old one in place.
	 */
	private void refreshFavorites(){
		//Update favorites
		favorites = databaseHandler.GetFavoriteListByType(2);

		adapter.clear();
		adapter = new FavoriHatAdapter(context, R.layout.listview_favori_hat_row,
				favorites);
		listView.setAdapter(adapter);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		//Get all favorites saved
		refreshFavorites();
	}


}
