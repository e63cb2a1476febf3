/*
 * Shows menu entries, each an icon and a name, as rows in a RecyclerView and reports the tapped
 * entry to the listener given at construction.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsaro.izmirimkart.R;

import java.util.List;

import zenritro.MenuItem;

public class ListMenuAdapter extends RecyclerView.Adapter<ListMenuAdapter.MenuViewHolder> {

    /**
     * Held by reference, with no method to replace it, so changes the caller makes to this list
     * show only after the adapter is notified.
     */
    private List<MenuItem.MenuFragmentList> menusList;
    private OnItemClickListener listener;


    public ListMenuAdapter(List<MenuItem.MenuFragmentList> menuTitles, OnItemClickListener _listener) {
        menusList = menuTitles;
        listener = _listener;
    }


    static class MenuViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        ImageView iconView;

        MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_menu_item_title);
            iconView = itemView.findViewById(R.id.img_menu_item_icon);
        }

    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows instead of throwing.
        if (menusList == null)
            return 0;
        return menusList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder menuViewHolder, int i) {

        // The icon comes from the entry's drawable resource id, which must name an existing
        // drawable.
        menuViewHolder.iconView.setImageDrawable(menuViewHolder.itemView.getResources().getDrawable(menusList.get(i).getIconResId()));
        menuViewHolder.titleView.setText(menusList.get(i).getMenuName());

        menuViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entry is looked up again at tap time, using the position captured at bind
                // time.
                listener.onItemClick(menusList.get(i));
            }
        });

    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {

        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with attachToRoot false applies the parent's layout params and leaves
        // attaching the row to the RecyclerView.
        View view = inflater.inflate(R.layout.home_menu_list_item, parent, false);

        return new MenuViewHolder(view);
    }

    public interface OnItemClickListener {
        public void onItemClick(MenuItem.MenuFragmentList menuItem);
    }

}
