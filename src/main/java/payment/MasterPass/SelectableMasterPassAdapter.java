/*
 * RecyclerView adapter that shows saved cards as selectable rows, wrapping each SDK card in a
 * SelectableMasterPassCard that carries a selected flag. The view holder reports row taps and
 * remove taps back to this adapter, which acts as both listeners. In single mode it clears every
 * other card's flag and redraws; in either mode it then forwards the event to the outer listeners
 * given in the constructor. getSelectedItems reads the flags that the holder sets through
 * setChecked, and binding highlights the first row when no card is selected unless setList asked
 * to skip that.
 */
package payment.MasterPass;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cardtek.masterpass.data.MasterPassCard;

import com.evsaro.izmirimkart.R;

import java.util.ArrayList;
import java.util.List;

public class SelectableMasterPassAdapter extends RecyclerView.Adapter
        implements SelectableMasterPassViewHolder.OnItemSelectedListener,
        SelectableMasterPassViewHolder.OnRemoveButtonClickListener{

    /**
     * The constructor and setList fill this with new wrappers built from the incoming cards, so
     * the caller's list is not held.
     */
    private final List<SelectableMasterPassCard> cards;
    private SelectableMasterPassViewHolder.OnItemSelectedListener itemSelectedListener;
    private SelectableMasterPassViewHolder.OnRemoveButtonClickListener removeButtonClickListener;
    private boolean multiSelection = false;
    private boolean  skipAutoSelect = false;

    public SelectableMasterPassAdapter(SelectableMasterPassViewHolder.OnItemSelectedListener selectedListener, SelectableMasterPassViewHolder.OnRemoveButtonClickListener removeButtonClickListener, List<MasterPassCard> cards, boolean multiSelection){
        this.itemSelectedListener = selectedListener;
        this.removeButtonClickListener = removeButtonClickListener;
        this.multiSelection = multiSelection;

        this.cards = new ArrayList<>();
        for(MasterPassCard item:cards){
            this.cards.add(new SelectableMasterPassCard(
                    new MasterPassCardModel(item.getName(),item.getMaskedPan(),
                                            item.getIsMasterPassMember(),item.getCardStatus(),
                                            item.getBankIca(),item.getValue2(), item.getLoyaltyCode(),
                                            item.getPromtCpin(), item.getProductName(), item.getUniqueId(),
                                            item.getEftCode()),
                    false));
        }
    }

    /**
     * Picks a logo by the first character of the masked number: 3, 4, 5 and 9 each map to their
     * own logo, and anything else, or null, falls back to master_logo. A non-null value needs at
     * least one character, since index 0 is read.
     */
    private Drawable getCardLogo(Resources resources, String maskedPan) {

        if(maskedPan != null){

            switch (maskedPan.toCharArray()[0]){
                case '3': return resources.getDrawable(R.drawable.american_express);
                case '4': return resources.getDrawable(R.drawable.visa_logo);
                case '5': return resources.getDrawable(R.drawable.master_logo);
                case '9': return resources.getDrawable(R.drawable.troy_logo);
            }
        }

        return resources.getDrawable(R.drawable.master_logo);
    }

    /**
     * Only empties the list; nothing is notified, so the RecyclerView keeps showing the old rows
     * until the caller notifies it.
     */
    public void clear(){
        cards.clear();
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same view type, set by the mode; the holder reads it to decide
        // whether a tap can uncheck a row.
        return multiSelection ? SelectableMasterPassViewHolder.MULTI_SELECTION : SelectableMasterPassViewHolder.SINGLE_SELECTION;
    }

    /**
     * Returns the selected wrappers in list order, typed as their base model; the result is empty
     * when nothing is selected.
     */
    public List<MasterPassCardModel> getSelectedItems(){
        ArrayList<MasterPassCardModel> cards = new ArrayList<MasterPassCardModel>();
        for(SelectableMasterPassCard item : this.cards){
            if(item.isSelected()){
                cards.add(item);
            }
        }
        return cards;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {

        // onCreateViewHolder only ever creates this holder type, so the cast holds.
        SelectableMasterPassViewHolder selectableMasterPassVH = (SelectableMasterPassViewHolder) holder;
        SelectableMasterPassCard item = cards.get(i);

        String cardName = item.getName();
        String cardNumber = item.getMaskedPan();

        selectableMasterPassVH.cardNameView.setText(cardName);
        selectableMasterPassVH.cardNumberView.setText(cardNumber);

        Resources resources = holder.itemView.getContext().getResources();
        selectableMasterPassVH.cardIconView.setImageDrawable(getCardLogo(resources,cardNumber));

        TypedValue outValue;
        if (multiSelection) {
            outValue = new TypedValue();
            selectableMasterPassVH.cardNameView.getContext().getTheme().resolveAttribute(android.R.attr.listChoiceIndicatorMultiple, outValue, true);

        } else {
            outValue = new TypedValue();
            selectableMasterPassVH.cardNameView.getContext().getTheme().resolveAttribute(android.R.attr.listChoiceIndicatorSingle, outValue, true);
        }

        // The card has to be assigned before setChecked, because setChecked writes the selected
        // flag through the holder's card field.
        selectableMasterPassVH.card = item;
        selectableMasterPassVH.setChecked(item.isSelected());

        // Counts selected cards on every bind; when none is selected and position 0 is bound,
        // setChecked(true) highlights that row and also sets its flag, so later binds count 1 and
        // skip this step. This runs in both modes, and the outer listener is not told about this
        // selection.
        if (!skipAutoSelect) {
            int count = 0;

            for (SelectableMasterPassCard card : cards) {
                if (card.isSelected()) {
                    count++;
                }
            }

            // Bu kontrol ile listedeki ilk item secili olur
            if (count == 0 && i == 0) {
                selectableMasterPassVH.setChecked(true);
            }
        }

    }

    @Override
    public void onClicked(SelectableMasterPassCard card) {
        // Forwards remove taps unchanged; the adapter does not take the card out of its own list.
        removeButtonClickListener.onClicked(card);
    }

    @Override
    public void onItemSelected(SelectableMasterPassCard card) {

        // In single mode the holder has already set the tapped card's flag, so this loop clears
        // every other selected card, and notifyDataSetChanged rebinds all rows to match. Example:
        // with A selected, tapping B sets B to true and the loop clears A. In multi mode the flags
        // stay as the holder left them and nothing is redrawn here.
        if(!multiSelection){

            for (SelectableMasterPassCard i : cards){

                if(!i.equals(card) && i.isSelected() ){
                    i.setSelected(false);
                }
                else if(i.equals(card) && card.isSelected()){
                    i.setSelected(true);
                }
            }

            notifyDataSetChanged();
        }

        itemSelectedListener.onItemSelected(card);
    }

    /**
     * Replaces the contents with new unselected wrappers and stores skipAutoSelect for later
     * binds; it does not notify, so the caller must trigger the redraw.
     */
    public void setList(List<MasterPassCard> masterPassCardList, boolean skipAutoSelect){

        this.skipAutoSelect = skipAutoSelect;
        this.cards.clear();

        for(MasterPassCard item:masterPassCardList){
            this.cards.add(new SelectableMasterPassCard(
                    new MasterPassCardModel(item.getName(),item.getMaskedPan(),
                            item.getIsMasterPassMember(),item.getCardStatus(),
                            item.getBankIca(),item.getValue2(), item.getLoyaltyCode(),
                            item.getPromtCpin(), item.getProductName(), item.getUniqueId(),
                            item.getEftCode()),
                    false));
        }
    }

    @Override
    public SelectableMasterPassViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Both listener arguments are this adapter, so every row event passes through
        // onItemSelected or onClicked above.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listview_masterpass_cards, viewGroup, false);
        return new SelectableMasterPassViewHolder(v, this, this);
    }

}
