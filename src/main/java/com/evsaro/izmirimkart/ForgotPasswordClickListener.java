/*
 * Handles taps on the forgot-password dialog's OK button. It checks the entered email or phone
 * through the activity and, only when that check passes, starts the activity's background reset
 * task with the entered text and the dialog's error label.
 */
package com.evsaro.izmirimkart;

import android.view.View;

class ForgotPasswordClickListener implements View.OnClickListener {
    final ForgotPasswordDialogListener dialogListener;

    ForgotPasswordClickListener(ForgotPasswordDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onClick(View view) {
        if (dialogListener.loginActivity.validateEmailOrPhone(dialogListener.emailInput)) {
            dialogListener.loginActivity
                    .new ForgotPasswordTask(
                    dialogListener.emailInput.getText().toString(),
                    dialogListener.errorView)
                    .execute();
        }
    }
}
