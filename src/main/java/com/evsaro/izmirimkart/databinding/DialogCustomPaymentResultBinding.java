/*
 * Holds typed references to the views of the dialog_custom_payment_result layout, so callers can
 * reach its OK button, status image, three RelativeLayouts and two text views without doing their
 * own lookups. Both inflate overloads build the view tree and pass its root to bind. bind finds
 * each child by id, checks that it is present, and hands them all to the private constructor. If a
 * child is missing, bind stops with a NullPointerException that names that id. An instance holds
 * nothing but these final references.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class DialogCustomPaymentResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnDcprOk;

  @NonNull
  public final ImageView ivDcprPaymentStatus;

  @NonNull
  public final RelativeLayout rlDcprButtonContainer;

  /**
   * This is the same object that getRoot returns, because bind takes it from the root view itself
   * rather than looking it up.
   */
  @NonNull
  public final RelativeLayout rlDcprMain;

  @NonNull
  public final RelativeLayout rlDcprTitle;

  @NonNull
  public final TextView tvDcprMessage;

  @NonNull
  public final TextView tvDcprResultCode;

  private DialogCustomPaymentResultBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnDcprOk, @NonNull ImageView ivDcprPaymentStatus,
      @NonNull RelativeLayout rlDcprButtonContainer, @NonNull RelativeLayout rlDcprMain,
      @NonNull RelativeLayout rlDcprTitle, @NonNull TextView tvDcprMessage,
      @NonNull TextView tvDcprResultCode) {
    this.rootView = rootView;
    this.btnDcprOk = btnDcprOk;
    this.ivDcprPaymentStatus = ivDcprPaymentStatus;
    this.rlDcprButtonContainer = rlDcprButtonContainer;
    this.rlDcprMain = rlDcprMain;
    this.rlDcprTitle = rlDcprTitle;
    this.tvDcprMessage = tvDcprMessage;
    this.tvDcprResultCode = tvDcprResultCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomPaymentResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attachment, so no parent supplies layout parameters for the
    // root at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomPaymentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off here, so the inflater returns the layout's own root rather than
    // parent, and bind needs that root. When attachToParent is true, the next step calls addView
    // on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_custom_payment_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomPaymentResultBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps past the return to the error path below. At that point id still
    // holds the resource being sought, so the message names the first missing view in this lookup
    // order.
    missingId: {
      id = R.id.btn_dcpr_ok;
      AppCompatButton btnDcprOk = (AppCompatButton) rootView.findViewById(id);
      if (btnDcprOk == null) {
        break missingId;
      }

      id = R.id.iv_dcpr_payment_status;
      ImageView ivDcprPaymentStatus = (ImageView) rootView.findViewById(id);
      if (ivDcprPaymentStatus == null) {
        break missingId;
      }

      id = R.id.rl_dcpr_button_container;
      RelativeLayout rlDcprButtonContainer = (RelativeLayout) rootView.findViewById(id);
      if (rlDcprButtonContainer == null) {
        break missingId;
      }

      // No lookup is done here because this view is the root. The cast throws ClassCastException
      // if the layout's root is not a RelativeLayout, as the other casts do when a found view has
      // a different type.
      RelativeLayout rlDcprMain = (RelativeLayout) rootView;

      id = R.id.rl_dcpr_title;
      RelativeLayout rlDcprTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlDcprTitle == null) {
        break missingId;
      }

      id = R.id.tv_dcpr_message;
      TextView tvDcprMessage = (TextView) rootView.findViewById(id);
      if (tvDcprMessage == null) {
        break missingId;
      }

      id = R.id.tv_dcpr_result_code;
      TextView tvDcprResultCode = (TextView) rootView.findViewById(id);
      if (tvDcprResultCode == null) {
        break missingId;
      }

      return new DialogCustomPaymentResultBinding((RelativeLayout) rootView, btnDcprOk,
          ivDcprPaymentStatus, rlDcprButtonContainer, rlDcprMain, rlDcprTitle, tvDcprMessage,
          tvDcprResultCode);
    }
    // This is reached only through a break. getResourceName gives the full package:type/entry name
    // of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
