/*
 * Binds dialog_route_price_list, whose ConstraintLayout root holds a close ImageButton, a
 * LinearLayout, a RecyclerView and a TextView, to typed final fields. Inflation and binding follow
 * one path: inflate creates the tree and optionally adds it to a parent. bind then resolves the
 * four children in declaration order and returns a binding, or throws for the first id it lacks.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

/**
 * All five references are fixed at construction, so a binding stays tied to the view tree it was
 * made from; inflating again yields a new instance.
 */
public final class DialogRoutePriceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnDialogRoutePriceListClose;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final RecyclerView rvDialogRoutePriceList;

  @NonNull
  public final TextView tvMpTimer;

  private DialogRoutePriceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnDialogRoutePriceListClose, @NonNull LinearLayout linearLayout8,
      @NonNull RecyclerView rvDialogRoutePriceList, @NonNull TextView tvMpTimer) {
    this.rootView = rootView;
    this.btnDialogRoutePriceListClose = btnDialogRoutePriceListClose;
    this.linearLayout8 = linearLayout8;
    this.rvDialogRoutePriceList = rvDialogRoutePriceList;
    this.tvMpTimer = tvMpTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoutePriceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoutePriceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root; the optional attach is done just
    // below with addView.
    View root = inflater.inflate(R.layout.dialog_route_price_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoutePriceListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The four lookups run in the order the fields are declared, and the first null ends the block
    // with id set to that lookup's id.
    missingId: {
      id = R.id.btn_dialog_route_price_list_close;
      ImageButton btnDialogRoutePriceListClose = rootView.findViewById(id);
      if (btnDialogRoutePriceListClose == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = rootView.findViewById(id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.rv_dialog_route_price_list;
      RecyclerView rvDialogRoutePriceList = rootView.findViewById(id);
      if (rvDialogRoutePriceList == null) {
        break missingId;
      }

      id = R.id.tv_mp_timer;
      TextView tvMpTimer = rootView.findViewById(id);
      if (tvMpTimer == null) {
        break missingId;
      }

      return new DialogRoutePriceListBinding((ConstraintLayout) rootView,
          btnDialogRoutePriceListClose, linearLayout8, rvDialogRoutePriceList, tvMpTimer);
    }
    // For example, a layout lacking both rv_dialog_route_price_list and tv_mp_timer fails on the
    // RecyclerView lookup, so the NullPointerException names only rv_dialog_route_price_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
