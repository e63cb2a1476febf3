/*
 * Lists payment transactions of a virtual card, one item_virtual_card_transactions_payment row per
 * entry of the constructor's list. Each bind reformats the date, shows a ride count or a money
 * amount depending on the pass type, shows that pass type for non-subscription rows, and
 * alternates the background. getItemCount reads the list's size with no null check, so the list
 * must not be null.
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

import telraNo.model.virtualcard.VirtualCardTransactionItem;

import utils.DateTimeTool;
import utils.Toolbar;

public class VirtualCardTransactionsPaymentAdapter extends RecyclerView.Adapter<VirtualCardTransactionsPaymentAdapter.ViewHolder> {

    List<VirtualCardTransactionItem> itemList;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_virtual_card_transactions_payment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        VirtualCardTransactionItem item = itemList.get(position);

        //Tarihi formatlıyoruz.
        String dateTime=item.getDateTime();
        // Both branches set the date text, so a row without a timestamp never shows one left over
        // from a recycled holder.
        if (dateTime == null || dateTime.isEmpty())
            holder.dateTime.setText("");
        else {
            // Turns the incoming year-first pattern with a literal T into the day-first display
            // pattern.
            String convertedDate = DateTimeTool.convertDate(dateTime, "yyyy-MM-dd'T'HH:mm:ss", "dd-MM-yyyy HH:mm:ss");
            holder.dateTime.setText(convertedDate);
        }

        holder.description.setText(item.getDescription());
        // Subscription rows print the amount cast to int as a ride count (4.0 becomes "4 Biniş"),
        // hide the currency symbol and blank the pass type label. The label is cleared rather than
        // left untouched because holders are reused.
        if(item.getPassType().equals("subscription")){
            holder.amount.setText(Integer.valueOf((int) item.getAmount())+" Biniş");
            holder.tlSymbol.setVisibility(View.GONE);
            holder.passType.setText("");
        }
        else
        {
            holder.amount.setText(Toolbar.setMoneyFormatWithoutSymbol(item.getAmount()));
            // Non-subscription rows show the raw pass type string next to the unsigned money
            // amount.
            holder.passType.setText(item.getPassType());
            holder.tlSymbol.setVisibility(View.VISIBLE);
        }

        // Background alternates by position parity: rows 0, 2, 4 use white_70 and rows 1, 3, 5 use
        // white_50.
        if(position % 2==0)
        {
            holder.itemView.setBackgroundResource(R.color.white_70);
        }
        else
        {
            holder.itemView.setBackgroundResource(R.color.white_50);
        }

    }
    public VirtualCardTransactionsPaymentAdapter(List<VirtualCardTransactionItem> itemList)
    {
        this.itemList=itemList;
    }
    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView amount, description, dateTime, passType,tlSymbol;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            amount=itemView.findViewById(R.id.tvVirtualCardItemAmount);
            description=itemView.findViewById(R.id.tvVirtualCardItemDescription);
            dateTime=itemView.findViewById(R.id.tvVirtualCardItemDateTime);
            passType=itemView.findViewById(R.id.tvVirtualCardItemPassType);
            tlSymbol=itemView.findViewById(R.id.tvTlSymbol);
        }
    }
}
