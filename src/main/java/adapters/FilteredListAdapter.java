/*
 * Shows SmartStation names in a list and filters them by a case-insensitive substring of the name.
 * The constructor's list serves both as the ArrayAdapter's backing list and as smartStationList.
 * As a result, clear and add in publishResults rewrite the very list that getCount, getItem and
 * getView read. AppFilter therefore keeps its own copy of all stations, taken when getFilter is
 * first called.
 */
package adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import webapi.pojo.SmartStation;

public class FilteredListAdapter extends ArrayAdapter<SmartStation> {

    Context context;
    int resourceId;
    List<SmartStation> smartStationList;
    private Filter filter;
    public static int ROW_TAG = 112233;


    public FilteredListAdapter(Context context, int resourceId, List<SmartStation> smartStationList) {
        super(context, resourceId, smartStationList);
        this.context = context;
        this.smartStationList = smartStationList;
        this.resourceId = resourceId;
    }

    @Override
    public int getCount() {
        return smartStationList.size();
    }

    @Override
    public Filter getFilter() {
        // Created once and reused, so its snapshot is the list as it stood at the first call;
        // stations added later are never searched.
        if (filter == null)
            filter = new AppFilter<SmartStation>(smartStationList);
        return filter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        FilteredListViewHolder holder = null;

        if (row == null) {

            LayoutInflater inflater = ((Activity) context)
                    .getLayoutInflater();

            row = inflater.inflate(resourceId, parent, false);
            holder = new FilteredListViewHolder();
            holder.textView = (TextView) row.findViewById(android.R.id.text1);
            row.setTag(holder);

        } else {

            holder = (FilteredListViewHolder) row.getTag();
        }

        SmartStation station = smartStationList.get(position);
        holder.textView.setText(station.getStationName());
        return row;
    }

    @Override
    public SmartStation getItem(int i) {
        return smartStationList.get(i);
    }

    private class AppFilter<T> extends Filter {
        private ArrayList<T> sourceObjects = new ArrayList<>();

        public AppFilter(List<T> rootObjects) {
            synchronized (this) {
                sourceObjects.addAll(rootObjects);
            }
        }

        @Override
        protected FilterResults performFiltering(CharSequence chars) {
            // Runs on the filter's worker thread. An empty query restores every station; otherwise
            // each station whose lowercased name contains the lowercased query is kept, so "ma"
            // keeps "Main Square".
            String filterSeq = chars.toString().toLowerCase();
            FilterResults result = new FilterResults();
            if (filterSeq != null && filterSeq.length() > 0) {
                ArrayList<T> filter = new ArrayList<T>();

                for (T object : sourceObjects) {

                    // the filtering itself:
                    if (((SmartStation) object).getStationName().toString().toLowerCase()
                            .contains(filterSeq))
                        filter.add(object);
                }
                result.count = filter.size();
                result.values = filter;
            } else {
                // add all objects
                synchronized (this) {
                    // Hands back the snapshot list itself, not a copy; publishResults only reads
                    // it.
                    result.values = sourceObjects;
                    result.count = sourceObjects.size();
                }
            }
            return result;
        }

        @Override
        protected void publishResults(CharSequence chars, FilterResults result) {
            // NOTE: this function is *always* called from the UI thread.
            ArrayList<T> filtered = (ArrayList<T>) result.values;
            notifyDataSetChanged();
            // Empties the shared backing list before refilling it with the matches, so afterwards
            // the adapter holds only matching stations.
            clear();
            for (int i = 0, l = filtered.size(); i < l; i++)
                add((SmartStation) filtered.get(i));
            notifyDataSetInvalidated();
        }
    }

    static class FilteredListViewHolder {
        TextView textView;
    }
}
