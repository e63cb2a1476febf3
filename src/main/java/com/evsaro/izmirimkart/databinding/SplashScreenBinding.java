/*
 * Binds the splash_screen layout, a ConstraintLayout root with an AppCompatImageView and a
 * LinearLayoutCompat found by ID. bind looks up imgIzmirCard and then llCenterImage, stopping at
 * the first one that is missing and throwing NullPointerException with that ID's resource name. On
 * success it builds the binding with the root cast to ConstraintLayout.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class SplashScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgIzmirCard;

  @NonNull
  public final LinearLayoutCompat llCenterImage;

  private SplashScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgIzmirCard, @NonNull LinearLayoutCompat llCenterImage) {
    this.rootView = rootView;
    this.imgIzmirCard = imgIzmirCard;
    this.llCenterImage = llCenterImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so adding getRoot() to a view hierarchy is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashScreenBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, with id still set
    // to the ID being searched.
    missingId: {
      id = R.id.imgIzmirCard;
      AppCompatImageView imgIzmirCard = rootView.findViewById(id);
      if (imgIzmirCard == null) {
        break missingId;
      }

      id = R.id.llCenterImage;
      LinearLayoutCompat llCenterImage = rootView.findViewById(id);
      if (llCenterImage == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new SplashScreenBinding((ConstraintLayout) rootView, imgIzmirCard, llCenterImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
