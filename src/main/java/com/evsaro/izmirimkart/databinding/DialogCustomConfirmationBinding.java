/*
 * Binds the dialog_custom_confirmation layout, a RelativeLayout root holding title, message and
 * yes/no button views plus several RelativeLayout containers. inflate creates the tree and hands
 * its root to bind. bind finds eight views by ID and takes the root itself as rlDccMain. It builds
 * the binding only if every lookup succeeds; otherwise it throws, naming the first missing ID.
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

public final class DialogCustomConfirmationBinding implements ViewBinding {
  /**
   * Same object as rlDccMain, since bind passes the root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnDccNo;

  @NonNull
  public final AppCompatButton btnDccYes;

  @NonNull
  public final ImageView imgDccTitle;

  @NonNull
  public final RelativeLayout rlDccButtonContainer;

  /**
   * Not looked up by ID: bind assigns the root view itself, so this field can never be missing and
   * getRoot returns the same instance.
   */
  @NonNull
  public final RelativeLayout rlDccMain;

  @NonNull
  public final RelativeLayout rlDccSpt;

  @NonNull
  public final RelativeLayout rlDccTitle;

  @NonNull
  public final TextView tvDccMessage;

  @NonNull
  public final TextView tvDccTitle;

  private DialogCustomConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnDccNo, @NonNull AppCompatButton btnDccYes,
      @NonNull ImageView imgDccTitle, @NonNull RelativeLayout rlDccButtonContainer,
      @NonNull RelativeLayout rlDccMain, @NonNull RelativeLayout rlDccSpt,
      @NonNull RelativeLayout rlDccTitle, @NonNull TextView tvDccMessage,
      @NonNull TextView tvDccTitle) {
    this.rootView = rootView;
    this.btnDccNo = btnDccNo;
    this.btnDccYes = btnDccYes;
    this.imgDccTitle = imgDccTitle;
    this.rlDccButtonContainer = rlDccButtonContainer;
    this.rlDccMain = rlDccMain;
    this.rlDccSpt = rlDccSpt;
    this.rlDccTitle = rlDccTitle;
    this.tvDccMessage = tvDccMessage;
    this.tvDccTitle = tvDccTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root's layout_ attributes are dropped until a caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach, so the returned view is the layout root. addView
    // below attaches it when asked and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_custom_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomConfirmationBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.btn_dcc_no;
      AppCompatButton btnDccNo = (AppCompatButton) rootView.findViewById(id);
      if (btnDccNo == null) {
        break missingId;
      }

      id = R.id.btn_dcc_yes;
      AppCompatButton btnDccYes = (AppCompatButton) rootView.findViewById(id);
      if (btnDccYes == null) {
        break missingId;
      }

      id = R.id.img_dcc_title;
      ImageView imgDccTitle = (ImageView) rootView.findViewById(id);
      if (imgDccTitle == null) {
        break missingId;
      }

      id = R.id.rl_dcc_button_container;
      RelativeLayout rlDccButtonContainer = (RelativeLayout) rootView.findViewById(id);
      if (rlDccButtonContainer == null) {
        break missingId;
      }

      // No lookup and no null check here. The cast throws ClassCastException at once if the root
      // is not a RelativeLayout, before the remaining children are searched.
      RelativeLayout rlDccMain = (RelativeLayout) rootView;

      id = R.id.rl_dcc_spt;
      RelativeLayout rlDccSpt = (RelativeLayout) rootView.findViewById(id);
      if (rlDccSpt == null) {
        break missingId;
      }

      id = R.id.rl_dcc_title;
      RelativeLayout rlDccTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlDccTitle == null) {
        break missingId;
      }

      id = R.id.tv_dcc_message;
      TextView tvDccMessage = (TextView) rootView.findViewById(id);
      if (tvDccMessage == null) {
        break missingId;
      }

      id = R.id.tv_dcc_title;
      TextView tvDccTitle = (TextView) rootView.findViewById(id);
      if (tvDccTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. rootView is passed twice, once as
      // the root and once as rlDccMain.
      return new DialogCustomConfirmationBinding((RelativeLayout) rootView, btnDccNo, btnDccYes,
          imgDccTitle, rlDccButtonContainer, rlDccMain, rlDccSpt, rlDccTitle, tvDccMessage,
          tvDccTitle);
    }
    // id names the lookup that failed. With both btn_dcc_yes and tv_dcc_title missing, the message
    // names btn_dcc_yes because it is searched first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
