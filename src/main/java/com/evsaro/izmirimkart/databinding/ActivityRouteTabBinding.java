/*
 * Collects the views of the route tab layout into final fields: a ConstraintLayout root holding a
 * coordinator layout, four floating action buttons, an image button, three text views, a tab
 * strip, a view pager and an included header. inflate builds the layout and hands its root to
 * bind, and bind looks up all twelve ids in turn before it calls the private constructor. The
 * included header is stored as a nested LayoutHeaderBinding built from the view found under
 * incHeader rather than as a plain View, so callers reach its children through that object.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.evsaro.izmirimkart.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Immutable after construction; only bind creates instances.
 */
public final class ActivityRouteTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoordinatorLayout clActivityRouteTab;

  @NonNull
  public final FloatingActionButton fabFavorite;

  @NonNull
  public final FloatingActionButton fabMain;

  @NonNull
  public final FloatingActionButton fabRoutePrice;

  @NonNull
  public final FloatingActionButton fabSwapRoute;

  @NonNull
  public final AppCompatImageButton imgBtnShowPrice;

  /**
   * A binding for the included header instead of its root view; bind finds the header root by id
   * and passes it to LayoutHeaderBinding.bind.
   */
  @NonNull
  public final LayoutHeaderBinding incHeader;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvFabTextFavorite;

  @NonNull
  public final TextView tvFabTextPrice;

  @NonNull
  public final TextView tvFabTextSwap;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Called only from bind, once every lookup has produced a value.
   */
  private ActivityRouteTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout clActivityRouteTab, @NonNull FloatingActionButton fabFavorite,
      @NonNull FloatingActionButton fabMain, @NonNull FloatingActionButton fabRoutePrice,
      @NonNull FloatingActionButton fabSwapRoute, @NonNull AppCompatImageButton imgBtnShowPrice,
      @NonNull LayoutHeaderBinding incHeader, @NonNull TabLayout tabLayout,
      @NonNull TextView tvFabTextFavorite, @NonNull TextView tvFabTextPrice,
      @NonNull TextView tvFabTextSwap, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.clActivityRouteTab = clActivityRouteTab;
    this.fabFavorite = fabFavorite;
    this.fabMain = fabMain;
    this.fabRoutePrice = fabRoutePrice;
    this.fabSwapRoute = fabSwapRoute;
    this.imgBtnShowPrice = imgBtnShowPrice;
    this.incHeader = incHeader;
    this.tabLayout = tabLayout;
    this.tvFabTextFavorite = tvFabTextFavorite;
    this.tvFabTextPrice = tvFabTextPrice;
    this.tvFabTextSwap = tvFabTextSwap;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouteTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouteTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root and not the parent; the parent
    // serves only to create matching layout params.
    View root = inflater.inflate(R.layout.activity_route_tab, parent, false);
    // With this flag set, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouteTabBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id and is reported below.
    int id;
    // Each lookup runs in the order below, and the first absent id ends the block; if fab_main and
    // viewPager are both missing, fab_main is the one reported.
    missingId: {
      id = R.id.cl_activity_route_tab;
      CoordinatorLayout clActivityRouteTab = (CoordinatorLayout) rootView.findViewById(id);
      if (clActivityRouteTab == null) {
        break missingId;
      }

      id = R.id.fab_favorite;
      FloatingActionButton fabFavorite = (FloatingActionButton) rootView.findViewById(id);
      if (fabFavorite == null) {
        break missingId;
      }

      id = R.id.fab_main;
      FloatingActionButton fabMain = (FloatingActionButton) rootView.findViewById(id);
      if (fabMain == null) {
        break missingId;
      }

      id = R.id.fab_route_price;
      FloatingActionButton fabRoutePrice = (FloatingActionButton) rootView.findViewById(id);
      if (fabRoutePrice == null) {
        break missingId;
      }

      id = R.id.fab_swap_route;
      FloatingActionButton fabSwapRoute = (FloatingActionButton) rootView.findViewById(id);
      if (fabSwapRoute == null) {
        break missingId;
      }

      id = R.id.imgBtnShowPrice;
      AppCompatImageButton imgBtnShowPrice = (AppCompatImageButton) rootView.findViewById(id);
      if (imgBtnShowPrice == null) {
        break missingId;
      }

      id = R.id.incHeader;
      // Kept as a plain View without a cast, since it is only handed on to
      // LayoutHeaderBinding.bind.
      View incHeader = rootView.findViewById(id);
      if (incHeader == null) {
        break missingId;
      }
      // Runs in the middle of the sequence, so if this call fails, tabLayout, the three text views
      // and viewPager are never checked.
      LayoutHeaderBinding binding_incHeader = LayoutHeaderBinding.bind(incHeader);

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_fab_text_favorite;
      TextView tvFabTextFavorite = (TextView) rootView.findViewById(id);
      if (tvFabTextFavorite == null) {
        break missingId;
      }

      id = R.id.tv_fab_text_price;
      TextView tvFabTextPrice = (TextView) rootView.findViewById(id);
      if (tvFabTextPrice == null) {
        break missingId;
      }

      id = R.id.tv_fab_text_swap;
      TextView tvFabTextSwap = (TextView) rootView.findViewById(id);
      if (tvFabTextSwap == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the nested header binding is passed in place of
      // the header view.
      return new ActivityRouteTabBinding((ConstraintLayout) rootView, clActivityRouteTab,
          fabFavorite, fabMain, fabRoutePrice, fabSwapRoute, imgBtnShowPrice, binding_incHeader,
          tabLayout, tvFabTextFavorite, tvFabTextPrice, tvFabTextSwap, viewPager);
    }
    // Turns the last assigned id into its full resource name for the message, then fails at once
    // rather than returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
