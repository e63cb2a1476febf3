/*
 * Binds the activity_payment layout, whose RelativeLayout root holds a timeout info text view and
 * a WebView. inflate builds the tree and bind resolves both children by ID, throwing if either is
 * missing.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class ActivityPaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTimeoutInfo;

  @NonNull
  public final WebView wvPayment;

  private ActivityPaymentBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvTimeoutInfo,
      @NonNull WebView wvPayment) {
    this.rootView = rootView;
    this.tvTimeoutInfo = tvTimeoutInfo;
    this.wvPayment = wvPayment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout's own root; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so a break leaves it naming the missing view, e.g.
    // R.id.wv_payment if only the WebView is absent.
    int id;
    missingId: {
      id = R.id.tv_timeout_info;
      TextView tvTimeoutInfo = (TextView) rootView.findViewById(id);
      if (tvTimeoutInfo == null) {
        break missingId;
      }

      id = R.id.wv_payment;
      WebView wvPayment = (WebView) rootView.findViewById(id);
      if (wvPayment == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top element is not a RelativeLayout.
      return new ActivityPaymentBinding((RelativeLayout) rootView, tvTimeoutInfo, wvPayment);
    }
    // Turns the missing ID into its package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
