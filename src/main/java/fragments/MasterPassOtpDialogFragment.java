/*
 * Shows a bottom sheet where the user enters a one-time code or a PIN, chosen by isOtp, under a
 * message looked up from a result code. Opening the view starts a three-minute countdown. When the
 * countdown ends, continue is disabled, resend is enabled and the timer shows a red timeout text.
 * Once its views exist, the fragment hands itself to the caller's callback, which can later call
 * refreshTimer to restart the countdown after a resend. Dismissing runs the timeout step and stops
 * the timer.
 */
package fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import cardtek.masterpass.attributes.MasterPassEditText;

import com.evsaro.izmirimkart.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

import payment.MasterPass.MasterpassHelper;

@SuppressLint("ValidFragment")
public class MasterPassOtpDialogFragment extends BottomSheetDialogFragment implements Serializable {

    TextView tvTimer, tvMessage;
    /**
     * Picks the layout in both onCreateView and setupDialog: true gives the OTP sheet, false the
     * MPIN sheet.
     */
    boolean isOtp = true;
    /**
     * Passed to MasterpassHelper.getServiceResultMessage for the sheet's heading, and readable
     * afterwards through getMpResponseCode.
     */
    String mpResponseCode = "";
    /**
     * Set in setupDialog, which the dialog fragment runs before onCreateView, and read by the
     * timer's onFinish to check whether the sheet is still up.
     */
    Dialog dialog;
    Button btnContinue;
    AppCompatButton resendButton;
    CountDownTimer countDownTimer;
    MasterPassEditText masterPassEditText;
    onFragmentViewCreated onFragmentViewCreated;

    public MasterPassOtpDialogFragment() {
    }

    @SuppressLint("ValidFragment")
    public MasterPassOtpDialogFragment(onFragmentViewCreated onFragmentViewCreated, boolean isOtp, String mpResponseCode) {
        this.onFragmentViewCreated = onFragmentViewCreated;
        this.isOtp = isOtp;
        this.mpResponseCode = mpResponseCode;
    }

    public String getMpResponseCode() {
        return mpResponseCode;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(isOtp ? R.layout.dialog_masterpass_otp : R.layout.dialog_masterpass_mpin, viewGroup, false);
        tvTimer = inflate.findViewById(R.id.tv_mp_timer);
        tvMessage = inflate.findViewById(R.id.tv_mp_alert_title);
        tvMessage.setText(MasterpassHelper.getServiceResultMessage(mpResponseCode));

        masterPassEditText = inflate.findViewById(R.id.et_masterpass_pin);
        btnContinue = inflate.findViewById(R.id.btn_mp_otp_gonder);

        resendButton = inflate.findViewById(R.id.btn_mp_otp_tekrar_gonder);
        // Resend stays off until the countdown finishes or the sheet is dismissed.
        resendButton.setEnabled(false);

        // 180000 ms is three minutes, with a tick each second.
        countDownTimer = new CountDownTimer(180000, 1000) {
            @SuppressLint({"DefaultLocale", "SetTextI18n"})
            public void onTick(long millisUntilFinished) {
                // Shows whole minutes left and the leftover seconds, without zero padding: 125000
                // ms gives 2 minutes and 125 - 120 = 5 seconds, shown as "2:5".
                tvTimer.setText(""+String.format("%d:%d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            @SuppressLint("SetTextI18n")
            public void onFinish() {
                if (dialog.isShowing()) {
                    resendButton.setEnabled(true);
                    if (tvTimer != null) {
                        tvTimer.setTextColor(getActivity().getResources().getColor(R.color.red));
                        tvTimer.setText(getActivity().getResources().getString(R.string.time_out_text));
                    }
                    if (btnContinue != null) {
                        btnContinue.setEnabled(false);
                    }
                }
            }
        }.start();
        return inflate;
    }

    /**
     * Calls onFinish directly, then cancels the countdown. The timeout UI only changes if the
     * dialog still reports showing.
     */
    public void onDismiss(@NonNull DialogInterface dialogInterface) {
        if (countDownTimer != null) {
            countDownTimer.onFinish();
            countDownTimer.cancel();
        }
        super.onDismiss(dialogInterface);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hands this fragment to the caller only after its views exist, so the callback can use
        // refreshTimer and the bound views. A sheet the system rebuilt has no caller, so it closes.
        if (onFragmentViewCreated != null) {
            onFragmentViewCreated.onMasterPassOtpFragmentCreated(this);
        } else {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Called by the caller after a new code is requested. Cancelling and starting again runs the
     * countdown from the full three minutes; it also re-enables continue, turns resend off and
     * empties the PIN field. It needs onCreateView to have run first, since countDownTimer is
     * created there.
     */
    public void refreshTimer() {
        countDownTimer.cancel();
        countDownTimer.start();
        if (btnContinue != null) {
            btnContinue.setEnabled(true);
            resendButton.setEnabled(false);
        }
        if (masterPassEditText != null) {
            masterPassEditText.clear();
        }
    }

    @Override
    public void setupDialog(@NonNull Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        this.dialog = dialog;
        // Gives the dialog its own inflation of the chosen layout; the views bound in onCreateView
        // come from a separate inflation.
        View contentView = View.inflate(getContext(), isOtp ? R.layout.dialog_masterpass_otp : R.layout.dialog_masterpass_mpin, null);
        this.dialog.setContentView(contentView);
    }

    /**
     * Lets the caller receive the sheet once its views are ready; like the fragment itself, it
     * extends Serializable.
     */
    public interface onFragmentViewCreated extends Serializable{
        void onMasterPassOtpFragmentCreated(MasterPassOtpDialogFragment masterPassOtpFragment);
    }
}
