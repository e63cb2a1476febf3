/*
 * Lists ListItemModel entries, each with an icon and a description, in a RecyclerView that a text
 * filter can narrow. items keeps the full list while filteredItems is what the rows show, and both
 * start as the same list. The Filter builds a new list of matches in performFiltering, and
 * publishResults swaps it into filteredItems and redraws. A row tap hands the shown item to the
 * listener, and rows alternate between two background colors.
 */
package adapters;

import android.content.Context;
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

import java.util.ArrayList;
import java.util.List;

import zenritro.ListItemModel;

public class ListItemAdapter extends RecyclerView.Adapter<ListItemAdapter.ItemViewHolder>  implements Filterable {


    List<ListItemModel> items;
    /**
     * Every binding, count and click reads this list, so positions always refer to the filtered
     * view, not to items.
     */
    List<ListItemModel> filteredItems;
    OnItemClickListener listener;


    public ListItemAdapter(List<ListItemModel> _routesCollection, OnItemClickListener _listener) {
        items = _routesCollection;
        filteredItems = _routesCollection;
        listener = _listener;

    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();

                FilterResults filterResults = new FilterResults();
                List<ListItemModel> filter = new ArrayList<>();
                // An empty query copies all of items into a new list, so after the filter is
                // cleared filteredItems is a copy rather than items itself.
                if (charString.isEmpty()) {
                    filter.addAll(items);
                } else {
                    for (ListItemModel row : items) {
                        // This is a case-insensitive substring match on the description: the query
                        // "ab" keeps "xABc" but not "a-b".
                        if (row.getDescription().toLowerCase().contains(charString.toLowerCase())) {
                            filter.add(row);
                        }
                    }
                }

                filterResults.count = filter.size();
                filterResults.values = filter;

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                try {
                    // performFiltering always stores an ArrayList of ListItemModel in values, so
                    // the unchecked cast holds.
                    filteredItems = (List<ListItemModel>) filterResults.values;
                    notifyDataSetChanged();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        };
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView stationNameView;
        ImageView iconView;
        TextView routeNoView;

        ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            stationNameView = itemView.findViewById(R.id.tv_search_base_item_station_name);
            iconView = itemView.findViewById(R.id.img_search_base_item_staion);
            routeNoView = itemView.findViewById(R.id.tvRouteNo);
        }

        void bind(int listIndex) {


        }
    }

    @Override
    public int getItemCount() {
        if (filteredItems == null)
            return 0;
        return filteredItems.size();
    }


    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder itemViewHolder, int i) {

        itemViewHolder.bind(i);
        TextView stationNameView = itemViewHolder.stationNameView;
        ImageView iconView = itemViewHolder.iconView;

        ListItemModel tempList = filteredItems.get(i);
        iconView.setImageDrawable(itemViewHolder.itemView.getResources().getDrawable(tempList.getImageResId()));
        stationNameView.setText(tempList.getDescription());


        itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position i is captured when the row is bound, and filteredItems is read
                // again at tap time. The listener must be non-null.
                listener.onClick(filteredItems.get(i));
            }
        });

        // Even positions get white_70 and odd ones white_50. Because the position is counted
        // within the filtered list, the stripes restart from the top after each filter.
        int mod = i % 2;
        if (mod == 0) {
            itemViewHolder.itemView.setBackgroundResource(R.color.white_70);
        } else {
            itemViewHolder.itemView.setBackgroundResource(R.color.white_50);

        }

    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.search_base_adapter_item, parent, false);

        return new ItemViewHolder(view);
    }


    public interface OnItemClickListener {
        public void onClick(ListItemModel item);
    }
}
