/*
 * Bottom-sheet dialog that confirms a recurring-payment campaign: it greets the user by name,
 * states the gift amount taken from the payment result, and closes on its OK button. The user, the
 * result and a creation listener come in through the constructor. setupDialog keeps the dialog for
 * the button to dismiss, and onViewCreated hands the fragment to the listener.
 */
package fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evsaro.izmirimkart.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.Serializable;

import zenritro.LogonModel;

import webapi.pojo.InitiateRecurringPaymentResult;

@SuppressLint("ValidFragment")
public class CampaignDialogAcceptFragment extends BottomSheetDialogFragment {

    LogonModel loginUser = null;
    Dialog dialog;
    onFragmentViewCreated onFragmentViewCreated;
    InitiateRecurringPaymentResult initiateRecurringPaymentResult;

    /**
     * Used when the system recreates the fragment; it leaves the user, result and listener null,
     * so the greeting is skipped and no listener is called.
     */
    public CampaignDialogAcceptFragment() {
    }

    @SuppressLint("ValidFragment")
    public CampaignDialogAcceptFragment(LogonModel loginUser, InitiateRecurringPaymentResult initiateRecurringPaymentResult, onFragmentViewCreated onFragmentViewCreated) {
        this.loginUser = loginUser;
        this.onFragmentViewCreated = onFragmentViewCreated;
        this.initiateRecurringPaymentResult = initiateRecurringPaymentResult;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_masterpass_campaign_accept, container, false);
        // The text is built only when there is a user; in that case the payment result and its
        // campaign result must also be non-null.
        if (loginUser != null) {
            String tvmpconfirmationtext = "Merhaba " + loginUser.getFirstName() + " " + loginUser.getLastName() +
                    "\nBitmeyen kart talimatı vererek kapanyandan faydalandınız. Hediye " +
                    initiateRecurringPaymentResult.getResult().getCampaignResult().getCampaignAmount() + " TL bakiye yolcu kartınıza ilk otomatik yüklemenizle birlikte yüklenecektir. ";
            TextView tvMpCampaignAcceptText = view.findViewById(R.id.tv_mp_campaign_accept_text);
            tvMpCampaignAcceptText.setText(tvmpconfirmationtext);
        }
        view.findViewById(R.id.btn_mp_campaign_accept_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dialog comes from setupDialog, so the click closes the whole bottom sheet.
                dialog.dismiss();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener can be absent, as after recreation through the no-argument constructor.
        if (onFragmentViewCreated != null) {
            onFragmentViewCreated.onMasterPassConfirmationFragmentCreated(this);
        }
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        // Kept for the OK button's click handler, which dismisses through it.
        this.dialog = dialog;
        //Get the content View
        View contentView = View.inflate(getContext(), R.layout.dialog_masterpass_campaign_accept, null);
        this.dialog.setContentView(contentView);
    }

    /**
     * Called from onViewCreated each time the fragment's view is created, with the fragment
     * itself.
     */
    public interface onFragmentViewCreated extends Serializable {
        void onMasterPassConfirmationFragmentCreated(CampaignDialogAcceptFragment fragment);
    }
}
