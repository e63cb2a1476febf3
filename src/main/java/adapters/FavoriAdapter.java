/*
 * Shows each DBFavorite as a row with its station name, reusing a recycled row view when the list
 * offers one.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evsaro.izmirimkart.R;

import database.DBFavorite;

import java.util.List;

public class FavoriAdapter extends ArrayAdapter<DBFavorite> {

    public FavoriAdapter(Context context, int textViewResourceId,
                         List<DBFavorite> items) {
        super(context, textViewResourceId, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            LayoutInflater vi;
            vi = (LayoutInflater) getContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent view, so layout parameters on the row's root are not
            // applied.
            v = vi.inflate(R.layout.listview_favori_row, null);
        }
        DBFavorite o = getItem(position);
        TextView fHatAdi = (TextView) v.findViewById(R.id.tv_ad_hatAdi);

        // The record id rides along as the text view's tag, so code handling the row can tell
        // which favourite it belongs to.
        fHatAdi.setTag(o.get_rec_id());
        fHatAdi.setText(o.get_station_name());
        return v;
    }

}
