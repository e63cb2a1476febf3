/*
 * Holds the ConstraintLayout root of the item_route_schedule_subway layout and its interval and
 * schedule time text views. Callers either use an inflate overload, which feeds the new root to
 * bind, or call bind directly on an existing view. Both paths give a holder whose fields are all
 * non-null, or they end in an exception.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

/**
 * Holder class for views of item_route_schedule_subway layout
 */
public final class ItemRouteScheduleSubwayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView intervalTimeText;

  @NonNull
  public final AppCompatTextView scheduleTimeText;

  private ItemRouteScheduleSubwayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView intervalTimeText, @NonNull AppCompatTextView scheduleTimeText) {
    this.rootView = rootView;
    this.intervalTimeText = intervalTimeText;
    this.scheduleTimeText = scheduleTimeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouteScheduleSubwayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouteScheduleSubwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false means the inflated item root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.item_route_schedule_subway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouteScheduleSubwayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // interval_time_text is checked first, so when both ids are absent the error names it and
      // not schedule_time_text.
      id = R.id.interval_time_text;
      AppCompatTextView intervalTimeText = rootView.findViewById(id);
      if (intervalTimeText == null) {
        break missingId;
      }

      id = R.id.schedule_time_text;
      AppCompatTextView scheduleTimeText = rootView.findViewById(id);
      if (scheduleTimeText == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after the lookups, so a wrong root type surfaces as
      // ClassCastException only once both views have been found.
      return new ItemRouteScheduleSubwayBinding((ConstraintLayout) rootView, intervalTimeText,
          scheduleTimeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
