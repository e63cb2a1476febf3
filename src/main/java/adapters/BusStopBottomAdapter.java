/*
 * Lists the stations of a route in order, numbering them from 1 and striping rows with two
 * background colours. The tapped RouteStation is passed to an OnItemClickListener.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsaro.izmirimkart.R;

import java.util.List;

import webapi.pojo.RouteStation;

public class BusStopBottomAdapter extends RecyclerView.Adapter<BusStopBottomAdapter.BusStopViewHolder> {
    List<RouteStation> routeStations;
    OnItemClickListener itemClickListener;

    public BusStopBottomAdapter(List<RouteStation> routeStations, OnItemClickListener itemClickListener) {
        this.routeStations = routeStations;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null station list is treated as empty rather than failing.
        if (routeStations == null)
            return 0;
        return routeStations.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BusStopViewHolder holder, int position) {
        holder.stopNameView.setText(routeStations.get(position).getStopName());
        // The shown number is one-based: position 0 displays "1".
        holder.seqView.setText(String.valueOf(position + 1));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At click time the station is looked up by the position captured when the row was
                // bound.
                itemClickListener.onStationItemClick(routeStations.get(position));
            }
        });

        // Even positions get white_70 and odd ones white_50, so row 0 is white_70 and row 1
        // white_50. Both branches are needed because holders are recycled and keep their previous
        // background.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundResource(R.color.white_70);
        } else {
            holder.itemView.setBackgroundResource(R.color.white_50);
        }
    }

    @NonNull
    @Override
    public BusStopViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bus_stop_bottom_item, parent, false);
        return new BusStopViewHolder(view);
    }

    static class BusStopViewHolder extends RecyclerView.ViewHolder {
        TextView stopNameView, seqView;

        BusStopViewHolder(@NonNull View itemView) {
            super(itemView);
            stopNameView = itemView.findViewById(R.id.tv_menu_item_title);
            seqView = itemView.findViewById(R.id.tv_bus_stop_bottom_item_seq);
        }
    }

    public interface OnItemClickListener {
        void onStationItemClick(RouteStation model);
    }
}
