/*
 * Gives typed access to the four views of the item_walkthrough layout: a ConstraintLayout
 * Guideline, an image and two text views. Inflation and direct binding both end in bind. bind
 * looks up each child by ID and builds the object only if all four are present. The object keeps
 * no other state, and its fields never change after construction.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class ItemWalkthroughBinding implements ViewBinding {
  /**
   * This is the bound root, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline is a view in the tree, so findViewById finds it like any other child, and bind
   * requires it to be present.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView imageWalkThrough;

  @NonNull
  public final AppCompatTextView tvWalkThroughExp;

  @NonNull
  public final AppCompatTextView tvWalkThroughTitle;

  private ItemWalkthroughBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull AppCompatImageView imageWalkThrough, @NonNull AppCompatTextView tvWalkThroughExp,
      @NonNull AppCompatTextView tvWalkThroughTitle) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.imageWalkThrough = imageWalkThrough;
    this.tvWalkThroughExp = tvWalkThroughExp;
    this.tvWalkThroughTitle = tvWalkThroughTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalkthroughBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root's layout_* attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalkthroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied for layout params only. The view is attached separately below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_walkthrough, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalkthroughBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // id is set before each search, so when a lookup returns null it already names that view. If
    // the guideline is missing, no other lookup runs and the message names guideline.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageWalkThrough;
      AppCompatImageView imageWalkThrough = rootView.findViewById(id);
      if (imageWalkThrough == null) {
        break missingId;
      }

      id = R.id.tvWalkThroughExp;
      AppCompatTextView tvWalkThroughExp = rootView.findViewById(id);
      if (tvWalkThroughExp == null) {
        break missingId;
      }

      id = R.id.tvWalkThroughTitle;
      AppCompatTextView tvWalkThroughTitle = rootView.findViewById(id);
      if (tvWalkThroughTitle == null) {
        break missingId;
      }

      // This line is reached only with all four views found. The cast requires the root to be a
      // ConstraintLayout.
      return new ItemWalkthroughBinding((ConstraintLayout) rootView, guideline, imageWalkThrough,
          tvWalkThroughExp, tvWalkThroughTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
