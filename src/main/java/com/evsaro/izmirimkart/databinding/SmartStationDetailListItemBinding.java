/*
 * Binds R.layout.smart_station_detail_list_item: an image, a LinearLayout and three text views,
 * each held in a final non-null field under a ConstraintLayout root. inflate builds the view and
 * hands its root to bind. bind can also be called on an already inflated view; it finds each child
 * by id in field order and either builds the binding through the private constructor or throws,
 * naming the first id not found.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

/**
 * Only bind can create an instance, so every public field is non-null once one exists.
 */
public final class SmartStationDetailListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSmartStationDetailBusIcon;

  @NonNull
  public final LinearLayout llSmartStationDetailHeader;

  @NonNull
  public final TextView tvSmartStationDetailRouteName;

  @NonNull
  public final TextView tvSmartStationDetailRouteNo;

  @NonNull
  public final TextView tvSmartStationDetailTime;

  private SmartStationDetailListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSmartStationDetailBusIcon,
      @NonNull LinearLayout llSmartStationDetailHeader,
      @NonNull TextView tvSmartStationDetailRouteName,
      @NonNull TextView tvSmartStationDetailRouteNo, @NonNull TextView tvSmartStationDetailTime) {
    this.rootView = rootView;
    this.imgSmartStationDetailBusIcon = imgSmartStationDetailBusIcon;
    this.llSmartStationDetailHeader = llSmartStationDetailHeader;
    this.tvSmartStationDetailRouteName = tvSmartStationDetailRouteName;
    this.tvSmartStationDetailRouteNo = tvSmartStationDetailRouteNo;
    this.tvSmartStationDetailTime = tvSmartStationDetailTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartStationDetailListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout_ attributes are not turned
    // into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartStationDetailListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root; with true the inflater would
    // return parent, and bind would search that instead. An attachToParent of true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.smart_station_detail_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartStationDetailListItemBinding bind(@NonNull View rootView) {
    // Stays set after a break to the id just looked up, which is how the error path knows which
    // view failed.
    int id;
    missingId: {
      id = R.id.img_smart_station_detail_bus_icon;
      ImageView imgSmartStationDetailBusIcon = (ImageView) rootView.findViewById(id);
      if (imgSmartStationDetailBusIcon == null) {
        break missingId;
      }

      // findViewById searches rootView and all its descendants, so this LinearLayout may sit at
      // any depth; a view of a different class at this id throws ClassCastException.
      id = R.id.ll_smart_station_detail_header;
      LinearLayout llSmartStationDetailHeader = (LinearLayout) rootView.findViewById(id);
      if (llSmartStationDetailHeader == null) {
        break missingId;
      }

      id = R.id.tv_smart_station_detail_route_name;
      TextView tvSmartStationDetailRouteName = (TextView) rootView.findViewById(id);
      if (tvSmartStationDetailRouteName == null) {
        break missingId;
      }

      id = R.id.tv_smart_station_detail_route_no;
      TextView tvSmartStationDetailRouteNo = (TextView) rootView.findViewById(id);
      if (tvSmartStationDetailRouteNo == null) {
        break missingId;
      }

      id = R.id.tv_smart_station_detail_time;
      TextView tvSmartStationDetailTime = (TextView) rootView.findViewById(id);
      if (tvSmartStationDetailTime == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must also be a ConstraintLayout or
      // the cast throws.
      return new SmartStationDetailListItemBinding((ConstraintLayout) rootView,
          imgSmartStationDetailBusIcon, llSmartStationDetailHeader, tvSmartStationDetailRouteName,
          tvSmartStationDetailRouteNo, tvSmartStationDetailTime);
    }
    // Reached only by break, e.g. "Missing required view with ID:
    // com.evsaro.izmirimkart:id/tv_smart_station_detail_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
