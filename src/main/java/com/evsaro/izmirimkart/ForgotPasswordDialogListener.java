/*
 * Wires the forgot-password dialog's OK button once the dialog is shown, and holds the activity,
 * input field and error label that the click handler reads. The button can only be fetched after
 * show, and replacing its click listener keeps the dialog open when validation fails.
 */
package com.evsaro.izmirimkart;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

class ForgotPasswordDialogListener implements DialogInterface.OnShowListener {
    final LoginActivity loginActivity;
    final EditText emailInput;
    final TextView errorView;

    ForgotPasswordDialogListener(LoginActivity loginActivity,
                                 EditText EDcomment,
                                 TextView txtMessage) {
        this.loginActivity = loginActivity;
        this.emailInput = EDcomment;
        this.errorView = txtMessage;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        Button button = loginActivity.forgotPasswordDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        button.setOnClickListener(new ForgotPasswordClickListener(this));
    }
}
