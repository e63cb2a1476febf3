/*
 * Cancel button of the remove-card dialog: it only closes the dialog, so the card is left in
 * place.
 */
package com.evsaro.izmirimkart;

import android.app.Dialog;
import android.view.View;

class RemoveCardTaskCancelListener implements View.OnClickListener {
    final RemoveCardDialogTask task;
    final Dialog dialog;

    RemoveCardTaskCancelListener(RemoveCardDialogTask task, Dialog dialog) {
        this.task = task;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
