/*
 * Shows purchasable virtual card types in a RecyclerView, one item_virtual_card row per type. Each
 * row is labelled with the type name plus a fixed suffix and a fixed action text. The constructor
 * stores the list and a click callback, and each bound row forwards taps with the whole list and
 * its position.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.evsaro.izmirimkart.R;

import java.util.List;

import webapi.pojo.virtualcard.VirtualCardTypesResponse;

public class VirtualCardsTypeAdapter extends RecyclerView.Adapter<VirtualCardsTypeAdapter.ViewHolder> {

    List<VirtualCardTypesResponse.Result> virtualCardTypesList;
    VirtualCardsTypeAdapter.VirtualCardOnClickListener userCardOnClickListener;

    public VirtualCardsTypeAdapter(List<VirtualCardTypesResponse.Result> virtualCardTypesList, VirtualCardOnClickListener userCardOnClickListener){
        this.virtualCardTypesList = virtualCardTypesList;
        this.userCardOnClickListener = userCardOnClickListener;
    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows, unlike the user-card adapter's placeholder row.
        // onBindViewHolder is therefore never called with a null list.
        if (virtualCardTypesList==null)
            return 0;
        else
            return virtualCardTypesList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            VirtualCardTypesResponse.Result result = virtualCardTypesList.get(position);
            holder.cardText.setText(result.getKartTipiAdi()+" Dijital Kart");

            holder.amountText.setText("Satın Al");

        // The position is captured when the row is bound, and the listener indexes the list it
        // receives with it.
        holder.itemView.setOnClickListener(v -> userCardOnClickListener.onClickCard(virtualCardTypesList, position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_virtual_card,parent,false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        private AppCompatTextView cardText, amountText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cardText = itemView.findViewById(R.id.tvCardText);
            // Shrinks the title once per holder to 11 scaled pixels, the unit used by
            // single-argument setTextSize. Every later bind of this holder keeps that size.
            cardText.setTextSize(11);
            amountText = itemView.findViewById(R.id.tvCardAmount);
        }
    }

    public interface VirtualCardOnClickListener{
        void onClickCard(List<VirtualCardTypesResponse.Result> card, int position);
    }
}
