/*
 * Gathers the views of the route schedule list layout into one object so callers reach them
 * through final fields instead of repeated lookups. Callers get an instance from one of the two
 * inflate methods, which build the layout and pass its root to bind, or they call bind directly on
 * a root that already exists. bind finds all twelve child views before the constructor runs, so a
 * finished instance never carries a null field, and a layout missing any of those views never
 * yields an instance.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

/**
 * Every field is final and is set only in the private constructor, which only bind calls, so the
 * references cannot change after creation.
 */
public final class ActivityRouteScheduleListBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; bind casts it to
   * RelativeLayout, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalScrollView hsvRouteShedule;

  @NonNull
  public final ImageView imgChangeDirection;

  @NonNull
  public final RelativeLayout rlOtobusumneredeChangeDirection;

  @NonNull
  public final LinearLayout rlRouteScheduleDayContainer;

  @NonNull
  public final RelativeLayout rlRouteScheduleListTop;

  @NonNull
  public final ScrollView svRouteShedule;

  @NonNull
  public final TableLayout tblRouteSchedule;

  @NonNull
  public final TextView tvRouteScheduleRouteName;

  @NonNull
  public final TextView tvRouteScheduleRouteStopName;

  @NonNull
  public final TextView tvRouteScheduleSaturday;

  @NonNull
  public final TextView tvRouteScheduleSunday;

  @NonNull
  public final TextView tvRouteScheduleWorkingDays;

  /**
   * Stores the references without further checks, relying on bind to have found every one of them
   * first.
   */
  private ActivityRouteScheduleListBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalScrollView hsvRouteShedule, @NonNull ImageView imgChangeDirection,
      @NonNull RelativeLayout rlOtobusumneredeChangeDirection,
      @NonNull LinearLayout rlRouteScheduleDayContainer,
      @NonNull RelativeLayout rlRouteScheduleListTop, @NonNull ScrollView svRouteShedule,
      @NonNull TableLayout tblRouteSchedule, @NonNull TextView tvRouteScheduleRouteName,
      @NonNull TextView tvRouteScheduleRouteStopName, @NonNull TextView tvRouteScheduleSaturday,
      @NonNull TextView tvRouteScheduleSunday, @NonNull TextView tvRouteScheduleWorkingDays) {
    this.rootView = rootView;
    this.hsvRouteShedule = hsvRouteShedule;
    this.imgChangeDirection = imgChangeDirection;
    this.rlOtobusumneredeChangeDirection = rlOtobusumneredeChangeDirection;
    this.rlRouteScheduleDayContainer = rlRouteScheduleDayContainer;
    this.rlRouteScheduleListTop = rlRouteScheduleListTop;
    this.svRouteShedule = svRouteShedule;
    this.tblRouteSchedule = tblRouteSchedule;
    this.tvRouteScheduleRouteName = tvRouteScheduleRouteName;
    this.tvRouteScheduleRouteStopName = tvRouteScheduleRouteStopName;
    this.tvRouteScheduleSaturday = tvRouteScheduleSaturday;
    this.tvRouteScheduleSunday = tvRouteScheduleSunday;
    this.tvRouteScheduleWorkingDays = tvRouteScheduleWorkingDays;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers get the concrete root
   * type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; without a parent, LayoutInflater cannot build layout
   * params for the root, so layout_ attributes on the root element are not applied.
   */
  @NonNull
  public static ActivityRouteScheduleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouteScheduleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make layout params of its type, and
    // attachToRoot stays false because with true the inflater would return the parent rather than
    // the inflated root, and bind would then receive the wrong view.
    View root = inflater.inflate(R.layout.activity_route_schedule_list, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these ids; findViewById searches rootView itself and all
   * its descendants.
   */
  @NonNull
  public static ActivityRouteScheduleListBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id and is reported below.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first absent id, so only the earliest
      // missing view is reported; with both tv_route_schedule_sunday and
      // tv_route_schedule_working_days absent, the message names the sunday id.
      id = R.id.hsv_route_shedule;
      // The cast checks only the type, so an id found on a view of another class throws
      // ClassCastException instead of the missing-view error.
      HorizontalScrollView hsvRouteShedule = (HorizontalScrollView) rootView.findViewById(id);
      if (hsvRouteShedule == null) {
        break missingId;
      }

      id = R.id.img_change_direction;
      ImageView imgChangeDirection = (ImageView) rootView.findViewById(id);
      if (imgChangeDirection == null) {
        break missingId;
      }

      id = R.id.rl_otobusumnerede_change_direction;
      RelativeLayout rlOtobusumneredeChangeDirection = (RelativeLayout) rootView.findViewById(id);
      if (rlOtobusumneredeChangeDirection == null) {
        break missingId;
      }

      id = R.id.rl_route_schedule_day_container;
      LinearLayout rlRouteScheduleDayContainer = (LinearLayout) rootView.findViewById(id);
      if (rlRouteScheduleDayContainer == null) {
        break missingId;
      }

      id = R.id.rl_route_schedule_list_top;
      RelativeLayout rlRouteScheduleListTop = (RelativeLayout) rootView.findViewById(id);
      if (rlRouteScheduleListTop == null) {
        break missingId;
      }

      id = R.id.sv_route_shedule;
      ScrollView svRouteShedule = (ScrollView) rootView.findViewById(id);
      if (svRouteShedule == null) {
        break missingId;
      }

      id = R.id.tbl_route_schedule;
      TableLayout tblRouteSchedule = (TableLayout) rootView.findViewById(id);
      if (tblRouteSchedule == null) {
        break missingId;
      }

      id = R.id.tv_route_schedule_route_name;
      TextView tvRouteScheduleRouteName = (TextView) rootView.findViewById(id);
      if (tvRouteScheduleRouteName == null) {
        break missingId;
      }

      id = R.id.tv_route_schedule_route_stop_name;
      TextView tvRouteScheduleRouteStopName = (TextView) rootView.findViewById(id);
      if (tvRouteScheduleRouteStopName == null) {
        break missingId;
      }

      id = R.id.tv_route_schedule_saturday;
      TextView tvRouteScheduleSaturday = (TextView) rootView.findViewById(id);
      if (tvRouteScheduleSaturday == null) {
        break missingId;
      }

      id = R.id.tv_route_schedule_sunday;
      TextView tvRouteScheduleSunday = (TextView) rootView.findViewById(id);
      if (tvRouteScheduleSunday == null) {
        break missingId;
      }

      id = R.id.tv_route_schedule_working_days;
      TextView tvRouteScheduleWorkingDays = (TextView) rootView.findViewById(id);
      if (tvRouteScheduleWorkingDays == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned views, so every argument satisfies the
      // constructor's NonNull annotations.
      return new ActivityRouteScheduleListBinding((RelativeLayout) rootView, hsvRouteShedule,
          imgChangeDirection, rlOtobusumneredeChangeDirection, rlRouteScheduleDayContainer,
          rlRouteScheduleListTop, svRouteShedule, tblRouteSchedule, tvRouteScheduleRouteName,
          tvRouteScheduleRouteStopName, tvRouteScheduleSaturday, tvRouteScheduleSunday,
          tvRouteScheduleWorkingDays);
    }
    // id still holds the value assigned just before the failed lookup; getResourceName turns it
    // into its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, means a layout mismatch shows up at once rather than later, when
    // a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
