/*
 * Builds and shows the payment result dialog for VirtualCardPaymentActivity, which posts this task
 * with runOnUiThread. On success the image is hidden and the masterpasspaymentok raw video plays
 * through the activity's getRawResourceUri. On failure the video is hidden and the error drawable
 * is shown, so only one of the two status views is ever visible. A ResultDialogSizeListener widens
 * the window once it appears, and the OK button's listener gets this task and the dialog.
 */
package com.evsaro.izmirimkart;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

class PaymentResultDialogTask implements Runnable {
    final VirtualCardPaymentActivity activity;
    final boolean showSuccess;
    final String message;

    PaymentResultDialogTask(VirtualCardPaymentActivity activity, boolean showSuccess, String message) {
        this.activity = activity;
        this.showSuccess = showSuccess;
        this.message = message;
    }

    @Override
    public void run() {
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(1);
        // With cancel turned off, back presses and outside taps leave the dialog open, so only the
        // OK button's listener can close it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_custom_masterpass_result);
        dialog.setOnShowListener(new ResultDialogSizeListener(this, dialog, screenWidth));

        ImageView statusImage = dialog.findViewById(R.id.img_mp_alert_image);
        VideoView statusVideo = dialog.findViewById(R.id.vw_payment_ok);
        if (showSuccess) {
            statusImage.setVisibility(View.GONE);
            statusVideo.setVisibility(View.VISIBLE);
            statusVideo.setVideoURI(activity.getRawResourceUri("masterpasspaymentok"));
            statusVideo.start();
        } else {
            statusImage.setVisibility(View.VISIBLE);
            statusVideo.setVisibility(View.GONE);
            statusImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.error_payment_));
        }
        TextView alertMessage = dialog.findViewById(R.id.tv_mp_alert_message);
        alertMessage.setText(message);

        Button okButton = dialog.findViewById(R.id.btn_custom_mp_diaglog_ok);
        okButton.setOnClickListener(new ResultDialogTaskOkListener(this, dialog));

        // Nothing is shown for an activity that is already closing.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }
}
