/*
 * Confirms card removal: closes the dialog, shows progress on the task's activity, then asks the
 * payment controller to delete the card.
 */
package com.evsaro.izmirimkart;

import android.app.Dialog;
import android.view.View;

class RemoveCardTaskOkListener implements View.OnClickListener {
    final RemoveCardDialogTask task;
    final Dialog dialog;

    RemoveCardTaskOkListener(RemoveCardDialogTask task, Dialog dialog) {
        this.task = task;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        task.activity.setProgressVisible(true);
        // The wallet delete call takes the card's name, and DeleteCardTaskCallback is given this
        // listener to report the result.
        task.activity.masterPassController.deleteMasterPassCard(task.card.getName(), new DeleteCardTaskCallback(this));
    }
}
