/*
 * Binds the dialog_custom_information layout: a RelativeLayout root with a title image and text, a
 * message, and a single OK button in a button container. inflate produces the view tree and passes
 * its root to bind. bind resolves six children by ID and reuses the root as rlDciMain. It either
 * returns the complete binding or throws, naming the first missing ID.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class DialogCustomInformationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnDciOk;

  @NonNull
  public final ImageView imgDciTitle;

  @NonNull
  public final RelativeLayout rlDciButtonContainer;

  /**
   * Holds the root view itself, the same object getRoot returns. It is never searched for, so it
   * cannot cause the missing-view error.
   */
  @NonNull
  public final RelativeLayout rlDciMain;

  @NonNull
  public final RelativeLayout rlDciTitle;

  @NonNull
  public final TextView tvDciMessage;

  @NonNull
  public final TextView tvDciTitle;

  /**
   * Private and reached only from bind. The three RelativeLayout and two TextView parameters share
   * types, so their order must match bind's call exactly.
   */
  private DialogCustomInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnDciOk, @NonNull ImageView imgDciTitle,
      @NonNull RelativeLayout rlDciButtonContainer, @NonNull RelativeLayout rlDciMain,
      @NonNull RelativeLayout rlDciTitle, @NonNull TextView tvDciMessage,
      @NonNull TextView tvDciTitle) {
    this.rootView = rootView;
    this.btnDciOk = btnDciOk;
    this.imgDciTitle = imgDciTitle;
    this.rlDciButtonContainer = rlDciButtonContainer;
    this.rlDciMain = rlDciMain;
    this.rlDciTitle = rlDciTitle;
    this.tvDciMessage = tvDciMessage;
    this.tvDciTitle = tvDciTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate always gets false, so it returns this layout's root. Attaching happens by hand
    // below, which needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_custom_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomInformationBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.btn_dci_ok;
      AppCompatButton btnDciOk = (AppCompatButton) rootView.findViewById(id);
      if (btnDciOk == null) {
        break missingId;
      }

      id = R.id.img_dci_title;
      ImageView imgDciTitle = (ImageView) rootView.findViewById(id);
      if (imgDciTitle == null) {
        break missingId;
      }

      id = R.id.rl_dci_button_container;
      RelativeLayout rlDciButtonContainer = (RelativeLayout) rootView.findViewById(id);
      if (rlDciButtonContainer == null) {
        break missingId;
      }

      // The cast runs before rl_dci_title is searched, so a root that is not a RelativeLayout
      // fails here with ClassCastException rather than a missing-view message.
      RelativeLayout rlDciMain = (RelativeLayout) rootView;

      id = R.id.rl_dci_title;
      RelativeLayout rlDciTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlDciTitle == null) {
        break missingId;
      }

      id = R.id.tv_dci_message;
      TextView tvDciMessage = (TextView) rootView.findViewById(id);
      if (tvDciMessage == null) {
        break missingId;
      }

      id = R.id.tv_dci_title;
      TextView tvDciTitle = (TextView) rootView.findViewById(id);
      if (tvDciTitle == null) {
        break missingId;
      }

      return new DialogCustomInformationBinding((RelativeLayout) rootView, btnDciOk, imgDciTitle,
          rlDciButtonContainer, rlDciMain, rlDciTitle, tvDciMessage, tvDciTitle);
    }
    // Runs only after a break. id is the first ID whose lookup returned null, rendered by
    // getResourceName in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
