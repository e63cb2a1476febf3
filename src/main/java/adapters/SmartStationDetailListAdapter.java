/*
 * Lists the bus lines expected at one station in a RecyclerView, each row showing the line number,
 * the short name and the remaining-time value followed by the word "Durak". Rows alternate between
 * two gray shades, and tapping a row passes its StationsRemainingTime entry to the OnClickListener
 * given to the constructor. A null list shows no rows.
 */
package adapters;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsaro.izmirimkart.R;

import java.util.List;

import webapi.pojo.stationremainingtime.StationsRemainingTime;

public class SmartStationDetailListAdapter extends RecyclerView.Adapter<SmartStationDetailListAdapter.DetailViewHolder> {

    List<StationsRemainingTime> stationsRemainingTimeList;

    OnClickListener listener;

    public SmartStationDetailListAdapter(List<StationsRemainingTime> stationsRemainingTimeList, OnClickListener listener) {
        this.stationsRemainingTimeList = stationsRemainingTimeList;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if (stationsRemainingTimeList == null) {
            return 0;
        }
        return stationsRemainingTimeList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull DetailViewHolder holder, int position) {
        StationsRemainingTime remainingTime = stationsRemainingTimeList.get(position);
        holder.routeNoView.setText(String.valueOf(remainingTime.getBusLineNo()));
        // Icon visibility and name gravity are set on every bind so that a recycled row always
        // ends up in the same state.
        holder.busIconView.setVisibility(View.VISIBLE);
        holder.routeNameView.setGravity(Gravity.LEFT);
        holder.routeNameView.setText(stationsRemainingTimeList.get(position).getBusLineShortName());
        // The remaining-time value is joined as text, so a value of 3 shows as "3 Durak".
        holder.timeView.setText(remainingTime.getRemainingTimeCurr() + " Durak");
        holder.itemView.setOnClickListener(view -> {
            // Looks the item up by the position captured at bind time, at the moment the tap
            // happens.
            listener.onClick(stationsRemainingTimeList.get(position));
        });

        // Even positions get gray_solid_70 and odd ones gray_solid_50, so the first row uses the
        // 70 shade.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundResource(R.color.gray_solid_70);
        } else {
            holder.itemView.setBackgroundResource(R.color.gray_solid_50);
        }

    }

    @NonNull
    @Override
    public DetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.smart_station_detail_list_item, parent, false);
        return new DetailViewHolder(view);
    }

    /**
     * Holds the four views of a row, found once when the row is inflated.
     */
    static class DetailViewHolder extends RecyclerView.ViewHolder {

        ImageView busIconView;
        TextView routeNoView;
        TextView routeNameView;
        TextView timeView;

        DetailViewHolder(@NonNull View itemView) {
            super(itemView);
            busIconView = itemView.findViewById(R.id.img_smart_station_detail_bus_icon);
            routeNoView = itemView.findViewById(R.id.tv_smart_station_detail_route_no);
            routeNameView = itemView.findViewById(R.id.tv_smart_station_detail_route_name);
            timeView = itemView.findViewById(R.id.tv_smart_station_detail_time);
        }
    }

    public interface OnClickListener {
        void onClick(StationsRemainingTime remainingTime);
    }
}
