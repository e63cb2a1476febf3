/*
 * Holds the views of the favori_hatlar layout: a LinearLayout root, the ListView listView2 and the
 * ProgressBar pbFavoriHat. inflate builds the tree with the optional parent's layout parameters,
 * attaches it by hand if asked, and then passes the root to bind. bind creates an instance only
 * when both views are found, so callers can use either field without a null check.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class FavoriHatlarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listView2;

  @NonNull
  public final ProgressBar pbFavoriHat;

  private FavoriHatlarBinding(@NonNull LinearLayout rootView, @NonNull ListView listView2,
      @NonNull ProgressBar pbFavoriHat) {
    this.rootView = rootView;
    this.listView2 = listView2;
    this.pbFavoriHat = pbFavoriHat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriHatlarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriHatlarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not left to the inflater, so the returned view stays the layout root; addView
    // below then needs a non-null parent.
    View root = inflater.inflate(R.layout.favori_hatlar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriHatlarBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // The list is checked first, so the exception names listView2 when both views are missing, and
    // pb_favori_hat only when the list exists.
    missingId: {
      id = R.id.listView2;
      ListView listView2 = rootView.findViewById(id);
      if (listView2 == null) {
        break missingId;
      }

      id = R.id.pb_favori_hat;
      ProgressBar pbFavoriHat = rootView.findViewById(id);
      if (pbFavoriHat == null) {
        break missingId;
      }

      // The cast makes bind reject roots of any type other than LinearLayout.
      return new FavoriHatlarBinding((LinearLayout) rootView, listView2, pbFavoriHat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
