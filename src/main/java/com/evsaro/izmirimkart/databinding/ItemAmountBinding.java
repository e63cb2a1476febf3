/*
 * Holds the views of the item_amount layout. Either inflate method builds the view tree and passes
 * its root to bind. bind finds the one required amount text view and stores it, with the
 * ConstraintLayout root, in final fields, throwing when the text view is absent.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holder class for views of item_amount layout
 */
public final class ItemAmountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView amountTextView;

  private ItemAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView amountTextView) {
    this.rootView = rootView;
    this.amountTextView = amountTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the item's own root, not the parent. A
    // given parent only supplies layout parameters, and the root is added to it in the next step
    // when requested.
    View root = inflater.inflate(R.layout.item_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAmountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.amount_text_view;
      MaterialTextView amountTextView = rootView.findViewById(id);
      if (amountTextView == null) {
        break missingId;
      }

      return new ItemAmountBinding((ConstraintLayout) rootView, amountTextView);
    }
    // Reached only through the break, with id naming the view that was not found, for example
    // com.evsaro.izmirimkart:id/amount_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
