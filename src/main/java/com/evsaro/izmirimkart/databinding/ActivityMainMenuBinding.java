/*
 * Binds R.layout.activity_main_menu, exposing a FrameLayout and a BottomNavigationView under a
 * ConstraintLayout root. inflate creates the tree, and bind checks the two ids in order,
 * frame_container and then nav_view, before building the instance; a missing id ends in a
 * NullPointerException carrying its resource name.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Container view; nothing is placed in it here, so what it holds is up to the caller.
   */
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final BottomNavigationView navView;

  private ActivityMainMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull BottomNavigationView navView) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.navView = navView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_menu, parent, false);
    // attachToParent true requires a non-null parent; the root is added after inflation so bind
    // gets the layout root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainMenuBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.frame_container;
      FrameLayout frameContainer = rootView.findViewById(id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ActivityMainMenuBinding((ConstraintLayout) rootView, frameContainer, navView);
    }
    // If frame_container is absent, nav_view is never looked up and the message names
    // frame_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
