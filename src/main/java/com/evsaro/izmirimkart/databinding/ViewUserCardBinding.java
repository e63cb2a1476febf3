/*
 * Binds the view_user_card layout: a ConstraintLayout root with two nested ConstraintLayouts, an
 * image view, two LinearLayoutCompat containers, a SwitchCompat and four AppCompatTextViews, all
 * found by ID. Callers either call inflate, which creates the tree and then binds it, or call bind
 * on a tree they already hold. bind checks the ten IDs in field order and returns a binding only
 * when all are present; otherwise it throws NullPointerException with the first missing ID's
 * resource name. The fields are final, so the view references never change after construction.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class ViewUserCardBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, whose return type is the concrete
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clVcardBottom;

  @NonNull
  public final ConstraintLayout clVirtualCardCreateView;

  @NonNull
  public final AppCompatImageView imageViewBgCard;

  @NonNull
  public final LinearLayoutCompat llNfcControl;

  @NonNull
  public final LinearLayoutCompat llVirtualCardAmount;

  @NonNull
  public final SwitchCompat swHceNfcControl;

  @NonNull
  public final AppCompatTextView tvNfcUseInfo;

  @NonNull
  public final AppCompatTextView tvVirtualCardNo;

  @NonNull
  public final AppCompatTextView tvVirtualCardText;

  @NonNull
  public final AppCompatTextView tvVirtulCardAmount;

  /**
   * Private: instances come only from bind, which has already checked that every child view was
   * found.
   */
  private ViewUserCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVcardBottom,
      @NonNull ConstraintLayout clVirtualCardCreateView, @NonNull AppCompatImageView imageViewBgCard,
      @NonNull LinearLayoutCompat llNfcControl, @NonNull LinearLayoutCompat llVirtualCardAmount,
      @NonNull SwitchCompat swHceNfcControl, @NonNull AppCompatTextView tvNfcUseInfo,
      @NonNull AppCompatTextView tvVirtualCardNo, @NonNull AppCompatTextView tvVirtualCardText,
      @NonNull AppCompatTextView tvVirtulCardAmount) {
    this.rootView = rootView;
    this.clVcardBottom = clVcardBottom;
    this.clVirtualCardCreateView = clVirtualCardCreateView;
    this.imageViewBgCard = imageViewBgCard;
    this.llNfcControl = llNfcControl;
    this.llVirtualCardAmount = llVirtualCardAmount;
    this.swHceNfcControl = swHceNfcControl;
    this.tvNfcUseInfo = tvNfcUseInfo;
    this.tvVirtualCardNo = tvVirtualCardNo;
    this.tvVirtualCardText = tvVirtualCardText;
    this.tvVirtulCardAmount = tvVirtulCardAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; nothing is added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the layout root, which bind then
    // casts. Attachment follows only when requested.
    View root = inflater.inflate(R.layout.view_user_card, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserCardBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block. Because id was set just before each lookup, the
    // code after the block knows which view was absent.
    missingId: {
      id = R.id.clVcardBottom;
      ConstraintLayout clVcardBottom = rootView.findViewById(id);
      if (clVcardBottom == null) {
        break missingId;
      }

      id = R.id.clVirtualCardCreateView;
      ConstraintLayout clVirtualCardCreateView = rootView.findViewById(id);
      if (clVirtualCardCreateView == null) {
        break missingId;
      }

      id = R.id.imageViewBgCard;
      AppCompatImageView imageViewBgCard = rootView.findViewById(id);
      if (imageViewBgCard == null) {
        break missingId;
      }

      id = R.id.llNfcControl;
      LinearLayoutCompat llNfcControl = rootView.findViewById(id);
      if (llNfcControl == null) {
        break missingId;
      }

      id = R.id.llVirtualCardAmount;
      LinearLayoutCompat llVirtualCardAmount = rootView.findViewById(id);
      if (llVirtualCardAmount == null) {
        break missingId;
      }

      id = R.id.swHceNfcControl;
      SwitchCompat swHceNfcControl = rootView.findViewById(id);
      if (swHceNfcControl == null) {
        break missingId;
      }

      id = R.id.tvNfcUseInfo;
      AppCompatTextView tvNfcUseInfo = rootView.findViewById(id);
      if (tvNfcUseInfo == null) {
        break missingId;
      }

      id = R.id.tvVirtualCardNo;
      AppCompatTextView tvVirtualCardNo = rootView.findViewById(id);
      if (tvVirtualCardNo == null) {
        break missingId;
      }

      id = R.id.tvVirtualCardText;
      AppCompatTextView tvVirtualCardText = rootView.findViewById(id);
      if (tvVirtualCardText == null) {
        break missingId;
      }

      id = R.id.tvVirtulCardAmount;
      AppCompatTextView tvVirtulCardAmount = rootView.findViewById(id);
      if (tvVirtulCardAmount == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point. The root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ViewUserCardBinding((ConstraintLayout) rootView, clVcardBottom,
          clVirtualCardCreateView, imageViewBgCard, llNfcControl, llVirtualCardAmount,
          swHceNfcControl, tvNfcUseInfo, tvVirtualCardNo, tvVirtualCardText, tvVirtulCardAmount);
    }
    // For example, if every ID through swHceNfcControl is found but tvNfcUseInfo is not, id holds
    // R.id.tvNfcUseInfo and its name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
