/*
 * Lists dealers with title, address and straight-line distance from an optional current Location.
 * It supports text search through a Filter and reports taps to an OnItemClickListener. Searching
 * never changes the full list in dealers; it replaces filteredDealers, which getItemCount and
 * onBindViewHolder both read, so positions refer to the filtered list.
 */
package adapters;

import android.content.res.Resources;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsaro.izmirimkart.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import webapi.pojo.DealerModel;

public class DealerBottomAdapter
        extends
        RecyclerView.Adapter<DealerBottomAdapter.DealerBaseViewHolder>
        implements Filterable {

    List<DealerModel> dealers;
    /**
     * Starts as the very same list as dealers; after a search it is a new list holding only the
     * matches.
     */
    List<DealerModel> filteredDealers;
    OnItemClickListener onItemClickListener;
    private final Location location;
    /**
     * Position of the last tapped row, set in the click handler; -1 until a row is tapped.
     */
    int index = -1;
    String lastSearchedText = "";
    DealerViewHolder normalViewHolder;

    public DealerBottomAdapter(List<DealerModel> dealers, Location location, OnItemClickListener onItemClickListener) {
        this.dealers = dealers;
        this.filteredDealers = dealers;
        this.onItemClickListener = onItemClickListener;
        this.location = location;
    }

    private static final int HEADER_VIEW = 2;

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<DealerModel> filteredList = new ArrayList<>();
                if (charString.isEmpty()) {
                    filteredList.addAll(dealers);
                } else {
                    for (DealerModel d : dealers) {
                        if (d.getBayiT2Kodu().toString().toLowerCase().contains(charString.toLowerCase()) ||
                                d.getAdres().toString().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(d);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.count = filteredList.size();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence cs, FilterResults fr) {
                try {
                    filteredDealers = (ArrayList<DealerModel>) fr.values;
                    notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        if (filteredDealers == null)
            return 0;
        return filteredDealers.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull DealerBaseViewHolder holder, int position) {
        TextView titleView;
        TextView addressView;
        TextView distanceView;
        ImageView iconView;

        DealerModel d;
        try {
            // Every holder comes from onCreateViewHolder, which builds only DealerViewHolder, so
            // this cast holds.
            normalViewHolder = (DealerViewHolder) holder;
            (normalViewHolder).bindPosition(position);
            titleView = normalViewHolder.titleView;
            addressView = normalViewHolder.addressView;
            distanceView = normalViewHolder.distanceView;
            iconView = normalViewHolder.iconView;

            d = filteredDealers.get(position);
            titleView.setText(d.getBayiT2Kodu());
            addressView.setText(d.getAdres());

            // Coordinates arrive as strings and are parsed here.
            Location destLocation = new Location("Dealer");
            destLocation.setLatitude(Double.parseDouble(d.getEnlemFStr()));
            destLocation.setLongitude(Double.parseDouble(d.getBoylamFStr()));
            // Without a current location the distance stays 0 and the row shows "0m".
            float distance = 0;
            if (location != null) {
                distance = location.distanceTo(destLocation);
            }
            DecimalFormat f = new DecimalFormat("#.#");

            String kkk = "";
            try {
                kkk = f.format(distance / 1000f);
            } catch (NumberFormatException nfe) {
                nfe.printStackTrace();
            }
            // Under 1000 metres the whole metres are shown, so 850.6 gives "850m". From 1000 up,
            // kilometres are formatted with one optional decimal: 2345 gives "2.3km" and 3000
            // gives "3km".
            distanceView.setText(distance < 1000 ? ((int) distance) + "m" : kkk + "km");
            iconView.setImageDrawable(holder.itemView.getResources().getDrawable(R.drawable.ic_dealers));
            normalViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Looks up the dealer in the current filtered list by the position captured at
                    // bind time, then records it in index and redraws all rows.
                    onItemClickListener.onClick(filteredDealers.get(position), position);
                    index = position;
                    notifyDataSetChanged();
                }
            });
            // Even positions get white_70 and odd ones white_50; both are set because recycled
            // holders keep their old background.
            if (position % 2 == 0) {
                normalViewHolder.itemView.setBackgroundResource(R.color.white_70);
            } else {
                normalViewHolder.itemView.setBackgroundResource(R.color.white_50);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public DealerBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int v) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dealer_bottom_item, parent, false);
        return new DealerViewHolder(view);
    }

    static class DealerBaseViewHolder extends RecyclerView.ViewHolder {
        DealerBaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Empty hook; DealerViewHolder does not override it, so the call in onBindViewHolder does
         * nothing.
         */
        void bindPosition(int at) {
        }
    }

    static class DealerViewHolder extends DealerBaseViewHolder {
        TextView titleView, addressView, distanceView;
        ImageView iconView;

        DealerViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_dealer_bottom_title);
            addressView = (TextView) itemView.findViewById(R.id.tv_dealer_bottom_address);
            distanceView = (TextView) itemView.findViewById(R.id.tv_dealer_bottom_distance);
            iconView = (ImageView) itemView.findViewById(R.id.img_dealer_bottom_item);
        }
    }

    public interface OnItemClickListener {
        void onClick(DealerModel model, int seq);
    }
}
