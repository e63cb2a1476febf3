/*
 * Binds the views of the smart_station_marker_info layout to typed fields, so callers reach them
 * without repeated lookups. Both inflate overloads end in bind. bind looks up each child by ID in
 * a fixed order and builds an instance only when all four are found; otherwise it throws, naming
 * the first missing ID.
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

public final class SmartStationMarkerInfoBinding implements ViewBinding {
  /**
   * Root of the layout, reached only through getRoot. bind casts the given view to
   * ConstraintLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llStationMarkerTop;

  @NonNull
  public final TextView tvSmartStationDirection;

  @NonNull
  public final TextView tvSmartStationMarkerId;

  @NonNull
  public final TextView tvSmartStationMarkerTitle;

  private SmartStationMarkerInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llStationMarkerTop, @NonNull TextView tvSmartStationDirection,
      @NonNull TextView tvSmartStationMarkerId, @NonNull TextView tvSmartStationMarkerTitle) {
    this.rootView = rootView;
    this.llStationMarkerTop = llStationMarkerTop;
    this.tvSmartStationDirection = tvSmartStationDirection;
    this.tvSmartStationMarkerId = tvSmartStationMarkerId;
    this.tvSmartStationMarkerTitle = tvSmartStationMarkerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartStationMarkerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached view, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartStationMarkerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Passing parent still lets the inflater build layout params
    // for it, and the view is attached explicitly below.
    View root = inflater.inflate(R.layout.smart_station_marker_info, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartStationMarkerInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so when a break leaves the block, id still holds the
    // first view that was not found.
    missingId: {
      id = R.id.llStationMarkerTop;
      LinearLayout llStationMarkerTop = rootView.findViewById(id);
      if (llStationMarkerTop == null) {
        break missingId;
      }

      id = R.id.tv_smart_station_direction;
      TextView tvSmartStationDirection = rootView.findViewById(id);
      if (tvSmartStationDirection == null) {
        break missingId;
      }

      id = R.id.tv_smart_station_marker_id;
      TextView tvSmartStationMarkerId = rootView.findViewById(id);
      if (tvSmartStationMarkerId == null) {
        break missingId;
      }

      id = R.id.tv_smart_station_marker_title;
      TextView tvSmartStationMarkerTitle = rootView.findViewById(id);
      if (tvSmartStationMarkerTitle == null) {
        break missingId;
      }

      return new SmartStationMarkerInfoBinding((ConstraintLayout) rootView, llStationMarkerTop,
          tvSmartStationDirection, tvSmartStationMarkerId, tvSmartStationMarkerTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
