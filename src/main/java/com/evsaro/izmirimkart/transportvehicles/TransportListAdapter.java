/*
 * Adapter for route rows that keeps the full list from TransportListActivity plus a filtered view
 * of it. getFilter matches the search text against each route's description and number.
 * publishResults swaps in the filtered list and refreshes, and onBindViewHolder reads that list
 * for text, icon and click target. Clicks go back to the activity through RouteClickListener.
 */
package com.evsaro.izmirimkart.transportvehicles;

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

import utils.TransportFilters;

import webapi.pojo.RouteCodeResult;

public class TransportListAdapter extends RecyclerView.Adapter<TransportListAdapter.ViewHolder> implements Filterable {

    /**
     * Never replaced after construction; every search filters from this full list.
     */
    private final ArrayList<RouteCodeResult.Route> routeResults;
    /**
     * Starts as the same list object as routeResults and is replaced by publishResults; item
     * count, binding and clicks all read it.
     */
    private List<RouteCodeResult.Route> filteredResults;
    private final RouteClickListener onRouteClickListener;

    interface RouteClickListener {
        void onRouteClick(RouteCodeResult.Route route);
    }

    public TransportListAdapter(List<RouteCodeResult.Route> routeResults, RouteClickListener listener) {
        // The cast requires an ArrayList; any other List implementation throws ClassCastException
        // here.
        this.routeResults = (ArrayList<RouteCodeResult.Route>) routeResults;
        this.filteredResults = routeResults; // Başlangıçta filtrelenmiş list başlangıçta yüklenecek rota listesi ile aynı olmasını sağlıyoruz.
        this.onRouteClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_transport_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        /**
         * OnClick
         */
        View container = holder.itemView.findViewById(R.id.container);

        TextView routeName = holder.itemView.findViewById(R.id.route_name);
        TextView tvRouteNo = holder.itemView.findViewById(R.id.tvRouteNo);

        routeName.setText(filteredResults.get(position).getDescription());
        // The route is looked up at click time from the current filtered list, using the holder's
        // current adapter position.
        container.setOnClickListener(v -> {
            int currentPosition = holder.getAdapterPosition();
            // A search may have replaced the list since this row was bound, so detached or
            // out-of-range positions are dropped.
            if (currentPosition == RecyclerView.NO_POSITION || currentPosition >= filteredResults.size()) {
                return;
            }
            onRouteClickListener.onRouteClick(filteredResults.get(currentPosition));
        });

        tvRouteNo.setText(String.valueOf(filteredResults.get(position).getRouteNo()));

        // Durağın altındaki ikonun işlemleri
        if(filteredResults.get(position).getRouteType() == TransportFilters.IZBAN.getId()) {
            ((ImageView)holder.itemView.findViewById(R.id.img_search_base_item_staion)).setImageResource(R.drawable.ic_izban);
        }
        else if(filteredResults.get(position).getRouteType() == TransportFilters.METRO.getId()) {
            ((ImageView)holder.itemView.findViewById(R.id.img_search_base_item_staion)).setImageResource(R.drawable.ic_subway);
        }
        else if(filteredResults.get(position).getRouteType() == TransportFilters.NOSTALJIK_TRAMVAY.getId() || filteredResults.get(position).getRouteType() == TransportFilters.TRAMVAY.getId()) {
            ((ImageView)holder.itemView.findViewById(R.id.img_search_base_item_staion)).setImageResource(R.drawable.ic_tram);
        }
        else if(filteredResults.get(position).getRouteType() == TransportFilters.IZDENIZ.getId()) {
            ((ImageView)holder.itemView.findViewById(R.id.img_search_base_item_staion)).setImageResource(R.drawable.ic_ship);
        }
        else {
            ((ImageView)holder.itemView.findViewById(R.id.img_search_base_item_staion)).setImageResource(R.drawable.ic_bus);
        }
    }

    @Override
    public int getItemCount() {
        return filteredResults.size();
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on each call; it only reads routeResults, which is fixed, so
        // separate instances give the same results.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence searchBox) {
                String charString = searchBox.toString();
                FilterResults fResult = new FilterResults();
                List<RouteCodeResult.Route> filteredList = new ArrayList<>();
                // Filtre text değiştirildiğinde datayı saklamak için liste kullanıyoruz.
                // Eğer data boşsa varsayılan listeyi yüklüyoruz.
                if (charString.isEmpty()) {
                    filteredList.addAll(routeResults);
                } else {
                    // Açıklaması ya da rota numarası aranan metni içeren rotaları ekliyoruz
                    for (RouteCodeResult.Route route : routeResults) {
                        int routeNo = route.getRouteNo();
                        // The description match ignores case. The number match is a substring test
                        // on the decimal number, e.g. typing "30" keeps routes 302 and 130.
                        if (route.getDescription().toLowerCase().contains(charString.toLowerCase())
                                || String.valueOf(routeNo).contains(searchBox)) {
                            filteredList.add(route);
                        }
                    }
                }
                fResult.count = filteredList.size();
                fResult.values = filteredList;
                return fResult;
            }

            @Override
            protected void publishResults(CharSequence searchBox, FilterResults fResult) {
                try {
                    // Filter runs performFiltering on a worker thread and publishResults on the UI
                    // thread, so the swap and refresh happen where RecyclerView expects them.
                    filteredResults = (List<RouteCodeResult.Route>) fResult.values;
                    notifyDataSetChanged();
                }catch(Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Holds nothing beyond itemView; rows are found by id at bind time.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
