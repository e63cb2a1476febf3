/*
 * Shows home-screen menu entries as icon-and-title rows and passes the tapped MenuItem.Menus to an
 * OnItemClickListener. The list given to the constructor is kept by reference and read again on
 * every bind and every tap.
 */
package adapters;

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

public class HomeMenuAdapter extends RecyclerView.Adapter<HomeMenuAdapter.HomeMenuViewHolder> {
    private List<MenuItem.Menus> menusList;
    private OnItemClickListener listener;

    public HomeMenuAdapter(List<MenuItem.Menus> menusList, OnItemClickListener listener) {
        this.menusList = menusList;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null menu list gives an empty list rather than an error.
        if (this.menusList == null)
            return 0;
        return this.menusList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull HomeMenuViewHolder holder, int position) {
        // Each entry supplies its own drawable resource id, resolved here through the item view's
        // resources.
        holder.iconView.setImageDrawable(holder.itemView.getResources().getDrawable(menusList.get(position).getIconResId()));
        holder.nameView.setText(menusList.get(position).getMenuName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the tap happens, the entry is looked up with the position captured at bind
                // time.
                listener.onItemClick(menusList.get(position));
            }
        });
    }

    @NonNull
    @Override
    public HomeMenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_menu_list_item, parent, false);
        return new HomeMenuViewHolder(view);
    }

    /**
     * Receives the tapped entry itself rather than its position.
     */
    public interface OnItemClickListener {
        void onItemClick(MenuItem.Menus menu);
    }

    static class HomeMenuViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        ImageView iconView;

        HomeMenuViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_menu_item_title);
            iconView = itemView.findViewById(R.id.img_menu_item_icon);
        }
    }
}
