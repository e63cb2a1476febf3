/*
 * Binds the activity_nfc_near_topup layout, a LinearLayout root holding a button, an icon, a
 * bottom container and three text views, to typed final fields. The inflate overloads build the
 * layout and hand its root to bind, which looks up each id in turn and throws on the first one
 * missing, so any returned object has every field set.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class ActivityNfcNearTopupBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the given root, so binding a root of another class
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCardinfoQuery;

  @NonNull
  public final AppCompatImageView imgNfcIcon;

  @NonNull
  public final ConstraintLayout llInqBalanceBottom;

  @NonNull
  public final AppCompatTextView tvNfcNearTopUp;

  @NonNull
  public final AppCompatTextView tvTopUpInstructionInfo;

  @NonNull
  public final AppCompatTextView tvTopUpSuccess;

  private ActivityNfcNearTopupBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCardinfoQuery, @NonNull AppCompatImageView imgNfcIcon,
      @NonNull ConstraintLayout llInqBalanceBottom, @NonNull AppCompatTextView tvNfcNearTopUp,
      @NonNull AppCompatTextView tvTopUpInstructionInfo,
      @NonNull AppCompatTextView tvTopUpSuccess) {
    this.rootView = rootView;
    this.btnCardinfoQuery = btnCardinfoQuery;
    this.imgNfcIcon = imgNfcIcon;
    this.llInqBalanceBottom = llInqBalanceBottom;
    this.tvNfcNearTopUp = tvNfcNearTopUp;
    this.tvTopUpInstructionInfo = tvTopUpInstructionInfo;
    this.tvTopUpSuccess = tvTopUpSuccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNfcNearTopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNfcNearTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is the layout's root rather than parent; parent
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_nfc_near_topup, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNfcNearTopupBinding bind(@NonNull View rootView) {
    int id;
    // A failed check breaks to the throw after this block; id then holds the identifier that was
    // not found, so the message names the first missing view in this lookup order.
    missingId: {
      id = R.id.btn_cardinfo_query;
      AppCompatButton btnCardinfoQuery = rootView.findViewById(id);
      if (btnCardinfoQuery == null) {
        break missingId;
      }

      id = R.id.imgNfcIcon;
      AppCompatImageView imgNfcIcon = rootView.findViewById(id);
      if (imgNfcIcon == null) {
        break missingId;
      }

      id = R.id.llInqBalanceBottom;
      ConstraintLayout llInqBalanceBottom = rootView.findViewById(id);
      if (llInqBalanceBottom == null) {
        break missingId;
      }

      id = R.id.tvNfcNearTopUp;
      AppCompatTextView tvNfcNearTopUp = rootView.findViewById(id);
      if (tvNfcNearTopUp == null) {
        break missingId;
      }

      id = R.id.tvTopUpInstructionInfo;
      AppCompatTextView tvTopUpInstructionInfo = rootView.findViewById(id);
      if (tvTopUpInstructionInfo == null) {
        break missingId;
      }

      id = R.id.tvTopUpSuccess;
      AppCompatTextView tvTopUpSuccess = rootView.findViewById(id);
      if (tvTopUpSuccess == null) {
        break missingId;
      }

      // Every reference here has passed its null check; the root is cast rather than looked up.
      return new ActivityNfcNearTopupBinding((LinearLayout) rootView, btnCardinfoQuery, imgNfcIcon,
          llInqBalanceBottom, tvNfcNearTopUp, tvTopUpInstructionInfo, tvTopUpSuccess);
    }
    // getResourceName turns the int id into package:type/name form, for example
    // com.evsaro.izmirimkart:id/tvTopUpSuccess when that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
