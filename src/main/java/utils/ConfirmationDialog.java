/*
 * Shows a yes/cancel confirmation as a DialogFragment with a title and message. show stores the
 * callback and texts and then adds the fragment. onCreateDialog builds a bare, transparent,
 * full-width dialog, and onCreateView inflates the confirmation layout whose two buttons forward
 * to the callback. Title and message survive recreation through the saved-state bundle.
 */
package utils;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.evsaro.izmirimkart.R;

/**
 * Yes/cancel dialog fragment. Title, message and callback are set only through show(fm, title,
 * message, callBack); title and message are kept in the saved state.
 */
public class ConfirmationDialog extends DialogFragment {

    /**
     * Used as the fragment tag when the dialog is added.
     */
    private static final String TAG = ConfirmationDialog.class.getSimpleName();

    /**
     * Held only in memory; onSaveInstanceState stores title and message but not this.
     */
    private ConfirmationCallBack callBack;
    private View dialogView;
    private String title;
    private String message;

    public interface ConfirmationCallBack {
        void onConfirmationCancel(ConfirmationDialog confirmationDialog);

        void onConfirmationYes(ConfirmationDialog confirmationDialog);
    }

    /**
     * Attaches an empty arguments bundle; nothing in this class reads from it later.
     */
    public static ConfirmationDialog newInstance() {
        ConfirmationDialog frag = new ConfirmationDialog();
        Bundle args = new Bundle();
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null on first creation; on recreation this restores the texts before onCreateView reads
        // them.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            message = savedInstanceState.getString("message");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putString("message", message);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The empty RelativeLayout is only a placeholder content view; DialogFragment replaces it
        // with the view returned by onCreateView.
        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(relativeLayout);

        if (dialog.getWindow() != null){
            // A transparent window background lets the inflated layout's own background define the
            // visible shape, and MATCH_PARENT width stretches the dialog across the screen.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // Outside touches are ignored, but the back key can still cancel the dialog without
        // calling either callback method, since cancelable is left at its default.
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dialogView = inflater.inflate(R.layout.dialog_confirmation, container, false);

        TextView tvTitle = dialogView.findViewById(R.id.tvInformationDialogTitle);
        // title and message are null here if the fragment was shown without the four-argument
        // show, which leaves the text views empty.
        tvTitle.setText(title);

        TextView tvMessage = dialogView.findViewById(R.id.tvInformationDialogMessage);
        tvMessage.setText(message);

        AppCompatButton btnCancel = dialogView.findViewById(R.id.btnInformationDialogCancel);
        btnCancel.setOnClickListener(this::onCancelClicked);

        AppCompatButton btnYes = dialogView.findViewById(R.id.btnInformationDialogYes);
        btnYes.setOnClickListener(this::onYesClicked);

        return dialogView;
    }

    /**
     * Nothing is dismissed here while a callback is set. The callback receives this instance and
     * must dismiss it itself. A dialog rebuilt by the system has no callback and only closes.
     */
    private void onCancelClicked(View v) {
        if (callBack == null) {
            dismiss();
            return;
        }
        callBack.onConfirmationCancel(this);
    }

    /**
     * Same rule as onCancelClicked, passing this instance to onConfirmationYes.
     */
    private void onYesClicked(View v) {
        if (callBack == null) {
            dismiss();
            return;
        }
        callBack.onConfirmationYes(this);
    }

    /**
     * Use this overload instead of the inherited show.
     */
    public void show(FragmentManager fm, String title, String message, ConfirmationCallBack callBack) {
        // Fields are set before super.show because the fragment transaction commits later and
        // onCreateView reads them then.
        this.callBack = callBack;
        this.message = message;
        this.title = title;
        super.show(fm, TAG);
    }
}
