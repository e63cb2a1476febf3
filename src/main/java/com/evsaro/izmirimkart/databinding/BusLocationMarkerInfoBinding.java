/*
 * Gives typed access to the views of the bus location marker info layout: one LinearLayout and six
 * TextViews under a ConstraintLayout root. inflate creates the tree from
 * R.layout.bus_location_marker_info and hands the root to bind. bind resolves each child in a
 * fixed order and builds the binding only if all seven are present, otherwise it throws. No state
 * is kept beyond the final view references.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class BusLocationMarkerInfoBinding implements ViewBinding {
  /**
   * Holds the view that bind received, after the cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBusLocationMakerLine;

  @NonNull
  public final TextView tvBusLocationMarkerAc;

  @NonNull
  public final TextView tvBusLocationMarkerLastUpdate;

  @NonNull
  public final TextView tvBusLocationMarkerPlate;

  @NonNull
  public final TextView tvBusLocationMarkerSpeed;

  @NonNull
  public final TextView tvBusLocationMarkerTitle;

  @NonNull
  public final TextView tvBusLocationMarkerTitle2;

  /**
   * Only bind calls this, after all seven lookups have returned non-null views.
   */
  private BusLocationMarkerInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBusLocationMakerLine, @NonNull TextView tvBusLocationMarkerAc,
      @NonNull TextView tvBusLocationMarkerLastUpdate, @NonNull TextView tvBusLocationMarkerPlate,
      @NonNull TextView tvBusLocationMarkerSpeed, @NonNull TextView tvBusLocationMarkerTitle,
      @NonNull TextView tvBusLocationMarkerTitle2) {
    this.rootView = rootView;
    this.llBusLocationMakerLine = llBusLocationMakerLine;
    this.tvBusLocationMarkerAc = tvBusLocationMarkerAc;
    this.tvBusLocationMarkerLastUpdate = tvBusLocationMarkerLastUpdate;
    this.tvBusLocationMarkerPlate = tvBusLocationMarkerPlate;
    this.tvBusLocationMarkerSpeed = tvBusLocationMarkerSpeed;
    this.tvBusLocationMarkerTitle = tvBusLocationMarkerTitle;
    this.tvBusLocationMarkerTitle2 = tvBusLocationMarkerTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusLocationMarkerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusLocationMarkerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs. Passing
    // true would return parent instead, and parent is not this layout's ConstraintLayout.
    View root = inflater.inflate(R.layout.bus_location_marker_info, parent, false);
    // parent must not be null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusLocationMarkerInfoBinding bind(@NonNull View rootView) {
    int id;
    // The order of these lookups decides which id is reported. If both the plate and speed views
    // are absent, the plate check runs first and breaks out, so the message names
    // tv_bus_location_marker_plate and never mentions speed.
    missingId: {
      id = R.id.ll_bus_location_maker_line;
      LinearLayout llBusLocationMakerLine = rootView.findViewById(id);
      if (llBusLocationMakerLine == null) {
        break missingId;
      }

      id = R.id.tv_bus_location_marker_ac;
      TextView tvBusLocationMarkerAc = rootView.findViewById(id);
      if (tvBusLocationMarkerAc == null) {
        break missingId;
      }

      id = R.id.tv_bus_location_marker_last_update;
      TextView tvBusLocationMarkerLastUpdate = rootView.findViewById(id);
      if (tvBusLocationMarkerLastUpdate == null) {
        break missingId;
      }

      id = R.id.tv_bus_location_marker_plate;
      TextView tvBusLocationMarkerPlate = rootView.findViewById(id);
      if (tvBusLocationMarkerPlate == null) {
        break missingId;
      }

      id = R.id.tv_bus_location_marker_speed;
      TextView tvBusLocationMarkerSpeed = rootView.findViewById(id);
      if (tvBusLocationMarkerSpeed == null) {
        break missingId;
      }

      id = R.id.tv_bus_location_marker_title;
      TextView tvBusLocationMarkerTitle = rootView.findViewById(id);
      if (tvBusLocationMarkerTitle == null) {
        break missingId;
      }

      id = R.id.tv_bus_location_marker_title2;
      TextView tvBusLocationMarkerTitle2 = rootView.findViewById(id);
      if (tvBusLocationMarkerTitle2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout, even when
      // every child was found.
      return new BusLocationMarkerInfoBinding((ConstraintLayout) rootView, llBusLocationMakerLine,
          tvBusLocationMarkerAc, tvBusLocationMarkerLastUpdate, tvBusLocationMarkerPlate,
          tvBusLocationMarkerSpeed, tvBusLocationMarkerTitle, tvBusLocationMarkerTitle2);
    }
    // id holds the resource of the lookup that failed, and getResourceName turns it into a
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
