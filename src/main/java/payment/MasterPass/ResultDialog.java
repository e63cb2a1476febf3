/*
 * Builds and shows the payment result dialog as a Runnable that showResultDialog posts to the UI
 * thread. Failure shows an error image and success plays the raw success video.
 * ResultDialogSizeListener sizes the dialog when it appears, and ResultDialogCloseListener handles
 * its only button.
 */
package payment.MasterPass;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.evsaro.izmirimkart.R;

class ResultDialog implements Runnable {
    final MasterpassPaymentContainer container;
    final boolean success;
    final String message;

    ResultDialog(MasterpassPaymentContainer container, boolean success, String message) {
        this.container = container;
        this.success = success;
        this.message = message;
    }

    @Override
    public void run() {


        // The screen width is read once here and handed to the size listener, which sets the final
        // width when the dialog appears.
        final int width = container.activity.getResources().getDisplayMetrics().widthPixels;
        final Dialog dialog = new Dialog(container.activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_custom_masterpass_result);
        dialog.setOnShowListener(new ResultDialogSizeListener(this, dialog, width));

        ImageView imageView = dialog.findViewById(R.id.img_mp_alert_image);
        final VideoView alertVideo = dialog.findViewById(R.id.vw_payment_ok);
        // The success flag shows exactly one of the two views; the video starts at once from the
        // URI that getRawResourceUri builds.
        if (!success) {
            imageView.setVisibility(View.VISIBLE);
            alertVideo.setVisibility(View.GONE);
            imageView.setImageDrawable(container.activity.getResources().getDrawable(R.drawable.error_payment_));
        } else {
            imageView.setVisibility(View.GONE);
            alertVideo.setVisibility(View.VISIBLE);
            Uri uri = container.getRawResourceUri("masterpasspaymentok");
            alertVideo.setVideoURI(uri);
            alertVideo.start();
        }
        TextView textView = dialog.findViewById(R.id.tv_mp_alert_message);

        textView.setText(message);
        Button btn_ok = dialog.findViewById(R.id.btn_custom_mp_diaglog_ok);
        btn_ok.setOnClickListener(new ResultDialogCloseListener(this, dialog));
        dialog.show();
    }
}
