/*
 * Binds the widgets of the view_virtual_card layout to typed final fields. inflate builds the tree
 * and hands it to bind, or bind can be called directly on an existing tree. The root must itself
 * be a CardView. That root fills both the root slot and cardViewVirtualCard, while eleven further
 * children are found by id in a fixed order. The binding is built only if every lookup succeeds;
 * otherwise bind throws with the name of the first missing id.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class ViewVirtualCardBinding implements ViewBinding {
  /**
   * Holds the same object as cardViewVirtualCard, since bind passes the one cast root for both.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Not looked up by id: it is the root view itself, so it can never be the reported missing view.
   */
  @NonNull
  public final CardView cardViewVirtualCard;

  @NonNull
  public final AppCompatImageButton imgBtnFaq;

  @NonNull
  public final LinearLayoutCompat llNfcControl;

  /**
   * Typed as a plain LinearLayout, unlike llNfcControl, so the view under this id must be a
   * LinearLayout or subclass or binding fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout llVirtualCardAmount;

  @NonNull
  public final SwitchCompat swHceNfcControl;

  @NonNull
  public final AppCompatTextView tvNfcUseInfo;

  @NonNull
  public final TextView tvVirtalCardAmountSymbol;

  @NonNull
  public final TextView tvVirtualCardCreateFr;

  @NonNull
  public final TextView tvVirtualCardNameLastName;

  @NonNull
  public final TextView tvVirtualCardNo;

  @NonNull
  public final TextView tvVirtualCardType;

  @NonNull
  public final TextView tvVirtulCardAmount;

  /**
   * Private, so instances come only from bind, after all lookups succeeded; every public field is
   * therefore non-null.
   */
  private ViewVirtualCardBinding(@NonNull CardView rootView, @NonNull CardView cardViewVirtualCard,
      @NonNull AppCompatImageButton imgBtnFaq, @NonNull LinearLayoutCompat llNfcControl,
      @NonNull LinearLayout llVirtualCardAmount, @NonNull SwitchCompat swHceNfcControl,
      @NonNull AppCompatTextView tvNfcUseInfo, @NonNull TextView tvVirtalCardAmountSymbol,
      @NonNull TextView tvVirtualCardCreateFr, @NonNull TextView tvVirtualCardNameLastName,
      @NonNull TextView tvVirtualCardNo, @NonNull TextView tvVirtualCardType,
      @NonNull TextView tvVirtulCardAmount) {
    this.rootView = rootView;
    this.cardViewVirtualCard = cardViewVirtualCard;
    this.imgBtnFaq = imgBtnFaq;
    this.llNfcControl = llNfcControl;
    this.llVirtualCardAmount = llVirtualCardAmount;
    this.swHceNfcControl = swHceNfcControl;
    this.tvNfcUseInfo = tvNfcUseInfo;
    this.tvVirtalCardAmountSymbol = tvVirtalCardAmountSymbol;
    this.tvVirtualCardCreateFr = tvVirtualCardCreateFr;
    this.tvVirtualCardNameLastName = tvVirtualCardNameLastName;
    this.tvVirtualCardNo = tvVirtualCardNo;
    this.tvVirtualCardType = tvVirtualCardType;
    this.tvVirtulCardAmount = tvVirtulCardAmount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVirtualCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVirtualCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the code below; the parent only shapes the root's layout params.
    // A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_virtual_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The tree is bound whether or not it was attached, so a missing required child still throws
    // after it has been added to the parent.
    return bind(root);
  }

  /**
   * Each found child is cast to its field's declared type on assignment, so an id pointing at a
   * different widget class throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ViewVirtualCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Breaking out skips the return and leaves id set to the first id not found.
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView fails at once with
      // ClassCastException.
      CardView cardViewVirtualCard = (CardView) rootView;

      // Lookups stop at the first miss. If imgBtnFaq and tvVirtualCardNo are both absent, only
      // R.id.imgBtnFaq is reported.
      id = R.id.imgBtnFaq;
      AppCompatImageButton imgBtnFaq = rootView.findViewById(id);
      if (imgBtnFaq == null) {
        break missingId;
      }

      id = R.id.llNfcControl;
      LinearLayoutCompat llNfcControl = rootView.findViewById(id);
      if (llNfcControl == null) {
        break missingId;
      }

      id = R.id.llVirtualCardAmount;
      LinearLayout llVirtualCardAmount = rootView.findViewById(id);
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

      id = R.id.tvVirtalCardAmountSymbol;
      TextView tvVirtalCardAmountSymbol = rootView.findViewById(id);
      if (tvVirtalCardAmountSymbol == null) {
        break missingId;
      }

      id = R.id.tvVirtualCardCreateFr;
      TextView tvVirtualCardCreateFr = rootView.findViewById(id);
      if (tvVirtualCardCreateFr == null) {
        break missingId;
      }

      id = R.id.tvVirtualCardNameLastName;
      TextView tvVirtualCardNameLastName = rootView.findViewById(id);
      if (tvVirtualCardNameLastName == null) {
        break missingId;
      }

      id = R.id.tvVirtualCardNo;
      TextView tvVirtualCardNo = rootView.findViewById(id);
      if (tvVirtualCardNo == null) {
        break missingId;
      }

      id = R.id.tvVirtualCardType;
      TextView tvVirtualCardType = rootView.findViewById(id);
      if (tvVirtualCardType == null) {
        break missingId;
      }

      id = R.id.tvVirtulCardAmount;
      TextView tvVirtulCardAmount = rootView.findViewById(id);
      if (tvVirtulCardAmount == null) {
        break missingId;
      }

      // The root is cast again here and passed twice, once as rootView and once as
      // cardViewVirtualCard.
      return new ViewVirtualCardBinding((CardView) rootView, cardViewVirtualCard, imgBtnFaq,
          llNfcControl, llVirtualCardAmount, swHceNfcControl, tvNfcUseInfo, tvVirtalCardAmountSymbol,
          tvVirtualCardCreateFr, tvVirtualCardNameLastName, tvVirtualCardNo, tvVirtualCardType,
          tvVirtulCardAmount);
    }
    // Resolves the numeric id to its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
