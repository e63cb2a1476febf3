/*
 * Holds the seven views of the dialog_user_phone_update layout: an OK button, a close image
 * button, a phone EditText with its TextInputLayout, an error TextView, and message and title
 * TextViews. inflate builds the tree and hands its root to bind. bind looks up every view and only
 * builds an instance when all seven exist, so none of the public fields is ever null. The root is
 * cast to LinearLayout, which means bind only accepts this layout's root or one with the same
 * structure.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogUserPhoneUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUserPhoneAlertOk;

  @NonNull
  public final ImageButton btnUserPhoneDialogClose;

  @NonNull
  public final EditText etDialogPhoneEdit;

  @NonNull
  public final TextInputLayout tilDialogPhoneEdit;

  @NonNull
  public final TextView tvDialogPhoneError;

  @NonNull
  public final TextView tvUserPhoneAlertMessage;

  @NonNull
  public final TextView tvUserPhoneAlertTitle;

  private DialogUserPhoneUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnUserPhoneAlertOk, @NonNull ImageButton btnUserPhoneDialogClose,
      @NonNull EditText etDialogPhoneEdit, @NonNull TextInputLayout tilDialogPhoneEdit,
      @NonNull TextView tvDialogPhoneError, @NonNull TextView tvUserPhoneAlertMessage,
      @NonNull TextView tvUserPhoneAlertTitle) {
    this.rootView = rootView;
    this.btnUserPhoneAlertOk = btnUserPhoneAlertOk;
    this.btnUserPhoneDialogClose = btnUserPhoneDialogClose;
    this.etDialogPhoneEdit = etDialogPhoneEdit;
    this.tilDialogPhoneEdit = tilDialogPhoneEdit;
    this.tvDialogPhoneError = tvDialogPhoneError;
    this.tvUserPhoneAlertMessage = tvUserPhoneAlertMessage;
    this.tvUserPhoneAlertTitle = tvUserPhoneAlertTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserPhoneUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserPhoneUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root that bind expects; the parent is
    // used only for layout parameters.
    View root = inflater.inflate(R.layout.dialog_user_phone_update, parent, false);
    // Because addView is called on the parent, attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserPhoneUpdateBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // Lookups run in a fixed order, and id is overwritten before each one, so after a break it
    // names exactly the view that was missing; if only tv_user_phone_alert_title is absent, the
    // first six lookups succeed and the exception names that title id.
    missingId: {
      id = R.id.btn_user_phone_alert_ok;
      Button btnUserPhoneAlertOk = rootView.findViewById(id);
      if (btnUserPhoneAlertOk == null) {
        break missingId;
      }

      id = R.id.btn_user_phone_dialog_close;
      ImageButton btnUserPhoneDialogClose = rootView.findViewById(id);
      if (btnUserPhoneDialogClose == null) {
        break missingId;
      }

      id = R.id.et_dialog_phone_edit;
      EditText etDialogPhoneEdit = rootView.findViewById(id);
      if (etDialogPhoneEdit == null) {
        break missingId;
      }

      // The TextInputLayout is found by its own id rather than reached from the EditText, so the
      // layout must give both views their ids.
      id = R.id.til_dialog_phone_edit;
      TextInputLayout tilDialogPhoneEdit = rootView.findViewById(id);
      if (tilDialogPhoneEdit == null) {
        break missingId;
      }

      id = R.id.tv_dialog_phone_error;
      TextView tvDialogPhoneError = rootView.findViewById(id);
      if (tvDialogPhoneError == null) {
        break missingId;
      }

      id = R.id.tv_user_phone_alert_message;
      TextView tvUserPhoneAlertMessage = rootView.findViewById(id);
      if (tvUserPhoneAlertMessage == null) {
        break missingId;
      }

      id = R.id.tv_user_phone_alert_title;
      TextView tvUserPhoneAlertTitle = rootView.findViewById(id);
      if (tvUserPhoneAlertTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new DialogUserPhoneUpdateBinding((LinearLayout) rootView, btnUserPhoneAlertOk,
          btnUserPhoneDialogClose, etDialogPhoneEdit, tilDialogPhoneEdit, tvDialogPhoneError,
          tvUserPhoneAlertMessage, tvUserPhoneAlertTitle);
    }
    // getResourceName turns the int id into the package-qualified name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
