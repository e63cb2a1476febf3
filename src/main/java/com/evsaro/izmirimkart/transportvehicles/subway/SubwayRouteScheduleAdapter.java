/*
 * Adapts a list of subway schedule entries to RecyclerView rows, each showing a time range and an
 * interval. onCreateViewHolder inflates the row layout, and onBindViewHolder fills its two text
 * views from the entry at that position, reading the shared list on every bind.
 */
package com.evsaro.izmirimkart.transportvehicles.subway;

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

import webapi.pojo.subway.RouteScheduleSubwayResult;

public class SubwayRouteScheduleAdapter extends RecyclerView.Adapter<SubwayRouteScheduleAdapter.ViewHolder> {
    /**
     * The caller's list is held rather than copied, so edits to it appear once rows are rebound.
     */
    private final ArrayList<RouteScheduleSubwayResult> routeScheduleResults;


    public SubwayRouteScheduleAdapter(List<RouteScheduleSubwayResult> scheduleResults) {
        // The argument must be an ArrayList at runtime, otherwise this cast throws
        // ClassCastException.
        this.routeScheduleResults = (ArrayList<RouteScheduleSubwayResult>) scheduleResults;
    }

    @Override
    public int getItemCount() {
        return routeScheduleResults.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SubwayRouteScheduleAdapter.ViewHolder holder, int position) {

        TextView scheduleTime = (AppCompatTextView) holder.itemView.findViewById(R.id.schedule_time_text);
        TextView intervalTime = (AppCompatTextView) holder.itemView.findViewById(R.id.interval_time_text);

        // Keeps the first five characters of each time, so a start of 06:00:00 and a finish of
        // 23:30:00 show as 06:00 - 23:30; both strings need at least five characters.
        scheduleTime.setText(routeScheduleResults.get(position).getStartTime().substring(0, 5) + " - " + routeScheduleResults.get(position).getFinishTime().substring(0, 5));
        intervalTime.setText(String.valueOf((routeScheduleResults.get(position).getInterval())) + " dk");

    }

    @NonNull
    @Override
    public SubwayRouteScheduleAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SubwayRouteScheduleAdapter.ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_route_schedule_subway, parent, false)
        );
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
