/*
 * Gives typed access to a route-schedule detail row: a RelativeLayout root holding TextViews for
 * planned time and station name. inflate creates the row from its layout and passes it to bind,
 * which checks both views by id and throws if either is missing, so returned instances have
 * non-null fields.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class ListviewRoutescheduleDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvRouteScheduleDetailPlannedTime;

  @NonNull
  public final TextView tvRouteScheduleDetailStationName;

  private ListviewRoutescheduleDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvRouteScheduleDetailPlannedTime,
      @NonNull TextView tvRouteScheduleDetailStationName) {
    this.rootView = rootView;
    this.tvRouteScheduleDetailPlannedTime = tvRouteScheduleDetailPlannedTime;
    this.tvRouteScheduleDetailStationName = tvRouteScheduleDetailStationName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewRoutescheduleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row gets no layout params from its XML, so the container it is later
    // added to supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewRoutescheduleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listview_routeschedule_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewRoutescheduleDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Planned time is looked up first, so when both views are absent the message reports
    // tv_route_schedule_detail_planned_time.
    missingId: {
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

      // Casting the root to RelativeLayout restricts bind to views of that type; another root type
      // throws ClassCastException.
      return new ListviewRoutescheduleDetailBinding((RelativeLayout) rootView,
          tvRouteScheduleDetailPlannedTime, tvRouteScheduleDetailStationName);
    }
    // Reaching this line means one lookup returned null, since every successful path returns
    // inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
