/*
 * Wraps the item_station_select_list layout. Its ConstraintLayout root is exposed twice, as the
 * private root and as container, alongside four guidelines, an image view and two station text
 * views. inflate builds the tree and always goes through bind, which resolves the children in a
 * fixed order. bind returns a fully populated holder or throws with the first missing id.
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
 * Holder class for views of item_station_select_list layout
 */
public final class ItemStationSelectListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root: bind casts the root into this field instead of looking it up by id.
   */
  @NonNull
  public final ConstraintLayout container;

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
  public final TextView stationName;

  @NonNull
  public final TextView stationNo;

  private ItemStationSelectListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull Guideline guidelineTop, @NonNull ImageView imgSearchBaseItemStaion,
      @NonNull TextView stationName, @NonNull TextView stationNo) {
    this.rootView = rootView;
    this.container = container;
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.imgSearchBaseItemStaion = imgSearchBaseItemStaion;
    this.stationName = stationName;
    this.stationNo = stationNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStationSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStationSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attachToRoot false so that it returns the item root. Passing the
    // parent still lets its layout parameters apply.
    View root = inflater.inflate(R.layout.item_station_select_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStationSelectListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast happens before the lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing-view check runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The four guidelines are required like the other views. A layout without guideline_bottom
      // stops here and reports it, even if later ids are also absent.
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

      id = R.id.img_search_base_item_staion;
      // findViewById is generic, so a view found under this id that is not an ImageView makes the
      // assignment throw ClassCastException.
      ImageView imgSearchBaseItemStaion = rootView.findViewById(id);
      if (imgSearchBaseItemStaion == null) {
        break missingId;
      }

      id = R.id.station_name;
      TextView stationName = rootView.findViewById(id);
      if (stationName == null) {
        break missingId;
      }

      id = R.id.station_no;
      TextView stationNo = rootView.findViewById(id);
      if (stationNo == null) {
        break missingId;
      }

      return new ItemStationSelectListBinding((ConstraintLayout) rootView, container,
          guidelineBottom, guidelineLeft, guidelineRight, guidelineTop, imgSearchBaseItemStaion,
          stationName, stationNo);
    }
    // getResourceName turns the failing id into package:type/entry form, for example
    // com.evsaro.izmirimkart:id/station_no when only station_no is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
