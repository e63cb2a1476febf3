/*
 * Binds the activity_qr_ticket layout: a new-ticket button, two LinearLayouts, a RecyclerView and
 * a title text view. inflate builds the tree and hands it to bind. bind resolves the children by
 * ID and throws on the first one missing. clQrTicketActivity is not looked up; it is the root view
 * itself, so it and getRoot return the same object.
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

public final class ActivityQrTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnQrNewTicket;

  /**
   * Set to the root view itself, not found by ID, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout clQrTicketActivity;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final RecyclerView rvQrTicket;

  @NonNull
  public final TextView tvQrTicketsTitle;

  private ActivityQrTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnQrNewTicket, @NonNull ConstraintLayout clQrTicketActivity,
      @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5,
      @NonNull RecyclerView rvQrTicket, @NonNull TextView tvQrTicketsTitle) {
    this.rootView = rootView;
    this.btnQrNewTicket = btnQrNewTicket;
    this.clQrTicketActivity = clQrTicketActivity;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.rvQrTicket = rvQrTicket;
    this.tvQrTicketsTitle = tvQrTicketsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the layout root; attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.activity_qr_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrTicketBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so a break leaves it pointing at the missing view.
    int id;
    missingId: {
      id = R.id.btn_qr_new_ticket;
      Button btnQrNewTicket = (Button) rootView.findViewById(id);
      if (btnQrNewTicket == null) {
        break missingId;
      }

      // No lookup and no null check: the root is reused for this field. The cast throws
      // ClassCastException if the top element is not a ConstraintLayout, and id keeps
      // R.id.btn_qr_new_ticket from the step before.
      ConstraintLayout clQrTicketActivity = (ConstraintLayout) rootView;

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.rv_qr_ticket;
      // A view with this ID that is not a RecyclerView makes the cast throw rather than break.
      RecyclerView rvQrTicket = (RecyclerView) rootView.findViewById(id);
      if (rvQrTicket == null) {
        break missingId;
      }

      id = R.id.tv_qr_tickets_title;
      TextView tvQrTicketsTitle = (TextView) rootView.findViewById(id);
      if (tvQrTicketsTitle == null) {
        break missingId;
      }

      // clQrTicketActivity and the first argument are the same root view, cast twice.
      return new ActivityQrTicketBinding((ConstraintLayout) rootView, btnQrNewTicket,
          clQrTicketActivity, linearLayout4, linearLayout5, rvQrTicket, tvQrTicketsTitle);
    }
    // Only reached after a break; for example, a missing title gives a message ending in
    // id/tv_qr_tickets_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
