/*
 * Holds typed references to the QR ticket card layout, a CardView with one ImageView, three
 * LinearLayouts and five TextViews. inflate builds the tree from R.layout.cardview_qr_ticket_item
 * and passes the root to bind. bind resolves all nine children in a fixed order before calling the
 * private constructor, so a caller gets either a complete binding or a NullPointerException naming
 * the first absent view. Apart from these references it holds no state.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class CardviewQrTicketItemBinding implements ViewBinding {
  /**
   * The card itself: the view passed to bind, cast to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgQrTicket;

  /**
   * This field and the next two LinearLayouts are looked up by id like the other views, so a
   * missing one fails the whole bind just as a missing text view would.
   */
  @NonNull
  public final LinearLayout linearLayout14;

  @NonNull
  public final LinearLayout linearLayout16;

  @NonNull
  public final LinearLayout linearLayout17;

  @NonNull
  public final TextView tvQrTicketEndDate;

  @NonNull
  public final TextView tvQrTicketId;

  @NonNull
  public final TextView tvQrTicketPrice;

  @NonNull
  public final TextView tvQrTicketStartDate;

  @NonNull
  public final TextView tvQrTicketType;

  /**
   * Private, so bind is the only caller and every field has been checked for null first.
   */
  private CardviewQrTicketItemBinding(@NonNull CardView rootView, @NonNull ImageView imgQrTicket,
      @NonNull LinearLayout linearLayout14, @NonNull LinearLayout linearLayout16,
      @NonNull LinearLayout linearLayout17, @NonNull TextView tvQrTicketEndDate,
      @NonNull TextView tvQrTicketId, @NonNull TextView tvQrTicketPrice,
      @NonNull TextView tvQrTicketStartDate, @NonNull TextView tvQrTicketType) {
    this.rootView = rootView;
    this.imgQrTicket = imgQrTicket;
    this.linearLayout14 = linearLayout14;
    this.linearLayout16 = linearLayout16;
    this.linearLayout17 = linearLayout17;
    this.tvQrTicketEndDate = tvQrTicketEndDate;
    this.tvQrTicketId = tvQrTicketId;
    this.tvQrTicketPrice = tvQrTicketPrice;
    this.tvQrTicketStartDate = tvQrTicketStartDate;
    this.tvQrTicketType = tvQrTicketType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewQrTicketItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card is neither attached nor sized from a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewQrTicketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the card root rather than parent, and that root is
    // what bind must receive.
    View root = inflater.inflate(R.layout.cardview_qr_ticket_item, parent, false);
    // This path requires a non-null parent; addView on a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewQrTicketItemBinding bind(@NonNull View rootView) {
    int id;
    // The break leaves this block at the first missing view with id still set to that view's
    // resource. For example, if only tv_qr_ticket_price is absent, the eight views before it
    // resolve, the price lookup breaks, and the type view is never searched.
    missingId: {
      id = R.id.img_qr_ticket;
      ImageView imgQrTicket = rootView.findViewById(id);
      if (imgQrTicket == null) {
        break missingId;
      }

      id = R.id.linearLayout14;
      LinearLayout linearLayout14 = rootView.findViewById(id);
      if (linearLayout14 == null) {
        break missingId;
      }

      id = R.id.linearLayout16;
      LinearLayout linearLayout16 = rootView.findViewById(id);
      if (linearLayout16 == null) {
        break missingId;
      }

      id = R.id.linearLayout17;
      LinearLayout linearLayout17 = rootView.findViewById(id);
      if (linearLayout17 == null) {
        break missingId;
      }

      id = R.id.tv_qr_ticket_end_date;
      TextView tvQrTicketEndDate = rootView.findViewById(id);
      if (tvQrTicketEndDate == null) {
        break missingId;
      }

      id = R.id.tv_qr_ticket_id;
      TextView tvQrTicketId = rootView.findViewById(id);
      if (tvQrTicketId == null) {
        break missingId;
      }

      id = R.id.tv_qr_ticket_price;
      TextView tvQrTicketPrice = rootView.findViewById(id);
      if (tvQrTicketPrice == null) {
        break missingId;
      }

      id = R.id.tv_qr_ticket_start_date;
      TextView tvQrTicketStartDate = rootView.findViewById(id);
      if (tvQrTicketStartDate == null) {
        break missingId;
      }

      id = R.id.tv_qr_ticket_type;
      TextView tvQrTicketType = rootView.findViewById(id);
      if (tvQrTicketType == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root passed to bind is a CardView.
      return new CardviewQrTicketItemBinding((CardView) rootView, imgQrTicket, linearLayout14,
          linearLayout16, linearLayout17, tvQrTicketEndDate, tvQrTicketId, tvQrTicketPrice,
          tvQrTicketStartDate, tvQrTicketType);
    }
    // Builds a message such as "Missing required view with ID: <package>:id/tv_qr_ticket_price"
    // from the id left over by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
