/*
 * Gives the route and station screen typed access to its search field, six filter buttons and
 * their horizontal scroll container, four guidelines, an included header and a RecyclerView. The
 * inflate overloads build the activity_route_and_station layout and pass its root to bind. bind
 * finds each view in a fixed order and wraps the included header's root in its own
 * LayoutHeaderBinding. The first failed lookup aborts with a NullPointerException naming that id,
 * so an instance exists only when all fifteen lookups succeed.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityRouteAndStationBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout to match the cast in bind; getRoot hands out this reference
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etRouteAndStaionSearch;

  @NonNull
  public final MaterialButton filterAll;

  @NonNull
  public final MaterialButton filterBus;

  @NonNull
  public final MaterialButton filterIzban;

  @NonNull
  public final MaterialButton filterMetro;

  @NonNull
  public final HorizontalScrollView filterScrollContainer;

  @NonNull
  public final MaterialButton filterTram;

  @NonNull
  public final MaterialButton filterVapur;

  /**
   * The guidelines are looked up as required views like the rest, so removing one from the layout
   * makes bind throw even though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * Holds a nested binding rather than a view, so header widgets are reached through this object
   * instead of through rootView.
   */
  @NonNull
  public final LayoutHeaderBinding incHeader;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final RecyclerView rvRouteAndStation;

  /**
   * Only bind calls this constructor, after every lookup has returned non-null.
   */
  private ActivityRouteAndStationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etRouteAndStaionSearch, @NonNull MaterialButton filterAll,
      @NonNull MaterialButton filterBus, @NonNull MaterialButton filterIzban,
      @NonNull MaterialButton filterMetro, @NonNull HorizontalScrollView filterScrollContainer,
      @NonNull MaterialButton filterTram, @NonNull MaterialButton filterVapur,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull Guideline guidelineTop,
      @NonNull LayoutHeaderBinding incHeader, @NonNull LinearLayout linearLayout4,
      @NonNull RecyclerView rvRouteAndStation) {
    this.rootView = rootView;
    this.etRouteAndStaionSearch = etRouteAndStaionSearch;
    this.filterAll = filterAll;
    this.filterBus = filterBus;
    this.filterIzban = filterIzban;
    this.filterMetro = filterMetro;
    this.filterScrollContainer = filterScrollContainer;
    this.filterTram = filterTram;
    this.filterVapur = filterVapur;
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.incHeader = incHeader;
    this.linearLayout4 = linearLayout4;
    this.rvRouteAndStation = rvRouteAndStation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and without layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityRouteAndStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater but always with attach set to false, which lets the root's
   * layout parameters match the parent. The explicit addView then attaches it only when asked, and
   * needs a non-null parent in that case.
   */
  @NonNull
  public static ActivityRouteAndStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_route_and_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root holding these ids, but the root itself must be a ConstraintLayout for the
   * final cast to succeed.
   */
  @NonNull
  public static ActivityRouteAndStationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each lookup keeps the failed view's id after a break. The check order
      // decides which view is reported, so with both filter_bus and rv_route_and_station missing
      // the message names filter_bus.
      id = R.id.et_route_and_staion_search;
      AppCompatEditText etRouteAndStaionSearch = rootView.findViewById(id);
      if (etRouteAndStaionSearch == null) {
        break missingId;
      }

      id = R.id.filter_all;
      MaterialButton filterAll = rootView.findViewById(id);
      if (filterAll == null) {
        break missingId;
      }

      id = R.id.filter_bus;
      MaterialButton filterBus = rootView.findViewById(id);
      if (filterBus == null) {
        break missingId;
      }

      id = R.id.filter_izban;
      MaterialButton filterIzban = rootView.findViewById(id);
      if (filterIzban == null) {
        break missingId;
      }

      id = R.id.filter_metro;
      MaterialButton filterMetro = rootView.findViewById(id);
      if (filterMetro == null) {
        break missingId;
      }

      id = R.id.filter_scroll_container;
      HorizontalScrollView filterScrollContainer = rootView.findViewById(id);
      if (filterScrollContainer == null) {
        break missingId;
      }

      id = R.id.filter_tram;
      MaterialButton filterTram = rootView.findViewById(id);
      if (filterTram == null) {
        break missingId;
      }

      id = R.id.filter_vapur;
      MaterialButton filterVapur = rootView.findViewById(id);
      if (filterVapur == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = rootView.findViewById(id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = rootView.findViewById(id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = rootView.findViewById(id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = rootView.findViewById(id);
      if (guidelineTop == null) {
        break missingId;
      }

      // The include's root is found as a plain View because it only feeds
      // LayoutHeaderBinding.bind, which runs before linearLayout4 and the RecyclerView are
      // checked.
      id = R.id.incHeader;
      View incHeader = rootView.findViewById(id);
      if (incHeader == null) {
        break missingId;
      }
      LayoutHeaderBinding binding_incHeader = LayoutHeaderBinding.bind(incHeader);

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = rootView.findViewById(id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.rv_route_and_station;
      RecyclerView rvRouteAndStation = rootView.findViewById(id);
      if (rvRouteAndStation == null) {
        break missingId;
      }

      return new ActivityRouteAndStationBinding((ConstraintLayout) rootView,
          etRouteAndStaionSearch, filterAll, filterBus, filterIzban, filterMetro,
          filterScrollContainer, filterTram, filterVapur, guidelineBottom, guidelineLeft,
          guidelineRight, guidelineTop, binding_incHeader, linearLayout4, rvRouteAndStation);
    }
    // Reached only by a break; the numeric id becomes its resource name, for example one ending in
    // id/et_route_and_staion_search, so the message shows which layout entry was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
