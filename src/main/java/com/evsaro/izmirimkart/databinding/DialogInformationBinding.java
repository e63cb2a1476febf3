/*
 * Gives typed access to the dialog_information layout: an OK button, an icon, a LinearLayout, and
 * title and message text views under a ConstraintLayout root. Callers either call inflate, which
 * builds the tree and then calls bind, or call bind on a view they already hold. bind checks that
 * all five children exist before building the instance. The button and both text views use the
 * same ids as the dialog_error binding, so the two classes look up those ids in different layouts.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class DialogInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnInformationDialogOk;

  @NonNull
  public final AppCompatImageView imgDialogIcon;

  @NonNull
  public final LinearLayout llDialogColor;

  @NonNull
  public final TextView tvInformationDialogMessage;

  @NonNull
  public final TextView tvInformationDialogTitle;

  private DialogInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnInformationDialogOk,
      @NonNull AppCompatImageView imgDialogIcon, @NonNull LinearLayout llDialogColor,
      @NonNull TextView tvInformationDialogMessage, @NonNull TextView tvInformationDialogTitle) {
    this.rootView = rootView;
    this.btnInformationDialogOk = btnInformationDialogOk;
    this.imgDialogIcon = imgDialogIcon;
    this.llDialogColor = llDialogColor;
    this.tvInformationDialogMessage = tvInformationDialogMessage;
    this.tvInformationDialogTitle = tvInformationDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root's layout parameters are not set from any
    // parent here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater, so the inflated root is returned rather than
    // parent. The root is then added to parent in the next step, which fails if parent is null
    // while attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInformationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null result breaks here with id naming that view, and
    // the remaining views are not searched.
    missingId: {
      id = R.id.btnInformationDialogOk;
      AppCompatButton btnInformationDialogOk = (AppCompatButton) rootView.findViewById(id);
      if (btnInformationDialogOk == null) {
        break missingId;
      }

      id = R.id.imgDialogIcon;
      AppCompatImageView imgDialogIcon = (AppCompatImageView) rootView.findViewById(id);
      if (imgDialogIcon == null) {
        break missingId;
      }

      id = R.id.llDialogColor;
      LinearLayout llDialogColor = (LinearLayout) rootView.findViewById(id);
      if (llDialogColor == null) {
        break missingId;
      }

      id = R.id.tvInformationDialogMessage;
      TextView tvInformationDialogMessage = (TextView) rootView.findViewById(id);
      if (tvInformationDialogMessage == null) {
        break missingId;
      }

      id = R.id.tvInformationDialogTitle;
      TextView tvInformationDialogTitle = (TextView) rootView.findViewById(id);
      if (tvInformationDialogTitle == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout uses another
      // root type.
      return new DialogInformationBinding((ConstraintLayout) rootView, btnInformationDialogOk,
          imgDialogIcon, llDialogColor, tvInformationDialogMessage, tvInformationDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
