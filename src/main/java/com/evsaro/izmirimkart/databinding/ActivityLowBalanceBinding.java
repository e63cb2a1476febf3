/*
 * Binds the low-balance screen layout, R.layout.activity_low_balance, into typed fields, two of
 * which are nested bindings for included layouts. inflate creates the view tree, bind looks up
 * each required id in order and builds the instance through the private constructor, and a missing
 * id ends in a NullPointerException naming it. The two include ids are found as plain View objects
 * and passed to LayoutHeaderBinding.bind and ViewSelectAmountBinding.bind, and their results are
 * stored in place of the views.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class ActivityLowBalanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLowBalanceCancel;

  @NonNull
  public final AppCompatButton btnLowBalanceOk;

  /**
   * Same object as rootView, exposed publicly under this name while rootView stays private.
   */
  @NonNull
  public final ConstraintLayout clLowBalanceMain;

  /**
   * A binding object rather than a view; it wraps the view found under the incHeader id.
   */
  @NonNull
  public final LayoutHeaderBinding incHeader;

  @NonNull
  public final ViewSelectAmountBinding incSelectAmount;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout llLowBalance;

  @NonNull
  public final LinearLayout llLowBalanceHaveNotify;

  @NonNull
  public final TextView tvLowBalanceHaveNotifyInfo;

  @NonNull
  public final TextView tvQrTicketsTitle;

  private ActivityLowBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLowBalanceCancel, @NonNull AppCompatButton btnLowBalanceOk,
      @NonNull ConstraintLayout clLowBalanceMain, @NonNull LayoutHeaderBinding incHeader,
      @NonNull ViewSelectAmountBinding incSelectAmount, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout linearLayout5, @NonNull LinearLayout llLowBalance,
      @NonNull LinearLayout llLowBalanceHaveNotify, @NonNull TextView tvLowBalanceHaveNotifyInfo,
      @NonNull TextView tvQrTicketsTitle) {
    this.rootView = rootView;
    this.btnLowBalanceCancel = btnLowBalanceCancel;
    this.btnLowBalanceOk = btnLowBalanceOk;
    this.clLowBalanceMain = clLowBalanceMain;
    this.incHeader = incHeader;
    this.incSelectAmount = incSelectAmount;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.llLowBalance = llLowBalance;
    this.llLowBalanceHaveNotify = llLowBalanceHaveNotify;
    this.tvLowBalanceHaveNotifyInfo = tvLowBalanceHaveNotifyInfo;
    this.tvQrTicketsTitle = tvQrTicketsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLowBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLowBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_low_balance, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it; the root is
    // added after inflation so bind receives the layout root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLowBalanceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_low_balance_cancel;
      AppCompatButton btnLowBalanceCancel = rootView.findViewById(id);
      if (btnLowBalanceCancel == null) {
        break missingId;
      }

      id = R.id.btn_low_balance_ok;
      AppCompatButton btnLowBalanceOk = rootView.findViewById(id);
      if (btnLowBalanceOk == null) {
        break missingId;
      }

      // No lookup is done for this field: the root itself is cast, so a root that is not a
      // ConstraintLayout throws ClassCastException here, before the remaining ids are checked.
      ConstraintLayout clLowBalanceMain = (ConstraintLayout) rootView;

      id = R.id.incHeader;
      // The include is looked up as a plain View because the type of its root comes from the
      // included layout; only its presence is checked here.
      View incHeader = rootView.findViewById(id);
      if (incHeader == null) {
        break missingId;
      }
      // Called right after the presence check, so anything this call throws is raised before the
      // ids that follow are looked up.
      LayoutHeaderBinding binding_incHeader = LayoutHeaderBinding.bind(incHeader);

      id = R.id.incSelectAmount;
      View incSelectAmount = rootView.findViewById(id);
      if (incSelectAmount == null) {
        break missingId;
      }
      // Same pattern as the header include: check the view is present, then bind it at once before
      // the next lookup.
      ViewSelectAmountBinding binding_incSelectAmount = ViewSelectAmountBinding.bind(incSelectAmount);

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = rootView.findViewById(id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = rootView.findViewById(id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.ll_low_balance;
      LinearLayout llLowBalance = rootView.findViewById(id);
      if (llLowBalance == null) {
        break missingId;
      }

      id = R.id.ll_low_balance_have_notify;
      LinearLayout llLowBalanceHaveNotify = rootView.findViewById(id);
      if (llLowBalanceHaveNotify == null) {
        break missingId;
      }

      id = R.id.tv_low_balance_have_notify_info;
      TextView tvLowBalanceHaveNotifyInfo = rootView.findViewById(id);
      if (tvLowBalanceHaveNotifyInfo == null) {
        break missingId;
      }

      id = R.id.tv_qr_tickets_title;
      TextView tvQrTicketsTitle = rootView.findViewById(id);
      if (tvQrTicketsTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups and both nested bind calls have returned;
      // clLowBalanceMain and the first argument are the same rootView object.
      return new ActivityLowBalanceBinding((ConstraintLayout) rootView, btnLowBalanceCancel,
          btnLowBalanceOk, clLowBalanceMain, binding_incHeader, binding_incSelectAmount,
          linearLayout4, linearLayout5, llLowBalance, llLowBalanceHaveNotify,
          tvLowBalanceHaveNotifyInfo, tvQrTicketsTitle);
    }
    // id holds the last value set before the break, so it names the missing view, such as
    // com.evsaro.izmirimkart:id/ll_low_balance if that layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
