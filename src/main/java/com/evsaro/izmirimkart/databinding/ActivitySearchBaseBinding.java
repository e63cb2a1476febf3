/*
 * Binds the search screen layout, a ConstraintLayout root with a search text field, four
 * guidelines, a linear layout, a RecyclerView and an included header, to final fields. The inflate
 * methods create the layout and pass its root to bind, which requires all eight ids to be present
 * and wraps the header in a LayoutHeaderBinding before it builds the instance.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class ActivitySearchBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etSearchBase;

  /**
   * Guidelines are required like the visible views, so taking any of the four out of the layout
   * makes bind throw.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * Nested binding made from the included header's root view, not the view itself.
   */
  @NonNull
  public final LayoutHeaderBinding incHeader;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final RecyclerView rvSearchBase;

  private ActivitySearchBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etSearchBase, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull Guideline guidelineTop, @NonNull LayoutHeaderBinding incHeader,
      @NonNull LinearLayout linearLayout5, @NonNull RecyclerView rvSearchBase) {
    this.rootView = rootView;
    this.etSearchBase = etSearchBase;
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.incHeader = incHeader;
    this.linearLayout5 = linearLayout5;
    this.rvSearchBase = rvSearchBase;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the root, not the parent, is returned and bound; the
    // parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_search_base, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBaseBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id and is reported below.
    int id;
    // Lookups stop at the first missing id in this order, so with both guideline_left and
    // rv_search_base absent, only guideline_left is named.
    missingId: {
      id = R.id.et_search_base;
      AppCompatEditText etSearchBase = (AppCompatEditText) rootView.findViewById(id);
      if (etSearchBase == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = (Guideline) rootView.findViewById(id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = (Guideline) rootView.findViewById(id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = (Guideline) rootView.findViewById(id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = (Guideline) rootView.findViewById(id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.incHeader;
      // No cast here, because the header view is only passed on to LayoutHeaderBinding.bind.
      View incHeader = rootView.findViewById(id);
      if (incHeader == null) {
        break missingId;
      }
      // If this call fails, linearLayout5 and rv_search_base are never looked up.
      LayoutHeaderBinding binding_incHeader = LayoutHeaderBinding.bind(incHeader);

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.rv_search_base;
      RecyclerView rvSearchBase = (RecyclerView) rootView.findViewById(id);
      if (rvSearchBase == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned views; the cast of rootView assumes the
      // layout's root is a ConstraintLayout.
      return new ActivitySearchBaseBinding((ConstraintLayout) rootView, etSearchBase,
          guidelineBottom, guidelineLeft, guidelineRight, guidelineTop, binding_incHeader,
          linearLayout5, rvSearchBase);
    }
    // Converts the id left by the failed step into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
