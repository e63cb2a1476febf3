/*
 * Shows a bottom sheet with a title, a message, a phone number field and an OK button, and
 * attaches no behavior to them itself. Title, message and listener come only through the
 * three-argument constructor. A sheet made with the empty constructor therefore shows empty texts
 * and closes itself in onViewCreated.
 */
package fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evsaro.izmirimkart.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.Serializable;

@SuppressLint("ValidFragment")
public class UserPhoneAlertFragment extends BottomSheetDialogFragment implements Serializable {
    TextView tvMessage;
    TextView tvTitle;
    Button btnOkay;
    EditText etPhoneNumber;
    Dialog dialog;
    String title;
    String message;
    /**
     * Stored from the constructor and never set anywhere else; onViewCreated passes this fragment
     * to it.
     */
    onFragmentViewCreated onFragmentViewCreated;

    public UserPhoneAlertFragment() {
    }

    @SuppressLint("ValidFragment")
    public UserPhoneAlertFragment(String title, String message, onFragmentViewCreated onFragmentViewCreated) {
        this.title = title;
        this.message = message;
        this.onFragmentViewCreated = onFragmentViewCreated;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_user_phone_update, container, false);

        tvMessage = (TextView) view.findViewById(R.id.tv_user_phone_alert_message);
        tvTitle = (TextView) view.findViewById(R.id.tv_user_phone_alert_title);
        // title and message stay null unless the three-argument constructor was used, and a null
        // text shows as empty.
        tvTitle.setText(title);
        tvMessage.setText(message);
        etPhoneNumber= view.findViewById(R.id.et_dialog_phone_edit);
        btnOkay = view.findViewById(R.id.btn_user_phone_alert_ok);


        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hands this fragment to the listener once the views are bound, so the caller can reach
        // etPhoneNumber and btnOkay. A sheet the system rebuilt has no listener, so it closes.
        if (onFragmentViewCreated != null) {
            onFragmentViewCreated.onMasterPassOtpFragmentCreated(this);
        } else {
            dismissAllowingStateLoss();
        }

    }

    /**
     * Inflates a second copy of the layout straight into the dialog. The fields above are bound to
     * the view from onCreateView, not to this copy.
     */
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        this.dialog = dialog;
        View view = View.inflate(getContext(), R.layout.dialog_user_phone_update, null);
        this.dialog.setContentView(view);

    }

    /**
     * Receives the fragment once its views exist; the interface extends Serializable, like this
     * class.
     */
    public interface onFragmentViewCreated extends Serializable{
        public void onMasterPassOtpFragmentCreated(UserPhoneAlertFragment fragment);
    }

}
