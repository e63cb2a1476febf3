/*
 * Gives the route schedule detail screen typed access to a ListView and two text views under a
 * RelativeLayout root. Both inflate overloads build activity_route_schedule_detail and pass its
 * root to bind. bind finds the three views in order and throws a NullPointerException naming the
 * first missing id.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class ActivityRouteScheduleDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView lvRouteScheduleDetailList;

  @NonNull
  public final TextView tvRouteScheduleDetailPlannedTime;

  @NonNull
  public final TextView tvRouteScheduleDetailStationName;

  /**
   * Private; only bind reaches it, after all three lookups have returned non-null views.
   */
  private ActivityRouteScheduleDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView lvRouteScheduleDetailList,
      @NonNull TextView tvRouteScheduleDetailPlannedTime,
      @NonNull TextView tvRouteScheduleDetailStationName) {
    this.rootView = rootView;
    this.lvRouteScheduleDetailList = lvRouteScheduleDetailList;
    this.tvRouteScheduleDetailPlannedTime = tvRouteScheduleDetailPlannedTime;
    this.tvRouteScheduleDetailStationName = tvRouteScheduleDetailStationName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouteScheduleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the inflater is told not to attach and
   * addView does it; otherwise the parent only supplies the root's layout parameters.
   */
  @NonNull
  public static ActivityRouteScheduleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_route_schedule_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout for the cast at construction; the lookups themselves search
   * it and its descendants by id.
   */
  @NonNull
  public static ActivityRouteScheduleDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // With the list present but the planned time view absent, id is left at
      // tv_route_schedule_detail_planned_time when the block is left, and the station name view is
      // never looked up.
      id = R.id.lv_route_schedule_detail_list;
      ListView lvRouteScheduleDetailList = rootView.findViewById(id);
      if (lvRouteScheduleDetailList == null) {
        break missingId;
      }

      id = R.id.tv_route_schedule_detail_planned_time;
      TextView tvRouteScheduleDetailPlannedTime = rootView.findViewById(id);
      if (tvRouteScheduleDetailPlannedTime == null) {
        break missingId;
      }

      id = R.id.tv_route_schedule_detail_station_name;
      TextView tvRouteScheduleDetailStationName = rootView.findViewById(id);
      if (tvRouteScheduleDetailStationName == null) {
        break missingId;
      }

      return new ActivityRouteScheduleDetailBinding((RelativeLayout) rootView,
          lvRouteScheduleDetailList, tvRouteScheduleDetailPlannedTime,
          tvRouteScheduleDetailStationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
