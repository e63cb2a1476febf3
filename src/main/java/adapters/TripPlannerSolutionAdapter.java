/*
 * Lists candidate itineraries, one card per itinerary. Each card shows start–end time, total
 * minutes, price, walking distance, and a row of route and walk chips joined by path arrows.
 * Prices and distances are cut to two decimals, not rounded. Tapping a card opens
 * TripPlannerItineraryActivity with that itinerary as a Serializable extra under the key
 * "Itinerary". routes serves only as a lookup from a short route name to a route code.
 */
package adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsaro.izmirimkart.R;
import com.evsaro.izmirimkart.TripPlannerItineraryActivity;
import com.google.android.flexbox.FlexboxLayout;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import webapi.pojo.tripplanner.Itinerary;
import webapi.pojo.tripplanner.Leg;

import utils.OtpHelper;

import webapi.pojo.RouteModel;

public class TripPlannerSolutionAdapter extends RecyclerView.Adapter<TripPlannerSolutionAdapter.SolutionViewHolder> {

    /**
     * Must not be null, because getItemCount and onBindViewHolder read it directly.
     */
    private List<Itinerary> itineraries;
    /**
     * May be null, in which case getRouteCode returns an empty code.
     */
    private List<RouteModel> routes;

    public TripPlannerSolutionAdapter(List<Itinerary> itineraries, List<RouteModel> routes) {
        this.itineraries = itineraries;
        this.routes = routes;
    }

    static class SolutionViewHolder extends RecyclerView.ViewHolder {
        TextView totalTime;
        TextView solutionTime;
        TextView amount;
        TextView walkingDistance;
        FlexboxLayout routesContainer;

        SolutionViewHolder(View item) {
            super(item);
            this.solutionTime = item.findViewById(R.id.tv_trip_solution_time);
            this.totalTime = item.findViewById(R.id.tv_trip_solution_time_total);
            this.amount = item.findViewById(R.id.tv_trip_solution_amount);
            this.routesContainer = item.findViewById(R.id.ll_trip_solution_images);
            this.walkingDistance = item.findViewById(R.id.tv_trip_solution_walking_distance);
        }
    }

    /**
     * Chip for a transit leg: the route text under the bus icon, with raw-pixel margins and
     * padding.
     */
    private View getBusRouteView(Context context, String route) {
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 10, 0, 10);
        layoutParams.gravity = Gravity.CENTER;
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        layout.setLayoutParams(layoutParams);
        layout.setPadding(5, 3, 5, 3);
        TextView tvRoute = new TextView(context);
        LinearLayout.LayoutParams tvRouteLayoutParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        tvRoute.setLayoutParams(tvRouteLayoutParams);
        tvRoute.setText(route);
        int timeTextColor = context.getResources().getColor(R.color.night_blue);
        tvRoute.setTextColor(timeTextColor);
        layout.addView(tvRoute);

        LinearLayout transportLayout = getTransportLayout(context, "BUS");
        transportLayout.setGravity(Gravity.CENTER);
        transportLayout.addView(layout);

        return transportLayout;
    }

    /**
     * Scans routes in order and returns the code of the first entry whose short name equals name.
     * It returns "" when routes is null or nothing matches.
     */
    private String getRouteCode(String name) {

        if (routes == null) {
            return "";
        }

        for (RouteModel r : routes) {
            if (r.getKisahatAdi().equals(name)) {
                return r.getHatKodu();
            }
        }
        return "";
    }

    private View getWalkView(Context context, String distance) {
        LinearLayout layout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.setMargins(0, 10, 0, 10);
        layout.setGravity(Gravity.CENTER);
        layout.setLayoutParams(layoutParams);
        layout.setPadding(5, 3, 5, 3);

        TextView tvTime = new TextView(context);
        LinearLayout.LayoutParams tvTimeLayoutParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        tvTime.setLayoutParams(tvTimeLayoutParams);
        String walkDistance = distance + " m.";
        tvTime.setText(walkDistance);
        tvTime.setTextAppearance(context, android.R.style.TextAppearance_Small);
        tvTime.setGravity(Gravity.BOTTOM);
        layout.addView(tvTime);
        LinearLayout transportLayout = getTransportLayout(context, "WALK");
        transportLayout.setGravity(Gravity.CENTER);
        transportLayout.addView(layout);

        return transportLayout;
    }

    /**
     * Here the icon always keeps its own size; the chip callers set the column's gravity.
     */
    private LinearLayout getTransportLayout(Context context, String mode) {
        LinearLayout transportLayout = new LinearLayout(context);
        transportLayout.setOrientation(LinearLayout.VERTICAL);
        transportLayout.setLayoutParams(
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
        );
        ImageView transportImageView = new ImageView(context);
        Drawable drawable = context.getResources().getDrawable(getTransportImage(mode));
        transportImageView.setImageDrawable(drawable);
        transportImageView.setLayoutParams(
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
        );
        transportLayout.addView(transportImageView);
        return transportLayout;
    }

    /**
     * Only "WALK" gets the walk icon; any other mode gets the bus icon.
     */
    private int getTransportImage(String transport) {
        int image;
        switch (transport) {
            case "WALK":
                image = R.drawable.ic_walk_outline;
                break;
            default:
                image = R.drawable.ic_bus;
        }
        return image;
    }

    /**
     * RoundingMode.DOWN cuts toward zero and keeps two places: 12.349 gives "12.34", 5.0 gives
     * "5.00", and -1.239 gives "-1.23". A null value fails when it is unboxed.
     */
    private String getStringDoubleFormat(Double value) {
        return String.valueOf(
                BigDecimal.valueOf(value).
                        setScale(2, RoundingMode.DOWN));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final SolutionViewHolder holder, final int position) {

        TextView amount = holder.amount;
        TextView solutionTime = holder.solutionTime;
        TextView totalTime = holder.totalTime;
        TextView walkingDistance = holder.walkingDistance;
        ViewGroup legsContainer = holder.routesContainer;

        // set times
        Itinerary currentItinerary = this.itineraries.get(position);
        String startTime = OtpHelper.convertMillisecondToTime(currentItinerary.getStartTime());
        String endTime = OtpHelper.convertMillisecondToTime(currentItinerary.getEndTime());
        // The itinerary duration divided by 60 gives the minutes shown in totalTime.
        String minD = String.valueOf(currentItinerary.getDuration() / 60);
        // The waiting time is formatted and logged, but no view shows it.
        String waitingTime = OtpHelper.convertMillisecondToTime(currentItinerary.getWaitingTime());
        Log.e("walkingTimeD : " , String.valueOf(currentItinerary.getWaitingTime()));
        Log.e("walkingTime  : " , waitingTime);
        solutionTime.setText(startTime + " - " + endTime);
        totalTime.setText(minD + " dk");
        // The price is shown cut to two decimals, not rounded.
        amount.setText(getStringDoubleFormat(this.itineraries.get(position).getPrice()));
        walkingDistance.setText(getStringDoubleFormat(currentItinerary.getWalkDistance()) + " m.");

        // legs
        legsContainer.removeAllViews();
        // Same chip and arrow layout as the header in the list adapter: a walking leg shows its
        // whole meters, and every chip except the last is followed by an arrow.
        for (Leg leg : currentItinerary.getLegs()) {
            int legIndex = currentItinerary.getLegs().indexOf(leg);
            if (!leg.getMode().equals("WALK")) {
                legsContainer.addView(
                        getBusRouteView(holder.itemView.getContext(), leg.getRoute())
                );
            } else {
                // add walk view
                Double wDistance = 0D;
                wDistance += leg.getDistance();
                legsContainer.addView(getWalkView(holder.itemView.getContext(), String.valueOf(wDistance.intValue())));
            }
            if (!((currentItinerary.getLegs().size() - 1) == legIndex)) { // if not last view than add imageview to represent step between.
                final ImageView path = new ImageView(holder.itemView.getContext());
                Drawable pathD = holder.itemView.getResources().getDrawable(R.drawable.ic_path);
                path.setImageDrawable(pathD);
                legsContainer.addView(path);
            }
        }

        // The click uses the bind-time position to read the itinerary at the moment of the tap and
        // pass it to the detail activity.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent tripPlannerItinerary = new Intent(
                        holder.itemView.getContext(),
                        TripPlannerItineraryActivity.class);

                tripPlannerItinerary.putExtra(
                        "Itinerary", (Serializable) itineraries.get(position));


                holder.itemView.getContext().startActivity(tripPlannerItinerary);

            }
        });

    }

    @NonNull
    @Override
    public SolutionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cardview_trip_solution, parent, false);
        return new SolutionViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // One card per itinerary with no header row, so an empty list gives no cards.
        return this.itineraries.size();
    }
}
