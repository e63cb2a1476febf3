/*
 * Wraps the item_transport_list layout: a ConstraintLayout root, also exposed as container, with
 * four guidelines, an image view, and route name and route number text views. Both inflate
 * overloads end in bind, which finds each child by id in a fixed order. The holder is built only
 * after all children are found; otherwise a NullPointerException names the first missing one.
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
 * Holder class for views of item_transport_list layout
 */
public final class ItemTransportListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind stores the root view itself here, so container and getRoot return
   * the same object.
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
  public final TextView routeName;

  @NonNull
  public final TextView tvRouteNo;

  private ItemTransportListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull Guideline guidelineTop, @NonNull ImageView imgSearchBaseItemStaion,
      @NonNull TextView routeName, @NonNull TextView tvRouteNo) {
    this.rootView = rootView;
    this.container = container;
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.imgSearchBaseItemStaion = imgSearchBaseItemStaion;
    this.routeName = routeName;
    this.tvRouteNo = tvRouteNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransportListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout parameters are applied to the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the inflated item root for bind rather
    // than the parent.
    View root = inflater.inflate(R.layout.item_transport_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransportListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a root of another type fails with ClassCastException before any id is
      // checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // id is reassigned before every lookup. After a break it still holds the id that was not
      // found, which the throw below turns into a name.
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
      ImageView imgSearchBaseItemStaion = rootView.findViewById(id);
      if (imgSearchBaseItemStaion == null) {
        break missingId;
      }

      id = R.id.route_name;
      TextView routeName = rootView.findViewById(id);
      if (routeName == null) {
        break missingId;
      }

      // tvRouteNo is the last lookup, so it is reported only when every earlier view was found.
      id = R.id.tvRouteNo;
      TextView tvRouteNo = rootView.findViewById(id);
      if (tvRouteNo == null) {
        break missingId;
      }

      return new ItemTransportListBinding((ConstraintLayout) rootView, container, guidelineBottom,
          guidelineLeft, guidelineRight, guidelineTop, imgSearchBaseItemStaion, routeName,
          tvRouteNo);
    }
    // For example, a layout lacking route_name yields a message ending in
    // com.evsaro.izmirimkart:id/route_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
