/*
 * Binds a layout whose LinearLayout root holds a RecyclerView. The root fills two fields, rootView
 * and busLocationBottomSheet. Only the RecyclerView is searched for, so it is the single ID bind
 * can report missing.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class BusLocationBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout busLocationBottomSheet;

  @NonNull
  public final RecyclerView rvBusLocationBottomList;

  private BusLocationBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout busLocationBottomSheet,
      @NonNull RecyclerView rvBusLocationBottomList) {
    this.rootView = rootView;
    this.busLocationBottomSheet = busLocationBottomSheet;
    this.rvBusLocationBottomList = rvBusLocationBottomList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusLocationBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusLocationBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added to parent after inflation, so parent must be
    // non-null then.
    View root = inflater.inflate(R.layout.bus_location_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusLocationBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by cast rather than by ID, so it cannot be missing; a root that is not
      // a LinearLayout fails here with a ClassCastException before any lookup.
      LinearLayout busLocationBottomSheet = (LinearLayout) rootView;

      id = R.id.rv_bus_location_bottom_list;
      RecyclerView rvBusLocationBottomList = rootView.findViewById(id);
      if (rvBusLocationBottomList == null) {
        break missingId;
      }

      // The first and second arguments are the same root object.
      return new BusLocationBottomSheetBinding((LinearLayout) rootView, busLocationBottomSheet,
          rvBusLocationBottomList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
