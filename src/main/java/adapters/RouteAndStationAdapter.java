/*
 * Lists stations, routes, or both in one RecyclerView, with requestType deciding which lists the
 * filter and the row binding use. stations and routes keep the full data, while filteredStations
 * and filteredRoutes hold what is shown and are replaced by each filter result. In
 * ROUTE_AND_STATION mode the rows are all shown stations first and then all shown routes, and both
 * the filter and onBindViewHolder depend on that order. Matching is a case-insensitive substring
 * test on each description.
 */
package adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsaro.izmirimkart.MainMenuActivity;
import com.evsaro.izmirimkart.R;

import java.util.ArrayList;
import java.util.List;

import webapi.pojo.ActiveStation;
import webapi.pojo.RouteCodeResult;

public class RouteAndStationAdapter extends RecyclerView.Adapter<RouteAndStationAdapter.BaseViewHolder> implements Filterable {


    /**
     * View type that selects the header layout in onCreateViewHolder; every other type gets a
     * station row.
     */
    private static final int HEADER_VIEW = 2;
    private static final int FOOTER_VIEW = 1;
    private List<ActiveStation> stations;
    private List<RouteCodeResult.Route> routes;
    private List<RouteCodeResult.Route> filteredRoutes;
    /**
     * Both filtered lists start as the same objects as the full lists, and publishResults swaps
     * them for new lists.
     */
    private List<ActiveStation> filteredStations;
    /**
     * Fixed at construction; it selects the branch taken in performFiltering, publishResults and
     * onBindViewHolder.
     */
    MainMenuActivity.RequestType requestType;


    public RouteAndStationAdapter(List<ActiveStation> activeStations, List<RouteCodeResult.Route> routes_, MainMenuActivity.RequestType _requestType) {
        stations = activeStations;
        routes = routes_;
        filteredRoutes = routes_;
        filteredStations = activeStations;
        requestType = _requestType;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                FilterResults filterResults = new FilterResults();
                List<ActiveStation> filter = new ArrayList<>();
                List<RouteCodeResult.Route> filterRoute = new ArrayList<>();
                switch (requestType) {
                    case ROUTE:
                        // An empty query keeps every route. Otherwise a route stays when its
                        // lowercased description contains the lowercased query, so "ab" matches
                        // "xABc".
                        if (charString.isEmpty()) {
                            filterRoute.addAll(routes);
                        } else {
                            for (RouteCodeResult.Route row : routes) {
                                if (row.getDescription().toLowerCase().contains(charString.toLowerCase())) {
                                    filterRoute.add(row);
                                }
                            }
                        }
                        filterResults.count = filterRoute.size();
                        filterResults.values = filterRoute;
                        break;
                    case STATION:
                        if (charString.isEmpty()) {
                            filter.addAll(stations);
                        } else {
                            for (ActiveStation row : stations) {
                                if (row.getDescription().toLowerCase().contains(charString.toLowerCase())) {
                                    filter.add(row);
                                }
                            }
                        }
                        filterResults.count = filter.size();
                        filterResults.values = filter;
                        break;
                    case ROUTE_AND_STATION:
                        if (charString.isEmpty()) {
                            filter.addAll(stations);
                            filterRoute.addAll(routes);
                        } else {
                            for (ActiveStation row : stations) {
                                if (row.getDescription().toLowerCase().contains(charString.toLowerCase())) {
                                    filter.add(row);
                                }
                            }
                            for (RouteCodeResult.Route row : routes) {
                                if (row.getDescription().toLowerCase().contains(charString.toLowerCase())) {
                                    filterRoute.add(row);
                                }
                            }
                        }
                        // values is set before the routes are appended, but it points at the same
                        // list object, so the result still carries both kinds. With 2 matching
                        // stations and 3 matching routes the count is 5, and values holds the 2
                        // stations followed by the 3 routes.
                        filterResults.count = filter.size() + filterRoute.size();
                        filterResults.values = filter;
                        // stations and routes share one mixed result list
                        ((List) filter).addAll(filterRoute);
                        break;
                    default:
                        return null;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                try {

                    switch (requestType) {

                        case ROUTE:
                            // The casts hold because performFiltering stores an ArrayList in
                            // values for ROUTE and for STATION.
                            filteredRoutes = (ArrayList<RouteCodeResult.Route>) filterResults.values;
                            break;

                        case STATION:
                            filteredStations = (ArrayList<ActiveStation>) filterResults.values;
                            break;

                        case ROUTE_AND_STATION:
                            // In mixed mode the combined list of stations followed by routes is
                            // split back into the two fields.
                            List<ActiveStation> mixedStations = new ArrayList<>();
                            List<RouteCodeResult.Route> mixedRoutes = new ArrayList<>();
                            for (Object item : (List<?>) filterResults.values) {
                                if (item instanceof ActiveStation) {
                                    mixedStations.add((ActiveStation) item);
                                } else {
                                    // Anything that is not an ActiveStation is taken as a route,
                                    // and each kind keeps its relative order from the combined
                                    // list.
                                    mixedRoutes.add((RouteCodeResult.Route) item);
                                }
                            }
                            filteredRoutes = mixedRoutes;
                            filteredStations = mixedStations;
                            break;
                    }

                    notifyDataSetChanged();
                } catch (Exception ex) {
                    // Any exception while unpacking the result is printed. The fields are assigned
                    // only after a successful cast or split, so the previously shown lists stay in
                    // place and no redraw is requested.
                    ex.printStackTrace();
                }

            }
        };
    }

    /**
     * Common holder type, so onCreateViewHolder can return either the header row or the station
     * row.
     */
    static class BaseViewHolder extends RecyclerView.ViewHolder {

        BaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        void bind(int listIndex) {
        }
    }

    static class StationViewHolder extends BaseViewHolder {

        TextView stationNameView;
        ImageView iconView;

        StationViewHolder(@NonNull View itemView) {
            super(itemView);
            stationNameView = itemView.findViewById(R.id.tv_search_base_item_station_name);
            iconView = itemView.findViewById(R.id.img_search_base_item_staion);
        }
    }

    /**
     * Header rows carry no views of their own, and onBindViewHolder leaves them as inflated.
     */
    static class HeaderViewHolder extends BaseViewHolder {
        HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {
        // The count is the sum of both filtered lists whatever requestType is; with 3 stations and
        // 2 routes shown it is 5.
        if (filteredStations == null && filteredRoutes == null)
            return 0;
        // With both lists empty, no rows are reported.
        if (filteredStations.size() == 0 && filteredRoutes.size() == 0)
            return 0;
        else {
            return (filteredStations.size() + filteredRoutes.size());
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int i) {
        try {
            // Only station rows get content; any other holder is returned untouched.
            if (baseViewHolder instanceof StationViewHolder) {

                StationViewHolder stationViewHolder = (StationViewHolder) baseViewHolder;
                stationViewHolder.bind(i);
                TextView stationNameView = stationViewHolder.stationNameView;
                ImageView iconView = stationViewHolder.iconView;
                RouteCodeResult.Route tempListRoute;
                switch (requestType) {

                    case ROUTE:
                        // In ROUTE mode the position indexes filteredRoutes directly, and the row
                        // gets the bus icon.
                        tempListRoute = filteredRoutes.get(i);
                        iconView.setImageDrawable(baseViewHolder.itemView.getResources().getDrawable(R.drawable.bus_icon_ic));
                        stationNameView.setText(tempListRoute.getDescription());
                        break;

                    case STATION:
                        // In STATION mode only the text is set, so the icon is whatever the row
                        // layout provides.
                        stationNameView.setText(filteredStations.get(i).getDescription());
                        break;
                    case ROUTE_AND_STATION:
                        // Positions past the filtered station count are taken as routes. Before any
                        // filtering, with 3 stations, position 3 reads route 0 and position 4
                        // reads route 1.
                        if (i > filteredStations.size() - 1) {
                            // Here i is at least the station count, so Math.abs(size - i) equals i
                            // - size.
                            tempListRoute = filteredRoutes.get(Math.abs(filteredStations.size() - i));
                            iconView.setImageDrawable(baseViewHolder.itemView.getResources().getDrawable(R.drawable.bus_icon_ic));
                            stationNameView.setText(tempListRoute.getDescription());
                        } else {
                            stationNameView.setText(filteredStations.get(i).getDescription());
                            // In mixed mode station rows get the bus_stop drawable and route rows
                            // the bus_icon_ic one.
                            iconView.setImageDrawable(baseViewHolder.itemView.getResources().getDrawable(R.drawable.bus_stop));
                        }
                        break;
                }


                stationViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });


            }
        } catch (Exception ex) {
            // Any exception while binding is printed, and the row keeps whatever it already
            // showed.
            ex.printStackTrace();
        }

    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {


        // Both branches inflate without attaching to parent and leave attaching the row to the
        // RecyclerView.
        if (i == HEADER_VIEW) {
            Context context = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.search_base_adapter_item_header, parent, false);
            return new HeaderViewHolder(view);
        } else {
            Context context = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.search_base_adapter_item, parent, false);
            return new StationViewHolder(view);
        }
    }

}
