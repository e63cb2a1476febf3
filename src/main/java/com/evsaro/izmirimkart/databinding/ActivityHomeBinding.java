/*
 * Binds the home screen layout to typed fields: a search box, menu and QR buttons, a main card
 * area with virtual card texts, circular menu buttons and a nested binding for the included bottom
 * menu. Both inflate overloads build the view tree and hand it to bind, which is the only producer
 * of instances. bind searches the root for each required id in a fixed order and stops at the
 * first one missing, throwing a NullPointerException that names it. The root itself is exposed
 * twice, through getRoot and through homeContent, so the two always refer to the same object.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

/**
 * Every public field is final and non-null once bind has returned, so callers can use them without
 * null checks for as long as they keep the view tree.
 */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * The layout root; bind casts it to ConstraintLayout, and the same reference is also stored in
   * homeContent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatImageButton btnMenu;

  /**
   * Typed as AppCompatTextView, so the view carrying this id in the layout must be a text view or
   * subclass or bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView btnReadQr;

  @NonNull
  public final ConstraintLayout clMainCard;

  /**
   * Typed as LinearLayoutCompat; the name is taken from the layout id and does not reflect the
   * class.
   */
  @NonNull
  public final LinearLayoutCompat clMainCircualMenu;

  @NonNull
  public final ConstraintLayout clSearchBar;

  @NonNull
  public final ConstraintLayout clVirtualCardCreateView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatEditText etHomeSearch;

  @NonNull
  public final FrameLayout flReadQr;

  /**
   * Not looked up by id: bind assigns the root view here, so homeContent == getRoot() always
   * holds.
   */
  @NonNull
  public final ConstraintLayout homeContent;

  @NonNull
  public final AppCompatImageButton ibMenuCards;

  @NonNull
  public final AppCompatImageButton ibMenuContact;

  @NonNull
  public final AppCompatImageButton ibMenuInquiryBalance;

  @NonNull
  public final AppCompatImageView imageViewBgCard;

  @NonNull
  public final AppCompatImageView imgLogo;

  /**
   * A nested binding of the included bottom menu layout, whose child views are reached through
   * this object rather than through fields here.
   */
  @NonNull
  public final ViewMainBottomMenuBinding incBottomMenu;

  @NonNull
  public final ConstraintLayout llCityIcon;

  @NonNull
  public final LinearLayoutCompat llVirtualCardAmount;

  @NonNull
  public final AppCompatTextView tvVirtualCardAmount;

  @NonNull
  public final AppCompatTextView tvVirtualCardCreate;

  @NonNull
  public final AppCompatTextView tvVirtualCardText;

  /**
   * Private; only bind calls it, passing arguments in the same order as the field declarations, so
   * adding a view means changing the field, this signature and the call in bind together.
   */
  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageButton btnMenu,
      @NonNull AppCompatTextView btnReadQr, @NonNull ConstraintLayout clMainCard,
      @NonNull LinearLayoutCompat clMainCircualMenu, @NonNull ConstraintLayout clSearchBar,
      @NonNull ConstraintLayout clVirtualCardCreateView,
      @NonNull ConstraintLayout constraintLayout, @NonNull AppCompatEditText etHomeSearch,
      @NonNull FrameLayout flReadQr, @NonNull ConstraintLayout homeContent,
      @NonNull AppCompatImageButton ibMenuCards, @NonNull AppCompatImageButton ibMenuContact,
      @NonNull AppCompatImageButton ibMenuInquiryBalance,
      @NonNull AppCompatImageView imageViewBgCard, @NonNull AppCompatImageView imgLogo,
      @NonNull ViewMainBottomMenuBinding incBottomMenu, @NonNull ConstraintLayout llCityIcon,
      @NonNull LinearLayoutCompat llVirtualCardAmount,
      @NonNull AppCompatTextView tvVirtualCardAmount,
      @NonNull AppCompatTextView tvVirtualCardCreate,
      @NonNull AppCompatTextView tvVirtualCardText) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.btnMenu = btnMenu;
    this.btnReadQr = btnReadQr;
    this.clMainCard = clMainCard;
    this.clMainCircualMenu = clMainCircualMenu;
    this.clSearchBar = clSearchBar;
    this.clVirtualCardCreateView = clVirtualCardCreateView;
    this.constraintLayout = constraintLayout;
    this.etHomeSearch = etHomeSearch;
    this.flReadQr = flReadQr;
    this.homeContent = homeContent;
    this.ibMenuCards = ibMenuCards;
    this.ibMenuContact = ibMenuContact;
    this.ibMenuInquiryBalance = ibMenuInquiryBalance;
    this.imageViewBgCard = imageViewBgCard;
    this.imgLogo = imgLogo;
    this.incBottomMenu = incBottomMenu;
    this.llCityIcon = llCityIcon;
    this.llVirtualCardAmount = llVirtualCardAmount;
    this.tvVirtualCardAmount = tvVirtualCardAmount;
    this.tvVirtualCardCreate = tvVirtualCardCreate;
    this.tvVirtualCardText = tvVirtualCardText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is inflated with no parent, so its
    // layout_* attributes are not turned into LayoutParams until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding by hand below still lets parent supply
    // LayoutParams while keeping the returned root equal to the inflated layout root.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each missing view break out with id set to that view's id; reaching
    // the return inside means every lookup succeeded.
    missingId: {
      // Lookups run in a fixed order, so when several views are missing the exception always names
      // the earliest one in this sequence.
      id = R.id.appCompatImageView;
      // findViewById searches rootView and all of its descendants; the assignment to a typed local
      // casts the result, so a view of another class under this id throws ClassCastException
      // rather than breaking out.
      AppCompatImageView appCompatImageView = rootView.findViewById(id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      AppCompatImageButton btnMenu = rootView.findViewById(id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btnReadQr;
      AppCompatTextView btnReadQr = rootView.findViewById(id);
      if (btnReadQr == null) {
        break missingId;
      }

      id = R.id.clMainCard;
      ConstraintLayout clMainCard = rootView.findViewById(id);
      if (clMainCard == null) {
        break missingId;
      }

      id = R.id.clMainCircualMenu;
      LinearLayoutCompat clMainCircualMenu = rootView.findViewById(id);
      if (clMainCircualMenu == null) {
        break missingId;
      }

      id = R.id.clSearchBar;
      ConstraintLayout clSearchBar = rootView.findViewById(id);
      if (clSearchBar == null) {
        break missingId;
      }

      id = R.id.clVirtualCardCreateView;
      ConstraintLayout clVirtualCardCreateView = rootView.findViewById(id);
      if (clVirtualCardCreateView == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.et_home_search;
      AppCompatEditText etHomeSearch = rootView.findViewById(id);
      if (etHomeSearch == null) {
        break missingId;
      }

      id = R.id.flReadQr;
      FrameLayout flReadQr = rootView.findViewById(id);
      if (flReadQr == null) {
        break missingId;
      }

      // The root is reused rather than searched for, so there is no null check and id is not
      // updated; a root that is not a ConstraintLayout would throw ClassCastException here.
      ConstraintLayout homeContent = (ConstraintLayout) rootView;

      id = R.id.ibMenuCards;
      AppCompatImageButton ibMenuCards = rootView.findViewById(id);
      if (ibMenuCards == null) {
        break missingId;
      }

      id = R.id.ibMenuContact;
      AppCompatImageButton ibMenuContact = rootView.findViewById(id);
      if (ibMenuContact == null) {
        break missingId;
      }

      id = R.id.ibMenuInquiryBalance;
      AppCompatImageButton ibMenuInquiryBalance = rootView.findViewById(id);
      if (ibMenuInquiryBalance == null) {
        break missingId;
      }

      id = R.id.imageViewBgCard;
      AppCompatImageView imageViewBgCard = rootView.findViewById(id);
      if (imageViewBgCard == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      AppCompatImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      // The include's id yields the included layout's root; ViewMainBottomMenuBinding.bind then
      // checks that layout's own required views and can throw its own NullPointerException.
      id = R.id.incBottomMenu;
      View incBottomMenu = rootView.findViewById(id);
      if (incBottomMenu == null) {
        break missingId;
      }
      ViewMainBottomMenuBinding bindincBottomMenu = ViewMainBottomMenuBinding.bind(incBottomMenu);

      id = R.id.llCityIcon;
      ConstraintLayout llCityIcon = rootView.findViewById(id);
      if (llCityIcon == null) {
        break missingId;
      }

      id = R.id.llVirtualCardAmount;
      LinearLayoutCompat llVirtualCardAmount = rootView.findViewById(id);
      if (llVirtualCardAmount == null) {
        break missingId;
      }

      id = R.id.tvVirtualCardAmount;
      AppCompatTextView tvVirtualCardAmount = rootView.findViewById(id);
      if (tvVirtualCardAmount == null) {
        break missingId;
      }

      id = R.id.tvVirtualCardCreate;
      AppCompatTextView tvVirtualCardCreate = rootView.findViewById(id);
      if (tvVirtualCardCreate == null) {
        break missingId;
      }

      id = R.id.tvVirtualCardText;
      AppCompatTextView tvVirtualCardText = rootView.findViewById(id);
      if (tvVirtualCardText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout once more for the private rootView field, the same
      // object already held in homeContent.
      return new ActivityHomeBinding((ConstraintLayout) rootView, appCompatImageView, btnMenu,
          btnReadQr, clMainCard, clMainCircualMenu, clSearchBar, clVirtualCardCreateView,
          constraintLayout, etHomeSearch, flReadQr, homeContent, ibMenuCards, ibMenuContact,
          ibMenuInquiryBalance, imageViewBgCard, imgLogo, bindincBottomMenu, llCityIcon,
          llVirtualCardAmount, tvVirtualCardAmount, tvVirtualCardCreate, tvVirtualCardText);
    }
    // id still holds the failed lookup's id; getResourceName turns it into a package:type/name
    // string for the message, and an id unknown to these resources would throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
