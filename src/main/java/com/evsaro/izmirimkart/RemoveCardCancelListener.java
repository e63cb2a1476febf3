/*
 * Cancel button of the remove-card dialog; it only dismisses the dialog, so the card and the list
 * stay as they were.
 */
package com.evsaro.izmirimkart;

import android.app.Dialog;
import android.view.View;

class RemoveCardCancelListener implements View.OnClickListener {
    final RemoveCardDialog removeCardDialog;

    public RemoveCardCancelListener(RemoveCardDialog removeCardDialog, Dialog dialog) {
        this.removeCardDialog = removeCardDialog;
        this.dialog = dialog;
    }

    final Dialog dialog;

    @Override
    public void onClick(View view) {

        dialog.dismiss();

    }
}
