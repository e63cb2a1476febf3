package utils;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.evsaro.izmirimkart.R;

/**
 * One-button information dialog fragment on layout dialog_information. Title, message, the
 * success flag and the callback are set only through show(fm, title, message, isSuccess,
 * callBack) and are not stored in the arguments Bundle. A success dialog shows the success icon
 * on a green band; any other shows the info icon on the primary colour.
 */
public class InformationDialog extends DialogFragment {

    private static final String TAG = InformationDialog.class.getSimpleName();

    private InformationCallBack callBack;
    private View dialogView;
    private String title;
    private String message;
    private boolean isSuccess;

    public interface InformationCallBack {
        void onInformationOkay(InformationDialog informationDialog);
    }

    public static InformationDialog newInstance() {
        InformationDialog frag = new InformationDialog();
        Bundle args = new Bundle();
        frag.setArguments(args);
        return frag;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Placeholder content; DialogFragment replaces it with the view from onCreateView.
        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(relativeLayout);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // Touching outside does not close the dialog; the OK button reports through the callback.
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            message = savedInstanceState.getString("message");
            isSuccess = savedInstanceState.getBoolean("isSuccess");
        }
        dialogView = inflater.inflate(R.layout.dialog_information, container, false);

        TextView tvTitle = dialogView.findViewById(R.id.tvInformationDialogTitle);
        tvTitle.setText(title);

        TextView tvMessage = dialogView.findViewById(R.id.tvInformationDialogMessage);
        tvMessage.setText(message);

        AppCompatImageView imgIcon = dialogView.findViewById(R.id.imgDialogIcon);
        imgIcon.setImageResource(isSuccess ? R.drawable.ic_success_ok : R.drawable.ic_info_outline);

        LinearLayout llColor = dialogView.findViewById(R.id.llDialogColor);
        llColor.setBackgroundColor(ContextCompat.getColor(requireContext(), isSuccess ? R.color.light_green : R.color.colorPrimary));

        AppCompatButton btnOk = dialogView.findViewById(R.id.btnInformationDialogOk);
        btnOk.setOnClickListener(this::onOkayClicked);

        return dialogView;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putString("message", message);
        outState.putBoolean("isSuccess", isSuccess);
    }

    /**
     * With a callback set, nothing is dismissed here. The callback receives this instance and must
     * dismiss it itself. Without a callback (e.g. after recreation) the dialog dismisses itself.
     */
    private void onOkayClicked(View v) {
        if (callBack == null) {
            dismiss();
            return;
        }
        callBack.onInformationOkay(this);
    }

    /**
     * Use this overload instead of the inherited show. With a null callBack the OK click only
     * dismisses the dialog.
     */
    public void show(FragmentManager fm, String title, String message, boolean isSuccess, InformationCallBack callBack) {
        this.callBack = callBack;
        this.message = message;
        this.title = title;
        this.isSuccess = isSuccess;
        super.show(fm, TAG);
    }
}
