/*
 * Confirmation dialog for removing a saved MasterPass card, posted on the UI thread by the
 * activity's showRemoveCardDialog. It loads the remove-card layout and puts the card's name in
 * front of the confirmation text. Its cancel and OK buttons get listeners built from this task and
 * the dialog, so they can reach both the card and the activity. RemoveCardDialogSizeListener
 * widens it once shown, and it is skipped when the activity is finishing.
 */
package com.evsaro.izmirimkart;

import android.app.Dialog;
import android.widget.Button;
import android.widget.TextView;

import payment.MasterPass.SelectableMasterPassCard;

class RemoveCardDialogTask implements Runnable {
    final VirtualCardPaymentActivity activity;
    final SelectableMasterPassCard card;

    RemoveCardDialogTask(VirtualCardPaymentActivity activity, SelectableMasterPassCard card) {
        this.activity = activity;
        this.card = card;
    }

    @Override
    public void run() {
        final Dialog dialog = new Dialog(activity);
        // The width is captured now and handed to the size listener, which applies it only after
        // show, when the decor height is known.
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        dialog.requestWindowFeature(1);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_masterpass_remove_card);
        dialog.setOnShowListener(new RemoveCardDialogSizeListener(this, dialog, screenWidth));

        // For example, a card named "Maaş" gives "Maaş " followed by the confirmation string
        // resource.
        String text = card.getName() + " " + activity.getResources().getString(R.string.mp_remove_card_confirm_text);
        TextView alertMsg = dialog.findViewById(R.id.tv_mp_remove_card_alert_message);
        alertMsg.setText(text);

        Button cancel = dialog.findViewById(R.id.btn_mp_diaglog_remove_card_cancel);
        cancel.setOnClickListener(new RemoveCardTaskCancelListener(this, dialog));

        Button submit = dialog.findViewById(R.id.btn_mp_diaglog_remove_card_ok);
        submit.setOnClickListener(new RemoveCardTaskOkListener(this, dialog));

        if (!activity.isFinishing()) {
            dialog.show();
        }
    }
}
