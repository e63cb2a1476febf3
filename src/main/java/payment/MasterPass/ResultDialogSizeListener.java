/*
 * Sets the result dialog's width to width*6/6.5 of the screen once it is shown and keeps the
 * height its decor view measured.
 */
package payment.MasterPass;

import android.app.Dialog;
import android.content.DialogInterface;

class ResultDialogSizeListener implements DialogInterface.OnShowListener {
    final  ResultDialog resultDialog;
    final Dialog dialog;
    final int width;

    ResultDialogSizeListener(ResultDialog resultDialog, Dialog dialog, int width) {
        this.resultDialog = resultDialog;
        this.dialog = dialog;
        this.width = width;
    }

    @Override
    public void onShow(DialogInterface arg0) {
        int height =
                dialog.getWindow().getDecorView().getHeight();
        // The double division is truncated by the cast; for example, a 720 px screen gives 4320 /
        // 6.5 = 664.6, so 664 px.
        dialog.getWindow().setLayout((int) ((width * 6) / 6.5), height);
    }
}
