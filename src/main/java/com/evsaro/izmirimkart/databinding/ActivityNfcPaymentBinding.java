/*
 * Binds the activity_nfc_payment layout to typed final fields covering its buttons, spinners,
 * progress bar, containers and text views. Both inflate overloads create the view tree and end in
 * bind, which also serves as the entry point for a root inflated elsewhere. bind checks each
 * required id in a fixed order inside a labeled block. It returns a complete object only when
 * every lookup succeeds, and otherwise throws with the name of the first missing id.
 * clMainNfcPayment is not looked up at all but is the root itself.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class ActivityNfcPaymentBinding implements ViewBinding {
  /**
   * Same object as clMainNfcPayment; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnNfcBiletBilgi;

  @NonNull
  public final Button btnNfcNegative;

  @NonNull
  public final Button btnNfcPozitive;

  @NonNull
  public final Button btnPaymentOk;

  /**
   * Filled by casting the root view in bind rather than by an id lookup, so it duplicates
   * rootView.
   */
  @NonNull
  public final ConstraintLayout clMainNfcPayment;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout53;

  @NonNull
  public final LinearLayout llActivationPrice;

  /**
   * Looked up with R.id.ll_current_nfc_ticket_container, so the field name and the layout id
   * differ; search the layout by the id, not by this name.
   */
  @NonNull
  public final LinearLayout llCurrentTelraNoContainer;

  @NonNull
  public final LinearLayout llTicketCountContainer;

  @NonNull
  public final ProgressBar pbNfcCurrentProgress;

  @NonNull
  public final Spinner spCardCount;

  @NonNull
  public final Spinner spTariff;

  @NonNull
  public final TextView tvNfcCurrentCount;

  @NonNull
  public final TextView tvNfcCurrentTitle;

  @NonNull
  public final TextView tvNfcFirstPrice;

  /**
   * Bound to R.id.tv_nfc_ticket_count, whose name differs from this field's.
   */
  @NonNull
  public final TextView tvTelraNoCount;

  @NonNull
  public final TextView tvNfcTotalPrice;

  @NonNull
  public final TextView tvQrTicketsTitle;

  /**
   * Private so that only bind can create an instance, after its checks; the constructor just
   * stores the references.
   */
  private ActivityNfcPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnNfcBiletBilgi, @NonNull Button btnNfcNegative,
      @NonNull Button btnNfcPozitive, @NonNull Button btnPaymentOk,
      @NonNull ConstraintLayout clMainNfcPayment, @NonNull LinearLayout linearLayout5,
      @NonNull LinearLayout linearLayout53, @NonNull LinearLayout llActivationPrice,
      @NonNull LinearLayout llCurrentTelraNoContainer,
      @NonNull LinearLayout llTicketCountContainer, @NonNull ProgressBar pbNfcCurrentProgress,
      @NonNull Spinner spCardCount, @NonNull Spinner spTariff, @NonNull TextView tvNfcCurrentCount,
      @NonNull TextView tvNfcCurrentTitle, @NonNull TextView tvNfcFirstPrice,
      @NonNull TextView tvTelraNoCount, @NonNull TextView tvNfcTotalPrice,
      @NonNull TextView tvQrTicketsTitle) {
    this.rootView = rootView;
    this.btnNfcBiletBilgi = btnNfcBiletBilgi;
    this.btnNfcNegative = btnNfcNegative;
    this.btnNfcPozitive = btnNfcPozitive;
    this.btnPaymentOk = btnPaymentOk;
    this.clMainNfcPayment = clMainNfcPayment;
    this.linearLayout5 = linearLayout5;
    this.linearLayout53 = linearLayout53;
    this.llActivationPrice = llActivationPrice;
    this.llCurrentTelraNoContainer = llCurrentTelraNoContainer;
    this.llTicketCountContainer = llTicketCountContainer;
    this.pbNfcCurrentProgress = pbNfcCurrentProgress;
    this.spCardCount = spCardCount;
    this.spTariff = spTariff;
    this.tvNfcCurrentCount = tvNfcCurrentCount;
    this.tvNfcCurrentTitle = tvNfcCurrentTitle;
    this.tvNfcFirstPrice = tvNfcFirstPrice;
    this.tvTelraNoCount = tvTelraNoCount;
    this.tvNfcTotalPrice = tvNfcTotalPrice;
    this.tvQrTicketsTitle = tvQrTicketsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNfcPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNfcPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when parent is given, so inflate returns the layout's own
    // root for bind; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_nfc_payment, parent, false);
    // A true attachToParent with a null parent fails at addView, so parent must be supplied in
    // that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNfcPaymentBinding bind(@NonNull View rootView) {
    // Updated before every lookup; after a break it still holds the id that failed.
    int id;
    // Each break skips the return and falls through to the throw; the checks run top to bottom, so
    // if both sp_card_count and sp_tariff were missing, only sp_card_count would be reported.
    missingId: {
      id = R.id.btn_nfc_bilet_bilgi;
      ImageButton btnNfcBiletBilgi = rootView.findViewById(id);
      if (btnNfcBiletBilgi == null) {
        break missingId;
      }

      id = R.id.btn_nfc_negative;
      Button btnNfcNegative = rootView.findViewById(id);
      if (btnNfcNegative == null) {
        break missingId;
      }

      id = R.id.btn_nfc_pozitive;
      Button btnNfcPozitive = rootView.findViewById(id);
      if (btnNfcPozitive == null) {
        break missingId;
      }

      id = R.id.btn_payment_ok;
      Button btnPaymentOk = rootView.findViewById(id);
      if (btnPaymentOk == null) {
        break missingId;
      }

      // Needs no null check since the root is the view being bound; the cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout clMainNfcPayment = (ConstraintLayout) rootView;

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = rootView.findViewById(id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linearLayout53;
      LinearLayout linearLayout53 = rootView.findViewById(id);
      if (linearLayout53 == null) {
        break missingId;
      }

      id = R.id.ll_activation_price;
      LinearLayout llActivationPrice = rootView.findViewById(id);
      if (llActivationPrice == null) {
        break missingId;
      }

      id = R.id.ll_current_nfc_ticket_container;
      LinearLayout llCurrentTelraNoContainer = rootView.findViewById(id);
      if (llCurrentTelraNoContainer == null) {
        break missingId;
      }

      id = R.id.ll_ticket_count_container;
      LinearLayout llTicketCountContainer = rootView.findViewById(id);
      if (llTicketCountContainer == null) {
        break missingId;
      }

      id = R.id.pb_nfc_current_progress;
      ProgressBar pbNfcCurrentProgress = rootView.findViewById(id);
      if (pbNfcCurrentProgress == null) {
        break missingId;
      }

      id = R.id.sp_card_count;
      Spinner spCardCount = rootView.findViewById(id);
      if (spCardCount == null) {
        break missingId;
      }

      id = R.id.sp_tariff;
      Spinner spTariff = rootView.findViewById(id);
      if (spTariff == null) {
        break missingId;
      }

      id = R.id.tv_nfc_current_count;
      TextView tvNfcCurrentCount = rootView.findViewById(id);
      if (tvNfcCurrentCount == null) {
        break missingId;
      }

      id = R.id.tv_nfc_current_title;
      TextView tvNfcCurrentTitle = rootView.findViewById(id);
      if (tvNfcCurrentTitle == null) {
        break missingId;
      }

      id = R.id.tv_nfc_first_price;
      TextView tvNfcFirstPrice = rootView.findViewById(id);
      if (tvNfcFirstPrice == null) {
        break missingId;
      }

      id = R.id.tv_nfc_ticket_count;
      TextView tvTelraNoCount = rootView.findViewById(id);
      if (tvTelraNoCount == null) {
        break missingId;
      }

      id = R.id.tv_nfc_total_price;
      TextView tvNfcTotalPrice = rootView.findViewById(id);
      if (tvNfcTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_qr_tickets_title;
      TextView tvQrTicketsTitle = rootView.findViewById(id);
      if (tvQrTicketsTitle == null) {
        break missingId;
      }

      // Reached only after all eighteen id lookups succeed, so every argument is non-null; the
      // root appears twice, as rootView and as clMainNfcPayment.
      return new ActivityNfcPaymentBinding((ConstraintLayout) rootView, btnNfcBiletBilgi,
          btnNfcNegative, btnNfcPozitive, btnPaymentOk, clMainNfcPayment, linearLayout5,
          linearLayout53, llActivationPrice, llCurrentTelraNoContainer, llTicketCountContainer,
          pbNfcCurrentProgress, spCardCount, spTariff, tvNfcCurrentCount, tvNfcCurrentTitle,
          tvNfcFirstPrice, tvTelraNoCount, tvNfcTotalPrice, tvQrTicketsTitle);
    }
    // Turns the numeric id into a readable name, for example "com.evsaro.izmirimkart:id/sp_tariff"
    // when the tariff spinner is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Both inflate overloads return bind's result, so this exception also reaches inflate's
    // callers when the layout lacks a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
