/*
 * Binds the dialog_nfc_active_tickets layout, whose root is a ConstraintLayout, to a close Button,
 * three LinearLayouts, a RecyclerView and four TextViews. inflate builds the root from the layout
 * and passes it to bind. bind resolves the nine children in a fixed order, then calls the private
 * constructor, so every public field refers to a view found under that root. The binding sets no
 * adapter, layout manager, text or listener. The caller must set up the RecyclerView and the close
 * button after obtaining it.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class DialogNfcActiveTicketsBinding implements ViewBinding {
  /**
   * Private, and typed as ConstraintLayout because bind casts the root to that class before
   * building the instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNfcActiveTicketsClose;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout llTicketTitle;

  /**
   * Only the view reference is stored. An adapter and layout manager must be attached by the
   * caller before the list shows items.
   */
  @NonNull
  public final RecyclerView rvNfcActiveTicketDialog;

  @NonNull
  public final TextView tvNfcItemId;

  @NonNull
  public final TextView tvNfcItemValidEndDt;

  @NonNull
  public final TextView tvNfcItemValidStartDt;

  @NonNull
  public final TextView tvQrTicketsTitle;

  private DialogNfcActiveTicketsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNfcActiveTicketsClose, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout linearLayout5, @NonNull LinearLayout llTicketTitle,
      @NonNull RecyclerView rvNfcActiveTicketDialog, @NonNull TextView tvNfcItemId,
      @NonNull TextView tvNfcItemValidEndDt, @NonNull TextView tvNfcItemValidStartDt,
      @NonNull TextView tvQrTicketsTitle) {
    this.rootView = rootView;
    this.btnNfcActiveTicketsClose = btnNfcActiveTicketsClose;
    this.linearLayout3 = linearLayout3;
    this.linearLayout5 = linearLayout5;
    this.llTicketTitle = llTicketTitle;
    this.rvNfcActiveTicketDialog = rvNfcActiveTicketDialog;
    this.tvNfcItemId = tvNfcItemId;
    this.tvNfcItemValidEndDt = tvNfcItemValidEndDt;
    this.tvNfcItemValidStartDt = tvNfcItemValidStartDt;
    this.tvQrTicketsTitle = tvQrTicketsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNfcActiveTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment. The root has no container layout params
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNfcActiveTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only to build layout params for the root. addView then
    // attaches it, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_nfc_active_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNfcActiveTicketsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Each lookup first stores its ID in id, so a break leaves id at the first missing view and
    // the rest are not searched. For example, if tv_nfc_item_id is absent while the five views
    // before it exist, the message ends in id/tv_nfc_item_id, even if later views are missing too.
    missingId: {
      id = R.id.btn_nfc_active_tickets_close;
      Button btnNfcActiveTicketsClose = rootView.findViewById(id);
      if (btnNfcActiveTicketsClose == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = rootView.findViewById(id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = rootView.findViewById(id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.ll_ticket_title;
      LinearLayout llTicketTitle = rootView.findViewById(id);
      if (llTicketTitle == null) {
        break missingId;
      }

      id = R.id.rv_nfc_active_ticket_dialog;
      // findViewById searches the root and its descendants, so this list may sit anywhere under
      // the root, not just as a direct child.
      RecyclerView rvNfcActiveTicketDialog = rootView.findViewById(id);
      if (rvNfcActiveTicketDialog == null) {
        break missingId;
      }

      id = R.id.tv_nfc_item_id;
      TextView tvNfcItemId = rootView.findViewById(id);
      if (tvNfcItemId == null) {
        break missingId;
      }

      id = R.id.tv_nfc_item_valid_end_dt;
      TextView tvNfcItemValidEndDt = rootView.findViewById(id);
      if (tvNfcItemValidEndDt == null) {
        break missingId;
      }

      id = R.id.tv_nfc_item_valid_start_dt;
      TextView tvNfcItemValidStartDt = rootView.findViewById(id);
      if (tvNfcItemValidStartDt == null) {
        break missingId;
      }

      id = R.id.tv_qr_tickets_title;
      TextView tvQrTicketsTitle = rootView.findViewById(id);
      if (tvQrTicketsTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // with all nine children found.
      return new DialogNfcActiveTicketsBinding((ConstraintLayout) rootView,
          btnNfcActiveTicketsClose, linearLayout3, linearLayout5, llTicketTitle,
          rvNfcActiveTicketDialog, tvNfcItemId, tvNfcItemValidEndDt, tvNfcItemValidStartDt,
          tvQrTicketsTitle);
    }
    // Reached only by a break, so id names a view that was not found. getResourceName throws
    // Resources.NotFoundException instead if the ID has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
