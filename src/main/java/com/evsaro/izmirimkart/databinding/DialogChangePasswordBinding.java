/*
 * Binds the dialog_change_password layout under a ConstraintLayout root: three password edit
 * texts, each paired with a TextInputLayout, plus OK and cancel buttons, an alert text, an info
 * text and an inner ConstraintLayout. inflate builds the view tree and hands it to bind. bind
 * resolves all eleven views in a fixed order and either returns a binding with every field set or
 * throws, naming the first missing ID. Callers then reach the dialog's views only through these
 * final fields, with no further lookups.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogChangePasswordBinding implements ViewBinding {
  /**
   * The inflated layout root, exposed only through getRoot. clChangePassword is looked up by its
   * own ID rather than taken from this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Edit text and layout fields come in pairs (again, current, new). bind requires both halves of
   * each pair, so a layout missing either one fails.
   */
  @NonNull
  public final TextInputEditText againPassEditText;

  @NonNull
  public final TextInputLayout againPassLayout;

  @NonNull
  public final AppCompatImageButton btnChangePassCancel;

  @NonNull
  public final MaterialButton btnChangePassOk;

  @NonNull
  public final TextView changePassAlert;

  @NonNull
  public final ConstraintLayout clChangePassword;

  @NonNull
  public final TextInputEditText currentPassEditText;

  @NonNull
  public final TextInputLayout currentPassLayout;

  @NonNull
  public final TextInputEditText newPassEditText;

  @NonNull
  public final TextInputLayout newPassLayout;

  @NonNull
  public final TextView tvInfo;

  /**
   * Private and called only from bind. Several arguments share a type, so swapping two of them,
   * say currentPassEditText and newPassEditText, would still compile but wire the wrong views.
   */
  private DialogChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText againPassEditText, @NonNull TextInputLayout againPassLayout,
      @NonNull AppCompatImageButton btnChangePassCancel, @NonNull MaterialButton btnChangePassOk,
      @NonNull TextView changePassAlert, @NonNull ConstraintLayout clChangePassword,
      @NonNull TextInputEditText currentPassEditText, @NonNull TextInputLayout currentPassLayout,
      @NonNull TextInputEditText newPassEditText, @NonNull TextInputLayout newPassLayout,
      @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.againPassEditText = againPassEditText;
    this.againPassLayout = againPassLayout;
    this.btnChangePassCancel = btnChangePassCancel;
    this.btnChangePassOk = btnChangePassOk;
    this.changePassAlert = changePassAlert;
    this.clChangePassword = clChangePassword;
    this.currentPassEditText = currentPassEditText;
    this.currentPassLayout = currentPassLayout;
    this.newPassEditText = newPassEditText;
    this.newPassLayout = newPassLayout;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not resolved against a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root; the parent, if
    // given, only supplies layout params. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangePasswordBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its ID.
    int id;
    missingId: {
      // Lookups run in field order, and that order decides the error: if both againPassLayout and
      // tvInfo are missing, the message names againPassLayout and tvInfo is never searched.
      id = R.id.againPassEditText;
      TextInputEditText againPassEditText = (TextInputEditText) rootView.findViewById(id);
      if (againPassEditText == null) {
        break missingId;
      }

      id = R.id.againPassLayout;
      TextInputLayout againPassLayout = (TextInputLayout) rootView.findViewById(id);
      if (againPassLayout == null) {
        break missingId;
      }

      id = R.id.btnChangePassCancel;
      AppCompatImageButton btnChangePassCancel = (AppCompatImageButton) rootView.findViewById(id);
      if (btnChangePassCancel == null) {
        break missingId;
      }

      id = R.id.btnChangePassOk;
      MaterialButton btnChangePassOk = (MaterialButton) rootView.findViewById(id);
      if (btnChangePassOk == null) {
        break missingId;
      }

      id = R.id.changePassAlert;
      TextView changePassAlert = (TextView) rootView.findViewById(id);
      if (changePassAlert == null) {
        break missingId;
      }

      id = R.id.clChangePassword;
      ConstraintLayout clChangePassword = (ConstraintLayout) rootView.findViewById(id);
      if (clChangePassword == null) {
        break missingId;
      }

      id = R.id.currentPassEditText;
      TextInputEditText currentPassEditText = (TextInputEditText) rootView.findViewById(id);
      if (currentPassEditText == null) {
        break missingId;
      }

      id = R.id.currentPassLayout;
      TextInputLayout currentPassLayout = (TextInputLayout) rootView.findViewById(id);
      if (currentPassLayout == null) {
        break missingId;
      }

      id = R.id.newPassEditText;
      TextInputEditText newPassEditText = (TextInputEditText) rootView.findViewById(id);
      if (newPassEditText == null) {
        break missingId;
      }

      id = R.id.newPassLayout;
      TextInputLayout newPassLayout = (TextInputLayout) rootView.findViewById(id);
      if (newPassLayout == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = (TextView) rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      // The root cast happens only after all eleven lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException, not the missing-view error.
      return new DialogChangePasswordBinding((ConstraintLayout) rootView, againPassEditText,
          againPassLayout, btnChangePassCancel, btnChangePassOk, changePassAlert, clChangePassword,
          currentPassEditText, currentPassLayout, newPassEditText, newPassLayout, tvInfo);
    }
    // id holds the ID of the lookup that returned null. getResourceName renders it in
    // package:type/name form, for example ending in id/tvInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
