/*
 * Binds R.layout.smart_station_list_item, whose root is a LinearLayout, exposing an ImageButton,
 * an image, two further LinearLayouts and two text views as final non-null fields. inflate creates
 * the item and passes its root to bind, which resolves each child by id in field order. It then
 * either builds the binding through the private constructor or throws, naming the first missing
 * id.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

/**
 * Unlike the other bindings here, its root is a LinearLayout, so getRoot returns LinearLayout and
 * bind's final cast expects one.
 */
public final class SmartStationListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnSmartStaionLocation;

  @NonNull
  public final ImageView imgDealerBottomItem;

  @NonNull
  public final LinearLayout llDialogBottomDialogItem;

  @NonNull
  public final LinearLayout llDialogBottomPlanItem;

  @NonNull
  public final TextView tvDealerBottomDistance;

  @NonNull
  public final TextView tvDealerBottomTitle;

  private SmartStationListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnSmartStaionLocation, @NonNull ImageView imgDealerBottomItem,
      @NonNull LinearLayout llDialogBottomDialogItem, @NonNull LinearLayout llDialogBottomPlanItem,
      @NonNull TextView tvDealerBottomDistance, @NonNull TextView tvDealerBottomTitle) {
    this.rootView = rootView;
    this.btnSmartStaionLocation = btnSmartStaionLocation;
    this.imgDealerBottomItem = imgDealerBottomItem;
    this.llDialogBottomDialogItem = llDialogBottomDialogItem;
    this.llDialogBottomPlanItem = llDialogBottomPlanItem;
    this.tvDealerBottomDistance = tvDealerBottomDistance;
    this.tvDealerBottomTitle = tvDealerBottomTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartStationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the item is left unattached, and its root layout_ attributes get no
    // LayoutParams until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartStationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind gets the item root; if attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.smart_station_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartStationListItemBinding bind(@NonNull View rootView) {
    // Declared before the block so that a break leaves it holding the id of the failed lookup for
    // the error path.
    int id;
    missingId: {
      // Checked in field order, so if both this button and tv_dealer_bottom_title were missing,
      // only btn_smart_staion_location would be reported.
      id = R.id.btn_smart_staion_location;
      ImageButton btnSmartStaionLocation = (ImageButton) rootView.findViewById(id);
      if (btnSmartStaionLocation == null) {
        break missingId;
      }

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

      id = R.id.tv_dealer_bottom_distance;
      TextView tvDealerBottomDistance = (TextView) rootView.findViewById(id);
      if (tvDealerBottomDistance == null) {
        break missingId;
      }

      id = R.id.tv_dealer_bottom_title;
      TextView tvDealerBottomTitle = (TextView) rootView.findViewById(id);
      if (tvDealerBottomTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; a root that is not a LinearLayout
      // throws ClassCastException on this cast.
      return new SmartStationListItemBinding((LinearLayout) rootView, btnSmartStaionLocation,
          imgDealerBottomItem, llDialogBottomDialogItem, llDialogBottomPlanItem,
          tvDealerBottomDistance, tvDealerBottomTitle);
    }
    // Only reached via break, e.g. "Missing required view with ID:
    // com.evsaro.izmirimkart:id/btn_smart_staion_location".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
