/*
 * Fills an AdapterView list with one row per schedule entry, showing the station name and the
 * value from getPlannedStationIn. getView inflates the layout passed to the constructor only when
 * no recycled row is offered, stores the looked-up TextViews in a holder set as the row's tag, and
 * reuses that holder whenever the row comes back.
 */
package adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evsaro.izmirimkart.R;

import java.util.List;

import webapi.pojo.RouteScheduleModel;

public class RouteScheduleDetailAdapter extends ArrayAdapter<RouteScheduleModel> {


    Context context;
    int layoutResourceId;
    List<RouteScheduleModel> routeScheduleModelList;

    public RouteScheduleDetailAdapter(@NonNull Context context, int resource, List<RouteScheduleModel> objects) {
        super(context, resource, objects);
        this.context = context;
        this.layoutResourceId = resource;
        this.routeScheduleModelList = objects;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView;

        final RouteScheduleViewHolder holder;
        if (row == null) {
            // The context must be an Activity, since it is cast here to reach its inflater; any
            // other Context throws ClassCastException.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new RouteScheduleViewHolder();
            holder.stationNameView = row.findViewById(R.id.tv_route_schedule_detail_station_name);
            holder.plannedTimeView = row.findViewById(R.id.tv_route_schedule_detail_planned_time);
            row.setTag(holder);
        } else {
            // A recycled row carries the holder that was set as its tag when it was first
            // inflated, so no view lookups are repeated.
            holder = (RouteScheduleViewHolder) row.getTag();
        }

        final RouteScheduleModel model = routeScheduleModelList.get(position);
        holder.stationNameView.setText(model.getStationName());
        holder.plannedTimeView.setText(model.getPlannedStationIn());


        return row;
    }


    static class RouteScheduleViewHolder {
        TextView stationNameView;
        TextView plannedTimeView;
    }
}
