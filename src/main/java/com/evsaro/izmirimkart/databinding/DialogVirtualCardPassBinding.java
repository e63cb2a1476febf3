/*
 * Holds the views of the dialog_virtual_card_pass layout: a ConstraintLayout root with an OK
 * button, three TextViews (harcananBakiye, harcananBakiyeInfo, kalanBakiye) and the status image
 * imgPassStatus. inflate builds the tree with the optional parent's layout parameters and then
 * passes the root to bind. bind checks each view in turn and creates the instance through the
 * private constructor only when all five are present.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class DialogVirtualCardPassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnVirtualCardPassDialogOk;

  @NonNull
  public final TextView harcananBakiye;

  @NonNull
  public final TextView harcananBakiyeInfo;

  @NonNull
  public final AppCompatImageView imgPassStatus;

  @NonNull
  public final TextView kalanBakiye;

  private DialogVirtualCardPassBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnVirtualCardPassDialogOk, @NonNull TextView harcananBakiye,
      @NonNull TextView harcananBakiyeInfo, @NonNull AppCompatImageView imgPassStatus,
      @NonNull TextView kalanBakiye) {
    this.rootView = rootView;
    this.btnVirtualCardPassDialogOk = btnVirtualCardPassDialogOk;
    this.harcananBakiye = harcananBakiye;
    this.harcananBakiyeInfo = harcananBakiyeInfo;
    this.imgPassStatus = imgPassStatus;
    this.kalanBakiye = kalanBakiye;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVirtualCardPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVirtualCardPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root; attaching, when
    // requested, happens on the next line and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_virtual_card_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVirtualCardPassBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // After a break, id still holds the id of the first lookup that came back null, and the code
    // after the block turns it into the exception message; if harcanan_bakiye is missing, the
    // later views are never looked up.
    missingId: {
      id = R.id.btn_virtual_card_pass_dialog_ok;
      Button btnVirtualCardPassDialogOk = rootView.findViewById(id);
      if (btnVirtualCardPassDialogOk == null) {
        break missingId;
      }

      id = R.id.harcanan_bakiye;
      TextView harcananBakiye = rootView.findViewById(id);
      if (harcananBakiye == null) {
        break missingId;
      }

      id = R.id.harcanan_bakiye_info;
      TextView harcananBakiyeInfo = rootView.findViewById(id);
      if (harcananBakiyeInfo == null) {
        break missingId;
      }

      // This id is camel case, unlike its neighbours, and the lookup uses it exactly as written,
      // so the layout must declare it the same way.
      id = R.id.imgPassStatus;
      AppCompatImageView imgPassStatus = rootView.findViewById(id);
      if (imgPassStatus == null) {
        break missingId;
      }

      id = R.id.kalan_bakiye;
      TextView kalanBakiye = rootView.findViewById(id);
      if (kalanBakiye == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout and throws ClassCastException otherwise.
      return new DialogVirtualCardPassBinding((ConstraintLayout) rootView, btnVirtualCardPassDialogOk, harcananBakiye, harcananBakiyeInfo, imgPassStatus, kalanBakiye);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
