/*
 * Feeds a RecyclerView with the user's cards, showing each card's name and formatted balance, or a
 * single placeholder row when there are no cards. The constructor stores the list and a click
 * callback. RecyclerView then calls getItemCount, onCreateViewHolder to inflate item_user_card,
 * and onBindViewHolder to fill the two text views. Every row, the placeholder included, reports
 * taps through UserCardOnClickListener.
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

import utils.Toolbar;

import webapi.pojo.cards.UserCardsResponse;

public class UserCardsAdapter extends RecyclerView.Adapter<UserCardsAdapter.ViewHolder>{

    List<UserCardsResponse.Result> userCards;
    UserCardOnClickListener userCardOnClickListener;

    public UserCardsAdapter(List<UserCardsResponse.Result> userCards, UserCardOnClickListener userCardOnClickListener){
        this.userCards = userCards;
        this.userCardOnClickListener = userCardOnClickListener;
    }

    @Override
    public int getItemCount() {
        // Returns 1 for a null or empty list so the placeholder row still appears; otherwise there
        // is one row per card.
        if (userCards == null || userCards.size() == 0)
            return 1;
        else
            return userCards.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Uses the same empty test as getItemCount, so position 0 on an empty list never reaches
        // userCards.get.
        if (userCards == null || userCards.size() == 0) {
            holder.cardText.setText("Fiziksel Kart");
            holder.amountText.setText("Kart Ekle");
        } else {
            UserCardsResponse.Result result = userCards.get(position);
            holder.cardText.setText(result.getName());
            holder.amountText.setText(Toolbar.setMoneyFormat(result.getCurrentAmount()));
        }
        // The callback receives the list exactly as held, which is null or empty for the
        // placeholder row, plus the position captured when this row was bound.
        holder.itemView.setOnClickListener(v -> userCardOnClickListener.onClickCard(userCards, position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_card,parent,false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        private AppCompatTextView cardText, amountText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cardText = itemView.findViewById(R.id.tvCardText);
            amountText = itemView.findViewById(R.id.tvCardAmount);
        }
    }

    public interface UserCardOnClickListener{
        void onClickCard(List<UserCardsResponse.Result> card, int position);
    }
}
