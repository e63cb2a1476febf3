/*
 * Row view holder for one card: it finds the row's views, highlights or clears the row through
 * setChecked, and reports taps through the two listener interfaces it declares. setChecked also
 * writes the selected flag on the bound card, so the adapter must set the card field before
 * setChecked runs or any tap arrives. In multi-selection mode a row tap toggles the row, while in
 * single mode it only ever selects; either way the item listener is then notified, and the remove
 * button passes the bound card to the remove listener.
 */
package payment.MasterPass;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evsaro.izmirimkart.R;

public class SelectableMasterPassViewHolder extends RecyclerView.ViewHolder {

    /**
     * Values returned by the adapter's getItemViewType; the row click handler compares against
     * MULTI_SELECTION.
     */
    public static final int SINGLE_SELECTION = 1;
    public static final int MULTI_SELECTION = 2;

    TextView cardNameView;
    TextView cardNumberView;
    LinearLayout cardLayout;
    ImageView cardIconView;
    ImageButton removeButton;
    /**
     * Set by the adapter on each bind, and read by the click handlers at click time, so after
     * recycling they act on the card currently shown.
     */
    SelectableMasterPassCard card;
    OnItemSelectedListener itemSelectedListener;
    OnRemoveButtonClickListener removeButtonClickListener;
    private int highlightColor;
    private int defaultTextColor = Color.BLACK;

    public SelectableMasterPassViewHolder(View view, OnItemSelectedListener itemSelectedListener, OnRemoveButtonClickListener removeButtonClickListener){
        super(view);

        highlightColor = view.getResources().getColor(R.color.light_green);
        this.itemSelectedListener = itemSelectedListener;
        this.removeButtonClickListener = removeButtonClickListener;

        cardNameView = (TextView)view.findViewById(R.id.tv_listview_kart_islemleri_masterpass_card_name);
        cardNumberView = (TextView)view.findViewById(R.id.tv_listview_kart_islemleri_masterpass_card_number);
        cardLayout = (LinearLayout)view.findViewById(R.id.ll_listview_main_masterpass_cards);
        cardIconView = (ImageView)view.findViewById(R.id.img_listview_kart_islemleri_masterpass_card_icon);

        removeButton = (ImageButton)view.findViewById(R.id.btn_listview_masterpass_card_remove);
        removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectableMasterPassViewHolder.this.removeButtonClickListener.onClicked(card);

            }
        });

        cardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unchecks only in multi mode when the card is already selected, so multi mode
                // toggles while single mode always ends selected and leaves clearing the others to
                // the adapter.
                if(card.isSelected() && getItemViewType() == MULTI_SELECTION){
                    setChecked(false);
                }
                else {
                    setChecked(true);
                }
                SelectableMasterPassViewHolder.this.itemSelectedListener.onItemSelected(card);
            }
        });
    }

    /**
     * Selected rows get the highlight background with white text; unselected rows lose the
     * background and go back to black text. The card's flag is written after the view changes.
     */
    public void setChecked(boolean checked){

        if(checked) {
            cardLayout.setBackgroundColor(highlightColor);
            cardNumberView.setTextColor(Color.WHITE);
            cardNameView.setTextColor(Color.WHITE);
        }
        else {
            cardLayout.setBackground(null);
            cardNumberView.setTextColor(defaultTextColor);
            cardNameView.setTextColor(defaultTextColor);
        }

        card.setSelected(checked);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(SelectableMasterPassCard card);
    }

    public interface OnRemoveButtonClickListener{
        void onClicked(SelectableMasterPassCard card);
    }

}
