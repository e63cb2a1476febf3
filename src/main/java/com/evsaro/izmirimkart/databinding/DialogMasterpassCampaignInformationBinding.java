/*
 * Exposes the button, body text and title text of the dialog_masterpass_campaign_information
 * layout as final fields, with its LinearLayout root available through getRoot. Views reach bind
 * either directly or through inflate. bind searches the root and its descendants for the three ids
 * in order and fails with a NullPointerException naming the first one not found.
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

public final class DialogMasterpassCampaignInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnMpCampaignInfoOk;

  @NonNull
  public final TextView tvMpCampaignInfoText;

  @NonNull
  public final TextView tvMpCampaignInfoTitle;

  private DialogMasterpassCampaignInformationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnMpCampaignInfoOk, @NonNull TextView tvMpCampaignInfoText,
      @NonNull TextView tvMpCampaignInfoTitle) {
    this.rootView = rootView;
    this.btnMpCampaignInfoOk = btnMpCampaignInfoOk;
    this.tvMpCampaignInfoText = tvMpCampaignInfoText;
    this.tvMpCampaignInfoTitle = tvMpCampaignInfoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMasterpassCampaignInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so no parent layout parameters are applied to it here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMasterpassCampaignInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so it returns the inflated root instead of parent.
    // Adding the view to parent is done in the next step, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_masterpass_campaign_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMasterpassCampaignInformationBinding bind(@NonNull View rootView) {
    int id;
    // On a null result the break leaves id holding the failed resource, so the error message below
    // can name it.
    missingId: {
      id = R.id.btn_mp_campaign_info_ok;
      AppCompatButton btnMpCampaignInfoOk = (AppCompatButton) rootView.findViewById(id);
      if (btnMpCampaignInfoOk == null) {
        break missingId;
      }

      id = R.id.tv_mp_campaign_info_text;
      TextView tvMpCampaignInfoText = (TextView) rootView.findViewById(id);
      if (tvMpCampaignInfoText == null) {
        break missingId;
      }

      id = R.id.tv_mp_campaign_info_title;
      TextView tvMpCampaignInfoTitle = (TextView) rootView.findViewById(id);
      if (tvMpCampaignInfoTitle == null) {
        break missingId;
      }

      // All three lookups succeeded. A root that is not a LinearLayout makes this cast throw
      // ClassCastException.
      return new DialogMasterpassCampaignInformationBinding((LinearLayout) rootView,
          btnMpCampaignInfoOk, tvMpCampaignInfoText, tvMpCampaignInfoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
