/*
 * Binds a list of ship stations to rows that show each station's name and report a tapped station
 * through a listener interface. The constructor's list is held directly and never changed here, so
 * item count and row contents follow it.
 */
package com.evsaro.izmirimkart.transportvehicles;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsaro.izmirimkart.R;

import java.util.ArrayList;
import java.util.List;

import webapi.pojo.ship.ActiveShipStationModel;

public class ShipStationSelectAdapter extends
        RecyclerView.Adapter<ShipStationSelectAdapter.ViewHolder> {

    private final ArrayList<ActiveShipStationModel> routeResults;
    private final ShipStationSelectListener onStationSelectClickListener;

    public ShipStationSelectAdapter(List<ActiveShipStationModel> routeResults, ShipStationSelectListener onStationSelectClickListener) {
        // The list must really be an ArrayList, because any other List implementation makes this
        // cast throw ClassCastException.
        this.routeResults = (ArrayList<ActiveShipStationModel>) routeResults;
        this.onStationSelectClickListener = onStationSelectClickListener;
    }

    @Override
    public int getItemCount() {
        return routeResults.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each bind looks up the row's views again and sets a new click listener on the container.
        // This replaces the listener from the row's previous position when RecyclerView recycles
        // it.
        View view = holder.itemView.findViewById(R.id.container);
        TextView city = holder.itemView.findViewById(R.id.station_name);
        city.setText((routeResults.get(position)).getStationName());
        view.setOnClickListener(view1 -> onStationSelectClickListener.onStationSelected(routeResults.get(position)));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the item root's layout params are applied.
        View v = inflater.inflate(R.layout.item_station_select_list, parent, false);
        viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View v) {
            super(v);
        }
    }

    /**
     * SelectStationListActivity implements this with a method reference that returns the station
     * and closes that screen.
     */
    interface ShipStationSelectListener {
        void onStationSelected(ActiveShipStationModel activeShipStationModel);
    }
}
