/*
 * Binds a layout with two text views, found by ID, under a ConstraintLayout root. inflate builds
 * the tree from the layout resource and passes it to bind. bind can also be used alone on a view
 * that already holds this layout, and it returns a binding only when both text views are present.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class AdapterStationInfowindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvInfoStationName;

  @NonNull
  public final TextView tvInfoStationNo;

  private AdapterStationInfowindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvInfoStationName, @NonNull TextView tvInfoStationNo) {
    this.rootView = rootView;
    this.tvInfoStationName = tvInfoStationName;
    this.tvInfoStationNo = tvInfoStationNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStationInfowindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStationInfowindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it supply layout params without changing
    // what inflate returns. A true attachToParent then adds the root, so parent must not be null
    // in that case.
    View root = inflater.inflate(R.layout.adapter_station_infowindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStationInfowindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The name view is checked before the number view, so when both are absent the exception
      // names R.id.tv_info_station_name.
      id = R.id.tv_info_station_name;
      TextView tvInfoStationName = rootView.findViewById(id);
      if (tvInfoStationName == null) {
        break missingId;
      }

      id = R.id.tv_info_station_no;
      TextView tvInfoStationNo = rootView.findViewById(id);
      if (tvInfoStationNo == null) {
        break missingId;
      }

      return new AdapterStationInfowindowBinding((ConstraintLayout) rootView, tvInfoStationName,
          tvInfoStationNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
