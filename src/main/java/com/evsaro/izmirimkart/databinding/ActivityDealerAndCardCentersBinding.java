/*
 * Holds typed references to the views of the dealer and card centers layout: three check boxes
 * with their row containers, a fragment container for the map, a progress indicator, and nested
 * bindings for an included header and bottom sheet. Instances come only from bind, which both
 * inflate overloads call once the view tree exists. bind resolves every required id under the
 * given root and throws a NullPointerException naming the first id it cannot find. All fields are
 * final and set once, so a binding stays tied to the single view tree it was built from.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ActivityDealerAndCardCentersBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which satisfies the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox chkCardCenter;

  @NonNull
  public final CheckBox chkDealers;

  @NonNull
  public final CheckBox chkKiosks;

  /**
   * A nested binding rather than a view, built by DealerBottomSheetBinding.bind from the included
   * layout's root, so its child views are reached through it.
   */
  @NonNull
  public final DealerBottomSheetBinding dealerBottomSheetInclude;

  @NonNull
  public final FragmentContainerView dealerMap;

  @NonNull
  public final LayoutHeaderBinding incHeader;

  @NonNull
  public final LinearLayout llCardCenters;

  @NonNull
  public final LinearLayout llDealers;

  @NonNull
  public final LinearLayout llKiosk;

  @NonNull
  public final CircularProgressIndicator progressBar;

  /**
   * Private, so bind is the only way to obtain an instance, and every argument has already been
   * checked for null there.
   */
  private ActivityDealerAndCardCentersBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox chkCardCenter, @NonNull CheckBox chkDealers, @NonNull CheckBox chkKiosks,
      @NonNull DealerBottomSheetBinding dealerBottomSheetInclude,
      @NonNull FragmentContainerView dealerMap, @NonNull LayoutHeaderBinding incHeader,
      @NonNull LinearLayout llCardCenters, @NonNull LinearLayout llDealers,
      @NonNull LinearLayout llKiosk, @NonNull CircularProgressIndicator progressBar) {
    this.rootView = rootView;
    this.chkCardCenter = chkCardCenter;
    this.chkDealers = chkDealers;
    this.chkKiosks = chkKiosks;
    this.dealerBottomSheetInclude = dealerBottomSheetInclude;
    this.dealerMap = dealerMap;
    this.incHeader = incHeader;
    this.llCardCenters = llCardCenters;
    this.llDealers = llDealers;
    this.llKiosk = llKiosk;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDealerAndCardCentersBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the root's layout_* attributes get no parent
    // LayoutParams until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDealerAndCardCentersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so that parent
    // can still supply LayoutParams while the view is added below by hand.
    View root = inflater.inflate(R.layout.activity_dealer_and_card_centers, parent, false);
    if (attachToParent) {
      // parent is @Nullable, but passing null together with attachToParent true makes this call
      // throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDealerAndCardCentersBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as an early exit: any failed lookup breaks out with id still holding
    // the id that failed, and only a complete pass reaches the return inside.
    missingId: {
      id = R.id.chk_card_center;
      CheckBox chkCardCenter = rootView.findViewById(id);
      if (chkCardCenter == null) {
        break missingId;
      }

      id = R.id.chk_dealers;
      CheckBox chkDealers = rootView.findViewById(id);
      if (chkDealers == null) {
        break missingId;
      }

      id = R.id.chk_kiosks;
      CheckBox chkKiosks = rootView.findViewById(id);
      if (chkKiosks == null) {
        break missingId;
      }

      // The include tag's id resolves to the included layout's root; a missing root stops binding
      // here, and otherwise the nested bind below checks that layout's own views and may throw
      // too.
      id = R.id.dealer_bottom_sheet_include;
      View dealerBottomSheetInclude = rootView.findViewById(id);
      if (dealerBottomSheetInclude == null) {
        break missingId;
      }
      DealerBottomSheetBinding binddealerBottomSheetInclude = DealerBottomSheetBinding.bind(dealerBottomSheetInclude);

      id = R.id.dealer_map;
      FragmentContainerView dealerMap = rootView.findViewById(id);
      if (dealerMap == null) {
        break missingId;
      }

      id = R.id.incHeader;
      View incHeader = rootView.findViewById(id);
      if (incHeader == null) {
        break missingId;
      }
      LayoutHeaderBinding binddincHeader = LayoutHeaderBinding.bind(incHeader);

      id = R.id.llCardCenters;
      LinearLayout llCardCenters = rootView.findViewById(id);
      if (llCardCenters == null) {
        break missingId;
      }

      id = R.id.llDealers;
      LinearLayout llDealers = rootView.findViewById(id);
      if (llDealers == null) {
        break missingId;
      }

      id = R.id.llKiosk;
      LinearLayout llKiosk = rootView.findViewById(id);
      if (llKiosk == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircularProgressIndicator progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must really be a ConstraintLayout, otherwise this cast throws ClassCastException
      // after all lookups have succeeded.
      return new ActivityDealerAndCardCentersBinding((ConstraintLayout) rootView, chkCardCenter,
          chkDealers, chkKiosks, binddealerBottomSheetInclude, dealerMap, binddincHeader,
          llCardCenters, llDealers, llKiosk, progressBar);
    }
    // getResourceName turns the numeric id into a readable name such as package:id/chk_dealers for
    // the message; an id unknown to these resources would throw Resources.NotFoundException here
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
