/*
 * Binds the bus stop bottom item layout, a ConstraintLayout holding an AppCompatTextView and a
 * TextView, to typed fields. inflate builds the tree and bind checks both ids before constructing
 * the binding. If either view is absent, bind throws a NullPointerException naming it.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class BusStopBottomItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvBusStopBottomItemSeq;

  @NonNull
  public final TextView tvMenuItemTitle;

  /**
   * Private: instances come only from bind, so both text view fields are non-null.
   */
  private BusStopBottomItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvBusStopBottomItemSeq, @NonNull TextView tvMenuItemTitle) {
    this.rootView = rootView;
    this.tvBusStopBottomItemSeq = tvBusStopBottomItemSeq;
    this.tvMenuItemTitle = tvMenuItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusStopBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusStopBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item's own root. Any attaching happens
    // in the next step.
    View root = inflater.inflate(R.layout.bus_stop_bottom_item, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusStopBottomItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both views are absent the error names tv_bus_stop_bottom_item_seq.
      id = R.id.tv_bus_stop_bottom_item_seq;
      AppCompatTextView tvBusStopBottomItemSeq = rootView.findViewById(id);
      if (tvBusStopBottomItemSeq == null) {
        break missingId;
      }

      id = R.id.tv_menu_item_title;
      TextView tvMenuItemTitle = rootView.findViewById(id);
      if (tvMenuItemTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new BusStopBottomItemBinding((ConstraintLayout) rootView, tvBusStopBottomItemSeq,
          tvMenuItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
