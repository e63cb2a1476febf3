/*
 * Binds the activity_transport_list layout to typed fields: a search field, six MaterialButton
 * filters, their HorizontalScrollView, four Guidelines, the header binding, a LinearLayout and the
 * route-and-station RecyclerView. inflate builds the tree and passes its root to bind. bind looks
 * up all fifteen children by id in a fixed order and throws naming the first missing one;
 * otherwise the private constructor stores them all. getRoot returns the ConstraintLayout root.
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

public final class ActivityTransportListBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reached only through getRoot.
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

  /**
   * The filter buttons are looked up from rootView rather than through this container, so
   * findViewById finds them anywhere in the tree.
   */
  @NonNull
  public final HorizontalScrollView filterScrollContainer;

  @NonNull
  public final MaterialButton filterTram;

  @NonNull
  public final MaterialButton filterVapur;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * Nested binding wrapping the view found under R.id.incHeader.
   */
  @NonNull
  public final LayoutHeaderBinding incHeader;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final RecyclerView rvRouteAndStation;

  /**
   * Positional arguments in the order bind collects them. Six MaterialButtons and four Guidelines
   * share types, so swapping any two of them would still compile but store the wrong view, for
   * example filterBus in filterTram.
   */
  private ActivityTransportListBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static ActivityTransportListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToParent false, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The addView below does the attaching and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_transport_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws after the root may already be in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTransportListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookups follow the id names in alphabetical order, and id always holds the last one
    // tried, so the exception names the first missing view in that order. For example, if
    // filter_metro and rv_route_and_station are both absent, the break happens at the fifth lookup
    // and only filter_metro is reported.
    missingId: {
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
      // The container sits between filter_metro and filter_tram only because of that alphabetical
      // order; the order matters only for which missing id gets reported.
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

      id = R.id.incHeader;
      View incHeader = rootView.findViewById(id);
      if (incHeader == null) {
        break missingId;
      }
      // The header binding is built from the found child view before the last two lookups run.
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

      // The cast requires a ConstraintLayout root; a root of another type throws
      // ClassCastException.
      return new ActivityTransportListBinding((ConstraintLayout) rootView, etRouteAndStaionSearch,
          filterAll, filterBus, filterIzban, filterMetro, filterScrollContainer, filterTram,
          filterVapur, guidelineBottom, guidelineLeft, guidelineRight, guidelineTop,
          binding_incHeader, linearLayout4, rvRouteAndStation);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
