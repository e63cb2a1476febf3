/*
 * Binds the day selection layout: seven day text views, a guideline and an included header under a
 * ConstraintLayout root. The inflate methods create the layout and call bind, which looks up all
 * nine ids, wraps the header in a LayoutHeaderBinding, and only then calls the private
 * constructor, so no instance exists with a missing view.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

/**
 * Holds final references only; instances come solely from bind.
 */
public final class ActivitySelectDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dayFriday;

  @NonNull
  public final TextView dayMonday;

  @NonNull
  public final TextView daySaturday;

  @NonNull
  public final TextView daySunday;

  @NonNull
  public final TextView dayThursday;

  @NonNull
  public final TextView dayTuesday;

  @NonNull
  public final TextView dayWednesday;

  @NonNull
  public final Guideline guideline;

  /**
   * Nested binding built from the header's root view; here the include uses the id header, not
   * incHeader.
   */
  @NonNull
  public final LayoutHeaderBinding header;

  /**
   * Only bind calls this, after each of the nine views has been found.
   */
  private ActivitySelectDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dayFriday, @NonNull TextView dayMonday, @NonNull TextView daySaturday,
      @NonNull TextView daySunday, @NonNull TextView dayThursday, @NonNull TextView dayTuesday,
      @NonNull TextView dayWednesday, @NonNull Guideline guideline,
      @NonNull LayoutHeaderBinding header) {
    this.rootView = rootView;
    this.dayFriday = dayFriday;
    this.dayMonday = dayMonday;
    this.daySaturday = daySaturday;
    this.daySunday = daySunday;
    this.dayThursday = dayThursday;
    this.dayTuesday = dayTuesday;
    this.dayWednesday = dayWednesday;
    this.guideline = guideline;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root that bind expects,
    // while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_select_day, parent, false);
    // Requires a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectDayBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id and is reported below.
    int id;
    // The days are checked in alphabetical order of their ids, not in weekday order; if
    // day_tuesday and day_thursday are both missing, day_thursday is reported because it is
    // checked first.
    missingId: {
      id = R.id.day_friday;
      TextView dayFriday = (TextView) rootView.findViewById(id);
      if (dayFriday == null) {
        break missingId;
      }

      id = R.id.day_monday;
      TextView dayMonday = (TextView) rootView.findViewById(id);
      if (dayMonday == null) {
        break missingId;
      }

      id = R.id.day_saturday;
      TextView daySaturday = (TextView) rootView.findViewById(id);
      if (daySaturday == null) {
        break missingId;
      }

      id = R.id.day_sunday;
      TextView daySunday = (TextView) rootView.findViewById(id);
      if (daySunday == null) {
        break missingId;
      }

      id = R.id.day_thursday;
      TextView dayThursday = (TextView) rootView.findViewById(id);
      if (dayThursday == null) {
        break missingId;
      }

      id = R.id.day_tuesday;
      TextView dayTuesday = (TextView) rootView.findViewById(id);
      if (dayTuesday == null) {
        break missingId;
      }

      id = R.id.day_wednesday;
      TextView dayWednesday = (TextView) rootView.findViewById(id);
      if (dayWednesday == null) {
        break missingId;
      }

      id = R.id.guideline;
      // The guideline is required too, so removing it from the layout makes bind fail.
      Guideline guideline = (Guideline) rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.header;
      // Left uncast, since it only feeds LayoutHeaderBinding.bind.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      LayoutHeaderBinding binding_header = LayoutHeaderBinding.bind(header);

      // Reached only when all nine lookups succeeded; rootView is cast to ConstraintLayout, and a
      // root of another type throws ClassCastException.
      return new ActivitySelectDayBinding((ConstraintLayout) rootView, dayFriday, dayMonday,
          daySaturday, daySunday, dayThursday, dayTuesday, dayWednesday, guideline, binding_header);
    }
    // Uses the id left by the failed step to build a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
