/*
 * Adapts a list of tram schedule entries to RecyclerView rows, each showing a time range and an
 * interval. onCreateViewHolder inflates the item_route_schedule_subway row layout, and
 * onBindViewHolder fills its two text views from the entry at that position, reading the shared
 * list on every bind.
 */
package com.evsaro.izmirimkart.transportvehicles.tram;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.evsaro.izmirimkart.R;

import java.util.ArrayList;
import java.util.List;

import webapi.pojo.tram.RouteScheduleTramResult;

public class TramRouteScheduleAdapter  extends RecyclerView.Adapter<TramRouteScheduleAdapter.ViewHolder> {

    /**
     * Holds the caller's list itself, not a copy, so edits to it appear once rows are rebound.
     */
    private final ArrayList<RouteScheduleTramResult> routeScheduleResults;


    public TramRouteScheduleAdapter(List<RouteScheduleTramResult> scheduleResults) {
        // The argument must be an ArrayList at runtime, otherwise this cast throws
        // ClassCastException.
        this.routeScheduleResults = (ArrayList<RouteScheduleTramResult>) scheduleResults;
    }

    @Override
    public int getItemCount() {
        return routeScheduleResults.size();
    }

    @Override
    public void onBindViewHolder(@NonNull TramRouteScheduleAdapter.ViewHolder holder, int position) {

        TextView scheduleTime = (AppCompatTextView) holder.itemView.findViewById(R.id.schedule_time_text);
        TextView intervalTime = (AppCompatTextView) holder.itemView.findViewById(R.id.interval_time_text);

        // Uses the first five characters of the start and end times, so 05:45:00 and 00:15:00 show
        // as 05:45 - 00:15; both strings need at least five characters.
        scheduleTime.setText(routeScheduleResults.get(position).getStartTime().substring(0, 5) + " - " + routeScheduleResults.get(position).getEndTime().substring(0, 5));
        intervalTime.setText(String.valueOf((routeScheduleResults.get(position).getInterval())) + " dk");

    }

    @NonNull
    @Override
    public TramRouteScheduleAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TramRouteScheduleAdapter.ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_route_schedule_subway, parent, false)
        );
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
