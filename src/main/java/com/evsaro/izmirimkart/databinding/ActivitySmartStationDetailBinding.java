/*
 * Binds the activity_smart_station_detail layout to typed fields: a favorite image button, the
 * header binding, four LinearLayouts, two RecyclerViews and three TextViews. inflate builds the
 * tree from that layout and hands its root to bind. bind finds each of the eleven children by id
 * in a fixed order and throws naming the first absent one. Otherwise it passes them all to the
 * private constructor, and getRoot returns the ConstraintLayout root.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class ActivitySmartStationDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton fabSmartStationFavorite;

  /**
   * A nested binding built from the view under R.id.incHeader, not the raw view itself.
   */
  @NonNull
  public final LayoutHeaderBinding incHeader;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout llRouteStationsBar;

  @NonNull
  public final LinearLayout llSmartStationDetailHeader;

  @NonNull
  public final RecyclerView rvSmartStationDetail;

  @NonNull
  public final RecyclerView rvSmartStationRoutes;

  /**
   * Both no-route TextViews are required by bind, so a layout lacking either of them fails to bind
   * at all.
   */
  @NonNull
  public final TextView tvNoRouteData;

  @NonNull
  public final TextView tvNoRouteTime;

  @NonNull
  public final TextView tvSmartStationDetailStationName;

  /**
   * Arguments are positional and match the order in which bind collects them. Swapping two
   * arguments of the same type, such as the two RecyclerViews or the three TextViews, would still
   * compile but would store the wrong view in each field.
   */
  private ActivitySmartStationDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton fabSmartStationFavorite, @NonNull LayoutHeaderBinding incHeader,
      @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5,
      @NonNull LinearLayout llRouteStationsBar, @NonNull LinearLayout llSmartStationDetailHeader,
      @NonNull RecyclerView rvSmartStationDetail, @NonNull RecyclerView rvSmartStationRoutes,
      @NonNull TextView tvNoRouteData, @NonNull TextView tvNoRouteTime,
      @NonNull TextView tvSmartStationDetailStationName) {
    this.rootView = rootView;
    this.fabSmartStationFavorite = fabSmartStationFavorite;
    this.incHeader = incHeader;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.llRouteStationsBar = llRouteStationsBar;
    this.llSmartStationDetailHeader = llSmartStationDetailHeader;
    this.rvSmartStationDetail = rvSmartStationDetail;
    this.rvSmartStationRoutes = rvSmartStationRoutes;
    this.tvNoRouteData = tvNoRouteData;
    this.tvNoRouteTime = tvNoRouteTime;
    this.tvSmartStationDetailStationName = tvSmartStationDetailStationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartStationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartStationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching is left to the addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_smart_station_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so on a missing view the root may already sit inside parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivitySmartStationDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before every lookup, so at a break it holds the id that failed. For
    // example, if rv_smart_station_routes is absent, the seven lookups before it succeed, and the
    // message names rv_smart_station_routes even if later views are also missing.
    missingId: {
      id = R.id.fab_smart_station_favorite;
      AppCompatImageButton fabSmartStationFavorite = rootView.findViewById(id);
      if (fabSmartStationFavorite == null) {
        break missingId;
      }

      id = R.id.incHeader;
      View incHeader = rootView.findViewById(id);
      if (incHeader == null) {
        break missingId;
      }
      // The header binding is made from the found child view as soon as it exists, before the
      // remaining lookups run.
      LayoutHeaderBinding binding_incHeader = LayoutHeaderBinding.bind(incHeader);

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = rootView.findViewById(id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = rootView.findViewById(id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.ll_route_stations_bar;
      LinearLayout llRouteStationsBar = rootView.findViewById(id);
      if (llRouteStationsBar == null) {
        break missingId;
      }

      id = R.id.ll_smart_station_detail_header;
      LinearLayout llSmartStationDetailHeader = rootView.findViewById(id);
      if (llSmartStationDetailHeader == null) {
        break missingId;
      }

      id = R.id.rv_smart_station_detail;
      RecyclerView rvSmartStationDetail = rootView.findViewById(id);
      if (rvSmartStationDetail == null) {
        break missingId;
      }

      id = R.id.rv_smart_station_routes;
      RecyclerView rvSmartStationRoutes = rootView.findViewById(id);
      if (rvSmartStationRoutes == null) {
        break missingId;
      }

      id = R.id.tvNoRouteData;
      TextView tvNoRouteData = rootView.findViewById(id);
      if (tvNoRouteData == null) {
        break missingId;
      }

      id = R.id.tvNoRouteTime;
      TextView tvNoRouteTime = rootView.findViewById(id);
      if (tvNoRouteTime == null) {
        break missingId;
      }

      id = R.id.tv_smart_station_detail_station_name;
      TextView tvSmartStationDetailStationName = rootView.findViewById(id);
      if (tvSmartStationDetailStationName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new ActivitySmartStationDetailBinding((ConstraintLayout) rootView,
          fabSmartStationFavorite, binding_incHeader, linearLayout4, linearLayout5, llRouteStationsBar,
          llSmartStationDetailHeader, rvSmartStationDetail, rvSmartStationRoutes, tvNoRouteData,
          tvNoRouteTime, tvSmartStationDetailStationName);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
