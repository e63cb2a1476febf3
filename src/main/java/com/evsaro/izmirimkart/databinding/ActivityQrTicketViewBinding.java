/*
 * Gives the QR ticket screen typed access to its image, four linear layouts and six text views,
 * each held in a final field. Both inflate overloads build the hierarchy from the
 * activity_qr_ticket_view layout and pass its root to bind. bind looks up every view in a fixed
 * order and constructs the binding only when all are present. If any lookup fails, bind throws a
 * NullPointerException naming the first absent id, so no instance ever holds a null view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class ActivityQrTicketViewBinding implements ViewBinding {
  /**
   * Kept as ConstraintLayout because bind casts the root to that type; getRoot returns this same
   * reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgQrTicketView;

  @NonNull
  public final LinearLayout linearLayout16;

  @NonNull
  public final LinearLayout linearLayout17;

  @NonNull
  public final LinearLayout linearLayout20;

  @NonNull
  public final LinearLayout llQrViewContainer;

  @NonNull
  public final TextView tvQrTicketEndDate;

  @NonNull
  public final TextView tvQrTicketId;

  @NonNull
  public final TextView tvQrTicketPrice;

  @NonNull
  public final TextView tvQrTicketRegion;

  @NonNull
  public final TextView tvQrTicketStartDate;

  @NonNull
  public final TextView tvQrTicketType;

  /**
   * Private so that bind, after checking every lookup for null, is the only way an instance is
   * built.
   */
  private ActivityQrTicketViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgQrTicketView, @NonNull LinearLayout linearLayout16,
      @NonNull LinearLayout linearLayout17, @NonNull LinearLayout linearLayout20,
      @NonNull LinearLayout llQrViewContainer, @NonNull TextView tvQrTicketEndDate,
      @NonNull TextView tvQrTicketId, @NonNull TextView tvQrTicketPrice,
      @NonNull TextView tvQrTicketRegion, @NonNull TextView tvQrTicketStartDate,
      @NonNull TextView tvQrTicketType) {
    this.rootView = rootView;
    this.imgQrTicketView = imgQrTicketView;
    this.linearLayout16 = linearLayout16;
    this.linearLayout17 = linearLayout17;
    this.linearLayout20 = linearLayout20;
    this.llQrViewContainer = llQrViewContainer;
    this.tvQrTicketEndDate = tvQrTicketEndDate;
    this.tvQrTicketId = tvQrTicketId;
    this.tvQrTicketPrice = tvQrTicketPrice;
    this.tvQrTicketRegion = tvQrTicketRegion;
    this.tvQrTicketStartDate = tvQrTicketStartDate;
    this.tvQrTicketType = tvQrTicketType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater gives the root no layout parameters from a container, and
   * nothing is attached.
   */
  @NonNull
  public static ActivityQrTicketViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout parameters, since the inflater is always told not to
   * attach. addView does the attaching, so attachToParent true with a null parent throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityQrTicketViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qr_ticket_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout or the cast before construction throws ClassCastException;
   * findViewById searches rootView and all of its descendants.
   */
  @NonNull
  public static ActivityQrTicketViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id is set before each lookup so that after a break it names the failed view. Because
      // lookups follow this order, if both linearLayout16 and tv_qr_ticket_id were absent only
      // linearLayout16 would be reported.
      id = R.id.img_qr_ticket_view;
      ImageView imgQrTicketView = rootView.findViewById(id);
      if (imgQrTicketView == null) {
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

      id = R.id.linearLayout20;
      LinearLayout linearLayout20 = rootView.findViewById(id);
      if (linearLayout20 == null) {
        break missingId;
      }

      id = R.id.ll_qr_view_container;
      LinearLayout llQrViewContainer = rootView.findViewById(id);
      if (llQrViewContainer == null) {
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

      id = R.id.tv_qr_ticket_region;
      TextView tvQrTicketRegion = rootView.findViewById(id);
      if (tvQrTicketRegion == null) {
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

      return new ActivityQrTicketViewBinding((ConstraintLayout) rootView, imgQrTicketView,
          linearLayout16, linearLayout17, linearLayout20, llQrViewContainer, tvQrTicketEndDate,
          tvQrTicketId, tvQrTicketPrice, tvQrTicketRegion, tvQrTicketStartDate, tvQrTicketType);
    }
    // getResourceName turns the numeric id into a package:type/entry name, such as one ending in
    // id/linearLayout16, which becomes the end of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
