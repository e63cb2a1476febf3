/*
 * Adds a mutable selected flag to a card model. The constructor copies the given model's values
 * through its getters into a new object, so changing the flag leaves the source model as it was.
 * The flag is written by the view holder's setChecked and by the adapter's single-selection loop.
 */
package payment.MasterPass;

public class SelectableMasterPassCard extends MasterPassCardModel {

    private boolean selected = false;

    public SelectableMasterPassCard(MasterPassCardModel masterPassCardModel, boolean selected){
        super(masterPassCardModel.getName(), masterPassCardModel.getMaskedPan(),
                masterPassCardModel.getCardStatus(), masterPassCardModel.getCardStatus(),
                masterPassCardModel.getBankIca(),masterPassCardModel.getValue2(),
                masterPassCardModel.getLoyaltyCode(), masterPassCardModel.getPromtCpin(),
                masterPassCardModel.getProductName(),masterPassCardModel.getUniqueId(),
                masterPassCardModel.getEftCode()
                );
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
