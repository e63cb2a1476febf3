/*
 * Wraps the dialog_masterpass_campaign_accept layout, a LinearLayout root with one button and one
 * text view, in an object that exposes both as final fields. inflate creates the views and passes
 * the root to bind. bind finds the two children by id and either returns the binding or throws a
 * NullPointerException carrying the name of the missing id.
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
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class DialogMasterpassCampaignAcceptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnMpCampaignAcceptOk;

  @NonNull
  public final TextView tvMpCampaignAcceptText;

  private DialogMasterpassCampaignAcceptBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnMpCampaignAcceptOk, @NonNull TextView tvMpCampaignAcceptText) {
    this.rootView = rootView;
    this.btnMpCampaignAcceptOk = btnMpCampaignAcceptOk;
    this.tvMpCampaignAcceptText = tvMpCampaignAcceptText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMasterpassCampaignAcceptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMasterpassCampaignAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off keeps the returned view as the layout's own root instead of
    // parent, and bind relies on that. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_masterpass_campaign_accept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMasterpassCampaignAcceptBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out keeps id set to the view that was not found, and the lines after the block turn
    // it into the exception text.
    missingId: {
      id = R.id.btn_mp_campaign_accept_ok;
      AppCompatButton btnMpCampaignAcceptOk = (AppCompatButton) rootView.findViewById(id);
      if (btnMpCampaignAcceptOk == null) {
        break missingId;
      }

      id = R.id.tv_mp_campaign_accept_text;
      TextView tvMpCampaignAcceptText = (TextView) rootView.findViewById(id);
      if (tvMpCampaignAcceptText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogMasterpassCampaignAcceptBinding((LinearLayout) rootView,
          btnMpCampaignAcceptOk, tvMpCampaignAcceptText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
