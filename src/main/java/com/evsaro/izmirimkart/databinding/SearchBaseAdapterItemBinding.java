/*
 * Binds one search list row, R.layout.search_base_adapter_item: four guidelines, an image and two
 * text views, each held in a final non-null field. inflate creates the row and passes its root to
 * bind, which looks up every child by id in field order. It then either builds the binding through
 * the private constructor or throws, naming the first id it could not find.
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
 * Uses the same R.id constants as SearchBaseAdapterItemHeaderBinding, since view ids are app-wide,
 * but also requires tvRouteNo, which the header binding never looks up.
 */
public final class SearchBaseAdapterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The guidelines are required just like visible views, so removing one from the XML makes bind
   * throw, even though a Guideline only anchors constraints.
   */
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
  public final TextView tvRouteNo;

  @NonNull
  public final TextView tvSearchBaseItemStationName;

  private SearchBaseAdapterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull Guideline guidelineTop,
      @NonNull ImageView imgSearchBaseItemStaion, @NonNull TextView tvRouteNo,
      @NonNull TextView tvSearchBaseItemStationName) {
    this.rootView = rootView;
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.imgSearchBaseItemStaion = imgSearchBaseItemStaion;
    this.tvRouteNo = tvRouteNo;
    this.tvSearchBaseItemStationName = tvSearchBaseItemStationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBaseAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must add the returned root itself, and layout_ attributes on the
    // XML root get no parent to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBaseAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the row root, which bind casts to
    // ConstraintLayout. Attaching happens by hand below and requires a non-null parent.
    View root = inflater.inflate(R.layout.search_base_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBaseAdapterItemBinding bind(@NonNull View rootView) {
    // Holds the last attempted id, so after a break it names the view that was missing.
    int id;
    missingId: {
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

      id = R.id.tvRouteNo;
      TextView tvRouteNo = (TextView) rootView.findViewById(id);
      if (tvRouteNo == null) {
        break missingId;
      }

      id = R.id.tv_search_base_item_station_name;
      TextView tvSearchBaseItemStationName = (TextView) rootView.findViewById(id);
      if (tvSearchBaseItemStationName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; a root that is not a ConstraintLayout fails
      // the cast here with ClassCastException.
      return new SearchBaseAdapterItemBinding((ConstraintLayout) rootView, guidelineBottom,
          guidelineLeft, guidelineRight, guidelineTop, imgSearchBaseItemStaion, tvRouteNo,
          tvSearchBaseItemStationName);
    }
    // Only reached by break. The message reads like "Missing required view with ID:
    // com.evsaro.izmirimkart:id/guideline_bottom".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
