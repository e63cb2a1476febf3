/*
 * Binds a layout whose only required child is a WebView, found by ID under a ConstraintLayout
 * root. Inflating goes through bind as well, so a tree without that WebView raises a
 * NullPointerException naming its resource ID rather than yielding a binding with a null field.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class ActivityWebviewHesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView wvWebviewActivity;

  private ActivityWebviewHesBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView wvWebviewActivity) {
    this.rootView = rootView;
    this.wvWebviewActivity = wvWebviewActivity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewHesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewHesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added by hand, so the value passed on to bind is the
    // layout's own root whether or not it is attached.
    View root = inflater.inflate(R.layout.activity_webview_hes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewHesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one lookup, a break can only mean the WebView is absent, so the error always names
      // this ID.
      id = R.id.wv_webviewActivity;
      WebView wvWebviewActivity = rootView.findViewById(id);
      if (wvWebviewActivity == null) {
        break missingId;
      }

      return new ActivityWebviewHesBinding((ConstraintLayout) rootView, wvWebviewActivity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
