/*
 * Lists active stations in a RecyclerView with their distance from a fixed Location, supports text
 * filtering, and highlights the last tapped row. getFilter rebuilds filteredStations from
 * activeStations by case-insensitive description match; onBindViewHolder reads filteredStations
 * and the shared index field. Each tap stores its position in index and calls notifyDataSetChanged
 * so every visible row is redrawn with the new highlight. Row taps and location-button taps go to
 * two separate listeners, each given the station and its position in the filtered list.
 */
package adapters;

import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsaro.izmirimkart.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import webapi.pojo.ActiveStation;

public class SmartStationListAdapter extends RecyclerView.Adapter<SmartStationListAdapter.SmartStationViewHolder> implements Filterable {


    private List<ActiveStation> activeStations;
    private List<ActiveStation> filteredStations;

    private OnClickListener listener;
    /**
     * Reference point for every row's distance; when null, each station with coordinates is shown
     * as 0m away.
     */
    private final Location location;

    private OnLocationClickListener onLocationClickListener;

    /**
     * Position in filteredStations of the selected row, or -1 while nothing is selected; it is
     * stored as a position, not as a station.
     */
    int index = -1;

    public SmartStationListAdapter(List<ActiveStation> activeStations, Location location, OnClickListener listener, OnLocationClickListener onLocationClickListener) {
        this.activeStations = activeStations;
        // Both fields start as the same list object; a filter later swaps filteredStations for a
        // new list.
        this.filteredStations = activeStations;
        this.listener = listener;
        this.location = location;
        this.onLocationClickListener = onLocationClickListener;

    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String filterPattern = constraint.toString();
                List<ActiveStation> filteredList = new ArrayList<>();
                // An empty pattern copies every station, so clearing the search restores the full
                // list.
                if (filterPattern.isEmpty()) {
                    filteredList.addAll(activeStations);
                } else {
                    for (ActiveStation station : activeStations) {
                        // Stations with a null description are left out of any non-empty search.
                        if (station.getDescription() != null) {
                            if (station.getDescription().toLowerCase().contains(filterPattern.toLowerCase())) {
                                filteredList.add(station);
                            }
                        }
                    }

                    int a = filteredList.size();
                    a++;
                }
                FilterResults results = new FilterResults();
                results.count = filteredList.size();
                results.values = filteredList;


                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                try {
                    // Unchecked cast of the list built in performFiltering.
                    filteredStations = (List<ActiveStation>) results.values;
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
        return filteredStations.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final SmartStationViewHolder holder, final int position) {


        // Rows missing either coordinate show only the title, with no distance and no listeners.
        if (filteredStations.get(position).getLongitude() != null && filteredStations.get(position).getLatitude() != null) {
            holder.titleView.setText(filteredStations.get(position).getDescription());


            Location stationLocation = new Location("Dealer");
            // Latitude and longitude arrive as strings and are parsed here; the null check above
            // only rules out missing values, and a non-numeric string throws
            // NumberFormatException.
            stationLocation.setLatitude(Double.parseDouble(filteredStations.get(position).getLatitude()));
            stationLocation.setLongitude(Double.parseDouble(filteredStations.get(position).getLongitude()));

            float distance = 0;
            if (location != null) {
                // distanceTo gives the distance in metres between the two points.
                distance = location.distanceTo(stationLocation);
            }

            DecimalFormat f = new DecimalFormat("#.#");

            String result = "";
            try {
                // Kilometres with at most one decimal: 1234.5 m becomes 1.2345 and formats as
                // "1.2", using the default locale's decimal separator.
                result = f.format(distance / 1000.0F);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            // Below 1000 m the kilometre text is dropped and whole metres are shown, so 850.7 m
            // reads "850m"; from 1000 m up it reads, for example, "1.2km".
            if (distance < 1000) {
                result = String.valueOf((int) distance) + "m";
            } else {
                result = result + "km";
            }

            holder.distanceView.setText(result);
            holder.iconView.setImageDrawable(holder.itemView.getResources().getDrawable(R.drawable.bus_stop));

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClick(filteredStations.get(position), position);
                    // Records the tapped row as selected, then redraws all rows so the old
                    // highlight is cleared and the new one applied.
                    index = position;
                    notifyDataSetChanged();

                }
            });

            if (index == position) {
                holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(R.color.light_gray_2));
            } else {
                holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(R.color.white));
            }

            holder.locationButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLocationClickListener.onClick(filteredStations.get(position), position);
                    // The location button selects its row the same way a row tap does.
                    index = position;
                    notifyDataSetChanged();
                }
            });

        } else {
            holder.titleView.setText(filteredStations.get(position).getDescription());
            holder.distanceView.setText("");
            // Clearing both listeners stops a recycled row from keeping the taps of the station it
            // showed before.
            holder.itemView.setOnClickListener(null);
            holder.locationButton.setOnClickListener(null);
        }
        // Runs for every row, with or without coordinates. The tapped row keeps the selection colour.
        if (index == position) {
                holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(R.color.light_gray_2));
            } else if (position % 2 == 0) {
                holder.itemView.setBackgroundResource(R.color.white_70);
            } else {
                holder.itemView.setBackgroundResource(R.color.white_50);
            }

    }


    @NonNull
    @Override
    public SmartStationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.smart_station_list_item, parent, false);


        return new SmartStationViewHolder(view);
    }


    /**
     * Holds the title, distance, icon and location-button views of a row, found once at inflation.
     */
    static class SmartStationViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView distanceView;
        ImageView iconView;
        ImageButton locationButton;

        SmartStationViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_dealer_bottom_title);
            distanceView = itemView.findViewById(R.id.tv_dealer_bottom_distance);
            iconView = itemView.findViewById(R.id.img_dealer_bottom_item);
            locationButton = itemView.findViewById(R.id.btn_smart_staion_location);
        }
    }


    /**
     * Both interfaces have the same shape; which one is called tells the receiver whether the row
     * or its location button was tapped.
     */
    public interface OnClickListener {
        void onClick(ActiveStation station, int index);
    }

    public interface OnLocationClickListener {
        void onClick(ActiveStation station, int index);
    }
}
