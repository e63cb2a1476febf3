/*
 * Binds the home_menu_list_item layout, one menu row with an icon, a LinearLayout and a title, to
 * typed fields. inflate creates the row and passes it to bind, which requires all three ids and
 * otherwise throws, naming the first one missing. Where rows are built from a parent container,
 * the three-argument inflate with attachToParent false returns an unattached row that gets layout
 * params from the parent.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class HomeMenuListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgMenuItemIcon;

  /**
   * Its id names a dialog item although it sits in this menu row; the field name follows the id as
   * it is.
   */
  @NonNull
  public final LinearLayout llOtpBottomDialogItem;

  @NonNull
  public final TextView tvMenuItemTitle;

  private HomeMenuListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgMenuItemIcon, @NonNull LinearLayout llOtpBottomDialogItem,
      @NonNull TextView tvMenuItemTitle) {
    this.rootView = rootView;
    this.imgMenuItemIcon = imgMenuItemIcon;
    this.llOtpBottomDialogItem = llOtpBottomDialogItem;
    this.tvMenuItemTitle = tvMenuItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMenuListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMenuListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and false keeps the returned view as this row's root, not
    // the parent.
    View root = inflater.inflate(R.layout.home_menu_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMenuListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run icon, container, then title; id keeps the one that failed so the throw below can
    // name it.
    missingId: {
      id = R.id.img_menu_item_icon;
      AppCompatImageView imgMenuItemIcon = rootView.findViewById(id);
      if (imgMenuItemIcon == null) {
        break missingId;
      }

      id = R.id.ll_otp_bottom_dialog_item;
      LinearLayout llOtpBottomDialogItem = rootView.findViewById(id);
      if (llOtpBottomDialogItem == null) {
        break missingId;
      }

      id = R.id.tv_menu_item_title;
      TextView tvMenuItemTitle = rootView.findViewById(id);
      if (tvMenuItemTitle == null) {
        break missingId;
      }

      // The row's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new HomeMenuListItemBinding((ConstraintLayout) rootView, imgMenuItemIcon,
          llOtpBottomDialogItem, tvMenuItemTitle);
    }
    // getResourceName gives a name such as "com.evsaro.izmirimkart:id/tv_menu_item_title" when the
    // third lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
