/*
 * Binds dialog_start_pop_up, a ConstraintLayout containing a button, two ImageViews, two
 * TextViews, two nested ConstraintLayouts, a Switch and a WebView, to nine public fields plus the
 * root. inflate creates the tree and defers to bind, which checks all nine ids in turn and throws
 * for the first that is absent. Only a fully resolved layout produces a binding. Callers then
 * reach every child through the fields instead of calling findViewById again.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class DialogStartPopUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addHesButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView content;

  @NonNull
  public final ConstraintLayout divider13;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ConstraintLayout information;

  @NonNull
  public final TextView popupTitle;

  /**
   * This is the framework android.widget.Switch, not the AppCompat SwitchCompat used by
   * DialogTripPlannerOptionsBinding.
   */
  @NonNull
  public final Switch swShowAgain;

  /**
   * The WebView is constructed during inflation like any other child, so inflating this layout
   * creates a WebView even if the caller never loads content into it.
   */
  @NonNull
  public final WebView webView;

  private DialogStartPopUpBinding(@NonNull ConstraintLayout rootView, @NonNull Button addHesButton,
      @NonNull ImageView closeButton, @NonNull TextView content,
      @NonNull ConstraintLayout divider13, @NonNull ImageView infoIcon,
      @NonNull ConstraintLayout information, @NonNull TextView popupTitle,
      @NonNull Switch swShowAgain, @NonNull WebView webView) {
    this.rootView = rootView;
    this.addHesButton = addHesButton;
    this.closeButton = closeButton;
    this.content = content;
    this.divider13 = divider13;
    this.infoIcon = infoIcon;
    this.information = information;
    this.popupTitle = popupTitle;
    this.swShowAgain = swShowAgain;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStartPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStartPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is this layout's root; parent still
    // shapes its layout params, and attaching, when requested, happens afterwards.
    View root = inflater.inflate(R.layout.dialog_start_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStartPopUpBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each lookup assigns the found view to a typed variable, so if the layout gives an id a
    // different view type, that lookup fails with ClassCastException instead of reaching the
    // missing-view message.
    missingId: {
      id = R.id.addHesButton;
      Button addHesButton = rootView.findViewById(id);
      if (addHesButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider13;
      ConstraintLayout divider13 = rootView.findViewById(id);
      if (divider13 == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      ImageView infoIcon = rootView.findViewById(id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.information;
      ConstraintLayout information = rootView.findViewById(id);
      if (information == null) {
        break missingId;
      }

      id = R.id.popupTitle;
      TextView popupTitle = rootView.findViewById(id);
      if (popupTitle == null) {
        break missingId;
      }

      id = R.id.swShowAgain;
      Switch swShowAgain = rootView.findViewById(id);
      if (swShowAgain == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new DialogStartPopUpBinding((ConstraintLayout) rootView, addHesButton, closeButton,
          content, divider13, infoIcon, information, popupTitle, swShowAgain, webView);
    }
    // With nine checks, the message reports the earliest missing id in the order addHesButton
    // through webView, however many are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
