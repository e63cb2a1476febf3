/*
 * Binds the listview_favori_hat_row layout, whose root is a LinearLayoutCompat, to its single
 * required TextView. Both inflate overloads end in bind, which checks for that one view directly
 * without a labeled block.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class ListviewFavoriHatRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvAdHatAdi;

  private ListviewFavoriHatRowBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvAdHatAdi) {
    this.rootView = rootView;
    this.tvAdHatAdi = tvAdHatAdi;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewFavoriHatRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewFavoriHatRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root parent-based layout params. The manual add
    // below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.listview_favori_hat_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewFavoriHatRowBinding bind(@NonNull View rootView) {
    // With only one view to check, a plain if replaces the labeled block. The ID is reread, and
    // its name resolved, only when the lookup fails.
    TextView tvAdHatAdi = rootView.findViewById(R.id.tv_ad_hatAdi);
    if (tvAdHatAdi == null) {
      int id = R.id.tv_ad_hatAdi;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayoutCompat for this cast to succeed.
    return new ListviewFavoriHatRowBinding((LinearLayoutCompat) rootView, tvAdHatAdi);
  }
}
