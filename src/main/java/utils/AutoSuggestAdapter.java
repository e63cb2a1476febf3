/*
 * Backs an autocomplete field with a list of strings and a case-insensitive substring filter. The
 * constructor copies the given items into originalItems, which every filter pass searches.
 * performFiltering builds the match list off the UI thread, publishResults then replaces the
 * adapter's contents with the matches, and getView renders each entry into the inflated row.
 */
package utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class AutoSuggestAdapter extends ArrayAdapter {
    private List<String> objects;
    private List<String> originalItems;
    private List<String> filteredItems;
    private Context context;
    private int resourceId;

    public AutoSuggestAdapter(Context context, int resourceId, List<String> objects) {
        super(context, resourceId, 0, objects);
        this.context = context;
        this.resourceId = resourceId;
        this.objects = objects;
        // A separate copy, so clear() and add() in publishResults never shrink the pool that later
        // searches draw from.
        originalItems = new ArrayList<>(objects);
        filteredItems = new ArrayList<>();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {

        if (convertView == null){
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(resourceId, parent, false);
        }

        String itemText = objects.get(position);
        if (itemText != null){
            // Text is set only when the row layout's root is itself a TextView; otherwise the row
            // is returned as inflated.
            if (convertView instanceof TextView)
                ((TextView)convertView).setText(itemText);

        }
        return convertView;
    }

    private Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // A null constraint yields empty FilterResults with count 0, which publishResults
            // ignores. For "kon", an item "Konak" matches because both sides are lowercased.
            if (constraint != null){
                filteredItems = new ArrayList<>();
                for (String item : originalItems){
                    if (item.toLowerCase().contains(constraint.toString().toLowerCase()))
                        filteredItems.add(item);
                }

                FilterResults filterResults = new FilterResults();
                // Each pass fills a fresh filteredItems list, which is the object handed to
                // publishResults.
                filterResults.values = filteredItems;
                filterResults.count = filteredItems.size();
                return filterResults;
            }
            else
                return new FilterResults();
        }

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            return (String)resultValue;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            ArrayList<String> filterList = (ArrayList<String>) results.values;
            // With zero matches the list is left as it was, so the previous suggestions stay in
            // place rather than being cleared.
            if (results.count > 0){
                clear();
                for (String item : filterList){
                    add(item);
                    notifyDataSetChanged();
                }
            }

        }
    };
}
