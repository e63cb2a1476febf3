/*
 * Binds the search list header row, R.layout.search_base_adapter_item_header, holding four
 * guidelines, an image and one text view in final non-null fields. inflate creates the row and
 * calls bind, which finds each child by id in field order and returns a binding only if all six
 * exist. Unlike SearchBaseAdapterItemBinding it has no tvRouteNo field, so that id may be absent
 * from this layout.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

/**
 * Built only by bind through the private constructor; its fields are assigned once and never
 * change, so they keep pointing at the tree bind was given.
 */
public final class SearchBaseAdapterItemHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView imgSearchBaseItemStaion;

  @NonNull
  public final TextView tvSearchBaseItemStationName;

  private SearchBaseAdapterItemHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull Guideline guidelineTop,
      @NonNull ImageView imgSearchBaseItemStaion, @NonNull TextView tvSearchBaseItemStationName) {
    this.rootView = rootView;
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.imgSearchBaseItemStaion = imgSearchBaseItemStaion;
    this.tvSearchBaseItemStationName = tvSearchBaseItemStationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBaseAdapterItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller adds the root itself, and the root's layout_
    // attributes have no parent to form LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBaseAdapterItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives and casts the layout root, not parent; the addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.search_base_adapter_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBaseAdapterItemHeaderBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the error path can read the id of the failed lookup.
    int id;
    missingId: {
      // The first null result ends the search: with guideline_left missing, the remaining four ids
      // are never looked up and only guideline_left is reported.
      id = R.id.guideline_bottom;
      Guideline guidelineBottom = (Guideline) rootView.findViewById(id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = (Guideline) rootView.findViewById(id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = (Guideline) rootView.findViewById(id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = (Guideline) rootView.findViewById(id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.img_search_base_item_staion;
      ImageView imgSearchBaseItemStaion = (ImageView) rootView.findViewById(id);
      if (imgSearchBaseItemStaion == null) {
        break missingId;
      }

      id = R.id.tv_search_base_item_station_name;
      TextView tvSearchBaseItemStationName = (TextView) rootView.findViewById(id);
      if (tvSearchBaseItemStationName == null) {
        break missingId;
      }

      // Requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException even when all six children were found.
      return new SearchBaseAdapterItemHeaderBinding((ConstraintLayout) rootView, guidelineBottom,
          guidelineLeft, guidelineRight, guidelineTop, imgSearchBaseItemStaion,
          tvSearchBaseItemStationName);
    }
    // Only reached via break. It reports just the first missing id, e.g.
    // "com.evsaro.izmirimkart:id/guideline_top" if the top guideline is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
