/*
 * Binds the dialog_otp_bottom_plan layout, whose LinearLayout root doubles as the bottomSheet
 * field, to its one RecyclerView. inflate builds the root and passes it to bind, which needs only
 * that list to be found under the root.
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

public final class DialogOtpBottomPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final RecyclerView rvTripPlannerBottomPlan;

  private DialogOtpBottomPlanBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull RecyclerView rvTripPlannerBottomPlan) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.rvTripPlannerBottomPlan = rvTripPlannerBottomPlan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOtpBottomPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOtpBottomPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_otp_bottom_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtpBottomPlanBinding bind(@NonNull View rootView) {
    // The root view itself is the bottom sheet; the list is the only required child.
    LinearLayout bottomSheet = (LinearLayout) rootView;

    // The cast above runs before any lookup, so a root of another type fails with
    // ClassCastException rather than the missing-view exception.
    int id;
    missingId: {
      id = R.id.rv_trip_planner_bottom_plan;
      RecyclerView rvTripPlannerBottomPlan = rootView.findViewById(id);
      if (rvTripPlannerBottomPlan == null) {
        break missingId;
      }

      // bottomSheet and rootView are the same object, so getRoot and the bottomSheet field return
      // one view.
      return new DialogOtpBottomPlanBinding((LinearLayout) rootView, bottomSheet,
          rvTripPlannerBottomPlan);
    }
    // Reached only when rv_trip_planner_bottom_plan was not found, since it is the only lookup in
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
