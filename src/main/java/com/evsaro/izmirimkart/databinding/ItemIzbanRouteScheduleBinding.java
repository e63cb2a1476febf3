/*
 * Holds the two text views of the item_izban_route_schedule layout under a LinearLayoutCompat
 * root. The inflate methods build the tree and delegate to bind, which finds both views by id. It
 * either returns a holder with every field set or throws, so callers never receive a partly filled
 * holder.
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

/**
 * Holder class for views of item_izban_route_schedule layout
 */
public final class ItemIzbanRouteScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView fromWhere;

  @NonNull
  public final TextView toWhere;

  private ItemIzbanRouteScheduleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView fromWhere, @NonNull TextView toWhere) {
    this.rootView = rootView;
    this.fromWhere = fromWhere;
    this.toWhere = toWhere;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIzbanRouteScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIzbanRouteScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the item root. Attaching to the
    // parent happens in the next step, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_izban_route_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIzbanRouteScheduleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and id is reassigned before each one, so if both views are
      // missing the error names from_where, the first one checked.
      id = R.id.from_where;
      TextView fromWhere = rootView.findViewById(id);
      if (fromWhere == null) {
        break missingId;
      }

      id = R.id.to_where;
      TextView toWhere = rootView.findViewById(id);
      if (toWhere == null) {
        break missingId;
      }

      return new ItemIzbanRouteScheduleBinding((LinearLayoutCompat) rootView, fromWhere, toWhere);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
