/*
 * Binds the dialog_confirmation layout, a ConstraintLayout root with a title, a message, a yes
 * button and a cancel button. inflate turns the XML into views and passes the root to bind. bind
 * looks up the four children by ID and returns them in final fields, or throws naming the first
 * one it cannot find.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class DialogConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnInformationDialogCancel;

  @NonNull
  public final AppCompatButton btnInformationDialogYes;

  @NonNull
  public final TextView tvInformationDialogMessage;

  @NonNull
  public final TextView tvInformationDialogTitle;

  /**
   * Private. The two buttons share a type, as do the two text views, so bind must pass them in
   * exactly this order or the fields point at the wrong views.
   */
  private DialogConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnInformationDialogCancel,
      @NonNull AppCompatButton btnInformationDialogYes,
      @NonNull TextView tvInformationDialogMessage, @NonNull TextView tvInformationDialogTitle) {
    this.rootView = rootView;
    this.btnInformationDialogCancel = btnInformationDialogCancel;
    this.btnInformationDialogYes = btnInformationDialogYes;
    this.tvInformationDialogMessage = tvInformationDialogMessage;
    this.tvInformationDialogTitle = tvInformationDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout_ attributes stay unresolved until the
    // caller places the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root rather than the parent. When attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmationBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its ID.
    int id;
    missingId: {
      // Order matters only for the error: with both buttons missing, the cancel button's ID is the
      // one reported.
      id = R.id.btnInformationDialogCancel;
      AppCompatButton btnInformationDialogCancel = (AppCompatButton) rootView.findViewById(id);
      if (btnInformationDialogCancel == null) {
        break missingId;
      }

      id = R.id.btnInformationDialogYes;
      AppCompatButton btnInformationDialogYes = (AppCompatButton) rootView.findViewById(id);
      if (btnInformationDialogYes == null) {
        break missingId;
      }

      id = R.id.tvInformationDialogMessage;
      TextView tvInformationDialogMessage = (TextView) rootView.findViewById(id);
      if (tvInformationDialogMessage == null) {
        break missingId;
      }

      id = R.id.tvInformationDialogTitle;
      TextView tvInformationDialogTitle = (TextView) rootView.findViewById(id);
      if (tvInformationDialogTitle == null) {
        break missingId;
      }

      return new DialogConfirmationBinding((ConstraintLayout) rootView, btnInformationDialogCancel,
          btnInformationDialogYes, tvInformationDialogMessage, tvInformationDialogTitle);
    }
    // Reached only after a break, when id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
