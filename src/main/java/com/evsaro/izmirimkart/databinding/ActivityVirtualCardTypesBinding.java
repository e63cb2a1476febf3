/*
 * Binds the activity_virtual_card_types layout using the same pattern in a smaller form. inflate
 * loads the layout with attachToRoot false, optionally adds it to the parent, and hands the root
 * to bind. bind checks five ids in order, wrapping the included header in a LayoutHeaderBinding,
 * and throws a NullPointerException naming the first id it cannot find.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class ActivityVirtualCardTypesBinding implements ViewBinding {
  /**
   * The root must be a ConstraintLayout. bind casts to it only after all lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutHeaderBinding incHeader;

  @NonNull
  public final LinearLayoutCompat llCardsTitle;

  @NonNull
  public final RecyclerView rvVirtualCards;

  @NonNull
  public final TextView tvCardsTitle;

  @NonNull
  public final TextView tvCardsTitleSub;

  private ActivityVirtualCardTypesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutHeaderBinding incHeader, @NonNull LinearLayoutCompat llCardsTitle,
      @NonNull RecyclerView rvVirtualCards, @NonNull TextView tvCardsTitle,
      @NonNull TextView tvCardsTitleSub) {
    this.rootView = rootView;
    this.incHeader = incHeader;
    this.llCardsTitle = llCardsTitle;
    this.rvVirtualCards = rvVirtualCards;
    this.tvCardsTitle = tvCardsTitle;
    this.tvCardsTitleSub = tvCardsTitleSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVirtualCardTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVirtualCardTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_virtual_card_types, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVirtualCardTypesBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the error path reports the one that failed. For example, a
    // layout without tvCardsTitleSub passes four checks, and the message ends with
    // id/tvCardsTitleSub.
    missingId: {
      id = R.id.incHeader;
      View incHeader = rootView.findViewById(id);
      if (incHeader == null) {
        break missingId;
      }
      LayoutHeaderBinding binding_incHeader = LayoutHeaderBinding.bind(incHeader);

      id = R.id.llCardsTitle;
      // The generic findViewById casts on assignment, so a view of a different class under
      // llCardsTitle throws ClassCastException here rather than failing the null check.
      LinearLayoutCompat llCardsTitle = rootView.findViewById(id);
      if (llCardsTitle == null) {
        break missingId;
      }

      id = R.id.rvVirtualCards;
      RecyclerView rvVirtualCards = rootView.findViewById(id);
      if (rvVirtualCards == null) {
        break missingId;
      }

      id = R.id.tvCardsTitle;
      TextView tvCardsTitle = rootView.findViewById(id);
      if (tvCardsTitle == null) {
        break missingId;
      }

      id = R.id.tvCardsTitleSub;
      TextView tvCardsTitleSub = rootView.findViewById(id);
      if (tvCardsTitleSub == null) {
        break missingId;
      }

      return new ActivityVirtualCardTypesBinding((ConstraintLayout) rootView, binding_incHeader,
          llCardsTitle, rvVirtualCards, tvCardsTitle, tvCardsTitleSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
