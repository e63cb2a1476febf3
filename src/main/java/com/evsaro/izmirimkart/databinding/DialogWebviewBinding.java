/*
 * Holds the views of the dialog_webview layout: a ConstraintLayout root with the btnWeViewDialogOk
 * button and a WebView. inflate always inflates without attaching, adds the root to the parent
 * itself if asked, and then calls bind. bind either returns a fully populated instance or throws,
 * naming the first missing view.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class DialogWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnWeViewDialogOk;

  @NonNull
  public final WebView dialogWebView;

  private DialogWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnWeViewDialogOk, @NonNull WebView dialogWebView) {
    this.rootView = rootView;
    this.btnWeViewDialogOk = btnWeViewDialogOk;
    this.dialogWebView = dialogWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching gives back the layout root, which bind needs; with a true flag,
    // the root is added to the parent afterwards, so the parent must not be null.
    View root = inflater.inflate(R.layout.dialog_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebviewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // The button is checked before the WebView, so when both are missing the exception names
    // btnWeViewDialogOk.
    missingId: {
      id = R.id.btnWeViewDialogOk;
      AppCompatButton btnWeViewDialogOk = rootView.findViewById(id);
      if (btnWeViewDialogOk == null) {
        break missingId;
      }

      id = R.id.dialogWebView;
      WebView dialogWebView = rootView.findViewById(id);
      if (dialogWebView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new DialogWebviewBinding((ConstraintLayout) rootView, btnWeViewDialogOk,
          dialogWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
