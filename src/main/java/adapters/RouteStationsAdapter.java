/*
 * Lists routes for a station in a RecyclerView, showing each route's name and number on rows with
 * alternating background shades. The Context passed in does double duty: it inflates rows and,
 * cast to stationClickCallBack, receives the Result of the tapped row. Only the name TextView has
 * a click listener; taps elsewhere on the row do nothing.
 */
package adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsaro.izmirimkart.R;

import java.util.List;

import webapi.pojo.stationRoutes.Result;

public class RouteStationsAdapter extends RecyclerView.Adapter<RouteStationsAdapter.StationViewHolder> {
    List<Result> mResult;
    Context mContext;
    stationClickCallBack stationClickCallBack;


    public RouteStationsAdapter(List<Result> result, Context context) {
        this.mContext = context;
        this.mResult = result;
        // The context must implement stationClickCallBack, otherwise this cast throws
        // ClassCastException when the adapter is built.
        this.stationClickCallBack = (RouteStationsAdapter.stationClickCallBack) context;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since size() is called on it directly.
        if (mResult.size() == 0)
            return 0;
        return mResult.size();
    }


    @NonNull
    @Override
    public StationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(mContext).inflate(R.layout.item_list_routestations, parent, false);

        return new StationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StationViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The default payload bind calls the two-argument bind below, so a partial update redraws
        // the whole row.
        super.onBindViewHolder(holder, position, payloads);
    }


    @Override
    public void onBindViewHolder(@NonNull StationViewHolder holder, int position) {

        final Result result = mResult.get(position);
        holder.stationNameView.setText(result.getLRouteName());
        holder.routeNoView.setText(String.valueOf(result.getRouteNo()));

        // Even positions get white_70 and odd ones white_50, giving striped rows.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundResource(R.color.white_70);
        } else {
            holder.itemView.setBackgroundResource(R.color.white_50);
        }
    }

    public class StationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView stationNameView, routeNoView;


        public StationViewHolder(@NonNull View itemView) {
            super(itemView);
            stationNameView = itemView.findViewById(R.id.tv_station_name);
            routeNoView = itemView.findViewById(R.id.tvRoutesRouteNo);
            stationNameView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            stationNameView.setOnClickListener(this);
            // getAdapterPosition is read at tap time, so the callback gets the item currently at
            // that row.
            stationClickCallBack.clickSatation(mResult.get(getAdapterPosition()));
        }
    }

    public interface stationClickCallBack {
        void clickSatation(Result result);
    }
}
