/*
 * Holds the views of the favoriler_tab layout under a RelativeLayout root: an included header
 * wrapped in its own LayoutHeaderBinding, plus a TabHost, its TabWidget and its FrameLayout
 * content. The tab views use the framework ids android.R.id.tabhost, tabs and tabcontent, which
 * TabHost looks up by those exact ids during setup. inflate builds the tree and passes its root to
 * bind, which checks the views in order and throws with the name of the first one it cannot find.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class FavorilerTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutHeaderBinding incHeader;

  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabHost tabhost;

  @NonNull
  public final TabWidget tabs;

  private FavorilerTabBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutHeaderBinding incHeader, @NonNull FrameLayout tabcontent,
      @NonNull TabHost tabhost, @NonNull TabWidget tabs) {
    this.rootView = rootView;
    this.incHeader = incHeader;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavorilerTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavorilerTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not the parent, is returned with attachToRoot false; attaching by hand
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.favoriler_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavorilerTabBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      // The included header is found as a plain View and wrapped by LayoutHeaderBinding.bind
      // before the tab views are checked, so that wrapping runs even when a later lookup fails.
      id = R.id.incHeader;
      View incHeader = rootView.findViewById(id);
      if (incHeader == null) {
        break missingId;
      }
      LayoutHeaderBinding binding_incHeader = LayoutHeaderBinding.bind(incHeader);

      // These ids come from the android package rather than the app's R, so a missing one is
      // reported with a framework-qualified name.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = rootView.findViewById(id);
      if (tabcontent == null) {
        break missingId;
      }

      id = android.R.id.tabhost;
      TabHost tabhost = rootView.findViewById(id);
      if (tabhost == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      TabWidget tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      return new FavorilerTabBinding((RelativeLayout) rootView, binding_incHeader, tabcontent,
          tabhost, tabs);
    }
    // id holds the last lookup tried, which is the header, tabcontent, tabhost or tabs, whichever
    // was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
