/*
 * Binds the views of the dealer_bottom_item layout, whose root is a LinearLayout holding an
 * ImageView, three more LinearLayouts and three MaterialTextViews. inflate builds the tree and
 * passes it to bind, which finds each child by id in declaration order. bind throws a
 * NullPointerException naming the first id it cannot find, so no binding is ever built with a
 * missing view. The root is exposed twice, through getRoot() and through llItemDealer, and both
 * refer to the same object.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Built only through bind, so every final field is non-null once an instance exists.
 */
public final class DealerBottomItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDealerBottomItem;

  @NonNull
  public final LinearLayout llDialogBottomDialogItem;

  @NonNull
  public final LinearLayout llDialogBottomPlanItem;

  @NonNull
  public final LinearLayout llDialogBottomPlanItemLastLayout;

  /**
   * The same object as the root returned by getRoot(), not a separate child view.
   */
  @NonNull
  public final LinearLayout llItemDealer;

  @NonNull
  public final MaterialTextView tvDealerBottomAddress;

  @NonNull
  public final MaterialTextView tvDealerBottomDistance;

  @NonNull
  public final MaterialTextView tvDealerBottomTitle;

  private DealerBottomItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDealerBottomItem, @NonNull LinearLayout llDialogBottomDialogItem,
      @NonNull LinearLayout llDialogBottomPlanItem,
      @NonNull LinearLayout llDialogBottomPlanItemLastLayout, @NonNull LinearLayout llItemDealer,
      @NonNull MaterialTextView tvDealerBottomAddress,
      @NonNull MaterialTextView tvDealerBottomDistance,
      @NonNull MaterialTextView tvDealerBottomTitle) {
    this.rootView = rootView;
    this.imgDealerBottomItem = imgDealerBottomItem;
    this.llDialogBottomDialogItem = llDialogBottomDialogItem;
    this.llDialogBottomPlanItem = llDialogBottomPlanItem;
    this.llDialogBottomPlanItemLastLayout = llDialogBottomPlanItemLastLayout;
    this.llItemDealer = llItemDealer;
    this.tvDealerBottomAddress = tvDealerBottomAddress;
    this.tvDealerBottomDistance = tvDealerBottomDistance;
    this.tvDealerBottomTitle = tvDealerBottomTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealerBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so layout params declared on the root element of dealer_bottom_item are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealerBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, with attach kept false so
    // the item root is returned. When attachment is requested it is done by hand, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dealer_bottom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealerBottomItemBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the failure path after the block can report which view
    // was missing.
    int id;
    missingId: {
      // Lookups run in field order. If ll_dialog_bottom_plan_item is missing, for example, the
      // block exits before any later id is searched and that id is reported.
      id = R.id.img_dealer_bottom_item;
      ImageView imgDealerBottomItem = (ImageView) rootView.findViewById(id);
      if (imgDealerBottomItem == null) {
        break missingId;
      }

      id = R.id.ll_dialog_bottom_dialog_item;
      LinearLayout llDialogBottomDialogItem = (LinearLayout) rootView.findViewById(id);
      if (llDialogBottomDialogItem == null) {
        break missingId;
      }

      id = R.id.ll_dialog_bottom_plan_item;
      LinearLayout llDialogBottomPlanItem = (LinearLayout) rootView.findViewById(id);
      if (llDialogBottomPlanItem == null) {
        break missingId;
      }

      id = R.id.ll_dialog_bottom_plan_item_last_layout;
      LinearLayout llDialogBottomPlanItemLastLayout = (LinearLayout) rootView.findViewById(id);
      if (llDialogBottomPlanItemLastLayout == null) {
        break missingId;
      }

      // No lookup happens here, so this step cannot trigger the break, and id still holds the
      // previous id. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llItemDealer = (LinearLayout) rootView;

      id = R.id.tv_dealer_bottom_address;
      MaterialTextView tvDealerBottomAddress = (MaterialTextView) rootView.findViewById(id);
      if (tvDealerBottomAddress == null) {
        break missingId;
      }

      id = R.id.tv_dealer_bottom_distance;
      MaterialTextView tvDealerBottomDistance = (MaterialTextView) rootView.findViewById(id);
      if (tvDealerBottomDistance == null) {
        break missingId;
      }

      id = R.id.tv_dealer_bottom_title;
      MaterialTextView tvDealerBottomTitle = (MaterialTextView) rootView.findViewById(id);
      if (tvDealerBottomTitle == null) {
        break missingId;
      }

      // rootView and llItemDealer are passed as the same LinearLayout instance.
      return new DealerBottomItemBinding((LinearLayout) rootView, imgDealerBottomItem,
          llDialogBottomDialogItem, llDialogBottomPlanItem, llDialogBottomPlanItemLastLayout,
          llItemDealer, tvDealerBottomAddress, tvDealerBottomDistance, tvDealerBottomTitle);
    }
    // Reached only by a break. getResourceName turns the int id into its readable form, for
    // example "com.evsaro.izmirimkart:id/tv_dealer_bottom_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
