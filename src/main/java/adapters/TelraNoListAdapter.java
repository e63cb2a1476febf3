/*
 * Shows stored TelraNoResult entries as rows. Each row holds the id, a start time formatted from
 * the entry's epoch time, and a zone name and a line list looked up from DBHelper by tariff id.
 * The DBHelper reference is fetched in onCreateViewHolder and used in onBindViewHolder. This works
 * because RecyclerView creates a holder before it binds one.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsaro.izmirimkart.R;

import java.util.List;

import telraNo.model.TelraNoResult;
import telraNo.utils.DBHelper;

import utils.DateTimeTool;

public class TelraNoListAdapter extends RecyclerView.Adapter<TelraNoListAdapter.ViewHolder> {
    List<TelraNoResult> telraNoResults;
    /**
     * Null until the first onCreateViewHolder call; binding depends on it having been set there.
     */
    DBHelper dbHelper;

    public TelraNoListAdapter(List<TelraNoResult> _telraNoResults) {
        telraNoResults = _telraNoResults;
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so the list passed to the constructor must not be null.
        return telraNoResults.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        TelraNoResult telraNoResult = telraNoResults.get(i);

        viewHolder.idView.setText(String.valueOf(telraNoResult.getId()));
        String convertedDate = DateTimeTool.convertUnixDateToString(telraNoResult.getEpochTime(), "dd/MM/yyyy HH:mm");
        viewHolder.validStartView.setText(convertedDate);

        // Each bind makes two lookups keyed by the same tariff id, one for the line list and one
        // for the zone name.
        String tariffNumbers = dbHelper.getTarifLine(telraNoResult.getTariffId());
        viewHolder.zoneView.setText(dbHelper.getTariffName(telraNoResult.getTariffId()));
        viewHolder.availableLinesView.setText(tariffNumbers);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.nfc_ticket_adapter_item, viewGroup, false);
        dbHelper = DBHelper.getInstance(viewGroup.getContext());
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView idView;
        TextView validStartView;
        TextView zoneView;
        TextView availableLinesView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            idView = itemView.findViewById(R.id.tv_nfc_item_id);
            validStartView = itemView.findViewById(R.id.tv_nfc_item_valid_start_dt);
            zoneView = itemView.findViewById(R.id.tv_nfc_item_zone);
            availableLinesView = itemView.findViewById(R.id.tv_nfc_available_lines_zone);
        }
    }
}
