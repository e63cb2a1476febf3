/*
 * Resizes the remove-card dialog once it is shown, to about 92% of the screen width while keeping
 * its measured height.
 */
package com.evsaro.izmirimkart;

import android.app.Dialog;
import android.content.DialogInterface;

class RemoveCardShowListener implements DialogInterface.OnShowListener {
    final RemoveCardDialog removeCardDialog;
    final Dialog dialog;
    final int width;

    public RemoveCardShowListener(RemoveCardDialog removeCardDialog, Dialog dialog, int width) {
        this.removeCardDialog = removeCardDialog;
        this.dialog = dialog;
        this.width = width;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        int height = dialog.getWindow().getDecorView().getHeight();
        // width * 6 is an integer, then divided by 6.5: 720 px gives 4320 / 6.5 = 664.6, cast to
        // 664.
        dialog.getWindow().setLayout(((int) (width * 6 / 6.5)), height);

    }
}
