/*
 * Shows QR tickets as cards in a RecyclerView. Each card carries the validity start and end, the
 * ticket type name, the ticket id and the price, and a tap passes that ticket to the listener
 * given at construction.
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

import utils.DateTimeTool;

import webapi.pojo.QrTicketModel;

public class QrTicketCardAdapter extends RecyclerView.Adapter<QrTicketCardAdapter.QrTicketViewHolder> {

    List<QrTicketModel> qrTickets;
    OnClickListener listener;

    public QrTicketCardAdapter(List<QrTicketModel> qrTickets, OnClickListener listener) {
        this.qrTickets = qrTickets;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        // A null ticket list shows as zero cards.
        if (qrTickets == null)
            return 0;
        return qrTickets.size();
    }

    @Override
    public void onBindViewHolder(@NonNull QrTicketViewHolder qrTicketViewHolder, int i) {
        TextView startDateView = qrTicketViewHolder.startDateView;
        TextView endDateView = qrTicketViewHolder.endDateView;
        TextView typeView = qrTicketViewHolder.typeView;
        TextView idView = qrTicketViewHolder.idView;
        TextView priceView = qrTicketViewHolder.priceView;

        QrTicketModel qrTicketModel = qrTickets.get(i);
        // Input timestamps are expected with seven fraction-of-second digits after the seconds.
        // The output keeps only day, month, year, hours and minutes.
        startDateView.setText(DateTimeTool.convertDate(qrTicketModel.getActiveFrom(), "yyyy-MM-dd'T'HH:mm:ss.SSSSSSS", "dd/MM/yyyy HH:mm"));
        endDateView.setText(DateTimeTool.convertDate(qrTicketModel.getActiveTo(), "yyyy-MM-dd'T'HH:mm:ss.SSSSSSS", "dd/MM/yyyy HH:mm"));
        typeView.setText(qrTicketModel.getTicketTypeName());
        idView.setText(String.valueOf(qrTicketModel.getQrTicketId()));
        // The price is joined with " TL" first, so valueOf receives a string that is already
        // complete; a price of 12.5 shows as "12.5 TL".
        priceView.setText(String.valueOf(qrTicketModel.getQrCodePrice() + " TL"));

        qrTicketViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ticket is read from the list again at tap time, by the position captured
                // during binding.
                listener.onClick(qrTickets.get(i));
            }
        });
    }

    @NonNull
    @Override
    public QrTicketViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The card layout is inflated against the parent for its layout params but not attached;
        // the RecyclerView attaches it.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cardview_qr_ticket_item, viewGroup, false);
        return new QrTicketViewHolder(view);
    }

    public interface OnClickListener {
        void onClick(QrTicketModel qrTicketModel);
    }

    /**
     * Caches the card's views once per inflated layout, so rebinding a recycled card needs no
     * findViewById calls.
     */
    static class QrTicketViewHolder extends RecyclerView.ViewHolder {
        TextView startDateView;
        TextView endDateView;
        TextView typeView;
        TextView idView;
        ImageView imageView;
        TextView priceView;

        public QrTicketViewHolder(@NonNull View itemView) {
            super(itemView);
            startDateView = itemView.findViewById(R.id.tv_qr_ticket_start_date);
            endDateView = itemView.findViewById(R.id.tv_qr_ticket_end_date);
            typeView = itemView.findViewById(R.id.tv_qr_ticket_type);
            idView = itemView.findViewById(R.id.tv_qr_ticket_id);
            imageView = itemView.findViewById(R.id.img_qr_ticket);
            priceView = itemView.findViewById(R.id.tv_qr_ticket_price);
        }
    }
}
