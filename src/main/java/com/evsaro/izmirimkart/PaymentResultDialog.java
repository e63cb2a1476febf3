/*
 * A Runnable that showResultDialog posts to the UI thread to show the payment outcome in a
 * non-cancelable dialog. A failure shows the error image; a success hides it and plays the raw
 * success video. ResultDialogShowListener sizes the window once it is shown, and
 * ResultDialogOkListener decides what OK does.
 */
package com.evsaro.izmirimkart;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

class PaymentResultDialog implements Runnable {
    final BakiyeYuklemeKartIslem activity;

    public PaymentResultDialog(BakiyeYuklemeKartIslem bakiyeYuklemeKartIslem, boolean b, String message) {
        this.activity = bakiyeYuklemeKartIslem;
        this.success = b;
        this.message = message;
    }

    final boolean success;
    final String message;

    @Override
    public void run() {
        // Nothing is built for an activity that is already finishing, for example after an earlier
        // result's OK.
        if (activity.isFinishing()) {
            return;
        }
        final int width = activity.getResources().getDisplayMetrics().widthPixels;
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_custom_masterpass_result);
        dialog.setOnShowListener(new ResultDialogShowListener(this, dialog, width));
        final ImageView imageView = dialog.findViewById(R.id.img_mp_alert_image);
        final VideoView videoView = dialog.findViewById(R.id.vw_payment_ok);
        if (!success) {
            imageView.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.GONE);
            imageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.error_payment_));
        } else {
            imageView.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
            // buildRawUri turns the raw resource name into an android.resource URI for the video
            // view.
            videoView.setVideoURI(activity.buildRawUri("masterpasspaymentok"));
            videoView.start();
        }
        ((TextView) dialog.findViewById(R.id.tv_mp_alert_message)).setText(message);
        ((Button) dialog.findViewById(R.id.btn_custom_mp_diaglog_ok)).setOnClickListener(new ResultDialogOkListener(this, dialog));
        dialog.show();

    }
}
