/*
 * Shows a searchable list of active stations in a RecyclerView with one fixed header row above
 * them. Position 0 is always the header and position n shows filteredStations entry n - 1, so
 * getItemCount adds one for the header, getItemViewType marks position 0, and onCreateViewHolder
 * picks the layout from that type. getFilter replaces filteredStations with the stations whose
 * description contains the typed text, ignoring case, and redraws the list; stations itself is
 * never changed. Taps go to the OnItemClickListener with the chosen station, or with null for the
 * header.
 */
package adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsaro.izmirimkart.R;

import java.util.ArrayList;
import java.util.List;

import webapi.pojo.ActiveStation;

public class SearchBaseListAdapter extends RecyclerView.Adapter<SearchBaseListAdapter.BaseViewHolder> implements Filterable {

    private final static int FOOTER_VIEW = 1;
    private final static int HEADER_VIEW = 2;

    /**
     * Full list given to the constructor; every filter run starts from it.
     */
    private List<ActiveStation> stations;
    /**
     * Starts as the same list object as stations and is swapped for a new list each time a filter
     * publishes.
     */
    private List<ActiveStation> filteredStations;

    private OnItemClickListener onItemClickListener;

    public SearchBaseListAdapter(List<ActiveStation> stations, OnItemClickListener onItemClickListener) {
        this.stations = stations;
        this.filteredStations = stations;
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(ActiveStation station);
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // An empty pattern copies every station, so clearing the search restores the full
                // list.
                final String filterPattern = constraint.toString();
                List<ActiveStation> filteredList = new ArrayList<>();
                FilterResults results = null;
                try {
                    if (filterPattern.isEmpty()) {
                        filteredList.addAll(stations);
                    } else {
                        for (ActiveStation station : stations) {
                            String description = station.getDescription();
                            // Stations without a description never match a non-empty pattern.
                            if (description == null || description.isEmpty()) {
                                continue;
                            }

                            // Both sides are lower-cased with the default locale, so "Central"
                            // matches the pattern "cen".
                            if (description.toLowerCase().contains(filterPattern.toLowerCase())) {
                                filteredList.add(station);
                            }
                        }
                    }
                    results = new FilterResults();
                    results.count = filteredList.size();
                    results.values = filteredList;
                } catch (Exception ignored) {

                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                try {
                    // performFiltering stores an ArrayList in values, which is what this cast
                    // expects.
                    filteredStations = (ArrayList<ActiveStation>) results.values;
                    notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        if (filteredStations == null) {
            return 0;
        }
        // With no matches the count is 1, so the header still shows on an empty result; a null
        // list shows nothing at all.
        if (filteredStations.size() == 0) {
            return 1;
        } else {
            return filteredStations.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return HEADER_VIEW;
        }

        // Any other position gets the default type 0, which onCreateViewHolder maps to the station
        // row layout.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        try {
            if (holder instanceof ItemViewHolder) {
                final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                itemViewHolder.bindPosition(position);

                TextView stationNameView = itemViewHolder.stationNameView;
                TextView routeNoView = itemViewHolder.routeNoView;
                ImageView iconView = itemViewHolder.iconView;

                // Position 1 shows the first station, since position 0 is taken by the header.
                ActiveStation station = filteredStations.get(position - 1);
                iconView.setImageResource(R.drawable.bus_stop);
                stationNameView.setText(station.getDescription());
                routeNoView.setText(String.valueOf((station.getStationId())));
                itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Uses the position captured when this row was bound, looked up in
                        // filteredStations at tap time.
                        onItemClickListener.onClick(filteredStations.get(position - 1));
                    }
                });

                // Even positions get white_70 and odd ones white_50; the header at position 0 also
                // uses white_70.
                if (position % 2 == 0) {
                    itemViewHolder.itemView.setBackgroundResource(R.color.white_70);
                } else {
                    itemViewHolder.itemView.setBackgroundResource(R.color.white_50);
                }
            } else if (holder instanceof HeaderViewHolder) {
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                headerViewHolder.itemView.setBackgroundResource(R.color.white_70);
                headerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A null station tells the listener that the header row was tapped rather
                        // than a station.
                        onItemClickListener.onClick(null);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // HEADER_VIEW gets the header layout; every other type, including the default 0, gets the
        // station row layout.
        if (viewType == HEADER_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_base_adapter_item_header, parent, false);
            return new HeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_base_adapter_item, parent, false);
            return new ItemViewHolder(view);
        }


    }

    static class BaseViewHolder extends RecyclerView.ViewHolder {
        BaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        void bindPosition(int position) {

        }
    }

    /**
     * Holds the icon, station name and number views of a station row; routeNoView is filled with
     * the station id.
     */
    static class ItemViewHolder extends BaseViewHolder {
        TextView stationNameView, routeNoView;
        ImageView iconView;

        ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            routeNoView = itemView.findViewById(R.id.tvRouteNo);
            stationNameView = itemView.findViewById(R.id.tv_search_base_item_station_name);
            iconView = itemView.findViewById(R.id.img_search_base_item_staion);
        }

    }

    static class HeaderViewHolder extends BaseViewHolder {

        HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
        }

    }


}
