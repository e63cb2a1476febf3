/*
 * A Runnable posted by the activity's showRemoveCardDialog that asks the user to confirm removing
 * one saved card. It reuses the remove-card layout, sized by RemoveCardShowListener once shown.
 * Cancel is wired to RemoveCardCancelListener and OK to RemoveCardOkListener, which starts the
 * deletion.
 */
package com.evsaro.izmirimkart;

import android.app.Dialog;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import payment.MasterPass.SelectableMasterPassCard;

class RemoveCardDialog implements Runnable {
    final BakiyeYuklemeKartIslem activity;
    final SelectableMasterPassCard card;

    public RemoveCardDialog(BakiyeYuklemeKartIslem masterPassActivity, SelectableMasterPassCard selectedCard) {
        this.activity = masterPassActivity;
        this.card = selectedCard;
    }

    @Override
    public void run() {
        final Dialog dialog = new Dialog(activity);
        final int width = activity.getResources().getDisplayMetrics().widthPixels;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so only the two buttons close it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_masterpass_remove_card);
        dialog.setOnShowListener(new RemoveCardShowListener(this, dialog, width));
        // The message starts with the card's name, followed by the confirm text resource.
        String alertText = card.getName() + " " + activity.getResources().getString(R.string.mp_remove_card_confirm_text);
        ((TextView) dialog.findViewById(R.id.tv_mp_remove_card_alert_message)).setText(alertText);
        ((Button) dialog.findViewById(R.id.btn_mp_diaglog_remove_card_cancel)).setOnClickListener(new RemoveCardCancelListener(this, dialog));

        ((Button) dialog.findViewById(R.id.btn_mp_diaglog_remove_card_ok)).setOnClickListener(new RemoveCardOkListener(this, dialog));
        dialog.show();

    }
}
