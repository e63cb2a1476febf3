/*
 * Holds the views of the item_physical_card layout, whose root is a CardView with a
 * ConstraintLayout and eight text views found under it. inflate builds the tree and hands its root
 * to bind, which checks each required child in turn and builds the holder only once all are found.
 * Any miss throws with the resource name of the first absent view. All fields are final, so a
 * holder always refers to one inflated tree.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

/**
 * Holder class for views of item_physical_card layout
 */
public final class ItemPhysicalCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same object as the root, because bind takes it from the root view itself rather
   * than by an id lookup.
   */
  @NonNull
  public final CardView cardViewVirtualCard;

  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final AppCompatTextView tvCardMifareNo;

  @NonNull
  public final AppCompatTextView tvCardName;

  @NonNull
  public final AppCompatTextView tvCardType;

  @NonNull
  public final TextView tvTopUpAmount;

  @NonNull
  public final TextView tvVirtalCardAmountSymbol;

  @NonNull
  public final TextView tvVirtualCardAmountExp;

  @NonNull
  public final TextView tvVirtualWaitingCardAmount;

  @NonNull
  public final TextView tvVirtulCardAmount;

  private ItemPhysicalCardBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewVirtualCard, @NonNull ConstraintLayout clCard,
      @NonNull AppCompatTextView tvCardMifareNo, @NonNull AppCompatTextView tvCardName,
      @NonNull AppCompatTextView tvCardType, @NonNull TextView tvTopUpAmount,
      @NonNull TextView tvVirtalCardAmountSymbol, @NonNull TextView tvVirtualCardAmountExp,
      @NonNull TextView tvVirtualWaitingCardAmount, @NonNull TextView tvVirtulCardAmount) {
    this.rootView = rootView;
    this.cardViewVirtualCard = cardViewVirtualCard;
    this.clCard = clCard;
    this.tvCardMifareNo = tvCardMifareNo;
    this.tvCardName = tvCardName;
    this.tvCardType = tvCardType;
    this.tvTopUpAmount = tvTopUpAmount;
    this.tvVirtalCardAmountSymbol = tvVirtalCardAmountSymbol;
    this.tvVirtualCardAmountExp = tvVirtualCardAmountExp;
    this.tvVirtualWaitingCardAmount = tvVirtualWaitingCardAmount;
    this.tvVirtulCardAmount = tvVirtulCardAmount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhysicalCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhysicalCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the CardView root instead of the parent, which bind
    // needs for its cast.
    View root = inflater.inflate(R.layout.item_physical_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhysicalCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a layout whose root is not a CardView fails here
      // with ClassCastException, ahead of any missing-view check.
      CardView cardViewVirtualCard = (CardView) rootView;

      // Each step assigns id before its lookup. On a miss, the break leaves id set to that view,
      // so only the first missing id in this order is reported.
      id = R.id.clCard;
      ConstraintLayout clCard = rootView.findViewById(id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.tvCardMifareNo;
      // findViewById is generic, so assigning its result to AppCompatTextView casts the found
      // view. A view of another class under this id throws ClassCastException instead of the
      // missing-view error.
      AppCompatTextView tvCardMifareNo = rootView.findViewById(id);
      if (tvCardMifareNo == null) {
        break missingId;
      }

      id = R.id.tvCardName;
      AppCompatTextView tvCardName = rootView.findViewById(id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tvCardType;
      AppCompatTextView tvCardType = rootView.findViewById(id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tvTopUpAmount;
      TextView tvTopUpAmount = rootView.findViewById(id);
      if (tvTopUpAmount == null) {
        break missingId;
      }

      id = R.id.tvVirtalCardAmountSymbol;
      TextView tvVirtalCardAmountSymbol = rootView.findViewById(id);
      if (tvVirtalCardAmountSymbol == null) {
        break missingId;
      }

      id = R.id.tvVirtualCardAmountExp;
      TextView tvVirtualCardAmountExp = rootView.findViewById(id);
      if (tvVirtualCardAmountExp == null) {
        break missingId;
      }

      id = R.id.tvVirtualWaitingCardAmount;
      TextView tvVirtualWaitingCardAmount = rootView.findViewById(id);
      if (tvVirtualWaitingCardAmount == null) {
        break missingId;
      }

      id = R.id.tvVirtulCardAmount;
      TextView tvVirtulCardAmount = rootView.findViewById(id);
      if (tvVirtulCardAmount == null) {
        break missingId;
      }

      // The root is passed twice: once as the private root and once as cardViewVirtualCard.
      return new ItemPhysicalCardBinding((CardView) rootView, cardViewVirtualCard, clCard,
          tvCardMifareNo, tvCardName, tvCardType, tvTopUpAmount, tvVirtalCardAmountSymbol,
          tvVirtualCardAmountExp, tvVirtualWaitingCardAmount, tvVirtulCardAmount);
    }
    // Reached only through a break. A layout lacking tvTopUpAmount, for instance, gives a message
    // ending in com.evsaro.izmirimkart:id/tvTopUpAmount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
