/*
 * Binds the dialog_custom_masterpass_result layout, a LinearLayout root with an OK button, an
 * alert image, an alert message and a VideoView. inflate builds the views and passes the root to
 * bind. bind finds the four children by ID and returns them as final non-null fields, or throws
 * naming the first missing one.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class DialogCustomMasterpassResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCustomMpDiaglogOk;

  @NonNull
  public final ImageView imgMpAlertImage;

  @NonNull
  public final TextView tvMpAlertMessage;

  /**
   * Held as a VideoView, so the layout must declare vw_payment_ok as a VideoView or a subclass;
   * otherwise the cast in bind throws ClassCastException.
   */
  @NonNull
  public final VideoView vwPaymentOk;

  private DialogCustomMasterpassResultBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCustomMpDiaglogOk, @NonNull ImageView imgMpAlertImage,
      @NonNull TextView tvMpAlertMessage, @NonNull VideoView vwPaymentOk) {
    this.rootView = rootView;
    this.btnCustomMpDiaglogOk = btnCustomMpDiaglogOk;
    this.imgMpAlertImage = imgMpAlertImage;
    this.tvMpAlertMessage = tvMpAlertMessage;
    this.vwPaymentOk = vwPaymentOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomMasterpassResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root's layout_ attributes are ignored until the caller
    // adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomMasterpassResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value on the layout root. The attach below requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_custom_masterpass_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomMasterpassResultBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its ID.
    int id;
    missingId: {
      // Children are searched in this order, and for each ID findViewById checks the root and all
      // its descendants.
      id = R.id.btn_custom_mp_diaglog_ok;
      AppCompatButton btnCustomMpDiaglogOk = (AppCompatButton) rootView.findViewById(id);
      if (btnCustomMpDiaglogOk == null) {
        break missingId;
      }

      id = R.id.img_mp_alert_image;
      ImageView imgMpAlertImage = (ImageView) rootView.findViewById(id);
      if (imgMpAlertImage == null) {
        break missingId;
      }

      id = R.id.tv_mp_alert_message;
      TextView tvMpAlertMessage = (TextView) rootView.findViewById(id);
      if (tvMpAlertMessage == null) {
        break missingId;
      }

      id = R.id.vw_payment_ok;
      VideoView vwPaymentOk = (VideoView) rootView.findViewById(id);
      if (vwPaymentOk == null) {
        break missingId;
      }

      // Cast to LinearLayout last, after every child is found, so a different root type throws
      // ClassCastException here.
      return new DialogCustomMasterpassResultBinding((LinearLayout) rootView, btnCustomMpDiaglogOk,
          imgMpAlertImage, tvMpAlertMessage, vwPaymentOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
