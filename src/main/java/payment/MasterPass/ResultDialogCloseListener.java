/*
 * Closes the result dialog; after a success it also finishes the payment activity and starts
 * NfcPaymentActivity, while after a failure the user stays on the payment screen.
 */
package payment.MasterPass;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.evsaro.izmirimkart.NfcPaymentActivity;

class ResultDialogCloseListener implements View.OnClickListener {
    final ResultDialog resultDialog;
    final Dialog dialog;

    ResultDialogCloseListener(ResultDialog resultDialog, Dialog dialog) {
        this.resultDialog = resultDialog;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (resultDialog.success) {
            resultDialog.container.activity.finish();
            resultDialog.container.activity.startActivity(new Intent(resultDialog.container.activity, NfcPaymentActivity.class));
        }
    }
}
