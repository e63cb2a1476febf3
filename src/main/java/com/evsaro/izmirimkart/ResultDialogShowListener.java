/*
 * Resizes the result dialog once it is shown, since the decor view's height is measured only then.
 */
package com.evsaro.izmirimkart;

import android.app.Dialog;
import android.content.DialogInterface;

class ResultDialogShowListener implements DialogInterface.OnShowListener {
    final PaymentResultDialog resultDialog;
    final Dialog dialog;
    final int width;

    public ResultDialogShowListener(PaymentResultDialog resultDialog, Dialog dialog, int width) {
        this.resultDialog = resultDialog;
        this.dialog = dialog;
        this.width = width;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        int height = dialog.getWindow().getDecorView().getHeight();
        // About 92% of the screen width: 1440 px gives 8640 / 6.5 = 1329.2, cast to 1329.
        dialog.getWindow().setLayout(((int) (width * 6/6.5)), height);

    }
}
