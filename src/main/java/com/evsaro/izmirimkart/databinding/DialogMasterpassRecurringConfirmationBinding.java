/*
 * Binds the dialog_masterpass_recurring_confirmation layout to two AppCompatButtons and eight
 * TextViews held in final public fields, with the LinearLayout root kept private behind getRoot.
 * Either inflate overload builds the root and hands it to bind. bind checks the ten children in a
 * fixed order and builds the instance only when all are found. The class only hands out references
 * and sets no text or listeners, so the caller that shows the dialog fills the labels and handles
 * the button clicks.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class DialogMasterpassRecurringConfirmationBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, which returns it as the LinearLayout type
   * bind casts it to.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same R.id names as the cancel and ok buttons in DialogMasterpassRemoveCardBinding, so
   * code written for one layout's buttons matches the other's IDs.
   */
  @NonNull
  public final AppCompatButton btnMpDiaglogRemoveCardCancel;

  @NonNull
  public final AppCompatButton btnMpDiaglogRemoveCardOk;

  @NonNull
  public final TextView tvMpRemoveCardAlertMessage;

  /**
   * These seven text views are fetched and stored but never written by this class. Filling them is
   * left entirely to the caller.
   */
  @NonNull
  public final TextView tvRecurringDialogAmount;

  @NonNull
  public final TextView tvRecurringDialogCardName;

  @NonNull
  public final TextView tvRecurringDialogCardNumber;

  @NonNull
  public final TextView tvRecurringDialogComission;

  @NonNull
  public final TextView tvRecurringDialogLastDate;

  @NonNull
  public final TextView tvRecurringDialogMifare;

  @NonNull
  public final TextView tvRecurringDialogTotalAmount;

  private DialogMasterpassRecurringConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnMpDiaglogRemoveCardCancel,
      @NonNull AppCompatButton btnMpDiaglogRemoveCardOk,
      @NonNull TextView tvMpRemoveCardAlertMessage, @NonNull TextView tvRecurringDialogAmount,
      @NonNull TextView tvRecurringDialogCardName, @NonNull TextView tvRecurringDialogCardNumber,
      @NonNull TextView tvRecurringDialogComission, @NonNull TextView tvRecurringDialogLastDate,
      @NonNull TextView tvRecurringDialogMifare, @NonNull TextView tvRecurringDialogTotalAmount) {
    this.rootView = rootView;
    this.btnMpDiaglogRemoveCardCancel = btnMpDiaglogRemoveCardCancel;
    this.btnMpDiaglogRemoveCardOk = btnMpDiaglogRemoveCardOk;
    this.tvMpRemoveCardAlertMessage = tvMpRemoveCardAlertMessage;
    this.tvRecurringDialogAmount = tvRecurringDialogAmount;
    this.tvRecurringDialogCardName = tvRecurringDialogCardName;
    this.tvRecurringDialogCardNumber = tvRecurringDialogCardNumber;
    this.tvRecurringDialogComission = tvRecurringDialogComission;
    this.tvRecurringDialogLastDate = tvRecurringDialogLastDate;
    this.tvRecurringDialogMifare = tvRecurringDialogMifare;
    this.tvRecurringDialogTotalAmount = tvRecurringDialogTotalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMasterpassRecurringConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMasterpassRecurringConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without attaching. addView below does the attach, which fails if attachToParent is true
    // while parent is null.
    View root = inflater.inflate(R.layout.dialog_masterpass_recurring_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMasterpassRecurringConfirmationBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Lookups run in field order, and id is set just before each one, so a break always leaves id
    // at the first view that was not found. For example, if only tv_recurring_dialog_card_number
    // is absent, the first five checks pass and the message names that ID, whatever happens with
    // the four views after it.
    missingId: {
      id = R.id.btn_mp_diaglog_remove_card_cancel;
      AppCompatButton btnMpDiaglogRemoveCardCancel = rootView.findViewById(id);
      if (btnMpDiaglogRemoveCardCancel == null) {
        break missingId;
      }

      id = R.id.btn_mp_diaglog_remove_card_ok;
      AppCompatButton btnMpDiaglogRemoveCardOk = rootView.findViewById(id);
      if (btnMpDiaglogRemoveCardOk == null) {
        break missingId;
      }

      id = R.id.tv_mp_remove_card_alert_message;
      TextView tvMpRemoveCardAlertMessage = rootView.findViewById(id);
      if (tvMpRemoveCardAlertMessage == null) {
        break missingId;
      }

      id = R.id.tv_recurring_dialog_amount;
      TextView tvRecurringDialogAmount = rootView.findViewById(id);
      if (tvRecurringDialogAmount == null) {
        break missingId;
      }

      id = R.id.tv_recurring_dialog_card_name;
      TextView tvRecurringDialogCardName = rootView.findViewById(id);
      if (tvRecurringDialogCardName == null) {
        break missingId;
      }

      id = R.id.tv_recurring_dialog_card_number;
      TextView tvRecurringDialogCardNumber = rootView.findViewById(id);
      if (tvRecurringDialogCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_recurring_dialog_comission;
      TextView tvRecurringDialogComission = rootView.findViewById(id);
      if (tvRecurringDialogComission == null) {
        break missingId;
      }

      id = R.id.tv_recurring_dialog_last_date;
      TextView tvRecurringDialogLastDate = rootView.findViewById(id);
      if (tvRecurringDialogLastDate == null) {
        break missingId;
      }

      id = R.id.tv_recurring_dialog_mifare;
      TextView tvRecurringDialogMifare = rootView.findViewById(id);
      if (tvRecurringDialogMifare == null) {
        break missingId;
      }

      id = R.id.tv_recurring_dialog_total_amount;
      TextView tvRecurringDialogTotalAmount = rootView.findViewById(id);
      if (tvRecurringDialogTotalAmount == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast still throws ClassCastException if
      // the inflated root is not a LinearLayout.
      return new DialogMasterpassRecurringConfirmationBinding((LinearLayout) rootView,
          btnMpDiaglogRemoveCardCancel, btnMpDiaglogRemoveCardOk, tvMpRemoveCardAlertMessage,
          tvRecurringDialogAmount, tvRecurringDialogCardName, tvRecurringDialogCardNumber,
          tvRecurringDialogComission, tvRecurringDialogLastDate, tvRecurringDialogMifare,
          tvRecurringDialogTotalAmount);
    }
    // Runs only after a break, so id is the missing view's ID. getResourceName gives the full
    // package:type/entry name, or throws Resources.NotFoundException if the ID has no name in
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
