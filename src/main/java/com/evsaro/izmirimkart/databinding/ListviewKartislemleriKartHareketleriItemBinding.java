/*
 * Gives typed access to a list-item layout with a LinearLayout root and three required TextViews
 * for amount, date and place name. Callers either inflate the layout, optionally adding it to a
 * parent, or bind an already inflated view. Both routes check every view by id before an instance
 * is built, so its fields are never null.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class ListviewKartislemleriKartHareketleriItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvListviewKartIslemleriPlaceAmount;

  @NonNull
  public final TextView tvListviewKartIslemleriPlaceDate;

  @NonNull
  public final TextView tvListviewKartIslemleriPlaceName;

  /**
   * Private so that bind, after its null checks, is the only way to create an instance.
   */
  private ListviewKartislemleriKartHareketleriItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvListviewKartIslemleriPlaceAmount,
      @NonNull TextView tvListviewKartIslemleriPlaceDate,
      @NonNull TextView tvListviewKartIslemleriPlaceName) {
    this.rootView = rootView;
    this.tvListviewKartIslemleriPlaceAmount = tvListviewKartIslemleriPlaceAmount;
    this.tvListviewKartIslemleriPlaceDate = tvListviewKartIslemleriPlaceDate;
    this.tvListviewKartIslemleriPlaceName = tvListviewKartIslemleriPlaceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewKartislemleriKartHareketleriItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewKartislemleriKartHareketleriItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listview_kartislemleri_kart_hareketleri_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewKartislemleriKartHareketleriItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Lookups run in field order and the first null leaves the block with id still set to that
    // view, so if date and name are both absent the exception names only the date view.
    missingId: {
      id = R.id.tv_listview_kart_islemleri_place_amount;
      TextView tvListviewKartIslemleriPlaceAmount = rootView.findViewById(id);
      if (tvListviewKartIslemleriPlaceAmount == null) {
        break missingId;
      }

      id = R.id.tv_listview_kart_islemleri_place_date;
      TextView tvListviewKartIslemleriPlaceDate = rootView.findViewById(id);
      if (tvListviewKartIslemleriPlaceDate == null) {
        break missingId;
      }

      id = R.id.tv_listview_kart_islemleri_place_name;
      TextView tvListviewKartIslemleriPlaceName = rootView.findViewById(id);
      if (tvListviewKartIslemleriPlaceName == null) {
        break missingId;
      }

      return new ListviewKartislemleriKartHareketleriItemBinding((LinearLayout) rootView,
          tvListviewKartIslemleriPlaceAmount, tvListviewKartIslemleriPlaceDate,
          tvListviewKartIslemleriPlaceName);
    }
    // getResourceName returns the full package:id/entry form, for example ending in
    // id/tv_listview_kart_islemleri_place_amount when the amount view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
