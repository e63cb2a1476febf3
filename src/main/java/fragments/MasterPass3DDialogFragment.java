/*
 * Bottom sheet that holds a payment verification view. It opens fully expanded and cannot be
 * dismissed by the back button or a tap outside, and hiding it by swiping closes it. The owner
 * supplies a callback through the constructor. Once the view exists, onViewCreated passes this
 * fragment to the owner so it can fill the view, and it closes itself if no owner is set. The
 * sheet's behaviour is configured in a global layout listener, because the bottom-sheet container
 * is only reachable after layout.
 */
package fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evsaro.izmirimkart.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.Serializable;

@SuppressLint("ValidFragment")
public class MasterPass3DDialogFragment extends BottomSheetDialogFragment {

    /**
     * Set only by the one-argument constructor. It stays null when the system recreates the
     * fragment with the empty constructor.
     */
    onFragmentViewCreated onFragmentViewCreated;
    Dialog dialog;

    /**
     * Used when the system recreates the fragment. No callback is set, so onViewCreated dismisses
     * the sheet.
     */
    public MasterPass3DDialogFragment() {
    }

    @SuppressLint("ValidFragment")
    public MasterPass3DDialogFragment(onFragmentViewCreated onFragmentViewCreated) {
        this.onFragmentViewCreated = onFragmentViewCreated;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_mp_three_d_payment, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is not removed, so expanded state, zero peek height, the callback and
        // non-cancelable are applied again on every layout pass.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
                FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                // With a peek height of 0 there is no collapsed resting height, so a swipe down
                // leads to the hidden state.
                bottomSheetBehavior.setPeekHeight(0);
                bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {
                        // Reaching the hidden state dismisses the fragment, so a swipe closes it
                        // cleanly instead of leaving an invisible dialog.
                        if (newState == BottomSheetBehavior.STATE_HIDDEN)
                            dismiss();
                    }

                    @Override
                    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                    }

                });
                // Set on the dialog inside the listener as well as in setupDialog, so back and
                // outside taps stay ignored after the sheet is laid out.
                dialog.setCancelable(false);
            }
        });
        // The owner gets this fragment once its view exists, so it can fill the view. A sheet the
        // system rebuilt has no owner, so it closes.
        if (this.onFragmentViewCreated != null) {
            this.onFragmentViewCreated.onMasterPass3DFragmentCreated(this);
        } else {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Replaces the dialog content with a fresh inflation of the same layout and makes the dialog
     * non-cancelable. This happens separately from the view returned by onCreateView.
     */
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        this.dialog = dialog;
        View contentView = View.inflate(getContext(), R.layout.activity_mp_three_d_payment, null);
        this.dialog.setCancelable(false);
        this.dialog.setContentView(contentView);
    }

    /**
     * Extends Serializable so an implementation can be stored where serialization is required. Its
     * single method receives this fragment after its view is created.
     */
    public interface onFragmentViewCreated extends Serializable {
        void onMasterPass3DFragmentCreated(MasterPass3DDialogFragment fragment);
    }
}
