/*
 * Fills list rows from a fixed FavoriADP array and shows each entry's line name. The row's text
 * view is cached in a holder stored as the row's tag, so reused rows skip the view lookup.
 */
package adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evsaro.izmirimkart.R;

public class FavoriListAdapter extends ArrayAdapter<FavoriADP> {

    Context context;
    int layoutResourceId;
    FavoriADP data[] = null;


    /**
     * The context must be an Activity, since getView casts it to get the inflater.
     */
    public FavoriListAdapter(Context context, int layoutResourceId,
                             FavoriADP[] data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        FavoriListViewHolder holder = null;

        if (row == null) {

            LayoutInflater inflater = ((Activity) context)
                    .getLayoutInflater();

            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new FavoriListViewHolder();
            holder.textView = (TextView) row.findViewById(R.id.tv_ad_hatAdi);
            row.setTag(holder);

        } else {

            // A recycled row already carries the holder set when it was first inflated.
            holder = (FavoriListViewHolder) row.getTag();
        }

        // Reads from the array kept here, the same one handed to the superclass.
        FavoriADP folder = data[position];
        holder.textView.setText(folder.hatAdi);

        return row;
    }

    static class FavoriListViewHolder {
        TextView textView;
    }
}
