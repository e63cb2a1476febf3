/*
 * Binds the dealer_bottom_sheet layout: a LinearLayout root with an included header and a
 * RecyclerView. bind first finds the included header view and wraps it with
 * BottomSheetHeaderBinding.bind, then finds the RecyclerView. If either view is missing, it throws
 * a NullPointerException naming that id. The root is also exposed as dealerBottomSheet.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class DealerBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the included header, so the header's views are reached through this object rather
   * than through direct fields here.
   */
  @NonNull
  public final BottomSheetHeaderBinding bottomSheetHeaderInclude;

  @NonNull
  public final LinearLayout dealerBottomSheet;

  @NonNull
  public final RecyclerView rvDealerBottomList;

  private DealerBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull BottomSheetHeaderBinding bottomSheetHeaderInclude,
      @NonNull LinearLayout dealerBottomSheet, @NonNull RecyclerView rvDealerBottomList) {
    this.rootView = rootView;
    this.bottomSheetHeaderInclude = bottomSheetHeaderInclude;
    this.dealerBottomSheet = dealerBottomSheet;
    this.rvDealerBottomList = rvDealerBottomList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealerBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null. The view is added by hand so that
    // inflate still returns the sheet root.
    View root = inflater.inflate(R.layout.dealer_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealerBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_sheet_header_include;
      // The include is fetched as a plain View because the nested binding, not this class,
      // resolves its children.
      View bottomSheetHeaderInclude = rootView.findViewById(id);
      if (bottomSheetHeaderInclude == null) {
        break missingId;
      }
      // Runs before the RecyclerView check, so the header is bound even when bind later fails on
      // rv_dealer_bottom_list.
      BottomSheetHeaderBinding binding_bottomSheetHeaderInclude = BottomSheetHeaderBinding.bind(bottomSheetHeaderInclude);

      // The root is reused without a lookup. The cast throws ClassCastException if the root is not
      // a LinearLayout.
      LinearLayout dealerBottomSheet = (LinearLayout) rootView;

      id = R.id.rv_dealer_bottom_list;
      RecyclerView rvDealerBottomList = (RecyclerView) rootView.findViewById(id);
      if (rvDealerBottomList == null) {
        break missingId;
      }

      return new DealerBottomSheetBinding((LinearLayout) rootView,
          binding_bottomSheetHeaderInclude, dealerBottomSheet, rvDealerBottomList);
    }
    // The message carries the full resource name of the missing id, for example
    // "com.evsaro.izmirimkart:id/rv_dealer_bottom_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
