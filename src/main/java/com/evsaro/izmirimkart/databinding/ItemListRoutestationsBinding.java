/*
 * Binds the item_list_routestations layout, whose ConstraintLayout root holds a route number text
 * view and a station name text view. bind is the only place where lookups happen, and both inflate
 * overloads end there. A missing view ends the call with an exception instead of leaving a null
 * field.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

/**
 * Holder class for views of item_list_routestations layout
 */
public final class ItemListRoutestationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRoutesRouteNo;

  @NonNull
  public final TextView tvStationName;

  private ItemListRoutestationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvRoutesRouteNo, @NonNull TextView tvStationName) {
    this.rootView = rootView;
    this.tvRoutesRouteNo = tvRoutesRouteNo;
    this.tvStationName = tvStationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListRoutestationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListRoutestationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets its layout parameters apply to the root
    // while keeping the root as the return value handed to bind.
    View root = inflater.inflate(R.layout.item_list_routestations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListRoutestationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvRoutesRouteNo;
      TextView tvRoutesRouteNo = rootView.findViewById(id);
      if (tvRoutesRouteNo == null) {
        break missingId;
      }

      id = R.id.tv_station_name;
      TextView tvStationName = rootView.findViewById(id);
      if (tvStationName == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a layout whose root is not a
      // ConstraintLayout fails with ClassCastException rather than with the missing-view message.
      return new ItemListRoutestationsBinding((ConstraintLayout) rootView, tvRoutesRouteNo,
          tvStationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
