/*
 * Holds the fragment_bus_location layout's Switch switchMapType under a CoordinatorLayout root.
 * inflate builds the tree, attaches it to the parent if asked, and hands the root to bind. bind
 * either returns an instance whose switch is non-null or throws with the missing view's resource
 * name.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class FragmentBusLocationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Switch switchMapType;

  private FragmentBusLocationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Switch switchMapType) {
    this.rootView = rootView;
    this.switchMapType = switchMapType;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the CoordinatorLayout root itself; addView below then
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bus_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusLocationBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // switch_map_type is the only required view, so it alone decides whether bind succeeds.
    missingId: {
      id = R.id.switch_map_type;
      Switch switchMapType = rootView.findViewById(id);
      if (switchMapType == null) {
        break missingId;
      }

      // A root of any type other than CoordinatorLayout fails this cast with ClassCastException.
      return new FragmentBusLocationBinding((CoordinatorLayout) rootView, switchMapType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
