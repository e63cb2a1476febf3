/*
 * OK button of the remove-card dialog. It closes the dialog, shows the loading dialog and asks the
 * activity's controller to delete the card by name; DeleteCardCallback hides the loading dialog
 * again.
 */
package com.evsaro.izmirimkart;

import android.app.Dialog;
import android.view.View;

class RemoveCardOkListener implements View.OnClickListener {
    final RemoveCardDialog removeCardDialog;
    final Dialog dialog;

    public RemoveCardOkListener(RemoveCardDialog removeCardDialog, Dialog dialog) {
        this.removeCardDialog = removeCardDialog;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        removeCardDialog.activity.setLoadingVisible(true);

        removeCardDialog.activity.masterPassController.deleteMasterPassCard(removeCardDialog.card.getName(), new DeleteCardCallback(this));
    }
}
