/*
 * Binds each schedule result to one row of item_izban_route_schedule, showing its departure time
 * and its arrival time.
 */
package com.evsaro.izmirimkart.transportvehicles.izban;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsaro.izmirimkart.R;

import java.util.ArrayList;
import java.util.List;

import webapi.pojo.izban.RouteScheduleIzbanResult;

public class IzbanScheduleAdapter extends RecyclerView.Adapter<IzbanScheduleAdapter.ViewHolder> {


    /**
     * Kept as passed, not copied. The constructor cast requires the caller to hand in an
     * ArrayList, as any other List type throws ClassCastException.
     */
    private final ArrayList<RouteScheduleIzbanResult> scheduleResult;

    public IzbanScheduleAdapter(List<RouteScheduleIzbanResult> result) {
        this.scheduleResult = (ArrayList<RouteScheduleIzbanResult>) result;
    }

    @Override
    public int getItemCount() {
        return scheduleResult.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Rows lacking either time are shown empty, so a recycled view does not keep the texts it
        // already had.
        if (scheduleResult.get(position).getDepartureTime() != null && scheduleResult.get(position).getArrivalTime() != null) {
            TextView tvFromWhere = holder.itemView.findViewById(R.id.from_where);
            tvFromWhere.setText(scheduleResult.get(position).getDepartureTime());
            TextView tvToWhere = holder.itemView.findViewById(R.id.to_where);
            tvToWhere.setText(scheduleResult.get(position).getArrivalTime());
        } else {
            ((TextView) holder.itemView.findViewById(R.id.from_where)).setText("");
            ((TextView) holder.itemView.findViewById(R.id.to_where)).setText("");
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_izban_route_schedule, parent, false));
    }



    /**
     * Holds no view references, so onBindViewHolder looks up both TextViews on each bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
