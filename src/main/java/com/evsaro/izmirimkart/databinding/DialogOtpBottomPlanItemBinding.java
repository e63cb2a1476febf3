/*
 * Wraps the dialog_otp_bottom_plan_item layout, whose LinearLayout root holds one image, three
 * nested LinearLayouts and two TextViews, and exposes each child as a typed final field. Both
 * inflate overloads lead into bind, which looks up every required child by id. It then either
 * builds the binding or throws, naming the first id it could not find. Callers read the public
 * fields once inflate or bind returns, and those fields never change after construction.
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
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null once a
 * caller holds one.
 */
public final class DialogOtpBottomPlanItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgOtpBottomDialogItem;

  @NonNull
  public final LinearLayout llDialogBottomPlanItem;

  @NonNull
  public final LinearLayout llDialogBottomPlanItemLastLayout;

  @NonNull
  public final LinearLayout llOtpBottomDialogItem;

  @NonNull
  public final TextView tvOtpBottomDialogDesc;

  @NonNull
  public final TextView tvOtpBottomDialogTime;

  private DialogOtpBottomPlanItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgOtpBottomDialogItem, @NonNull LinearLayout llDialogBottomPlanItem,
      @NonNull LinearLayout llDialogBottomPlanItemLastLayout,
      @NonNull LinearLayout llOtpBottomDialogItem, @NonNull TextView tvOtpBottomDialogDesc,
      @NonNull TextView tvOtpBottomDialogTime) {
    this.rootView = rootView;
    this.imgOtpBottomDialogItem = imgOtpBottomDialogItem;
    this.llDialogBottomPlanItem = llDialogBottomPlanItem;
    this.llDialogBottomPlanItemLastLayout = llDialogBottomPlanItemLastLayout;
    this.llOtpBottomDialogItem = llOtpBottomDialogItem;
    this.tvOtpBottomDialogDesc = tvOtpBottomDialogDesc;
    this.tvOtpBottomDialogTime = tvOtpBottomDialogTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOtpBottomPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place getRoot() wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOtpBottomPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent; parent still supplies layout params, and any attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_otp_bottom_plan_item, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtpBottomPlanItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.img_otp_bottom_dialog_item;
      ImageView imgOtpBottomDialogItem = rootView.findViewById(id);
      if (imgOtpBottomDialogItem == null) {
        break missingId;
      }

      id = R.id.ll_dialog_bottom_plan_item;
      LinearLayout llDialogBottomPlanItem = rootView.findViewById(id);
      if (llDialogBottomPlanItem == null) {
        break missingId;
      }

      id = R.id.ll_dialog_bottom_plan_item_last_layout;
      LinearLayout llDialogBottomPlanItemLastLayout = rootView.findViewById(id);
      if (llDialogBottomPlanItemLastLayout == null) {
        break missingId;
      }

      id = R.id.ll_otp_bottom_dialog_item;
      LinearLayout llOtpBottomDialogItem = rootView.findViewById(id);
      if (llOtpBottomDialogItem == null) {
        break missingId;
      }

      id = R.id.tv_otp_bottom_dialog_desc;
      TextView tvOtpBottomDialogDesc = rootView.findViewById(id);
      if (tvOtpBottomDialogDesc == null) {
        break missingId;
      }

      id = R.id.tv_otp_bottom_dialog_time;
      TextView tvOtpBottomDialogTime = rootView.findViewById(id);
      if (tvOtpBottomDialogTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; binding any other view type
      // throws ClassCastException even when every child is found.
      return new DialogOtpBottomPlanItemBinding((LinearLayout) rootView, imgOtpBottomDialogItem,
          llDialogBottomPlanItem, llDialogBottomPlanItemLastLayout, llOtpBottomDialogItem,
          tvOtpBottomDialogDesc, tvOtpBottomDialogTime);
    }
    // Reached only through a break. Lookups run in field order, so if img_otp_bottom_dialog_item
    // and tv_otp_bottom_dialog_time are both missing, only the first is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
