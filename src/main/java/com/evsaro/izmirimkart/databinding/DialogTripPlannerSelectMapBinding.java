/*
 * Holds the views of the dialog_trip_planner_select_map layout: a LinearLayout root with an end
 * point button and a start point button. Callers can use inflate, which builds the tree and hands
 * its root to bind, or they can call bind on a tree they already have. Both paths end in the
 * private constructor, so every instance holds non-null views.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class DialogTripPlannerSelectMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnDialogEndPoint;

  @NonNull
  public final AppCompatButton btnDialogStartPoint;

  private DialogTripPlannerSelectMapBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnDialogEndPoint, @NonNull AppCompatButton btnDialogStartPoint) {
    this.rootView = rootView;
    this.btnDialogEndPoint = btnDialogEndPoint;
    this.btnDialogStartPoint = btnDialogStartPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTripPlannerSelectMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTripPlannerSelectMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root instead of the parent, and
    // bind needs that root; the parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.dialog_trip_planner_select_map, parent, false);
    // Attaching is done by hand afterwards, so passing true also requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTripPlannerSelectMapBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // A break skips the return and falls through to the throw, with id still holding the failed
    // lookup; if the end button is found but the start button is not, the message names
    // btn_dialog_start_point.
    missingId: {
      id = R.id.btn_dialog_end_point;
      AppCompatButton btnDialogEndPoint = rootView.findViewById(id);
      if (btnDialogEndPoint == null) {
        break missingId;
      }

      id = R.id.btn_dialog_start_point;
      AppCompatButton btnDialogStartPoint = rootView.findViewById(id);
      if (btnDialogStartPoint == null) {
        break missingId;
      }

      return new DialogTripPlannerSelectMapBinding((LinearLayout) rootView, btnDialogEndPoint,
          btnDialogStartPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
