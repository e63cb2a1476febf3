/*
 * OK button of the payment result dialog: it always closes the dialog, and only after a success
 * does it also finish the activity and open the home screen.
 */
package com.evsaro.izmirimkart;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class ResultDialogTaskOkListener implements View.OnClickListener {
    final PaymentResultDialogTask task;
    final Dialog dialog;

    ResultDialogTaskOkListener(PaymentResultDialogTask task, Dialog dialog) {
        this.task = task;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // On failure nothing more happens, so the user stays on the current screen.
        if (task.showSuccess) {
            task.activity.finish();
            task.activity.startActivity(new Intent(task.activity,HomeActivity.class));
        }
    }
}
