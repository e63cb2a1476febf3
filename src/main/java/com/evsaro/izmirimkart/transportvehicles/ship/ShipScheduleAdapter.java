/*
 * Binds each schedule result to a row of the item_izban_route_schedule layout, putting its
 * departure time in from_where and its arrival time in to_where. ShipScheduleFragment creates it
 * with the response list and sets it on its RecyclerView.
 */
package com.evsaro.izmirimkart.transportvehicles.ship;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsaro.izmirimkart.R;

import java.util.ArrayList;
import java.util.List;

import webapi.pojo.ship.RouteScheduleShipResult;

public class ShipScheduleAdapter extends RecyclerView.Adapter<ShipScheduleAdapter.ViewHolder> {

    /**
     * The list passed in, held by reference; the item count and the rows follow it.
     */
    private final ArrayList<RouteScheduleShipResult> scheduleResult;

    /**
     * Holds no view references, so onBindViewHolder looks up both text views on each bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * The list is cast to ArrayList, so any other List implementation throws ClassCastException
     * here.
     */
    public ShipScheduleAdapter(List<RouteScheduleShipResult> scheduleList) {
        this.scheduleResult = (ArrayList<RouteScheduleShipResult>) scheduleList;
    }

    @Override
    public int getItemCount() {
        return scheduleResult.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A row missing either time is left blank.
        if(scheduleResult.get(position).getDepartureTime() == null ||scheduleResult.get(position).getArrivalTime() == null){
            ((TextView) holder.itemView.findViewById(R.id.from_where)).setText("");
            ((TextView) holder.itemView.findViewById(R.id.to_where)).setText("");
            return;
        }
        TextView from_where = holder.itemView.findViewById(R.id.from_where);
        from_where.setText(scheduleResult.get(position).getDepartureTime());
        TextView to_where = holder.itemView.findViewById(R.id.to_where);
        to_where.setText(scheduleResult.get(position).getArrivalTime());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.item_izban_route_schedule, parent, false));
    }
}
