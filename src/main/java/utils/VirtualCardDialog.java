/*
 * Shows a full-screen result screen for a virtual card pass in success, refund or error form. All
 * three forms fill one layout: a spent field, a remaining-balance field, an info text and a status
 * icon. Each show method fills the views, binds the OK button and shows the dialog, which back and
 * outside taps can't cancel. The OK button only calls OnClickListener.onCloseClick with this
 * dialog, so closing is up to the listener.
 */
package utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.evsaro.izmirimkart.R;

import telraNo.utils.TransferFlag;

public class VirtualCardDialog extends Dialog {

    public VirtualCardDialog(Context context) {
        // The content view is set here rather than in onCreate so the show methods can find their
        // views before the dialog is first shown; requestWindowFeature must come before
        // setContentView.
        super(context, R.style.VirtualCardDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_virtual_card_pass);
    }

    public static VirtualCardDialog newInstance(Context context) {
        return new VirtualCardDialog(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stretches the window to full screen; onCreate runs once, on the first show.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void showDialog(@NonNull String remainingBalanceStr, @NonNull String passedBalanceStr, TransferFlag usageType, VirtualCardDialog.OnClickListener listener) {

        //textview initialize
        TextView passedBalanceTxtView = findViewById(R.id.harcanan_bakiye);
        TextView remainingBalanceTxtView = findViewById(R.id.kalan_bakiye);
        TextView balancePassTxtView = findViewById(R.id.harcanan_bakiye_info);
        AppCompatImageView passStatusImg = findViewById(R.id.imgPassStatus);

        // The info text comes from the transfer flag's description; the image is always the
        // success icon here.
        balancePassTxtView.setText(usageType.getDescription());
        passedBalanceTxtView.setText(passedBalanceStr);
        remainingBalanceTxtView.setText(remainingBalanceStr);
        passStatusImg.setImageResource(R.drawable.ic_success_ok);

        setCancelable(false);

        // setOnClickListener replaces any earlier handler, so a reused dialog forwards only to the
        // newest listener.
        findViewById(R.id.btn_virtual_card_pass_dialog_ok).setOnClickListener(view -> onSuccessOkClick(listener, view));
        // An exception from show is only printed, so the caller gets no sign that the dialog did
        // not appear.
        try {
            this.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The three OK handlers behave alike: each ignores the view and passes this dialog to the
     * listener without dismissing it.
     */
    private void onSuccessOkClick(OnClickListener listener,View view) {
        listener.onCloseClick(this);
    }
    private void onRefundOkClick(OnClickListener listener,View view) {
        listener.onCloseClick(this);
    }
    private void onErrorOkClick(OnClickListener listener,View view) {
        listener.onCloseClick(this);
    }

    public void showDialogForRefund(@NonNull String remainingBalanceStr, @NonNull String passedBalanceStr, VirtualCardDialog.OnClickListener listener) {

        //textview initialize
        TextView passedBalanceTxtView = findViewById(R.id.harcanan_bakiye);
        TextView remainingBalanceTxtView = findViewById(R.id.kalan_bakiye);
        TextView balancePassTxtView = findViewById(R.id.harcanan_bakiye_info);
        AppCompatImageView passStatusImg = findViewById(R.id.imgPassStatus);

        // Same as showDialog except that the info text is the refund string instead of a transfer
        // description.
        balancePassTxtView.setText(getContext().getString(R.string.refund));
        passedBalanceTxtView.setText(passedBalanceStr);
        remainingBalanceTxtView.setText(remainingBalanceStr);
        passStatusImg.setImageResource(R.drawable.ic_success_ok);

        setCancelable(false);

        findViewById(R.id.btn_virtual_card_pass_dialog_ok).setOnClickListener(view -> onRefundOkClick(listener, view));

        try {
            this.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The error text shows in red in the spent field and the balance in the remaining field. The
     * info text is left as previously set. The red colour is never reset by the other show
     * methods, so it stays if this instance is reused.
     */
    public void showErrorDialog(String errorMessage, String balanceStr, VirtualCardDialog.OnClickListener listener) {

        //textview initialize
        TextView passedBalanceTxtView = findViewById(R.id.harcanan_bakiye);
        TextView remainingBalanceTxtView = findViewById(R.id.kalan_bakiye);
        AppCompatImageView passStatusImg = findViewById(R.id.imgPassStatus);

        passedBalanceTxtView.setTextColor(getContext().getResources().getColor(R.color.red));
        passedBalanceTxtView.setText(errorMessage);
        remainingBalanceTxtView.setText(balanceStr);
        // Swaps the status icon to the error image; showDialog and showDialogForRefund set it back
        // to the success icon.
        passStatusImg.setImageResource(R.drawable.ic_error);
        setCancelable(false);

        findViewById(R.id.btn_virtual_card_pass_dialog_ok).setOnClickListener(view -> onErrorOkClick(listener, view));

        try {
            this.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the OK tap from every show method, with the dialog so the listener can dismiss it.
     */
    public interface OnClickListener {
        void onCloseClick(VirtualCardDialog dialog);
    }

}
