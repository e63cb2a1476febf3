/*
 * Binds the item_route_price layout, which has a LinearLayoutCompat root and one required price
 * text view. bind finds that view after either inflate method has built the tree.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

/**
 * Holder class for views of item_route_price layout
 */
public final class ItemRoutePriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvRoutePrice;

  private ItemRoutePriceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvRoutePrice) {
    this.rootView = rootView;
    this.tvRoutePrice = tvRoutePrice;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoutePriceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoutePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only supplies layout parameters here. Attaching happens separately
    // below, so the returned view stays the item root.
    View root = inflater.inflate(R.layout.item_route_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoutePriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvRoutePrice;
      TextView tvRoutePrice = rootView.findViewById(id);
      if (tvRoutePrice == null) {
        break missingId;
      }

      return new ItemRoutePriceBinding((LinearLayoutCompat) rootView, tvRoutePrice);
    }
    // Only reached after the break, with id still set to tvRoutePrice, so the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
