/*
 * Gives typed access to the dialog_masterpass_mpin layout: a close image button, the
 * btnMpOtpGonder button, a MasterPassEditText, and title and timer text views under a LinearLayout
 * root. inflate builds the tree and passes it to bind, which looks up the five children by id in
 * field order. bind returns the binding only when all five are found and throws a
 * NullPointerException naming the first missing id otherwise.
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

import cardtek.masterpass.attributes.MasterPassEditText;

import com.evsaro.izmirimkart.R;

public final class DialogMasterpassMpinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btn_mp_dialog_close is an AppCompatImageButton in this layout, unlike in the confirmation
   * binding, where the same id is cast to AppCompatButton.
   */
  @NonNull
  public final AppCompatImageButton btnMpDialogClose;

  @NonNull
  public final AppCompatButton btnMpOtpGonder;

  @NonNull
  public final MasterPassEditText etMasterpassPin;

  @NonNull
  public final TextView tvMpAlertTitle;

  @NonNull
  public final TextView tvMpTimer;

  private DialogMasterpassMpinBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton btnMpDialogClose, @NonNull AppCompatButton btnMpOtpGonder,
      @NonNull MasterPassEditText etMasterpassPin, @NonNull TextView tvMpAlertTitle,
      @NonNull TextView tvMpTimer) {
    this.rootView = rootView;
    this.btnMpDialogClose = btnMpDialogClose;
    this.btnMpOtpGonder = btnMpOtpGonder;
    this.etMasterpassPin = etMasterpassPin;
    this.tvMpAlertTitle = tvMpAlertTitle;
    this.tvMpTimer = tvMpTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMasterpassMpinBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no layout parameters from one here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMasterpassMpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attachment returns the layout's own root, which bind expects. parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_masterpass_mpin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMasterpassMpinBinding bind(@NonNull View rootView) {
    int id;
    // Each check that finds null breaks here with id naming that view. For example, if
    // et_masterpass_pin is absent, the two buttons have already been found, the two text views are
    // never searched, and the message names et_masterpass_pin.
    missingId: {
      id = R.id.btn_mp_dialog_close;
      AppCompatImageButton btnMpDialogClose = (AppCompatImageButton) rootView.findViewById(id);
      if (btnMpDialogClose == null) {
        break missingId;
      }

      id = R.id.btn_mp_otp_gonder;
      AppCompatButton btnMpOtpGonder = (AppCompatButton) rootView.findViewById(id);
      if (btnMpOtpGonder == null) {
        break missingId;
      }

      id = R.id.et_masterpass_pin;
      // The cast needs the view under this id to be a MasterPassEditText or a subclass of it. Any
      // other type throws ClassCastException.
      MasterPassEditText etMasterpassPin = (MasterPassEditText) rootView.findViewById(id);
      if (etMasterpassPin == null) {
        break missingId;
      }

      id = R.id.tv_mp_alert_title;
      TextView tvMpAlertTitle = (TextView) rootView.findViewById(id);
      if (tvMpAlertTitle == null) {
        break missingId;
      }

      id = R.id.tv_mp_timer;
      TextView tvMpTimer = (TextView) rootView.findViewById(id);
      if (tvMpTimer == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root has
      // another type.
      return new DialogMasterpassMpinBinding((LinearLayout) rootView, btnMpDialogClose,
          btnMpOtpGonder, etMasterpassPin, tvMpAlertTitle, tvMpTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
