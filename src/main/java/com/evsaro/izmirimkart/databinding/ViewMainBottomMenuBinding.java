/*
 * Binds the view_main_bottom_menu layout: a ConstraintLayout root holding one AppCompatImageButton
 * and five LinearLayoutCompat containers reached by ID. inflate creates the tree and defers to
 * bind, which searches the six IDs in field order and stops at the first one that is absent. On
 * success every field is set and getRoot returns the root. On failure it throws
 * NullPointerException naming that ID, so a partly filled binding is never returned.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class ViewMainBottomMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under rootView by ID. It may be any descendant, since findViewById searches the whole
   * subtree.
   */
  @NonNull
  public final AppCompatImageButton btnReadQr;

  @NonNull
  public final LinearLayoutCompat llBusLocation;

  @NonNull
  public final LinearLayoutCompat llMainMenuTop;

  @NonNull
  public final LinearLayoutCompat llMainTripPlanner;

  @NonNull
  public final LinearLayoutCompat llMenuStations;

  @NonNull
  public final LinearLayoutCompat llSchedules;

  private ViewMainBottomMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnReadQr, @NonNull LinearLayoutCompat llBusLocation,
      @NonNull LinearLayoutCompat llMainMenuTop, @NonNull LinearLayoutCompat llMainTripPlanner,
      @NonNull LinearLayoutCompat llMenuStations, @NonNull LinearLayoutCompat llSchedules) {
    this.rootView = rootView;
    this.btnReadQr = btnReadQr;
    this.llBusLocation = llBusLocation;
    this.llMainMenuTop = llMainMenuTop;
    this.llMainTripPlanner = llMainTripPlanner;
    this.llMenuStations = llMenuStations;
    this.llSchedules = llSchedules;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than the parent.
    // bind needs that root to cast and search.
    View root = inflater.inflate(R.layout.view_main_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainBottomMenuBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order matters only for reporting. If several IDs are absent, the message names the
    // earliest one in this sequence, for example btnReadQr before llSchedules.
    missingId: {
      id = R.id.btnReadQr;
      AppCompatImageButton btnReadQr = rootView.findViewById(id);
      if (btnReadQr == null) {
        break missingId;
      }

      id = R.id.llBusLocation;
      LinearLayoutCompat llBusLocation = rootView.findViewById(id);
      if (llBusLocation == null) {
        break missingId;
      }

      id = R.id.llMainMenuTop;
      LinearLayoutCompat llMainMenuTop = rootView.findViewById(id);
      if (llMainMenuTop == null) {
        break missingId;
      }

      id = R.id.llMainTripPlanner;
      LinearLayoutCompat llMainTripPlanner = rootView.findViewById(id);
      if (llMainTripPlanner == null) {
        break missingId;
      }

      id = R.id.llMenuStations;
      LinearLayoutCompat llMenuStations = rootView.findViewById(id);
      if (llMenuStations == null) {
        break missingId;
      }

      id = R.id.llSchedules;
      LinearLayoutCompat llSchedules = rootView.findViewById(id);
      if (llSchedules == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ViewMainBottomMenuBinding((ConstraintLayout) rootView, btnReadQr, llBusLocation,
          llMainMenuTop, llMainTripPlanner, llMenuStations, llSchedules);
    }
    // Reached only via break, with id set to the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
