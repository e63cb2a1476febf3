/*
 * Holds typed references to the views of the activity_password_sms_approved layout. These are two
 * buttons, three EditText fields each paired with its own TextInputLayout wrapper, a
 * RelativeLayout and three text views. inflate builds the view tree and hands it to bind. bind
 * resolves every field by ID in declaration order and throws on the first one missing, so an
 * instance never has a null field. The wrapper and its inner EditText are looked up separately, so
 * the layout must give each of them its own ID. getRoot returns the top-level ConstraintLayout.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityPasswordSmsApprovedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSmsApproveOk;

  @NonNull
  public final Button btnSmsReSend;

  @NonNull
  public final EditText etSmsApprovePassword;

  /**
   * Wrapper of etSmsApprovePassword with its own ID, found by a separate lookup from the inner
   * field.
   */
  @NonNull
  public final TextInputLayout etSmsApprovePasswordTil;

  @NonNull
  public final EditText etSmsApproveRePassword;

  @NonNull
  public final TextInputLayout etSmsApproveRePasswordTil;

  @NonNull
  public final EditText etSmsApproveSmsCode;

  @NonNull
  public final TextInputLayout etSmsApproveSmsCodeTil;

  /**
   * Bound from the snake_case ID rl_profile_top_image; the field name differs from the ID.
   */
  @NonNull
  public final RelativeLayout rlProfileTopImage;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvSmsCodeInfo;

  @NonNull
  public final TextView tvTimerDownSecond;

  private ActivityPasswordSmsApprovedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSmsApproveOk, @NonNull Button btnSmsReSend,
      @NonNull EditText etSmsApprovePassword, @NonNull TextInputLayout etSmsApprovePasswordTil,
      @NonNull EditText etSmsApproveRePassword, @NonNull TextInputLayout etSmsApproveRePasswordTil,
      @NonNull EditText etSmsApproveSmsCode, @NonNull TextInputLayout etSmsApproveSmsCodeTil,
      @NonNull RelativeLayout rlProfileTopImage, @NonNull TextView tvInfo,
      @NonNull TextView tvSmsCodeInfo, @NonNull TextView tvTimerDownSecond) {
    this.rootView = rootView;
    this.btnSmsApproveOk = btnSmsApproveOk;
    this.btnSmsReSend = btnSmsReSend;
    this.etSmsApprovePassword = etSmsApprovePassword;
    this.etSmsApprovePasswordTil = etSmsApprovePasswordTil;
    this.etSmsApproveRePassword = etSmsApproveRePassword;
    this.etSmsApproveRePasswordTil = etSmsApproveRePasswordTil;
    this.etSmsApproveSmsCode = etSmsApproveSmsCode;
    this.etSmsApproveSmsCodeTil = etSmsApproveSmsCodeTil;
    this.rlProfileTopImage = rlProfileTopImage;
    this.tvInfo = tvInfo;
    this.tvSmsCodeInfo = tvSmsCodeInfo;
    this.tvTimerDownSecond = tvTimerDownSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordSmsApprovedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordSmsApprovedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets it supply layout params without attaching;
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_password_sms_approved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordSmsApprovedBinding bind(@NonNull View rootView) {
    // Tracks the ID of the lookup in progress, so the code after the labelled block knows which
    // view was missing.
    int id;
    // Each failed check breaks out of this block and skips the constructor call, leaving id on the
    // failed lookup; only a full pass returns.
    missingId: {
      id = R.id.btnSmsApproveOk;
      Button btnSmsApproveOk = (Button) rootView.findViewById(id);
      if (btnSmsApproveOk == null) {
        break missingId;
      }

      id = R.id.btnSmsReSend;
      Button btnSmsReSend = (Button) rootView.findViewById(id);
      if (btnSmsReSend == null) {
        break missingId;
      }

      id = R.id.etSmsApprovePassword;
      EditText etSmsApprovePassword = (EditText) rootView.findViewById(id);
      if (etSmsApprovePassword == null) {
        break missingId;
      }

      id = R.id.etSmsApprovePasswordTil;
      // A view with this ID of a type other than TextInputLayout makes the cast throw
      // ClassCastException rather than break.
      TextInputLayout etSmsApprovePasswordTil = (TextInputLayout) rootView.findViewById(id);
      if (etSmsApprovePasswordTil == null) {
        break missingId;
      }

      id = R.id.etSmsApproveRePassword;
      EditText etSmsApproveRePassword = (EditText) rootView.findViewById(id);
      if (etSmsApproveRePassword == null) {
        break missingId;
      }

      id = R.id.etSmsApproveRePasswordTil;
      TextInputLayout etSmsApproveRePasswordTil = (TextInputLayout) rootView.findViewById(id);
      if (etSmsApproveRePasswordTil == null) {
        break missingId;
      }

      id = R.id.etSmsApproveSmsCode;
      EditText etSmsApproveSmsCode = (EditText) rootView.findViewById(id);
      if (etSmsApproveSmsCode == null) {
        break missingId;
      }

      id = R.id.etSmsApproveSmsCodeTil;
      TextInputLayout etSmsApproveSmsCodeTil = (TextInputLayout) rootView.findViewById(id);
      if (etSmsApproveSmsCodeTil == null) {
        break missingId;
      }

      // This ID is snake_case, unlike the camelCase IDs around it; a renamed ID has to be renamed
      // here too.
      id = R.id.rl_profile_top_image;
      RelativeLayout rlProfileTopImage = (RelativeLayout) rootView.findViewById(id);
      if (rlProfileTopImage == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = (TextView) rootView.findViewById(id);
      if (tvInfo == null) {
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

      // The root itself is cast, not looked up, so a top element other than ConstraintLayout
      // throws ClassCastException.
      return new ActivityPasswordSmsApprovedBinding((ConstraintLayout) rootView, btnSmsApproveOk,
          btnSmsReSend, etSmsApprovePassword, etSmsApprovePasswordTil, etSmsApproveRePassword,
          etSmsApproveRePasswordTil, etSmsApproveSmsCode, etSmsApproveSmsCodeTil, rlProfileTopImage,
          tvInfo, tvSmsCodeInfo, tvTimerDownSecond);
    }
    // Reached only after a break; the resource name in package:id/name form goes into the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
