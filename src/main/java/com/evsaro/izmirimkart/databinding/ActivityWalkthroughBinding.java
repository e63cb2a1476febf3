/*
 * Wraps the walkthrough screen's layout: a cancel button, a tab strip and a view pager under a
 * ConstraintLayout root, each held in a final field. Both inflate overloads build the view tree
 * and then hand it to bind. bind can also be called on its own with a tree that already exists.
 * Either way, a layout that lacks any of the three views fails the same way, with a
 * NullPointerException that names the missing ID.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.evsaro.izmirimkart.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityWalkthroughBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnWalkThroughCancel;

  @NonNull
  public final TabLayout tabLayoutWalkThrough;

  @NonNull
  public final ViewPager viewPagerWalkThrough;

  private ActivityWalkthroughBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnWalkThroughCancel, @NonNull TabLayout tabLayoutWalkThrough,
      @NonNull ViewPager viewPagerWalkThrough) {
    this.rootView = rootView;
    this.btnWalkThroughCancel = btnWalkThroughCancel;
    this.tabLayoutWalkThrough = tabLayoutWalkThrough;
    this.viewPagerWalkThrough = viewPagerWalkThrough;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalkthroughBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalkthroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done by hand
    // below, because inflating with attach set to true returns the parent rather than this
    // layout's root.
    View root = inflater.inflate(R.layout.activity_walkthrough, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalkthroughBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // absent view; if the tab layout is missing, the button check has passed and id holds
    // R.id.tabLayoutWalkThrough.
    missingId: {
      id = R.id.btnWalkThroughCancel;
      AppCompatImageButton btnWalkThroughCancel = rootView.findViewById(id);
      if (btnWalkThroughCancel == null) {
        break missingId;
      }

      id = R.id.tabLayoutWalkThrough;
      TabLayout tabLayoutWalkThrough = rootView.findViewById(id);
      if (tabLayoutWalkThrough == null) {
        break missingId;
      }

      id = R.id.viewPagerWalkThrough;
      ViewPager viewPagerWalkThrough = rootView.findViewById(id);
      if (viewPagerWalkThrough == null) {
        break missingId;
      }

      return new ActivityWalkthroughBinding((ConstraintLayout) rootView, btnWalkThroughCancel,
          tabLayoutWalkThrough, viewPagerWalkThrough);
    }
    // Gives the message the resource name instead of the bare int, e.g.
    // "com.evsaro.izmirimkart:id/tabLayoutWalkThrough".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
