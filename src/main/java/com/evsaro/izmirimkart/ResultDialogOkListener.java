/*
 * OK button of the payment result dialog; what it does depends on the success flag of the
 * PaymentResultDialog that created it.
 */
package com.evsaro.izmirimkart;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class ResultDialogOkListener implements View.OnClickListener {
    final PaymentResultDialog resultDialog;
    final Dialog dialog;

    public ResultDialogOkListener(PaymentResultDialog resultDialog, Dialog dialog) {
        this.resultDialog = resultDialog;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Only a success closes this screen and opens HomeActivity; after a failure the dialog
        // just closes and the user stays on the payment screen.
        if(resultDialog.success){resultDialog.activity.finish();
    resultDialog.activity.startActivity(new Intent(resultDialog.activity,HomeActivity.class));}
    }
}
