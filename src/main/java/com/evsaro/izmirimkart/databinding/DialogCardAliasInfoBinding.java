/*
 * Wraps the dialog_card_alias_info layout in typed fields: a ConstraintLayout root holding an
 * image, a close button and a header container. Both inflate methods end in bind, which finds
 * every view once, so the fields stay non-null for the object's whole life.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;
import com.google.android.material.button.MaterialButton;

public final class DialogCardAliasInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cardInfoImage;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final ConstraintLayout headerContainer;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private DialogCardAliasInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cardInfoImage, @NonNull MaterialButton closeButton,
      @NonNull ConstraintLayout headerContainer) {
    this.rootView = rootView;
    this.cardInfoImage = cardInfoImage;
    this.closeButton = closeButton;
    this.headerContainer = headerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCardAliasInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCardAliasInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused here and done by hand below, so root is the layout's own root
    // rather than the parent. The parent only supplies layout params. A true flag with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_card_alias_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCardAliasInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.card_info_image;
      AppCompatImageView cardInfoImage = (AppCompatImageView) rootView.findViewById(id);
      if (cardInfoImage == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialButton closeButton = (MaterialButton) rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.header_container;
      ConstraintLayout headerContainer = (ConstraintLayout) rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      // The root is cast only after the lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException even when all three children exist.
      return new DialogCardAliasInfoBinding((ConstraintLayout) rootView, cardInfoImage,
          closeButton, headerContainer);
    }
    // Reached only by a break. id still holds the view that was not found, and getResourceName
    // gives it in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
