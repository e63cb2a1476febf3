/*
 * Binds the fragment_selectable_amount layout: a ConstraintLayout root holding a Material
 * TextInputLayout and a RecyclerView. inflate creates the tree and passes it to bind, which
 * requires both views and throws, naming the missing id, if either is absent.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentSelectableAmountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the Material text field wrapper; its edit text is a child view and is not bound
   * separately here.
   */
  @NonNull
  public final TextInputLayout customInputLayout;

  @NonNull
  public final RecyclerView selectAmountRecycler;

  private FragmentSelectableAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout customInputLayout, @NonNull RecyclerView selectAmountRecycler) {
    this.rootView = rootView;
    this.customInputLayout = customInputLayout;
    this.selectAmountRecycler = selectAmountRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectableAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectableAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root; the parent, if any, supplies only
    // layout params.
    View root = inflater.inflate(R.layout.fragment_selectable_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectableAmountBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Two lookups in order, custom_input_layout then select_amount_recycler; if both are missing,
    // only the first is reported.
    missingId: {
      id = R.id.custom_input_layout;
      TextInputLayout customInputLayout = rootView.findViewById(id);
      if (customInputLayout == null) {
        break missingId;
      }

      id = R.id.select_amount_recycler;
      RecyclerView selectAmountRecycler = rootView.findViewById(id);
      if (selectAmountRecycler == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout for this cast to succeed.
      return new FragmentSelectableAmountBinding((ConstraintLayout) rootView, customInputLayout,
          selectAmountRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
