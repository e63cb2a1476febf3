/*
 * Binds the dialog_masterpass_confirmation layout's two buttons and its alert text and title to
 * final typed fields of one object, whose root is a LinearLayout. inflate builds the tree and
 * calls bind, which resolves each child by id in field order. The first id that finds nothing ends
 * bind with a NullPointerException naming it, so the constructor only ever receives non-null
 * views.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class DialogMasterpassConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnMpConfirmationYes;

  @NonNull
  public final AppCompatButton btnMpDialogClose;

  @NonNull
  public final TextView tvMpAlertText;

  @NonNull
  public final TextView tvMpAlertTitle;

  private DialogMasterpassConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnMpConfirmationYes, @NonNull AppCompatButton btnMpDialogClose,
      @NonNull TextView tvMpAlertText, @NonNull TextView tvMpAlertTitle) {
    this.rootView = rootView;
    this.btnMpConfirmationYes = btnMpConfirmationYes;
    this.btnMpDialogClose = btnMpDialogClose;
    this.tvMpAlertText = tvMpAlertText;
    this.tvMpAlertTitle = tvMpAlertTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMasterpassConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMasterpassConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater so it returns the inflated root rather than parent.
    // When attachToParent is true, the next step adds the root to parent, which must then be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_masterpass_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMasterpassConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // A break from any step skips the constructor call and carries the current id to the error
    // path after the block.
    missingId: {
      id = R.id.btn_mp_confirmation_yes;
      AppCompatButton btnMpConfirmationYes = (AppCompatButton) rootView.findViewById(id);
      if (btnMpConfirmationYes == null) {
        break missingId;
      }

      // The dialog_masterpass_mpin binding looks up this same id as an AppCompatImageButton. Here
      // the view must be an AppCompatButton, or the cast throws ClassCastException.
      id = R.id.btn_mp_dialog_close;
      AppCompatButton btnMpDialogClose = (AppCompatButton) rootView.findViewById(id);
      if (btnMpDialogClose == null) {
        break missingId;
      }

      id = R.id.tv_mp_alert_text;
      TextView tvMpAlertText = (TextView) rootView.findViewById(id);
      if (tvMpAlertText == null) {
        break missingId;
      }

      id = R.id.tv_mp_alert_title;
      TextView tvMpAlertTitle = (TextView) rootView.findViewById(id);
      if (tvMpAlertTitle == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a LinearLayout.
      return new DialogMasterpassConfirmationBinding((LinearLayout) rootView, btnMpConfirmationYes,
          btnMpDialogClose, tvMpAlertText, tvMpAlertTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
