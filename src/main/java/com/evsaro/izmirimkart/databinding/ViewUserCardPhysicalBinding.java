/*
 * Binds the widgets of the view_user_card_physical layout to typed final fields, so callers can
 * reach them without their own lookups. Callers either call inflate, which builds the view tree
 * and passes it to bind, or call bind directly on a tree they already have. bind looks up twelve
 * child views by id in a fixed order and builds the binding only when all of them are found.
 * Otherwise it throws with the resource name of the first missing id.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class ViewUserCardPhysicalBinding implements ViewBinding {
  /**
   * The top view of the layout, handed out by getRoot. bind casts whatever view it is given to
   * ConstraintLayout, so any other root type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnCardSetting;

  @NonNull
  public final ConstraintLayout clVcardBottom;

  @NonNull
  public final ConstraintLayout clVirtualCardCreateView;

  @NonNull
  public final AppCompatImageView imageViewBgCard;

  @NonNull
  public final LinearLayoutCompat llVirtualCardAmount;

  @NonNull
  public final LinearLayoutCompat llWaitingControl;

  @NonNull
  public final AppCompatTextView tvCardAmount;

  @NonNull
  public final AppCompatTextView tvCardNo;

  @NonNull
  public final AppCompatTextView tvCardText;

  @NonNull
  public final AppCompatTextView tvCardType;

  @NonNull
  public final AppCompatTextView tvWaitingCardAmount;

  @NonNull
  public final AppCompatTextView tvWaitingText;

  private ViewUserCardPhysicalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnCardSetting, @NonNull ConstraintLayout clVcardBottom,
      @NonNull ConstraintLayout clVirtualCardCreateView, @NonNull AppCompatImageView imageViewBgCard,
      @NonNull LinearLayoutCompat llVirtualCardAmount, @NonNull LinearLayoutCompat llWaitingControl,
      @NonNull AppCompatTextView tvCardAmount, @NonNull AppCompatTextView tvCardNo,
      @NonNull AppCompatTextView tvCardText, @NonNull AppCompatTextView tvCardType,
      @NonNull AppCompatTextView tvWaitingCardAmount, @NonNull AppCompatTextView tvWaitingText) {
    this.rootView = rootView;
    this.btnCardSetting = btnCardSetting;
    this.clVcardBottom = clVcardBottom;
    this.clVirtualCardCreateView = clVirtualCardCreateView;
    this.imageViewBgCard = imageViewBgCard;
    this.llVirtualCardAmount = llVirtualCardAmount;
    this.llWaitingControl = llWaitingControl;
    this.tvCardAmount = tvCardAmount;
    this.tvCardNo = tvCardNo;
    this.tvCardText = tvCardText;
    this.tvCardType = tvCardType;
    this.tvWaitingCardAmount = tvWaitingCardAmount;
    this.tvWaitingText = tvWaitingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserCardPhysicalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root's layout params are not resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserCardPhysicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent is passed only so the root's layout params are
    // built for it. Attaching is done by hand just below, so a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.view_user_card_physical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs the same way whether or not the root was attached, so an inflated layout
    // missing a required id still throws.
    return bind(root);
  }

  /**
   * The view's own type is not checked until the final constructor call. Each child is also cast
   * to its field's type as it is found, so an id bound to a different widget class throws
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ViewUserCardPhysicalBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // A break skips the return and leaves id holding the id that was not found.
    missingId: {
      // Lookups run in this order and stop at the first miss. If both tvCardNo and tvWaitingText
      // are absent, id ends as R.id.tvCardNo and only that one is reported.
      id = R.id.btnCardSetting;
      AppCompatImageButton btnCardSetting = rootView.findViewById(id);
      if (btnCardSetting == null) {
        break missingId;
      }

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

      id = R.id.llVirtualCardAmount;
      LinearLayoutCompat llVirtualCardAmount = rootView.findViewById(id);
      if (llVirtualCardAmount == null) {
        break missingId;
      }

      id = R.id.llWaitingControl;
      LinearLayoutCompat llWaitingControl = rootView.findViewById(id);
      if (llWaitingControl == null) {
        break missingId;
      }

      id = R.id.tvCardAmount;
      AppCompatTextView tvCardAmount = rootView.findViewById(id);
      if (tvCardAmount == null) {
        break missingId;
      }

      id = R.id.tvCardNo;
      AppCompatTextView tvCardNo = rootView.findViewById(id);
      if (tvCardNo == null) {
        break missingId;
      }

      id = R.id.tvCardText;
      AppCompatTextView tvCardText = rootView.findViewById(id);
      if (tvCardText == null) {
        break missingId;
      }

      id = R.id.tvCardType;
      AppCompatTextView tvCardType = rootView.findViewById(id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tvWaitingCardAmount;
      AppCompatTextView tvWaitingCardAmount = rootView.findViewById(id);
      if (tvWaitingCardAmount == null) {
        break missingId;
      }

      id = R.id.tvWaitingText;
      AppCompatTextView tvWaitingText = rootView.findViewById(id);
      if (tvWaitingText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root itself must be a ConstraintLayout
      // here.
      return new ViewUserCardPhysicalBinding((ConstraintLayout) rootView, btnCardSetting,
          clVcardBottom, clVirtualCardCreateView, imageViewBgCard, llVirtualCardAmount,
          llWaitingControl, tvCardAmount, tvCardNo, tvCardText, tvCardType, tvWaitingCardAmount,
          tvWaitingText);
    }
    // Turns the numeric id into its full resource name so the message names the view rather than a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
