/*
 * Gives typed access to the views of the item_user_card layout, so callers do not have to look
 * each one up. A caller either inflates the layout through an inflate overload or passes an
 * existing view tree to bind. Both paths end in bind, which looks up six child views by ID and
 * builds the object only when every lookup succeeds. The object keeps no other state, and its
 * fields never change after construction.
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

public final class ItemUserCardBinding implements ViewBinding {
  /**
   * This is the exact view handed to bind, cast to ConstraintLayout, and getRoot returns it. It is
   * the view a caller adds to a container or displays.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnPhyRightArrow;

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

  private ItemUserCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnPhyRightArrow,
      @NonNull ConstraintLayout clVirtualCardCreateView,
      @NonNull AppCompatImageView imageViewBgCard,
      @NonNull LinearLayoutCompat llVirtualCardAmount,
      @NonNull AppCompatTextView tvCardAmount, @NonNull AppCompatTextView tvCardText) {
    this.rootView = rootView;
    this.btnPhyRightArrow = btnPhyRightArrow;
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
  public static ItemUserCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no layout params for the root, so the layout_*
    // attributes on the root element are ignored and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params from the parent
    // without adding the view. The add happens below only when asked for, and in that case parent
    // must be non-null.
    View root = inflater.inflate(R.layout.item_user_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserCardBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id on the first view that
    // was not found. For example, if btnPhyRightArrow and clVirtualCardCreateView are found but
    // imageViewBgCard is absent, the block exits there, the last three lookups never run, and the
    // message names imageViewBgCard.
    missingId: {
      id = R.id.btnPhyRightArrow;
      AppCompatImageButton btnPhyRightArrow = rootView.findViewById(id);
      if (btnPhyRightArrow == null) {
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

      // This line is reached only when all six lookups returned non-null. The cast requires the
      // root passed in to be a ConstraintLayout.
      return new ItemUserCardBinding((ConstraintLayout) rootView, btnPhyRightArrow,
          clVirtualCardCreateView, imageViewBgCard, llVirtualCardAmount, tvCardAmount, tvCardText);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception says
    // which view is missing rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
