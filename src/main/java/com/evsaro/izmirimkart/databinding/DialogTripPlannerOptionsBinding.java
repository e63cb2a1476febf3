/*
 * Binds dialog_trip_planner_options, a ConstraintLayout holding cancel and OK buttons, a nested
 * ConstraintLayout, three LinearLayout rows, a SwitchCompat and three TextViews, to ten public
 * fields plus the root. The layout is inflated either detached or attached by hand, and then bind
 * resolves the ten ids in declaration order. A binding is created only when all ten resolve;
 * otherwise a NullPointerException names the first absent id. Because the constructor is private,
 * bind is the only way an instance is made, and its fields stay fixed for its lifetime.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class DialogTripPlannerOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnTripPlannerOptionsCancel;

  @NonNull
  public final Button btnTripPlannerOptionsOk;

  /**
   * Despite its name, this field is a ConstraintLayout, and bind looks it up as one; giving this
   * id another view type in the layout would make that lookup fail with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout linearLayout13;

  @NonNull
  public final LinearLayout llTripPlannerOptionsDate;

  @NonNull
  public final LinearLayout llTripPlannerOptionsFilter;

  @NonNull
  public final LinearLayout llTripPlannerOptionsWalk;

  /**
   * This is AppCompat's SwitchCompat, unlike the framework Switch in DialogStartPopUpBinding; the
   * two are separate widget classes and cannot be swapped in this field.
   */
  @NonNull
  public final SwitchCompat switchTripPlannerOptionsIsArrive;

  @NonNull
  public final TextView tvTripPlannerOptionsDate;

  @NonNull
  public final TextView tvTripPlannerOptionsFilter;

  @NonNull
  public final TextView tvTripPlannerOptionsWalking;

  /**
   * Parameters arrive in the same order that bind looks the views up. Each is stored once with no
   * further checks, since bind has already rejected nulls.
   */
  private DialogTripPlannerOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnTripPlannerOptionsCancel,
      @NonNull Button btnTripPlannerOptionsOk, @NonNull ConstraintLayout linearLayout13,
      @NonNull LinearLayout llTripPlannerOptionsDate,
      @NonNull LinearLayout llTripPlannerOptionsFilter,
      @NonNull LinearLayout llTripPlannerOptionsWalk,
      @NonNull SwitchCompat switchTripPlannerOptionsIsArrive,
      @NonNull TextView tvTripPlannerOptionsDate, @NonNull TextView tvTripPlannerOptionsFilter,
      @NonNull TextView tvTripPlannerOptionsWalking) {
    this.rootView = rootView;
    this.btnTripPlannerOptionsCancel = btnTripPlannerOptionsCancel;
    this.btnTripPlannerOptionsOk = btnTripPlannerOptionsOk;
    this.linearLayout13 = linearLayout13;
    this.llTripPlannerOptionsDate = llTripPlannerOptionsDate;
    this.llTripPlannerOptionsFilter = llTripPlannerOptionsFilter;
    this.llTripPlannerOptionsWalk = llTripPlannerOptionsWalk;
    this.switchTripPlannerOptionsIsArrive = switchTripPlannerOptionsIsArrive;
    this.tvTripPlannerOptionsDate = tvTripPlannerOptionsDate;
    this.tvTripPlannerOptionsFilter = tvTripPlannerOptionsFilter;
    this.tvTripPlannerOptionsWalking = tvTripPlannerOptionsWalking;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTripPlannerOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate; getRoot() has no parent until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTripPlannerOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the call returns the inflated ConstraintLayout, which
    // bind needs; with true and a parent, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_trip_planner_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTripPlannerOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The ten lookups share one exit: each null breaks here, skipping the remaining lookups and
    // the constructor call.
    missingId: {
      id = R.id.btn_trip_planner_options_cancel;
      AppCompatImageButton btnTripPlannerOptionsCancel = rootView.findViewById(id);
      if (btnTripPlannerOptionsCancel == null) {
        break missingId;
      }

      id = R.id.btn_trip_planner_options_ok;
      Button btnTripPlannerOptionsOk = rootView.findViewById(id);
      if (btnTripPlannerOptionsOk == null) {
        break missingId;
      }

      id = R.id.linearLayout13;
      ConstraintLayout linearLayout13 = rootView.findViewById(id);
      if (linearLayout13 == null) {
        break missingId;
      }

      id = R.id.ll_trip_planner_options_date;
      LinearLayout llTripPlannerOptionsDate = rootView.findViewById(id);
      if (llTripPlannerOptionsDate == null) {
        break missingId;
      }

      id = R.id.ll_trip_planner_options_filter;
      LinearLayout llTripPlannerOptionsFilter = rootView.findViewById(id);
      if (llTripPlannerOptionsFilter == null) {
        break missingId;
      }

      id = R.id.ll_trip_planner_options_walk;
      LinearLayout llTripPlannerOptionsWalk = rootView.findViewById(id);
      if (llTripPlannerOptionsWalk == null) {
        break missingId;
      }

      id = R.id.switch_trip_planner_options_is_arrive;
      SwitchCompat switchTripPlannerOptionsIsArrive = rootView.findViewById(id);
      if (switchTripPlannerOptionsIsArrive == null) {
        break missingId;
      }

      id = R.id.tv_trip_planner_options_date;
      TextView tvTripPlannerOptionsDate = rootView.findViewById(id);
      if (tvTripPlannerOptionsDate == null) {
        break missingId;
      }

      id = R.id.tv_trip_planner_options_filter;
      TextView tvTripPlannerOptionsFilter = rootView.findViewById(id);
      if (tvTripPlannerOptionsFilter == null) {
        break missingId;
      }

      id = R.id.tv_trip_planner_options_walking;
      TextView tvTripPlannerOptionsWalking = rootView.findViewById(id);
      if (tvTripPlannerOptionsWalking == null) {
        break missingId;
      }

      // Casting the root is the last check, so a layout whose root is not a ConstraintLayout
      // passes every lookup and still fails here.
      return new DialogTripPlannerOptionsBinding((ConstraintLayout) rootView,
          btnTripPlannerOptionsCancel, btnTripPlannerOptionsOk, linearLayout13,
          llTripPlannerOptionsDate, llTripPlannerOptionsFilter, llTripPlannerOptionsWalk,
          switchTripPlannerOptionsIsArrive, tvTripPlannerOptionsDate, tvTripPlannerOptionsFilter,
          tvTripPlannerOptionsWalking);
    }
    // For example, if ll_trip_planner_options_walk and tv_trip_planner_options_date are both
    // missing, the walk lookup breaks first, so only ll_trip_planner_options_walk appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
