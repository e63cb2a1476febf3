/*
 * Binds a header layout with a ConstraintLayout root that holds a search text field, an arrow
 * image and a LinearLayout container. bind resolves the three by ID in that order. It either
 * returns a binding with all of them or throws a NullPointerException naming the first ID it
 * cannot find. Both inflate overloads build the tree and then rely on bind for that check.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class BottomSheetHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etBottomSheetHeaderSearch;

  @NonNull
  public final ImageView imgBottomSheetArrow;

  @NonNull
  public final LinearLayout llDealerBottomSheetHeader;

  private BottomSheetHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etBottomSheetHeaderSearch, @NonNull ImageView imgBottomSheetArrow,
      @NonNull LinearLayout llDealerBottomSheetHeader) {
    this.rootView = rootView;
    this.etBottomSheetHeaderSearch = etBottomSheetHeaderSearch;
    this.imgBottomSheetArrow = imgBottomSheetArrow;
    this.llDealerBottomSheetHeader = llDealerBottomSheetHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but not into it gives correct layout params, while the returned
    // view stays this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_bottom_sheet_header_search;
      AppCompatEditText etBottomSheetHeaderSearch = rootView.findViewById(id);
      if (etBottomSheetHeaderSearch == null) {
        break missingId;
      }

      id = R.id.img_bottom_sheet_arrow;
      ImageView imgBottomSheetArrow = rootView.findViewById(id);
      if (imgBottomSheetArrow == null) {
        break missingId;
      }

      // The LinearLayout is a child found by ID, not the root, so a missing container stops the
      // binding like any other missing view.
      id = R.id.ll_dealer_bottom_sheet_header;
      LinearLayout llDealerBottomSheetHeader = rootView.findViewById(id);
      if (llDealerBottomSheetHeader == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast still requires the layout's root
      // to be a ConstraintLayout.
      return new BottomSheetHeaderBinding((ConstraintLayout) rootView, etBottomSheetHeaderSearch,
          imgBottomSheetArrow, llDealerBottomSheetHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
