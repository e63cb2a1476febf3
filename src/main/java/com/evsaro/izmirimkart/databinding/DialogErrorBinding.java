/*
 * Binds the dialog_error layout, a ConstraintLayout root holding one button plus title and message
 * text views, to final typed fields. inflate builds the tree and defers to bind. bind looks up the
 * three children by id in field order and builds the instance, or throws a NullPointerException
 * naming the first id it could not find.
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

public final class DialogErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnInformationDialogOk;

  @NonNull
  public final TextView tvInformationDialogMessage;

  @NonNull
  public final TextView tvInformationDialogTitle;

  private DialogErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnInformationDialogOk,
      @NonNull TextView tvInformationDialogMessage, @NonNull TextView tvInformationDialogTitle) {
    this.rootView = rootView;
    this.btnInformationDialogOk = btnInformationDialogOk;
    this.tvInformationDialogMessage = tvInformationDialogMessage;
    this.tvInformationDialogTitle = tvInformationDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that the root gets layout parameters from it. Attaching happens
    // separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the sought resource, so the
    // throw below can report which view is absent. Later views are not searched.
    missingId: {
      id = R.id.btnInformationDialogOk;
      AppCompatButton btnInformationDialogOk = (AppCompatButton) rootView.findViewById(id);
      if (btnInformationDialogOk == null) {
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

      // Casting the root throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new DialogErrorBinding((ConstraintLayout) rootView, btnInformationDialogOk,
          tvInformationDialogMessage, tvInformationDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
