/*
 * Wraps the view_corporate_logos layout, whose root LinearLayoutCompat is also the single bound
 * container. bind does no child lookup: it checks for null, casts the root, and stores it under
 * both rootView and llCorporate.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class ViewCorporateLogosBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same reference as rootView, so changes made through either field act on the same view.
   */
  @NonNull
  public final LinearLayoutCompat llCorporate;

  private ViewCorporateLogosBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llCorporate) {
    this.rootView = rootView;
    this.llCorporate = llCorporate;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCorporateLogosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCorporateLogosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. Attachment happens next when attachToParent is
    // true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.view_corporate_logos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCorporateLogosBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayoutCompat.
    LinearLayoutCompat llCorporate = (LinearLayoutCompat) rootView;

    return new ViewCorporateLogosBinding((LinearLayoutCompat) rootView, llCorporate);
  }
}
