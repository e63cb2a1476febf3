/*
 * Wraps the item_virtual_card_transactions_payment layout in an object with nine typed view
 * references: two ConstraintLayouts and seven TextViews. Inflation through either inflate
 * overload, or a direct call with an existing tree, reaches bind. bind searches for each child in
 * a fixed order and builds the binding only if all of them are found. Otherwise it throws with the
 * name of the first missing one. The object keeps no other state, and its fields never change
 * after construction.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class ItemVirtualCardTransactionsPaymentBinding implements ViewBinding {
  /**
   * This is the root view given to bind, and getRoot returns it. The nine public fields below are
   * descendants found under this root, and bind guarantees that none of them is null.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * Unlike the top-up layout binding, this layout also requires tvTransferType,
   * tvVirtualCardItemPassType and tvVirtualCardItemRouteNo.
   */
  @NonNull
  public final TextView tvTlSymbol;

  @NonNull
  public final TextView tvTransferType;

  @NonNull
  public final TextView tvVirtualCardItemAmount;

  @NonNull
  public final TextView tvVirtualCardItemDateTime;

  @NonNull
  public final TextView tvVirtualCardItemDescription;

  @NonNull
  public final TextView tvVirtualCardItemPassType;

  @NonNull
  public final TextView tvVirtualCardItemRouteNo;

  private ItemVirtualCardTransactionsPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3,
      @NonNull TextView tvTlSymbol, @NonNull TextView tvTransferType,
      @NonNull TextView tvVirtualCardItemAmount, @NonNull TextView tvVirtualCardItemDateTime,
      @NonNull TextView tvVirtualCardItemDescription, @NonNull TextView tvVirtualCardItemPassType,
      @NonNull TextView tvVirtualCardItemRouteNo) {
    this.rootView = rootView;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.tvTlSymbol = tvTlSymbol;
    this.tvTransferType = tvTransferType;
    this.tvVirtualCardItemAmount = tvVirtualCardItemAmount;
    this.tvVirtualCardItemDateTime = tvVirtualCardItemDateTime;
    this.tvVirtualCardItemDescription = tvVirtualCardItemDescription;
    this.tvVirtualCardItemPassType = tvVirtualCardItemPassType;
    this.tvVirtualCardItemRouteNo = tvVirtualCardItemRouteNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVirtualCardTransactionsPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes produce no layout params, and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVirtualCardTransactionsPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching is
    // left to the next step, and that step requires a non-null parent.
    View root = inflater.inflate(R.layout.item_virtual_card_transactions_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVirtualCardTransactionsPaymentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // The lookups run in field order and stop at the first null, so only one missing view is ever
    // reported. For example, if the first seven views exist but tvVirtualCardItemPassType does
    // not, id holds R.id.tvVirtualCardItemPassType at the break, and tvVirtualCardItemRouteNo is
    // never searched.
    missingId: {
      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = rootView.findViewById(id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = rootView.findViewById(id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.tvTlSymbol;
      TextView tvTlSymbol = rootView.findViewById(id);
      if (tvTlSymbol == null) {
        break missingId;
      }

      id = R.id.tvTransferType;
      TextView tvTransferType = rootView.findViewById(id);
      if (tvTransferType == null) {
        break missingId;
      }

      id = R.id.tvVirtualCardItemAmount;
      TextView tvVirtualCardItemAmount = rootView.findViewById(id);
      if (tvVirtualCardItemAmount == null) {
        break missingId;
      }

      id = R.id.tvVirtualCardItemDateTime;
      TextView tvVirtualCardItemDateTime = rootView.findViewById(id);
      if (tvVirtualCardItemDateTime == null) {
        break missingId;
      }

      id = R.id.tvVirtualCardItemDescription;
      TextView tvVirtualCardItemDescription = rootView.findViewById(id);
      if (tvVirtualCardItemDescription == null) {
        break missingId;
      }

      id = R.id.tvVirtualCardItemPassType;
      TextView tvVirtualCardItemPassType = rootView.findViewById(id);
      if (tvVirtualCardItemPassType == null) {
        break missingId;
      }

      id = R.id.tvVirtualCardItemRouteNo;
      TextView tvVirtualCardItemRouteNo = rootView.findViewById(id);
      if (tvVirtualCardItemRouteNo == null) {
        break missingId;
      }

      // This line is reached only after all nine lookups succeed. The root must be a
      // ConstraintLayout, or the cast throws.
      return new ItemVirtualCardTransactionsPaymentBinding((ConstraintLayout) rootView,
          constraintLayout2, constraintLayout3, tvTlSymbol, tvTransferType, tvVirtualCardItemAmount,
          tvVirtualCardItemDateTime, tvVirtualCardItemDescription, tvVirtualCardItemPassType,
          tvVirtualCardItemRouteNo);
    }
    // The ID is resolved to a readable resource name only on this failure path, so a successful
    // bind does no name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
