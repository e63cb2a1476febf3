/*
 * Lists the saved favourite routes and stations from the local database in two vertical lists, and
 * opens a detail screen when an item is tapped. onCreate reads both favourite types once and
 * converts each record into a ListItemModel. onCreateView then builds the two RecyclerViews, and
 * their adapters are backed by those same lists. A route tap opens RouteTabActivity with the item
 * itself. A station tap opens SmartStationDetailActivity with an ActiveStation built from the
 * item's description and number.
 */
package fragments;

import adapters.ListItemAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsaro.izmirimkart.MainMenuActivity;
import com.evsaro.izmirimkart.R;
import com.evsaro.izmirimkart.SmartStationDetailActivity;
import com.evsaro.izmirimkart.transportvehicles.RouteTabActivity;

import database.DBFavorite;
import database.DatabaseHandler;

import java.util.ArrayList;
import java.util.List;

import zenritro.ListItemModel;

import webapi.pojo.ActiveStation;

public class FavoritesTabFragment extends Fragment {

    RecyclerView routesRecyclerView;
    RecyclerView stationsRecyclerView;

    DatabaseHandler databaseHandler;
    /**
     * Raw database rows. routeItems and stationItems hold their display conversions, which are the
     * lists the adapters actually show.
     */
    List<DBFavorite> favoriteRoutes = null;
    List<DBFavorite> favoriteStations = null;
    List<ListItemModel> routeItems = new ArrayList<>();
    List<ListItemModel> stationItems = new ArrayList<>();

    /**
     * Both lists get a linear layout manager, a default animator and a divider matching the list
     * orientation. setHasFixedSize(true) tells each RecyclerView that its own size does not depend
     * on the adapter contents.
     */
    private void setupRecyclerViews(View convertView) {
        routesRecyclerView = (RecyclerView) convertView.findViewById(R.id.rv_favorites_routes);
        stationsRecyclerView = (RecyclerView) convertView.findViewById(R.id.rv_favorites_stations);
        RecyclerView.LayoutManager routeLayoutManager =
                new LinearLayoutManager(getContext());
        routesRecyclerView.setHasFixedSize(true);
        routesRecyclerView.setLayoutManager(routeLayoutManager);
        routesRecyclerView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(routesRecyclerView.getContext(),
                ((LinearLayoutManager) routeLayoutManager).getOrientation());
        routesRecyclerView.addItemDecoration(dividerItemDecoration);

        stationsRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager stationLayoutManager =
                new LinearLayoutManager(getContext());
        stationsRecyclerView.setLayoutManager(stationLayoutManager);
        stationsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration dividerStationDecoration = new DividerItemDecoration(stationsRecyclerView.getContext(),
                ((LinearLayoutManager) routeLayoutManager).getOrientation());
        stationsRecyclerView.addItemDecoration(dividerStationDecoration);
        // The route adapter is handed routeItems itself, so the items filled in onCreate are what
        // it shows.
        ListItemAdapter listItemAdapter = new ListItemAdapter(routeItems, new ListItemAdapter.OnItemClickListener() {
            @Override
            public void onClick(ListItemModel item) {
                Intent startRouteTabIntent = new Intent(getActivity(), RouteTabActivity.class);
                // The request type and the selected item are the two extras passed to
                // RouteTabActivity, under the keys "RequestType" and "SelectedItem".
                startRouteTabIntent.putExtra("RequestType", MainMenuActivity.RequestType.ROUTE);
                startRouteTabIntent.putExtra("SelectedItem", item);
                FavoritesTabFragment.this.startActivity(startRouteTabIntent);
            }
        });
        routesRecyclerView.setAdapter(listItemAdapter);
        ListItemAdapter stationListitemAdapter = new ListItemAdapter(stationItems, new ListItemAdapter.OnItemClickListener() {
            @Override
            public void onClick(ListItemModel item) {
                Intent stationTabIntent = new Intent(getActivity(), SmartStationDetailActivity.class);
                // SmartStationDetailActivity receives an ActiveStation rather than the list item,
                // so only the description and station number carry over from the favourite.
                ActiveStation activeStation = new ActiveStation();
                activeStation.setDescription(item.getDescription());
                activeStation.setStationId(item.getNo());
                stationTabIntent.putExtra("ActiveStation", activeStation);
                FavoritesTabFragment.this.startActivity(stationTabIntent);
            }
        });
        stationsRecyclerView.setAdapter(stationListitemAdapter);
    }

    /**
     * Both parameters are ignored; the result is the same as calling the no-argument constructor.
     */
    public static FavoritesTabFragment newInstance(String param1, String param2) {
        FavoritesTabFragment fragment = new FavoritesTabFragment();
        return fragment;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    private OnFragmentInteractionListener interactionListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Loading happens here, before the view exists, so the lists are already full when
     * onCreateView attaches the adapters.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        this.databaseHandler = new DatabaseHandler(this.getContext());
        // Favourites are fetched by type code: 2 fills the route list and 1 fills the station
        // list.
        this.favoriteRoutes = databaseHandler.GetFavoriteListByType(2);
        this.favoriteStations = databaseHandler.GetFavoriteListByType(1);
        for (DBFavorite r:this.favoriteRoutes) {
                // Routes use the line code and line name, while stations use the station id and
                // station name. Both use the record id and the same circle drawable.
                this.routeItems.add(new ListItemModel(r.get_line_code(),r.get_rec_id(), R.drawable.circle_red_white, r.get_line_name(), ListItemModel.ItemType.ROUTE));
        }
        for (DBFavorite s:this.favoriteStations) {
            this.stationItems.add(new ListItemModel(s.get_station_id(), s.get_rec_id(), R.drawable.circle_red_white, s.get_station_name(), ListItemModel.ItemType.STATION));
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favorites_tab, container, false);
        setupRecyclerViews(view);
        return view;
    }

    public void onButtonPressed(Uri uri) {
        if (interactionListener != null) {
            interactionListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        interactionListener = null;
    }

}
