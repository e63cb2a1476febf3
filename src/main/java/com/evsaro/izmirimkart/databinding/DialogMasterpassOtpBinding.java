/*
 * Binds the views of the dialog_masterpass_otp layout to typed final fields, so callers reach the
 * close button, the two AppCompatButtons, the MasterPassEditText and the two text views without
 * their own lookups. Both inflate overloads produce a root view and pass it to bind. bind is the
 * only place that resolves children and calls the private constructor. It stops at the first
 * absent ID with a NullPointerException, so any returned instance has every field set to a real
 * view.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import cardtek.masterpass.attributes.MasterPassEditText;

import com.evsaro.izmirimkart.R;

public final class DialogMasterpassOtpBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as LinearLayout to match the cast made in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnMpDialogClose;

  @NonNull
  public final AppCompatButton btnMpOtpGonder;

  @NonNull
  public final AppCompatButton btnMpOtpTekrarGonder;

  @NonNull
  public final MasterPassEditText etMasterpassPin;

  @NonNull
  public final TextView tvMpAlertTitle;

  @NonNull
  public final TextView tvMpTimer;

  private DialogMasterpassOtpBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnMpDialogClose, @NonNull AppCompatButton btnMpOtpGonder,
      @NonNull AppCompatButton btnMpOtpTekrarGonder,
      @NonNull MasterPassEditText etMasterpassPin, @NonNull TextView tvMpAlertTitle,
      @NonNull TextView tvMpTimer) {
    this.rootView = rootView;
    this.btnMpDialogClose = btnMpDialogClose;
    this.btnMpOtpGonder = btnMpOtpGonder;
    this.btnMpOtpTekrarGonder = btnMpOtpTekrarGonder;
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
  public static DialogMasterpassOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMasterpassOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens separately through addView below, so a true attachToParent needs a non-null parent
    // or addView throws.
    View root = inflater.inflate(R.layout.dialog_masterpass_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMasterpassOtpBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Each step stores the ID before looking it up, so when a lookup returns null and the break
    // leaves the block, id still names that view. For example, if btn_mp_otp_gonder is absent, the
    // close-button check passes, id holds R.id.btn_mp_otp_gonder, and the exception message ends
    // in id/btn_mp_otp_gonder.
    missingId: {
      id = R.id.btn_mp_dialog_close;
      ImageButton btnMpDialogClose = rootView.findViewById(id);
      if (btnMpDialogClose == null) {
        break missingId;
      }

      id = R.id.btn_mp_otp_gonder;
      AppCompatButton btnMpOtpGonder = rootView.findViewById(id);
      if (btnMpOtpGonder == null) {
        break missingId;
      }

      id = R.id.btn_mp_otp_tekrar_gonder;
      AppCompatButton btnMpOtpTekrarGonder = rootView.findViewById(id);
      if (btnMpOtpTekrarGonder == null) {
        break missingId;
      }

      id = R.id.et_masterpass_pin;
      MasterPassEditText etMasterpassPin = rootView.findViewById(id);
      if (etMasterpassPin == null) {
        break missingId;
      }

      id = R.id.tv_mp_alert_title;
      TextView tvMpAlertTitle = rootView.findViewById(id);
      if (tvMpAlertTitle == null) {
        break missingId;
      }

      id = R.id.tv_mp_timer;
      TextView tvMpTimer = rootView.findViewById(id);
      if (tvMpTimer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after all six
      // lookups have succeeded.
      return new DialogMasterpassOtpBinding((LinearLayout) rootView, btnMpDialogClose,
          btnMpOtpGonder, btnMpOtpTekrarGonder, etMasterpassPin, tvMpAlertTitle, tvMpTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
