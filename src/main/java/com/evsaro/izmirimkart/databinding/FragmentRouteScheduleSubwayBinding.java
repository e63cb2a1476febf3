/*
 * Binds the fragment_route_schedule_subway layout to typed fields: a title container, a day
 * container and day title, the schedule RecyclerView, two AppCompatTextViews, three day TextViews
 * and three plain line Views. inflate creates the tree without attaching it, unless attachToParent
 * asks for that, and then delegates to bind. bind checks the twelve ids one by one and stops at
 * the first absent one, throwing a NullPointerException that names it. Instances exist only when
 * every view was found, so callers can use each field without null checks.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class FragmentRouteScheduleSubwayBinding implements ViewBinding {
  /**
   * Root of the tree; getRoot returns it as the ConstraintLayout that bind cast it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout dayContainer;

  @NonNull
  public final ConstraintLayout rlRouteScheduleTitleContainer;

  @NonNull
  public final LinearLayoutCompat routeScheduleDayTitle;

  @NonNull
  public final RecyclerView routeScheduleRecycler;

  /**
   * The typed lookup is an unchecked cast, so if the view at this id is not an AppCompatTextView,
   * the ClassCastException is raised when bind assigns it, not later.
   */
  @NonNull
  public final AppCompatTextView selectedDayText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView tvRouteScheduleSaturday;

  @NonNull
  public final TextView tvRouteScheduleSunday;

  @NonNull
  public final TextView tvRouteScheduleWorkingDays;

  /**
   * Typed as plain View, so any view class at viewLineSaturday, viewLineSunday or viewLineWeekDay
   * is accepted.
   */
  @NonNull
  public final View viewLineSaturday;

  @NonNull
  public final View viewLineSunday;

  @NonNull
  public final View viewLineWeekDay;

  /**
   * Private; only bind calls it, after all twelve lookups have succeeded.
   */
  private FragmentRouteScheduleSubwayBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout dayContainer,
      @NonNull ConstraintLayout rlRouteScheduleTitleContainer,
      @NonNull LinearLayoutCompat routeScheduleDayTitle,
      @NonNull RecyclerView routeScheduleRecycler, @NonNull AppCompatTextView selectedDayText,
      @NonNull AppCompatTextView titleText, @NonNull TextView tvRouteScheduleSaturday,
      @NonNull TextView tvRouteScheduleSunday, @NonNull TextView tvRouteScheduleWorkingDays,
      @NonNull View viewLineSaturday, @NonNull View viewLineSunday, @NonNull View viewLineWeekDay) {
    this.rootView = rootView;
    this.dayContainer = dayContainer;
    this.rlRouteScheduleTitleContainer = rlRouteScheduleTitleContainer;
    this.routeScheduleDayTitle = routeScheduleDayTitle;
    this.routeScheduleRecycler = routeScheduleRecycler;
    this.selectedDayText = selectedDayText;
    this.titleText = titleText;
    this.tvRouteScheduleSaturday = tvRouteScheduleSaturday;
    this.tvRouteScheduleSunday = tvRouteScheduleSunday;
    this.tvRouteScheduleWorkingDays = tvRouteScheduleWorkingDays;
    this.viewLineSaturday = viewLineSaturday;
    this.viewLineSunday = viewLineSunday;
    this.viewLineWeekDay = viewLineWeekDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRouteScheduleSubwayBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRouteScheduleSubwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied below instead of being passed here, so the returned view is always
    // this layout's root.
    View root = inflater.inflate(R.layout.fragment_route_schedule_subway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRouteScheduleSubwayBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup exits this block with id still set to that view's id, so the code after
    // it can name the view.
    missingId: {
      id = R.id.day_container;
      LinearLayout dayContainer = rootView.findViewById(id);
      if (dayContainer == null) {
        break missingId;
      }

      // This id name also appears in the Izban schedule binding; ids are shared across the app,
      // but each lookup searches only below this binding's root.
      id = R.id.rl_route_schedule_title_container;
      ConstraintLayout rlRouteScheduleTitleContainer = rootView.findViewById(id);
      if (rlRouteScheduleTitleContainer == null) {
        break missingId;
      }

      id = R.id.route_schedule_day_title;
      LinearLayoutCompat routeScheduleDayTitle = rootView.findViewById(id);
      if (routeScheduleDayTitle == null) {
        break missingId;
      }

      id = R.id.route_schedule_recycler;
      RecyclerView routeScheduleRecycler = rootView.findViewById(id);
      if (routeScheduleRecycler == null) {
        break missingId;
      }

      id = R.id.selected_day_text;
      AppCompatTextView selectedDayText = rootView.findViewById(id);
      if (selectedDayText == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_route_schedule_saturday;
      TextView tvRouteScheduleSaturday = rootView.findViewById(id);
      if (tvRouteScheduleSaturday == null) {
        break missingId;
      }

      id = R.id.tv_route_schedule_sunday;
      TextView tvRouteScheduleSunday = rootView.findViewById(id);
      if (tvRouteScheduleSunday == null) {
        break missingId;
      }

      id = R.id.tv_route_schedule_working_days;
      TextView tvRouteScheduleWorkingDays = rootView.findViewById(id);
      if (tvRouteScheduleWorkingDays == null) {
        break missingId;
      }

      // The view ids here use camelCase while earlier ones use snake_case; the field names are
      // derived the same way for both.
      id = R.id.viewLineSaturday;
      View viewLineSaturday = rootView.findViewById(id);
      if (viewLineSaturday == null) {
        break missingId;
      }

      id = R.id.viewLineSunday;
      View viewLineSunday = rootView.findViewById(id);
      if (viewLineSunday == null) {
        break missingId;
      }

      id = R.id.viewLineWeekDay;
      View viewLineWeekDay = rootView.findViewById(id);
      if (viewLineWeekDay == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views; the root must itself be a
      // ConstraintLayout for the cast.
      return new FragmentRouteScheduleSubwayBinding((ConstraintLayout) rootView, dayContainer,
          rlRouteScheduleTitleContainer, routeScheduleDayTitle, routeScheduleRecycler,
          selectedDayText, titleText, tvRouteScheduleSaturday, tvRouteScheduleSunday,
          tvRouteScheduleWorkingDays, viewLineSaturday, viewLineSunday, viewLineWeekDay);
    }
    // The message carries the full resource name, for example
    // "com.evsaro.izmirimkart:id/day_container" when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
