/*
 * Binds the activity_qr_ticket_payment layout: a payment button, a LinearLayout, region and
 * ticket-type spinners, a title and a total-price text view. inflate builds the view tree and
 * passes it to bind. bind resolves each child by ID in declaration order and throws
 * NullPointerException naming the first one missing. qrTicketPaymentMain is not looked up; it is
 * the root view itself, so it refers to the same ConstraintLayout that getRoot returns.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class ActivityQrTicketPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnQrPaymentOk;

  @NonNull
  public final LinearLayout linearLayout5;

  /**
   * The root view itself, not a separate child; it is assigned from the cast root and never found
   * by ID.
   */
  @NonNull
  public final ConstraintLayout qrTicketPaymentMain;

  @NonNull
  public final Spinner spQrRegion;

  @NonNull
  public final Spinner spQrTicketType;

  @NonNull
  public final TextView tvQrTicketsTitle;

  @NonNull
  public final TextView tvQrTotalPaymentPrice;

  private ActivityQrTicketPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnQrPaymentOk, @NonNull LinearLayout linearLayout5,
      @NonNull ConstraintLayout qrTicketPaymentMain, @NonNull Spinner spQrRegion,
      @NonNull Spinner spQrTicketType, @NonNull TextView tvQrTicketsTitle,
      @NonNull TextView tvQrTotalPaymentPrice) {
    this.rootView = rootView;
    this.btnQrPaymentOk = btnQrPaymentOk;
    this.linearLayout5 = linearLayout5;
    this.qrTicketPaymentMain = qrTicketPaymentMain;
    this.spQrRegion = spQrRegion;
    this.spQrTicketType = spQrTicketType;
    this.tvQrTicketsTitle = tvQrTicketsTitle;
    this.tvQrTotalPaymentPrice = tvQrTotalPaymentPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrTicketPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching; the caller later attaches the root, or sets it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrTicketPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's own top view; attaching is done below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_qr_ticket_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrTicketPaymentBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so a break leaves it holding the missing view's ID, e.g.
    // R.id.sp_qr_region when the region spinner is absent.
    int id;
    missingId: {
      id = R.id.btn_qr_payment_ok;
      Button btnQrPaymentOk = (Button) rootView.findViewById(id);
      if (btnQrPaymentOk == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout5 == null) {
        break missingId;
      }

      // Reuses the root with no lookup; this cast throws ClassCastException if the top element is
      // not a ConstraintLayout, before any spinner is checked.
      ConstraintLayout qrTicketPaymentMain = (ConstraintLayout) rootView;

      id = R.id.sp_qr_region;
      // If a view with this ID is not a Spinner, the cast throws ClassCastException instead of
      // breaking.
      Spinner spQrRegion = (Spinner) rootView.findViewById(id);
      if (spQrRegion == null) {
        break missingId;
      }

      id = R.id.sp_qr_ticket_type;
      Spinner spQrTicketType = (Spinner) rootView.findViewById(id);
      if (spQrTicketType == null) {
        break missingId;
      }

      id = R.id.tv_qr_tickets_title;
      TextView tvQrTicketsTitle = (TextView) rootView.findViewById(id);
      if (tvQrTicketsTitle == null) {
        break missingId;
      }

      id = R.id.tv_qr_total_payment_price;
      TextView tvQrTotalPaymentPrice = (TextView) rootView.findViewById(id);
      if (tvQrTotalPaymentPrice == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as qrTicketPaymentMain.
      return new ActivityQrTicketPaymentBinding((ConstraintLayout) rootView, btnQrPaymentOk,
          linearLayout5, qrTicketPaymentMain, spQrRegion, spQrTicketType, tvQrTicketsTitle,
          tvQrTotalPaymentPrice);
    }
    // Runs only after a break; getResourceName gives the package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
