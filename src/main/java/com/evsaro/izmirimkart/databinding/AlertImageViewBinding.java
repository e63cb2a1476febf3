/*
 * Binds a layout whose root is a RelativeLayout holding one image view. The root is exposed twice,
 * through getRoot() and through the promo field. Only the image view is looked up, so it is the
 * one ID that can be reported missing.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class AlertImageViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAlert;

  @NonNull
  public final RelativeLayout promo;

  private AlertImageViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgAlert,
      @NonNull RelativeLayout promo) {
    this.rootView = rootView;
    this.imgAlert = imgAlert;
    this.promo = promo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent adds the inflated root to parent afterwards, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.alert_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertImageViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_alert;
      ImageView imgAlert = rootView.findViewById(id);
      if (imgAlert == null) {
        break missingId;
      }

      // promo is the root view itself, not a child found by ID, so it needs no null check and
      // refers to the same object as rootView.
      RelativeLayout promo = (RelativeLayout) rootView;

      return new AlertImageViewBinding((RelativeLayout) rootView, imgAlert, promo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
