/*
 * Bottom-sheet confirmation dialog that shows the logged-in user's mobile number in front of a
 * linking message. The owner supplies the user and a callback through the constructor. After the
 * view exists, the owner receives this fragment so it can attach button handlers; a recreated
 * instance with no owner dismisses itself.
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

@SuppressLint("ValidFragment")
public class MasterPassConfirmationDialogFragment extends BottomSheetDialogFragment {

    onFragmentViewCreated onFragmentViewCreated;
    /**
     * Null when the system recreates the fragment, and in that case onCreateView leaves the
     * layout's default message text in place.
     */
    LogonModel loginUser = null;
    Dialog dialog;

    /**
     * Used when the system recreates the fragment. Both the user and the callback stay null.
     */
    public MasterPassConfirmationDialogFragment() {
    }

    @SuppressLint("ValidFragment")
    public MasterPassConfirmationDialogFragment(LogonModel loginUser, onFragmentViewCreated onFragmentViewCreated) {
        this.loginUser = loginUser;
        this.onFragmentViewCreated = onFragmentViewCreated;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_masterpass_confirmation, container, false);
        // The message is the mobile number, a space, and then the resource string, so the number
        // always comes first.
        if(this.loginUser != null) {
            String textToSet = loginUser.getUserMobile() + " " +
                    getActivity().getResources().getString(R.string.masterpass_link_message_text);
            ((TextView) view.findViewById(R.id.tv_mp_alert_text)).setText(textToSet);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The owner receives this fragment only after its view exists, so it can attach button
        // handlers.
        // A sheet the system rebuilt has no owner to attach its buttons, so it closes itself.
        if (this.onFragmentViewCreated != null) {
            this.onFragmentViewCreated.onMasterPassConfirmationFragmentCreated(this);
        } else {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Sets the dialog content to its own inflation of the confirmation layout, separate from the
     * view built in onCreateView.
     */
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        this.dialog = dialog;
        View contentView = View.inflate(getContext(), R.layout.dialog_masterpass_confirmation, null);
        this.dialog.setContentView(contentView);
    }

    /**
     * Extends Serializable so an implementation can be stored where serialization is required. The
     * owner gets this fragment once its view is ready.
     */
    public interface onFragmentViewCreated extends Serializable{
        void onMasterPassConfirmationFragmentCreated(MasterPassConfirmationDialogFragment fragment);
    }
}
