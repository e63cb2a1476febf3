/*
 * Binds the dialog_masterpass_remove_card layout: a LinearLayout root, two AppCompatButtons and
 * one message TextView. inflate creates the root and passes it to bind, which checks the three
 * children in order and returns an instance only when all are present. A missing one is reported
 * as a NullPointerException naming its resource.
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
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class DialogMasterpassRemoveCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnMpDiaglogRemoveCardCancel;

  @NonNull
  public final AppCompatButton btnMpDiaglogRemoveCardOk;

  @NonNull
  public final TextView tvMpRemoveCardAlertMessage;

  private DialogMasterpassRemoveCardBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnMpDiaglogRemoveCardCancel,
      @NonNull AppCompatButton btnMpDiaglogRemoveCardOk,
      @NonNull TextView tvMpRemoveCardAlertMessage) {
    this.rootView = rootView;
    this.btnMpDiaglogRemoveCardCancel = btnMpDiaglogRemoveCardCancel;
    this.btnMpDiaglogRemoveCardOk = btnMpDiaglogRemoveCardOk;
    this.tvMpRemoveCardAlertMessage = tvMpRemoveCardAlertMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMasterpassRemoveCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMasterpassRemoveCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_masterpass_remove_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMasterpassRemoveCardBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // id is updated before each lookup, so after a break it holds the absent view. For example,
    // with the ok button missing, the cancel check passes and the message ends in
    // id/btn_mp_diaglog_remove_card_ok.
    missingId: {
      id = R.id.btn_mp_diaglog_remove_card_cancel;
      AppCompatButton btnMpDiaglogRemoveCardCancel = rootView.findViewById(id);
      if (btnMpDiaglogRemoveCardCancel == null) {
        break missingId;
      }

      id = R.id.btn_mp_diaglog_remove_card_ok;
      AppCompatButton btnMpDiaglogRemoveCardOk = rootView.findViewById(id);
      if (btnMpDiaglogRemoveCardOk == null) {
        break missingId;
      }

      id = R.id.tv_mp_remove_card_alert_message;
      TextView tvMpRemoveCardAlertMessage = rootView.findViewById(id);
      if (tvMpRemoveCardAlertMessage == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a LinearLayout, even with all three children
      // found.
      return new DialogMasterpassRemoveCardBinding((LinearLayout) rootView,
          btnMpDiaglogRemoveCardCancel, btnMpDiaglogRemoveCardOk, tvMpRemoveCardAlertMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
