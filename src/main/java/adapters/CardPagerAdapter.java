/*
 * Builds one ViewPager page per Card, showing its current balance, waiting amount, card id, name
 * and type, and forwards taps on those fields to a CardPagerAdapterListener. The card list is
 * shared with addItems and clearItems. Because getItemPosition always returns POSITION_NONE, each
 * notifyDataSetChanged makes the pager drop and rebuild all pages. The listener must be set
 * through setCardInfoListAdapterListener before any tap, since every click handler calls it
 * directly.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.evsaro.izmirimkart.R;

import java.util.List;

import zenritro.Card;

import utils.Toolbar;

public class CardPagerAdapter extends PagerAdapter {

    public static final String TAM = "TAMKART";

    List<Card> cards;
    Context context;
    LayoutInflater inflater;
    CardPagerAdapterListener listener;
    boolean hasItems = false;

    Toolbar toolbar;

    public CardPagerAdapter(List<Card> cards, Context context) {
        // With a null context the constructor returns at once, leaving the list, inflater and
        // toolbar unset.
        if (context == null) {
            return;
        }
        this.inflater = LayoutInflater.from(context);
        this.cards = cards;
        this.toolbar = new Toolbar(context);
        this.context = context;
    }

    private void onNfcTopUpClick(View view) {
        listener.toNfcNearTopUpActivity();
    }

    private void onWaitingInfoClick(View view) {
        listener.showWaitingInfoDialog();
    }

    private void onMifareIdClick(Card card, View view) {
        listener.copyCardId(card.getMifareId());
    }

    private void onCardNameClick(Card card, View view) {
        listener.showCardNameEditDialog(card);
    }

    /**
     * Appends to the same list the pages are built from and then refreshes the pager; with
     * POSITION_NONE the existing pages are rebuilt too.
     */
    public void addItems(List<Card> items) {
        cards.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Empties the list without notifying the pager, so the shown pages stay until a later addItems
     * or notify call.
     */
    public void clearItems() {
        cards.clear();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object passed here is the page layout returned by instantiateItem.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public float getPageWidth(int position) {
        return super.getPageWidth(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final Card card = cards.get(position);
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.item_physical_card, container, false);
        if (cards.size() > 0) {
            TextView tvVirtualCardAmountExp = (TextView) layout.findViewById(R.id.tvVirtualCardAmountExp);
            TextView tvVirtualWaitingCardAmount = (TextView) layout.findViewById(R.id.tvVirtualWaitingCardAmount);
            TextView tvVirtulCardAmount = (TextView) layout.findViewById(R.id.tvVirtulCardAmount);
            TextView tvTopUpAmount = (TextView) layout.findViewById(R.id.tvTopUpAmount);

            // The waiting amount counts only when the card has a waiting-amount date. intValue
            // drops the fraction, so a waiting amount of 12.75 is passed on as 12, and a missing
            // date gives 0.
            String waitingamount = "";
            double dblWaitingAmount = 0;
            if (card.getWaitingAmountDate() != null) {
                dblWaitingAmount = card.getWaitingAmount().intValue();
            }
            waitingamount = Toolbar.setMoneyFormat(dblWaitingAmount);
            tvVirtualCardAmountExp.setVisibility(View.VISIBLE);
            tvVirtualWaitingCardAmount.setText(waitingamount);
            tvVirtualWaitingCardAmount.setVisibility(View.VISIBLE);
            tvTopUpAmount.setVisibility(View.GONE);
            tvTopUpAmount.setOnClickListener(this::onNfcTopUpClick);
            tvVirtualCardAmountExp.setOnClickListener(this::onWaitingInfoClick);

            String currentAmount = Toolbar.setMoneyFormatWithoutSymbol(card.getCurrentAmount());
            tvVirtulCardAmount.setText(currentAmount);

            TextView tvCardMifareNo = (TextView) layout.findViewById(R.id.tvCardMifareNo);
            tvCardMifareNo.setText(card.getMifareId());
            tvCardMifareNo.setOnClickListener(view -> onMifareIdClick(card, view));

            TextView tvCardName = (TextView) layout.findViewById(R.id.tvCardName);
            tvCardName.setText(card.getName());
            tvCardName.setOnClickListener(view -> onCardNameClick(card, view));

            TextView tvCardType = (TextView) layout.findViewById(R.id.tvCardType);
            tvCardType.setText(card.getCardType());

        }
        // The adapter itself must attach the page to the container, and the same layout is
        // returned as the page key.
        container.addView(layout);
        return layout;
    }

    public void setCardInfoListAdapterListener(CardPagerAdapterListener listener) {
        this.listener = listener;
    }

    public interface CardPagerAdapterListener {
        void showWaitingInfoDialog();

        void toNfcNearTopUpActivity();

        void copyCardId(String id);

        void showCardNameEditDialog(Card card);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Matches because instantiateItem returns the page view itself as the key object.
        return view == object;
    }
}
