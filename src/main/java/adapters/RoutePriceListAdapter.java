/*
 * Shows one line of text per route price in a RecyclerView: onCreateViewHolder inflates a row
 * holding a single TextView, and onBindViewHolder builds its label from the card type, run through
 * capitalizeWord, followed by the price. A null list shows no rows.
 */
package adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsaro.izmirimkart.R;

import java.util.List;
import java.util.Locale;

import webapi.pojo.routeprice.RoutePrice;

public class RoutePriceListAdapter extends RecyclerView.Adapter<RoutePriceListAdapter.RoutePriceViewHolder> {
    List<RoutePrice> routePrices;

    public RoutePriceListAdapter(List<RoutePrice> routePrices) {
        this.routePrices = routePrices;
    }

    /**
     * Splits on single whitespace characters, upper-cases the first character of each piece with
     * Turkish rules and rejoins the pieces with one space, trimming the trailing one; for example
     * "indirimli kart" becomes "İndirimli Kart", with the dotted capital İ that the Turkish locale
     * gives for i.
     */
    public static String capitalizeWord(String str) {
        String words[] = str.split("\\s");
        String capitalizeWord = "";
        for (String w : words) {
            String first = w.substring(0, 1);
            String afterfirst = w.substring(1);
            capitalizeWord += first.toUpperCase(new Locale("tr", "TR")) + afterfirst + " ";
        }
        return capitalizeWord.trim();
    }

    @Override
    public int getItemCount() {
        if (routePrices == null) {
            return 0;
        }
        return routePrices.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RoutePriceViewHolder holder, int position) {
        Locale turkish = new Locale("tr", "TR");
        String string = capitalizeWord(routePrices.get(position).getCardType().toLowerCase(turkish));

        String text = string + " :  " + routePrices.get(position).getPrice() + " TL";

        Log.e("Text : ", text);
        holder.priceView.setText(text);
    }

    @NonNull
    @Override
    public RoutePriceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_route_price, parent, false);
        return new RoutePriceViewHolder(view);
    }


    static class RoutePriceViewHolder extends RecyclerView.ViewHolder {
        TextView priceView;

        RoutePriceViewHolder(@NonNull View itemView) {
            super(itemView);
            priceView = itemView.findViewById(R.id.tvRoutePrice);
        }
    }


    public interface OnClickListener {
        void clicked(RoutePrice routePrice);
    }
}
