/*
 * Holds typed references to the views of the lost-stuff form so callers avoid repeated lookups.
 * Callers get an instance from one of the inflate overloads, which inflate
 * R.layout.activity_lost_stuff and pass the root to bind, or they call bind on a view that is
 * already inflated. bind resolves fifteen child ids in a fixed order and hands them to the private
 * constructor, which sets each public field once. If any id is absent, no instance is built and a
 * NullPointerException naming that id is thrown instead.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityLostStuffBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reached only through getRoot as the ViewBinding
   * contract requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLostStuffFormSend;

  @NonNull
  public final EditText etLoststuffDate;

  @NonNull
  public final EditText etLoststuffTime;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final Spinner spLostStuffRoutes;

  @NonNull
  public final TextInputLayout tilLostStuffComment;

  @NonNull
  public final TextInputLayout tilLoststuffDefinition;

  @NonNull
  public final TextInputLayout tilLoststuffMail;

  @NonNull
  public final TextInputLayout tilLoststuffNamesurname;

  @NonNull
  public final TextInputLayout tilLoststuffPhone;

  @NonNull
  public final TextInputLayout tilLoststuffStation;

  @NonNull
  public final TextInputLayout tilLoststuffStationSp;

  @NonNull
  public final TextInputLayout tilLoststuffTc;

  @NonNull
  public final TextView tvQrTicketsTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before it gets here.
   */
  private ActivityLostStuffBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnLostStuffFormSend, @NonNull EditText etLoststuffDate,
      @NonNull EditText etLoststuffTime, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout linearLayout5, @NonNull Spinner spLostStuffRoutes,
      @NonNull TextInputLayout tilLostStuffComment, @NonNull TextInputLayout tilLoststuffDefinition,
      @NonNull TextInputLayout tilLoststuffMail, @NonNull TextInputLayout tilLoststuffNamesurname,
      @NonNull TextInputLayout tilLoststuffPhone, @NonNull TextInputLayout tilLoststuffStation,
      @NonNull TextInputLayout tilLoststuffStationSp, @NonNull TextInputLayout tilLoststuffTc,
      @NonNull TextView tvQrTicketsTitle) {
    this.rootView = rootView;
    this.btnLostStuffFormSend = btnLostStuffFormSend;
    this.etLoststuffDate = etLoststuffDate;
    this.etLoststuffTime = etLoststuffTime;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.spLostStuffRoutes = spLostStuffRoutes;
    this.tilLostStuffComment = tilLostStuffComment;
    this.tilLoststuffDefinition = tilLoststuffDefinition;
    this.tilLoststuffMail = tilLoststuffMail;
    this.tilLoststuffNamesurname = tilLoststuffNamesurname;
    this.tilLoststuffPhone = tilLoststuffPhone;
    this.tilLoststuffStation = tilLoststuffStation;
    this.tilLoststuffStationSp = tilLoststuffStationSp;
    this.tilLoststuffTc = tilLoststuffTc;
    this.tvQrTicketsTitle = tvQrTicketsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLostStuffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLostStuffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, because LayoutInflater.inflate with
    // attachToRoot true returns the parent rather than the layout root; a non-null parent is still
    // used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_lost_stuff, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it; adding after
    // inflation keeps root pointing at the layout's own root, which bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLostStuffBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block to the error path below, with id still
    // holding the failing id; the success path returns, so the code after the block runs only
    // after a break.
    missingId: {
      // Lookups run in this order, so the first absent id is the one reported: if both
      // et_loststuff_date and tv_qr_tickets_title are missing, the error names et_loststuff_date.
      id = R.id.btn_lost_stuff_form_send;
      Button btnLostStuffFormSend = rootView.findViewById(id);
      if (btnLostStuffFormSend == null) {
        break missingId;
      }

      id = R.id.et_loststuff_date;
      EditText etLoststuffDate = rootView.findViewById(id);
      if (etLoststuffDate == null) {
        break missingId;
      }

      id = R.id.et_loststuff_time;
      EditText etLoststuffTime = rootView.findViewById(id);
      if (etLoststuffTime == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = rootView.findViewById(id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = rootView.findViewById(id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.sp_lost_stuff_routes;
      Spinner spLostStuffRoutes = rootView.findViewById(id);
      if (spLostStuffRoutes == null) {
        break missingId;
      }

      id = R.id.til_lost_stuff_comment;
      TextInputLayout tilLostStuffComment = rootView.findViewById(id);
      if (tilLostStuffComment == null) {
        break missingId;
      }

      id = R.id.til_loststuff_definition;
      TextInputLayout tilLoststuffDefinition = rootView.findViewById(id);
      if (tilLoststuffDefinition == null) {
        break missingId;
      }

      id = R.id.til_loststuff_mail;
      TextInputLayout tilLoststuffMail = rootView.findViewById(id);
      if (tilLoststuffMail == null) {
        break missingId;
      }

      id = R.id.til_loststuff_namesurname;
      TextInputLayout tilLoststuffNamesurname = rootView.findViewById(id);
      if (tilLoststuffNamesurname == null) {
        break missingId;
      }

      id = R.id.til_loststuff_phone;
      TextInputLayout tilLoststuffPhone = rootView.findViewById(id);
      if (tilLoststuffPhone == null) {
        break missingId;
      }

      id = R.id.til_loststuff_station;
      TextInputLayout tilLoststuffStation = rootView.findViewById(id);
      if (tilLoststuffStation == null) {
        break missingId;
      }

      id = R.id.til_loststuff_station_sp;
      TextInputLayout tilLoststuffStationSp = rootView.findViewById(id);
      if (tilLoststuffStationSp == null) {
        break missingId;
      }

      id = R.id.til_loststuff_tc;
      TextInputLayout tilLoststuffTc = rootView.findViewById(id);
      if (tilLoststuffTc == null) {
        break missingId;
      }

      id = R.id.tv_qr_tickets_title;
      TextView tvQrTicketsTitle = rootView.findViewById(id);
      if (tvQrTicketsTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views.
      return new ActivityLostStuffBinding((ConstraintLayout) rootView, btnLostStuffFormSend,
          etLoststuffDate, etLoststuffTime, linearLayout4, linearLayout5, spLostStuffRoutes,
          tilLostStuffComment, tilLoststuffDefinition, tilLoststuffMail, tilLoststuffNamesurname,
          tilLoststuffPhone, tilLoststuffStation, tilLoststuffStationSp, tilLoststuffTc,
          tvQrTicketsTitle);
    }
    // getResourceName yields the full package:type/entry form, such as
    // com.evsaro.izmirimkart:id/btn_lost_stuff_form_send, so the exception names the view in
    // readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception reaches the caller of bind or inflate and points to a layout that no longer
    // matches this binding, such as a renamed or removed id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
