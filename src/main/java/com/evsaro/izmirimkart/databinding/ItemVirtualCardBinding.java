/*
 * Binds the item_virtual_card layout to six typed view fields, and has the same view set as
 * ItemUserCardBinding apart from the arrow button's ID, btnRightArrow. The inflate overloads build
 * the view tree and then delegate to bind. bind is also usable on its own with a tree that already
 * exists, and it fails fast if any expected child is absent. The object keeps no other state, and
 * its fields never change after construction.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class ItemVirtualCardBinding implements ViewBinding {
  /**
   * This holds the root passed to bind, and getRoot returns it. The other fields are children that
   * findViewById located somewhere beneath or at this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnRightArrow;

  @NonNull
  public final ConstraintLayout clVirtualCardCreateView;

  @NonNull
  public final AppCompatImageView imageViewBgCard;

  @NonNull
  public final LinearLayoutCompat llVirtualCardAmount;

  @NonNull
  public final AppCompatTextView tvCardAmount;

  @NonNull
  public final AppCompatTextView tvCardText;

  private ItemVirtualCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnRightArrow,
      @NonNull ConstraintLayout clVirtualCardCreateView,
      @NonNull AppCompatImageView imageViewBgCard,
      @NonNull LinearLayoutCompat llVirtualCardAmount, @NonNull AppCompatTextView tvCardAmount,
      @NonNull AppCompatTextView tvCardText) {
    this.rootView = rootView;
    this.btnRightArrow = btnRightArrow;
    this.clVirtualCardCreateView = clVirtualCardCreateView;
    this.imageViewBgCard = imageViewBgCard;
    this.llVirtualCardAmount = llVirtualCardAmount;
    this.tvCardAmount = tvCardAmount;
    this.tvCardText = tvCardText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVirtualCardBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a shortcut with no parent and no attaching, so the root receives no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVirtualCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent but is told not to attach, so it still derives layout params
    // from the parent. Attaching is done manually just below, which means parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_virtual_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVirtualCardBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // The labeled block is a single exit for every failed lookup. id is overwritten before each
    // search, so after a break it holds the first missing view's ID. If all five earlier views
    // exist and only tvCardText is absent, id equals R.id.tvCardText when control reaches the
    // throw.
    missingId: {
      id = R.id.btnRightArrow;
      AppCompatImageButton btnRightArrow = rootView.findViewById(id);
      if (btnRightArrow == null) {
        break missingId;
      }

      id = R.id.clVirtualCardCreateView;
      ConstraintLayout clVirtualCardCreateView = rootView.findViewById(id);
      if (clVirtualCardCreateView == null) {
        break missingId;
      }

      id = R.id.imageViewBgCard;
      AppCompatImageView imageViewBgCard = rootView.findViewById(id);
      if (imageViewBgCard == null) {
        break missingId;
      }

      id = R.id.llVirtualCardAmount;
      LinearLayoutCompat llVirtualCardAmount = rootView.findViewById(id);
      if (llVirtualCardAmount == null) {
        break missingId;
      }

      id = R.id.tvCardAmount;
      AppCompatTextView tvCardAmount = rootView.findViewById(id);
      if (tvCardAmount == null) {
        break missingId;
      }

      id = R.id.tvCardText;
      AppCompatTextView tvCardText = rootView.findViewById(id);
      if (tvCardText == null) {
        break missingId;
      }

      // All six views are non-null at this point. The cast throws ClassCastException unless the
      // bound root is a ConstraintLayout.
      return new ItemVirtualCardBinding((ConstraintLayout) rootView, btnRightArrow,
          clVirtualCardCreateView, imageViewBgCard, llVirtualCardAmount, tvCardAmount, tvCardText);
    }
    // The numeric ID is turned into its resource name so the message identifies the missing view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
