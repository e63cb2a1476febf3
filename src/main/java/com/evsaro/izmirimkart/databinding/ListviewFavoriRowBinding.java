/*
 * Gives typed access to a list-row layout whose root is a LinearLayoutCompat holding one required
 * TextView. Both inflate overloads end in bind, which finds the view by id and throws if it is
 * absent, so any instance returned holds non-null views.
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

public final class ListviewFavoriRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvAdHatAdi;

  private ListviewFavoriRowBinding(@NonNull LinearLayoutCompat rootView,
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
  public static ListviewFavoriRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewFavoriRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root; attaching happens in the
    // addView below, so passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.listview_favori_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewFavoriRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.tv_ad_hatAdi;
      TextView tvAdHatAdi = rootView.findViewById(id);
      if (tvAdHatAdi == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so binding a view of another type throws
      // ClassCastException instead of returning.
      return new ListviewFavoriRowBinding((LinearLayoutCompat) rootView, tvAdHatAdi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
