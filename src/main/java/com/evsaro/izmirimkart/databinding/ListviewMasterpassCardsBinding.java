/*
 * Gives typed access to a card-list row whose root is a MaterialCardView containing a remove
 * ImageButton, an icon ImageView, an inner LinearLayout and two TextViews for card name and
 * number. inflate builds the view tree from the layout resource and hands it to bind, and bind can
 * also be called on a view inflated elsewhere, such as a recycled row. bind verifies all five
 * children before constructing the binding, so a returned instance never holds a null field and a
 * layout missing any id fails at once.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;
import com.google.android.material.card.MaterialCardView;

public final class ListviewMasterpassCardsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton btnListviewMasterpassCardRemove;

  @NonNull
  public final ImageView imgListviewKartIslemleriMasterpassCardIcon;

  /**
   * Found by id inside the card; it cannot be the root itself, since the root is a
   * MaterialCardView and not a LinearLayout.
   */
  @NonNull
  public final LinearLayout llListviewMainMasterpassCards;

  @NonNull
  public final TextView tvListviewKartIslemleriMasterpassCardName;

  @NonNull
  public final TextView tvListviewKartIslemleriMasterpassCardNumber;

  private ListviewMasterpassCardsBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton btnListviewMasterpassCardRemove,
      @NonNull ImageView imgListviewKartIslemleriMasterpassCardIcon,
      @NonNull LinearLayout llListviewMainMasterpassCards,
      @NonNull TextView tvListviewKartIslemleriMasterpassCardName,
      @NonNull TextView tvListviewKartIslemleriMasterpassCardNumber) {
    this.rootView = rootView;
    this.btnListviewMasterpassCardRemove = btnListviewMasterpassCardRemove;
    this.imgListviewKartIslemleriMasterpassCardIcon = imgListviewKartIslemleriMasterpassCardIcon;
    this.llListviewMainMasterpassCards = llListviewMainMasterpassCards;
    this.tvListviewKartIslemleriMasterpassCardName = tvListviewKartIslemleriMasterpassCardName;
    this.tvListviewKartIslemleriMasterpassCardNumber = tvListviewKartIslemleriMasterpassCardNumber;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewMasterpassCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewMasterpassCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView keeps layout params from the
    // parent while always running bind on the new row itself, not on the parent that inflate would
    // return if it attached.
    View root = inflater.inflate(R.layout.listview_masterpass_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewMasterpassCardsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Checks go in field order from the remove button to the number text; id always holds the last
    // id tried, so the exception names the first missing view only.
    missingId: {
      id = R.id.btn_listview_masterpass_card_remove;
      ImageButton btnListviewMasterpassCardRemove = rootView.findViewById(id);
      if (btnListviewMasterpassCardRemove == null) {
        break missingId;
      }

      id = R.id.img_listview_kart_islemleri_masterpass_card_icon;
      ImageView imgListviewKartIslemleriMasterpassCardIcon = rootView.findViewById(id);
      if (imgListviewKartIslemleriMasterpassCardIcon == null) {
        break missingId;
      }

      id = R.id.ll_listview_main_masterpass_cards;
      LinearLayout llListviewMainMasterpassCards = rootView.findViewById(id);
      if (llListviewMainMasterpassCards == null) {
        break missingId;
      }

      id = R.id.tv_listview_kart_islemleri_masterpass_card_name;
      TextView tvListviewKartIslemleriMasterpassCardName = rootView.findViewById(id);
      if (tvListviewKartIslemleriMasterpassCardName == null) {
        break missingId;
      }

      id = R.id.tv_listview_kart_islemleri_masterpass_card_number;
      TextView tvListviewKartIslemleriMasterpassCardNumber = rootView.findViewById(id);
      if (tvListviewKartIslemleriMasterpassCardNumber == null) {
        break missingId;
      }

      // The cast means bind accepts only a MaterialCardView root; any other root type throws
      // ClassCastException here, after all five lookups have succeeded.
      return new ListviewMasterpassCardsBinding((MaterialCardView) rootView,
          btnListviewMasterpassCardRemove, imgListviewKartIslemleriMasterpassCardIcon,
          llListviewMainMasterpassCards, tvListviewKartIslemleriMasterpassCardName,
          tvListviewKartIslemleriMasterpassCardNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
