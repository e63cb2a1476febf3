/*
 * Binds the dialog_otp_bottom_plan_item_header layout, whose ConstraintLayout root contains an
 * arrow ImageView and a FlexboxLayout, to typed fields. Either inflate overload inflates the
 * layout and hands the root to bind. bind resolves both children by id and throws, naming the
 * first one it cannot find.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;
import com.google.android.flexbox.FlexboxLayout;

public final class DialogOtpBottomPlanItemHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgTripPlannerBottomArrow;

  /**
   * This is a FlexboxLayout from the Google flexbox library, even though its name reads like a
   * LinearLayout.
   */
  @NonNull
  public final FlexboxLayout llOtpBottomPlanHeader;

  private DialogOtpBottomPlanItemHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgTripPlannerBottomArrow,
      @NonNull FlexboxLayout llOtpBottomPlanHeader) {
    this.rootView = rootView;
    this.imgTripPlannerBottomArrow = imgTripPlannerBottomArrow;
    this.llOtpBottomPlanHeader = llOtpBottomPlanHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOtpBottomPlanItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOtpBottomPlanItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned root is the header view itself; attaching is
    // done separately, which means bind always receives that view.
    View root = inflater.inflate(R.layout.dialog_otp_bottom_plan_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtpBottomPlanItemHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_trip_planner_bottom_arrow;
      ImageView imgTripPlannerBottomArrow = rootView.findViewById(id);
      if (imgTripPlannerBottomArrow == null) {
        break missingId;
      }

      id = R.id.ll_otp_bottom_plan_header;
      FlexboxLayout llOtpBottomPlanHeader = rootView.findViewById(id);
      if (llOtpBottomPlanHeader == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type fails with ClassCastException
      // rather than with the missing-view message.
      return new DialogOtpBottomPlanItemHeaderBinding((ConstraintLayout) rootView,
          imgTripPlannerBottomArrow, llOtpBottomPlanHeader);
    }
    // Reached only when a lookup breaks out. id then holds that lookup's id, which getResourceName
    // turns into its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
