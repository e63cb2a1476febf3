/*
 * Sets the remove-card dialog's size when it appears. It keeps the decor view's measured height
 * and sets the width to (int)(screenWidth*6/6.5), about 92% of the screen. For example, 1080
 * pixels gives 6480/6.5 = 996.9, truncated to 996.
 */
package com.evsaro.izmirimkart;

import android.app.Dialog;
import android.content.DialogInterface;

class RemoveCardDialogSizeListener implements DialogInterface.OnShowListener {
    final RemoveCardDialogTask task;
    final Dialog dialog;
    final int screenWidth;

    RemoveCardDialogSizeListener(RemoveCardDialogTask task, Dialog dialog, int screenWidth) {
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
