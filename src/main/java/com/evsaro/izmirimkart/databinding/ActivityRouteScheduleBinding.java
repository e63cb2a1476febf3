/*
 * Gives the route schedule screen, whose root is a RelativeLayout, typed access to a list, a
 * progress bar, a spinner, two nested RelativeLayouts, an image and two text views. The inflate
 * overloads build activity_route_schedule and pass its root to bind. bind checks the eight views
 * in a fixed order and throws a NullPointerException naming the first one it cannot find.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class ActivityRouteScheduleBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to it, which also fixes getRoot's return
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a TextView, so callers see only TextView members here even though the id carries
   * the btn_ prefix.
   */
  @NonNull
  public final TextView btnRouteScheduleSorgula;

  @NonNull
  public final ImageView imgOnTitle;

  @NonNull
  public final ListView lvRouteScheduleList;

  @NonNull
  public final ProgressBar pbRouteSchedule;

  @NonNull
  public final RelativeLayout rlOnHatkodu;

  @NonNull
  public final RelativeLayout rlOnTitle;

  @NonNull
  public final Spinner spRouteScheduleTown;

  @NonNull
  public final TextView tvOnRouteTextValue;

  /**
   * Called only from bind once every one of the eight lookups is non-null.
   */
  private ActivityRouteScheduleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnRouteScheduleSorgula, @NonNull ImageView imgOnTitle,
      @NonNull ListView lvRouteScheduleList, @NonNull ProgressBar pbRouteSchedule,
      @NonNull RelativeLayout rlOnHatkodu, @NonNull RelativeLayout rlOnTitle,
      @NonNull Spinner spRouteScheduleTown, @NonNull TextView tvOnRouteTextValue) {
    this.rootView = rootView;
    this.btnRouteScheduleSorgula = btnRouteScheduleSorgula;
    this.imgOnTitle = imgOnTitle;
    this.lvRouteScheduleList = lvRouteScheduleList;
    this.pbRouteSchedule = pbRouteSchedule;
    this.rlOnHatkodu = rlOnHatkodu;
    this.rlOnTitle = rlOnTitle;
    this.spRouteScheduleTown = spRouteScheduleTown;
    this.tvOnRouteTextValue = tvOnRouteTextValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouteScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself: when attachToParent is true the root is added with
   * addView, which needs a non-null parent. In either case the parent still supplies layout
   * parameters to the root.
   */
  @NonNull
  public static ActivityRouteScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_route_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a RelativeLayout root; a different root type fails at the cast after all lookups pass.
   */
  @NonNull
  public static ActivityRouteScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup so the code after the block knows which view failed.
      // btn_route_schedule_sorgula is checked first, so it is reported whenever it is missing,
      // whatever the state of the others.
      id = R.id.btn_route_schedule_sorgula;
      TextView btnRouteScheduleSorgula = rootView.findViewById(id);
      if (btnRouteScheduleSorgula == null) {
        break missingId;
      }

      id = R.id.img_on_title;
      ImageView imgOnTitle = rootView.findViewById(id);
      if (imgOnTitle == null) {
        break missingId;
      }

      id = R.id.lv_route_schedule_list;
      ListView lvRouteScheduleList = rootView.findViewById(id);
      if (lvRouteScheduleList == null) {
        break missingId;
      }

      id = R.id.pb_route_schedule;
      ProgressBar pbRouteSchedule = rootView.findViewById(id);
      if (pbRouteSchedule == null) {
        break missingId;
      }

      id = R.id.rl_on_hatkodu;
      RelativeLayout rlOnHatkodu = rootView.findViewById(id);
      if (rlOnHatkodu == null) {
        break missingId;
      }

      id = R.id.rl_on_title;
      RelativeLayout rlOnTitle = rootView.findViewById(id);
      if (rlOnTitle == null) {
        break missingId;
      }

      id = R.id.sp_route_schedule_town;
      Spinner spRouteScheduleTown = rootView.findViewById(id);
      if (spRouteScheduleTown == null) {
        break missingId;
      }

      id = R.id.tv_on_route_text_value;
      TextView tvOnRouteTextValue = rootView.findViewById(id);
      if (tvOnRouteTextValue == null) {
        break missingId;
      }

      return new ActivityRouteScheduleBinding((RelativeLayout) rootView, btnRouteScheduleSorgula,
          imgOnTitle, lvRouteScheduleList, pbRouteSchedule, rlOnHatkodu, rlOnTitle,
          spRouteScheduleTown, tvOnRouteTextValue);
    }
    // Runs only after a break; with sp_route_schedule_town missing, id holds that value and the
    // message ends with its resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
