/*
 * Holds typed references to the views of the activity_otp layout: a confirm button, a resend text
 * view, a PIN entry field, and text views for the SMS code info and the countdown. Both inflate
 * overloads end in bind. bind looks up each required child by ID and throws if any is absent, so
 * every instance has all of its fields set. getRoot returns the top-level ConstraintLayout.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

import utils.PinEntryEditText;

public final class ActivityOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOtpOk;

  @NonNull
  public final TextView btnSmsReSend;

  @NonNull
  public final PinEntryEditText etPinEntry;

  @NonNull
  public final TextView tvSmsCodeInfo;

  @NonNull
  public final TextView tvTimerDownSecond;

  private ActivityOtpBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOtpOk,
      @NonNull TextView btnSmsReSend, @NonNull PinEntryEditText etPinEntry,
      @NonNull TextView tvSmsCodeInfo, @NonNull TextView tvTimerDownSecond) {
    this.rootView = rootView;
    this.btnOtpOk = btnOtpOk;
    this.btnSmsReSend = btnSmsReSend;
    this.etPinEntry = etPinEntry;
    this.tvSmsCodeInfo = tvSmsCodeInfo;
    this.tvTimerDownSecond = tvTimerDownSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no parent until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so root is the layout's own top view
    // rather than the parent; attaching is then done by hand. When attachToParent is true, parent
    // must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so after a break it holds the ID that was not found; for
    // example, if the PIN field is absent, it stays R.id.etPinEntry.
    int id;
    missingId: {
      id = R.id.btnOtpOk;
      Button btnOtpOk = (Button) rootView.findViewById(id);
      if (btnOtpOk == null) {
        break missingId;
      }

      id = R.id.btnSmsReSend;
      TextView btnSmsReSend = (TextView) rootView.findViewById(id);
      if (btnSmsReSend == null) {
        break missingId;
      }

      id = R.id.etPinEntry;
      PinEntryEditText etPinEntry = (PinEntryEditText) rootView.findViewById(id);
      if (etPinEntry == null) {
        break missingId;
      }

      id = R.id.tvSmsCodeInfo;
      TextView tvSmsCodeInfo = (TextView) rootView.findViewById(id);
      if (tvSmsCodeInfo == null) {
        break missingId;
      }

      id = R.id.tvTimerDownSecond;
      TextView tvTimerDownSecond = (TextView) rootView.findViewById(id);
      if (tvTimerDownSecond == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new ActivityOtpBinding((ConstraintLayout) rootView, btnOtpOk, btnSmsReSend,
          etPinEntry, tvSmsCodeInfo, tvTimerDownSecond);
    }
    // getResourceName gives the package:id/name form used in the message, e.g. a name ending in
    // id/etPinEntry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
