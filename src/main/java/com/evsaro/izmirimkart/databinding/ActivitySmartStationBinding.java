/*
 * Binds the activity_smart_station layout, whose root is a CoordinatorLayout, to typed fields for
 * the header binding and the map type switch. inflate builds the tree and hands its root to bind.
 * bind checks the two looked-up children in order, throws naming the first one missing, and
 * otherwise stores them with the root.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class ActivitySmartStationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LayoutHeaderBinding incHeader;

  /**
   * Same object as rootView: bind sets it from the root itself rather than from a lookup, so this
   * field can never be the one reported missing.
   */
  @NonNull
  public final CoordinatorLayout smartStationMain;

  @NonNull
  public final SwitchCompat switchMapType;

  private ActivitySmartStationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutHeaderBinding incHeader, @NonNull CoordinatorLayout smartStationMain,
      @NonNull SwitchCompat switchMapType) {
    this.rootView = rootView;
    this.incHeader = incHeader;
    this.smartStationMain = smartStationMain;
    this.switchMapType = switchMapType;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartStationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so no parent supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_smart_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartStationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id keeps the last id tried, so a break reports incHeader if the header is absent, and
    // switch_map_type only if the header was found.
    missingId: {
      id = R.id.incHeader;
      View incHeader = rootView.findViewById(id);
      if (incHeader == null) {
        break missingId;
      }
      // The header binding is built from the found child view, before the switch is looked up.
      LayoutHeaderBinding binding_incHeader = LayoutHeaderBinding.bind(incHeader);

      // No id lookup here: the root is reused and cast to CoordinatorLayout, which throws
      // ClassCastException for a root of another type.
      CoordinatorLayout smartStationMain = (CoordinatorLayout) rootView;

      id = R.id.switch_map_type;
      SwitchCompat switchMapType = rootView.findViewById(id);
      if (switchMapType == null) {
        break missingId;
      }

      return new ActivitySmartStationBinding((CoordinatorLayout) rootView, binding_incHeader,
          smartStationMain, switchMapType);
    }
    // getResourceName converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
