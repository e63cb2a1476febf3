/*
 * Same sizing as the remove-card listener, applied to the payment result dialog. On show it keeps
 * the current decor height and sets the width to (int)(screenWidth*6/6.5). For example, 720 pixels
 * gives 4320/6.5 = 664.6, truncated to 664.
 */
package com.evsaro.izmirimkart;

import android.app.Dialog;
import android.content.DialogInterface;

class ResultDialogSizeListener implements DialogInterface.OnShowListener {
    final PaymentResultDialogTask task;
    final Dialog dialog;
    final int screenWidth;

    ResultDialogSizeListener(PaymentResultDialogTask task, Dialog dialog, int screenWidth) {
        this.task = task;
        this.dialog = dialog;
        this.screenWidth = screenWidth;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        int dialogHeight = dialog.getWindow().getDecorView().getHeight();
        dialog.getWindow().setLayout((int) (screenWidth * 6 / 6.5), dialogHeight);
    }
}
