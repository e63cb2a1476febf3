/*
 * Gives typed access to a menu list item whose root is a ConstraintLayout holding an icon
 * ImageView, a LinearLayout and a title TextView. All creation goes through bind, which fetches
 * each child by id in turn and throws NullPointerException naming the first absent one, so an
 * instance is only built when all three exist.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class MainMenuListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgMenuItemIcon;

  /**
   * Found by its own id inside the item like the other children; binding fails if the menu layout
   * lacks this id.
   */
  @NonNull
  public final LinearLayout llOtpBottomDialogItem;

  @NonNull
  public final TextView tvMenuItemTitle;

  private MainMenuListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgMenuItemIcon, @NonNull LinearLayout llOtpBottomDialogItem,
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
  public static MainMenuListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMenuListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately by addView so that bind always receives the inflated item
    // itself, whatever attachToParent is.
    View root = inflater.inflate(R.layout.main_menu_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMenuListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.img_menu_item_icon;
      ImageView imgMenuItemIcon = rootView.findViewById(id);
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

      // The cast requires the root to be a ConstraintLayout; binding a view of another type throws
      // ClassCastException even when all three children exist.
      return new MainMenuListItemBinding((ConstraintLayout) rootView, imgMenuItemIcon,
          llOtpBottomDialogItem, tvMenuItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
