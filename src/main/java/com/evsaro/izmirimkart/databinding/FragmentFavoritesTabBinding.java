/*
 * Binds the fragment_favorites_tab layout, rooted at a ConstraintLayout, to a holder with three
 * LinearLayouts and two RecyclerViews as final fields. The inflate overloads inflate the layout
 * and hand the root to bind, and bind can also wrap an already inflated view. bind checks the five
 * ids in a fixed order and either constructs the holder or throws naming the first one missing.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class FragmentFavoritesTabBinding implements ViewBinding {
  /**
   * Comes from casting the view passed to bind, so that view must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * linearLayout5, linearLayout6 and linearLayout7 are required just like the lists, so bind fails
   * if any of them is absent.
   */
  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final RecyclerView rvFavoritesRoutes;

  @NonNull
  public final RecyclerView rvFavoritesStations;

  /**
   * Private, so instances exist only after bind has found all five children.
   */
  private FragmentFavoritesTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout6,
      @NonNull LinearLayout linearLayout7, @NonNull RecyclerView rvFavoritesRoutes,
      @NonNull RecyclerView rvFavoritesStations) {
    this.rootView = rootView;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.rvFavoritesRoutes = rvFavoritesRoutes;
    this.rvFavoritesStations = rvFavoritesStations;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_favorites_tab, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesTabBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Example: if rv_favorites_routes is missing, the three LinearLayout lookups pass and the
    // fourth breaks out, so the message names rv_favorites_routes even if rv_favorites_stations is
    // missing too.
    missingId: {
      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = rootView.findViewById(id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = rootView.findViewById(id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = rootView.findViewById(id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.rv_favorites_routes;
      RecyclerView rvFavoritesRoutes = rootView.findViewById(id);
      if (rvFavoritesRoutes == null) {
        break missingId;
      }

      id = R.id.rv_favorites_stations;
      RecyclerView rvFavoritesStations = rootView.findViewById(id);
      if (rvFavoritesStations == null) {
        break missingId;
      }

      // The cast happens last, after every child was found.
      return new FragmentFavoritesTabBinding((ConstraintLayout) rootView, linearLayout5,
          linearLayout6, linearLayout7, rvFavoritesRoutes, rvFavoritesStations);
    }
    // getResourceName gives the package:type/entry form used in the message, and throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
