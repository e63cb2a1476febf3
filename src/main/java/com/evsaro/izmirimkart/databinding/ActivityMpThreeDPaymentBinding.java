/*
 * Binds R.layout.activity_mp_three_d_payment, a RelativeLayout that holds an ImageButton and a
 * MasterPassWebView. bind checks btn_mp_dialog_close and then mp_webview, builds the instance only
 * when both are present, and otherwise throws a NullPointerException naming the first missing id.
 * The web view is only referenced here; loading anything into it is left to the caller.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cardtek.masterpass.attributes.MasterPassWebView;

import com.evsaro.izmirimkart.R;

public final class ActivityMpThreeDPaymentBinding implements ViewBinding {
  /**
   * Declared as RelativeLayout, so getRoot returns that type and bind casts the root to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnMpDialogClose;

  @NonNull
  public final MasterPassWebView mpWebview;

  private ActivityMpThreeDPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnMpDialogClose, @NonNull MasterPassWebView mpWebview) {
    this.rootView = rootView;
    this.btnMpDialogClose = btnMpDialogClose;
    this.mpWebview = mpWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMpThreeDPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMpThreeDPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mp_three_d_payment, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMpThreeDPaymentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_mp_dialog_close;
      ImageButton btnMpDialogClose = rootView.findViewById(id);
      if (btnMpDialogClose == null) {
        break missingId;
      }

      id = R.id.mp_webview;
      // The generic findViewById takes MasterPassWebView from the assignment, so a view of another
      // type under this id raises ClassCastException rather than returning null.
      MasterPassWebView mpWebview = rootView.findViewById(id);
      if (mpWebview == null) {
        break missingId;
      }

      // Built only when both views were found and the root is a RelativeLayout.
      return new ActivityMpThreeDPaymentBinding((RelativeLayout) rootView, btnMpDialogClose,
          mpWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
