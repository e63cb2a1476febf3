/*
 * Wraps the top-up amount screen, whose layout root is a ScrollView, holding the top-up button,
 * the commission and info rows, and nested bindings for the header, the amount selector and two
 * card views. The inflate methods create the view tree and hand it to bind, which searches that
 * tree by id, wraps each included layout in its own binding class and throws with the first id it
 * cannot find. The root ScrollView is stored twice, as the private root and as the public
 * scrollView field.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityVirtualCardAmountBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnVirtualCardTopUp;

  @NonNull
  public final LayoutHeaderBinding incHeader;

  @NonNull
  public final ViewSelectAmountBinding incSelectAmount;

  /**
   * Unlike the other inc-prefixed fields this holds the ConstraintLayout itself rather than a
   * binding, so this class gives no typed access to its children.
   */
  @NonNull
  public final ConstraintLayout incViewCards;

  @NonNull
  public final ViewUserCardPhysicalBinding incViewPhyCard;

  @NonNull
  public final ViewUserCardBinding incViewVirtualCard;

  @NonNull
  public final LinearLayout llVirtualCardCommission;

  @NonNull
  public final LinearLayout llVirtualCardInfo;

  /**
   * The same object that getRoot returns; bind takes it from the root view, not from an id lookup.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvVirtualCardAmountCommissionText;

  @NonNull
  public final TextView tvVirtualCardAmountCommissionValue;

  /**
   * Private, so only bind creates instances, and only after every lookup succeeded; arguments are
   * stored unchanged.
   */
  private ActivityVirtualCardAmountBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnVirtualCardTopUp, @NonNull LayoutHeaderBinding incHeader,
      @NonNull ViewSelectAmountBinding incSelectAmount, @NonNull ConstraintLayout incViewCards,
      @NonNull ViewUserCardPhysicalBinding incViewPhyCard,
      @NonNull ViewUserCardBinding incViewVirtualCard,
      @NonNull LinearLayout llVirtualCardCommission, @NonNull LinearLayout llVirtualCardInfo,
      @NonNull ScrollView scrollView, @NonNull TextView tvVirtualCardAmountCommissionText,
      @NonNull TextView tvVirtualCardAmountCommissionValue) {
    this.rootView = rootView;
    this.btnVirtualCardTopUp = btnVirtualCardTopUp;
    this.incHeader = incHeader;
    this.incSelectAmount = incSelectAmount;
    this.incViewCards = incViewCards;
    this.incViewPhyCard = incViewPhyCard;
    this.incViewVirtualCard = incViewVirtualCard;
    this.llVirtualCardCommission = llVirtualCardCommission;
    this.llVirtualCardInfo = llVirtualCardInfo;
    this.scrollView = scrollView;
    this.tvVirtualCardAmountCommissionText = tvVirtualCardAmountCommissionText;
    this.tvVirtualCardAmountCommissionValue = tvVirtualCardAmountCommissionValue;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVirtualCardAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVirtualCardAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned only because false is passed here; attaching through the
    // inflater would return the parent, which bind could not search as the screen's root.
    View root = inflater.inflate(R.layout.activity_virtual_card_amount, parent, false);
    // Requires a non-null parent whenever attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVirtualCardAmountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If incSelectAmount is the first missing view, the button and header lookups succeed and the
    // header is wrapped, then id becomes R.id.incSelectAmount, findViewById returns null and the
    // break carries that id to the error message.
    missingId: {
      id = R.id.btnVirtualCardTopUp;
      MaterialButton btnVirtualCardTopUp = rootView.findViewById(id);
      if (btnVirtualCardTopUp == null) {
        break missingId;
      }

      id = R.id.incHeader;
      View incHeader = rootView.findViewById(id);
      if (incHeader == null) {
        break missingId;
      }
      LayoutHeaderBinding binding_incHeader = LayoutHeaderBinding.bind(incHeader);

      id = R.id.incSelectAmount;
      View incSelectAmount = rootView.findViewById(id);
      if (incSelectAmount == null) {
        break missingId;
      }
      ViewSelectAmountBinding binding_incSelectAmount = ViewSelectAmountBinding.bind(incSelectAmount);

      id = R.id.incViewCards;
      ConstraintLayout incViewCards = rootView.findViewById(id);
      if (incViewCards == null) {
        break missingId;
      }

      id = R.id.incViewPhyCard;
      View incViewPhyCard = rootView.findViewById(id);
      if (incViewPhyCard == null) {
        break missingId;
      }
      // The physical card include is wrapped by ViewUserCardPhysicalBinding while the virtual card
      // include below uses ViewUserCardBinding, so each id must sit on a layout matching its
      // binding class.
      ViewUserCardPhysicalBinding binding_incViewPhyCard = ViewUserCardPhysicalBinding.bind(incViewPhyCard);

      id = R.id.incViewVirtualCard;
      View incViewVirtualCard = rootView.findViewById(id);
      if (incViewVirtualCard == null) {
        break missingId;
      }
      ViewUserCardBinding binding_incViewVirtualCard = ViewUserCardBinding.bind(incViewVirtualCard);

      id = R.id.llVirtualCardCommission;
      LinearLayout llVirtualCardCommission = rootView.findViewById(id);
      if (llVirtualCardCommission == null) {
        break missingId;
      }

      id = R.id.llVirtualCardInfo;
      LinearLayout llVirtualCardInfo = rootView.findViewById(id);
      if (llVirtualCardInfo == null) {
        break missingId;
      }

      // No lookup or null check here: the view passed in is the scroll view itself, and the cast
      // throws ClassCastException if the layout root is another type.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.tvVirtualCardAmountCommissionText;
      TextView tvVirtualCardAmountCommissionText = rootView.findViewById(id);
      if (tvVirtualCardAmountCommissionText == null) {
        break missingId;
      }

      id = R.id.tvVirtualCardAmountCommissionValue;
      TextView tvVirtualCardAmountCommissionValue = rootView.findViewById(id);
      if (tvVirtualCardAmountCommissionValue == null) {
        break missingId;
      }

      // Reached only after all ten id lookups succeeded; the root is cast again here for the
      // private root field.
      return new ActivityVirtualCardAmountBinding((ScrollView) rootView, btnVirtualCardTopUp,
          binding_incHeader, binding_incSelectAmount, incViewCards, binding_incViewPhyCard,
          binding_incViewVirtualCard, llVirtualCardCommission, llVirtualCardInfo, scrollView,
          tvVirtualCardAmountCommissionText, tvVirtualCardAmountCommissionValue);
    }
    // Maps the numeric id kept from the failed lookup to its resource name, so the message reads
    // as the id written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
