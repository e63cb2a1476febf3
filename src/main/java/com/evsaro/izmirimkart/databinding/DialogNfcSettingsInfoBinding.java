/*
 * Binds the dialog_nfc_settings_info layout: a ConstraintLayout root, two MaterialButtons, an
 * AppCompatImageView, a MaterialCardView and two AppCompatTextViews. inflate produces the root and
 * bind resolves the six children in order, returning an instance only when every one is found. The
 * class only stores references, so click handling for the two buttons and any text changes belong
 * to the caller.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class DialogNfcSettingsInfoBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot as the ConstraintLayout that bind casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnInfoOk;

  @NonNull
  public final MaterialButton btnOpenSettings;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final AppCompatTextView nfcInfo;

  @NonNull
  public final AppCompatTextView nfcInfoTitle;

  private DialogNfcSettingsInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnInfoOk, @NonNull MaterialButton btnOpenSettings,
      @NonNull AppCompatImageView icon, @NonNull MaterialCardView materialCardView,
      @NonNull AppCompatTextView nfcInfo, @NonNull AppCompatTextView nfcInfoTitle) {
    this.rootView = rootView;
    this.btnInfoOk = btnInfoOk;
    this.btnOpenSettings = btnOpenSettings;
    this.icon = icon;
    this.materialCardView = materialCardView;
    this.nfcInfo = nfcInfo;
    this.nfcInfoTitle = nfcInfoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNfcSettingsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNfcSettingsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_nfc_settings_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNfcSettingsInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Each ID is stored before its lookup, so on a break id names the first missing view. For
    // example, if materialCardView is missing while the three views before it exist, the message
    // ends in id/materialCardView.
    missingId: {
      id = R.id.btn_info_ok;
      MaterialButton btnInfoOk = rootView.findViewById(id);
      if (btnInfoOk == null) {
        break missingId;
      }

      id = R.id.btn_open_settings;
      MaterialButton btnOpenSettings = rootView.findViewById(id);
      if (btnOpenSettings == null) {
        break missingId;
      }

      id = R.id.icon;
      // findViewById returns the first match in the root's subtree, so if another view there also
      // uses this ID, that one could be bound instead.
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = rootView.findViewById(id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.nfc_info;
      AppCompatTextView nfcInfo = rootView.findViewById(id);
      if (nfcInfo == null) {
        break missingId;
      }

      id = R.id.nfc_info_title;
      AppCompatTextView nfcInfoTitle = rootView.findViewById(id);
      if (nfcInfoTitle == null) {
        break missingId;
      }

      // ClassCastException follows if the layout root is not a ConstraintLayout, even when all six
      // lookups succeed.
      return new DialogNfcSettingsInfoBinding((ConstraintLayout) rootView, btnInfoOk,
          btnOpenSettings, icon, materialCardView, nfcInfo, nfcInfoTitle);
    }
    // Runs only after a break, so id is the missing view. The name comes back in full
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
