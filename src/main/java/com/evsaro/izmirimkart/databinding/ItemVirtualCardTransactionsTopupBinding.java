/*
 * Binds the item_virtual_card_transactions_topup layout to six typed view references: two
 * ConstraintLayouts and four TextViews. Its field set is a subset of the payment item binding's,
 * without the transfer type, pass type and route views. Both inflate overloads end in bind. bind
 * checks each child in turn and either builds the object or throws with the first missing ID. The
 * object keeps no other state, and its fields never change after construction.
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

public final class ItemVirtualCardTransactionsTopupBinding implements ViewBinding {
  /**
   * getRoot returns this view, which is the one passed to bind. The public fields are its
   * descendants and are never null once construction succeeds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final TextView tvTlSymbol;

  @NonNull
  public final TextView tvVirtualCardItemAmount;

  @NonNull
  public final TextView tvVirtualCardItemDateTime;

  @NonNull
  public final TextView tvVirtualCardItemDescription;

  private ItemVirtualCardTransactionsTopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3,
      @NonNull TextView tvTlSymbol, @NonNull TextView tvVirtualCardItemAmount,
      @NonNull TextView tvVirtualCardItemDateTime,
      @NonNull TextView tvVirtualCardItemDescription) {
    this.rootView = rootView;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.tvTlSymbol = tvTlSymbol;
    this.tvVirtualCardItemAmount = tvVirtualCardItemAmount;
    this.tvVirtualCardItemDateTime = tvVirtualCardItemDateTime;
    this.tvVirtualCardItemDescription = tvVirtualCardItemDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVirtualCardTransactionsTopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent, so no parent-based layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVirtualCardTransactionsTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true the view is added
    // manually on the next line, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_virtual_card_transactions_topup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVirtualCardTransactionsTopupBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still set
    // to the view it was seeking. If tvVirtualCardItemAmount is the first absent view, for
    // example, the block exits after four lookups and the message names that ID.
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

      // All six lookups succeeded. The cast requires the root view to be a ConstraintLayout.
      return new ItemVirtualCardTransactionsTopupBinding((ConstraintLayout) rootView,
          constraintLayout2, constraintLayout3, tvTlSymbol, tvVirtualCardItemAmount,
          tvVirtualCardItemDateTime, tvVirtualCardItemDescription);
    }
    // getResourceName gives the package:type/entry form of the ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
