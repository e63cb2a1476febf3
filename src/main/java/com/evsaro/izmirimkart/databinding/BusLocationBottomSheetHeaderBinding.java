/*
 * Wraps the bus location bottom sheet header layout in an object with typed fields for its image,
 * two image buttons, two nested layouts and two text views. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up every required child by id and only then calls the
 * private constructor, so a caller gets either a fully filled binding or a NullPointerException
 * naming the first missing id. The binding only holds view references and keeps no other state.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class BusLocationBottomSheetHeaderBinding implements ViewBinding {
  /**
   * The layout's top view, cast by bind to ConstraintLayout; it is the same object that was passed
   * to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBottomSheetLine;

  @NonNull
  public final AppCompatImageButton imgBtnFavorite;

  @NonNull
  public final AppCompatImageButton imgBtnSwap;

  /**
   * Found with findViewById, which also matches the root itself, so this can be the same object as
   * rootView if the root carries this id.
   */
  @NonNull
  public final ConstraintLayout llBusLocationBottomSheetHeader;

  @NonNull
  public final LinearLayout llRouteInfo;

  @NonNull
  public final TextView tvBottomSheetHeader;

  @NonNull
  public final TextView tvBottomSheetHeaderDirection;

  /**
   * Private, so bind is the only way to get an instance, and every field has already passed its
   * null check there.
   */
  private BusLocationBottomSheetHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBottomSheetLine, @NonNull AppCompatImageButton imgBtnFavorite,
      @NonNull AppCompatImageButton imgBtnSwap,
      @NonNull ConstraintLayout llBusLocationBottomSheetHeader, @NonNull LinearLayout llRouteInfo,
      @NonNull TextView tvBottomSheetHeader, @NonNull TextView tvBottomSheetHeaderDirection) {
    this.rootView = rootView;
    this.imgBottomSheetLine = imgBottomSheetLine;
    this.imgBtnFavorite = imgBtnFavorite;
    this.imgBtnSwap = imgBtnSwap;
    this.llBusLocationBottomSheetHeader = llBusLocationBottomSheetHeader;
    this.llRouteInfo = llRouteInfo;
    this.tvBottomSheetHeader = tvBottomSheetHeader;
    this.tvBottomSheetHeaderDirection = tvBottomSheetHeaderDirection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusLocationBottomSheetHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusLocationBottomSheetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root instead of
    // parent. A given parent only supplies layout params, and attaching is done by hand below so
    // that bind still receives the inflated root.
    View root = inflater.inflate(R.layout.bus_location_bottom_sheet_header, parent, false);
    // When attachToParent is true, parent must be non-null, because addView on a null parent
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusLocationBottomSheetHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup. On the first null, the break jumps to the error
    // path with id still naming that view, and the remaining views are not searched.
    missingId: {
      id = R.id.imgBottomSheetLine;
      ImageView imgBottomSheetLine = rootView.findViewById(id);
      if (imgBottomSheetLine == null) {
        break missingId;
      }

      id = R.id.imgBtnFavorite;
      AppCompatImageButton imgBtnFavorite = rootView.findViewById(id);
      if (imgBtnFavorite == null) {
        break missingId;
      }

      id = R.id.imgBtnSwap;
      AppCompatImageButton imgBtnSwap = rootView.findViewById(id);
      if (imgBtnSwap == null) {
        break missingId;
      }

      id = R.id.ll_bus_location_bottom_sheet_header;
      ConstraintLayout llBusLocationBottomSheetHeader = rootView.findViewById(id);
      if (llBusLocationBottomSheetHeader == null) {
        break missingId;
      }

      id = R.id.llRouteInfo;
      LinearLayout llRouteInfo = rootView.findViewById(id);
      if (llRouteInfo == null) {
        break missingId;
      }

      id = R.id.tv_bottom_sheet_header;
      TextView tvBottomSheetHeader = rootView.findViewById(id);
      if (tvBottomSheetHeader == null) {
        break missingId;
      }

      id = R.id.tv_bottom_sheet_header_direction;
      TextView tvBottomSheetHeaderDirection = rootView.findViewById(id);
      if (tvBottomSheetHeaderDirection == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new BusLocationBottomSheetHeaderBinding((ConstraintLayout) rootView,
          imgBottomSheetLine, imgBtnFavorite, imgBtnSwap, llBusLocationBottomSheetHeader,
          llRouteInfo, tvBottomSheetHeader, tvBottomSheetHeaderDirection);
    }
    // getResourceName returns the full name, so a missing imgBtnSwap gives "Missing required view
    // with ID: <package>:id/imgBtnSwap".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
