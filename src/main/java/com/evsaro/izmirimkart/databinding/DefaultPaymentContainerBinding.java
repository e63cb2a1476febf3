/*
 * Binds the default_payment_container layout: a ConstraintLayout with a CheckBox, a plain
 * EditText, two MasterPassEditText inputs, four LinearLayouts, two Spinners and two TextViews.
 * inflate creates the tree and calls bind, which looks up all twelve children by id in the order
 * the fields are declared. bind throws a NullPointerException naming the first child it cannot
 * find, so it builds the binding only when all twelve are present. The two MasterPassEditText
 * lookups are cast to that class, so the layout must declare those ids with that type.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cardtek.masterpass.attributes.MasterPassEditText;

import com.evsaro.izmirimkart.R;

/**
 * The private constructor makes bind the only way to get an instance.
 */
public final class DefaultPaymentContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox chkMasterpassTerms;

  @NonNull
  public final EditText etBakiyeYukleAdSoyad;

  /**
   * Typed as the imported MasterPassEditText rather than EditText, so callers can use that class's
   * own methods without casting.
   */
  @NonNull
  public final MasterPassEditText etBakiyeYukleKrediKartNo;

  /**
   * Spelled etBakiyleYukleCcvNumber, matching the layout id et_bakiyle_yukle_ccv_number; any
   * rename must change both together.
   */
  @NonNull
  public final MasterPassEditText etBakiyleYukleCcvNumber;

  @NonNull
  public final LinearLayout llBakiyeYukleAdSoyad;

  @NonNull
  public final LinearLayout llBakiyeYukleKrediKartDetay;

  @NonNull
  public final LinearLayout llBakiyeYukleKrediKartNo;

  @NonNull
  public final LinearLayout llMasterpassTerms;

  @NonNull
  public final Spinner spBakiyeYukleKartIslemAy;

  @NonNull
  public final Spinner spBakiyeYukleKartIslemYil;

  @NonNull
  public final TextView tvBakiyeYukleMail;

  @NonNull
  public final TextView tvBakiyeYuklePhone;

  /**
   * Takes the views in field order and checks nothing, because bind has already rejected every
   * null.
   */
  private DefaultPaymentContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox chkMasterpassTerms, @NonNull EditText etBakiyeYukleAdSoyad,
      @NonNull MasterPassEditText etBakiyeYukleKrediKartNo,
      @NonNull MasterPassEditText etBakiyleYukleCcvNumber,
      @NonNull LinearLayout llBakiyeYukleAdSoyad,
      @NonNull LinearLayout llBakiyeYukleKrediKartDetay,
      @NonNull LinearLayout llBakiyeYukleKrediKartNo, @NonNull LinearLayout llMasterpassTerms,
      @NonNull Spinner spBakiyeYukleKartIslemAy, @NonNull Spinner spBakiyeYukleKartIslemYil,
      @NonNull TextView tvBakiyeYukleMail, @NonNull TextView tvBakiyeYuklePhone) {
    this.rootView = rootView;
    this.chkMasterpassTerms = chkMasterpassTerms;
    this.etBakiyeYukleAdSoyad = etBakiyeYukleAdSoyad;
    this.etBakiyeYukleKrediKartNo = etBakiyeYukleKrediKartNo;
    this.etBakiyleYukleCcvNumber = etBakiyleYukleCcvNumber;
    this.llBakiyeYukleAdSoyad = llBakiyeYukleAdSoyad;
    this.llBakiyeYukleKrediKartDetay = llBakiyeYukleKrediKartDetay;
    this.llBakiyeYukleKrediKartNo = llBakiyeYukleKrediKartNo;
    this.llMasterpassTerms = llMasterpassTerms;
    this.spBakiyeYukleKartIslemAy = spBakiyeYukleKartIslemAy;
    this.spBakiyeYukleKartIslemYil = spBakiyeYukleKartIslemYil;
    this.tvBakiyeYukleMail = tvBakiyeYukleMail;
    this.tvBakiyeYuklePhone = tvBakiyeYuklePhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultPaymentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so layout params on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultPaymentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params, but attach stays false so the returned view is this
    // container's root. Manual attachment when requested requires parent to be non-null.
    View root = inflater.inflate(R.layout.default_payment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultPaymentContainerBinding bind(@NonNull View rootView) {
    // Kept outside the block so the failure path can report the id that was being looked up when a
    // lookup returned null.
    int id;
    // Lookups run top to bottom. A missing ll_bakiye_yukle_kredi_kart_no, for example, exits the
    // block before ll_masterpass_terms and the later ids are searched.
    missingId: {
      id = R.id.chk_masterpass_terms;
      CheckBox chkMasterpassTerms = (CheckBox) rootView.findViewById(id);
      if (chkMasterpassTerms == null) {
        break missingId;
      }

      id = R.id.et_bakiye_yukle_ad_soyad;
      EditText etBakiyeYukleAdSoyad = (EditText) rootView.findViewById(id);
      if (etBakiyeYukleAdSoyad == null) {
        break missingId;
      }

      id = R.id.et_bakiye_yukle_kredi_kart_no;
      // If a view with this id exists but is not a MasterPassEditText, the cast throws
      // ClassCastException instead of the missing-view error.
      MasterPassEditText etBakiyeYukleKrediKartNo = (MasterPassEditText) rootView.findViewById(id);
      if (etBakiyeYukleKrediKartNo == null) {
        break missingId;
      }

      id = R.id.et_bakiyle_yukle_ccv_number;
      // The same cast rule applies here: a view of another class under this id fails with
      // ClassCastException.
      MasterPassEditText etBakiyleYukleCcvNumber = (MasterPassEditText) rootView.findViewById(id);
      if (etBakiyleYukleCcvNumber == null) {
        break missingId;
      }

      id = R.id.ll_bakiye_yukle_ad_soyad;
      LinearLayout llBakiyeYukleAdSoyad = (LinearLayout) rootView.findViewById(id);
      if (llBakiyeYukleAdSoyad == null) {
        break missingId;
      }

      id = R.id.ll_bakiye_yukle_kredi_kart_detay;
      LinearLayout llBakiyeYukleKrediKartDetay = (LinearLayout) rootView.findViewById(id);
      if (llBakiyeYukleKrediKartDetay == null) {
        break missingId;
      }

      id = R.id.ll_bakiye_yukle_kredi_kart_no;
      LinearLayout llBakiyeYukleKrediKartNo = (LinearLayout) rootView.findViewById(id);
      if (llBakiyeYukleKrediKartNo == null) {
        break missingId;
      }

      id = R.id.ll_masterpass_terms;
      LinearLayout llMasterpassTerms = (LinearLayout) rootView.findViewById(id);
      if (llMasterpassTerms == null) {
        break missingId;
      }

      id = R.id.sp_bakiye_yukle_kart_islem_ay;
      Spinner spBakiyeYukleKartIslemAy = (Spinner) rootView.findViewById(id);
      if (spBakiyeYukleKartIslemAy == null) {
        break missingId;
      }

      id = R.id.sp_bakiye_yukle_kart_islem_yil;
      Spinner spBakiyeYukleKartIslemYil = (Spinner) rootView.findViewById(id);
      if (spBakiyeYukleKartIslemYil == null) {
        break missingId;
      }

      id = R.id.tv_bakiye_yukle_mail;
      TextView tvBakiyeYukleMail = (TextView) rootView.findViewById(id);
      if (tvBakiyeYukleMail == null) {
        break missingId;
      }

      id = R.id.tv_bakiye_yukle_phone;
      TextView tvBakiyeYuklePhone = (TextView) rootView.findViewById(id);
      if (tvBakiyeYuklePhone == null) {
        break missingId;
      }

      // The cast of the root throws ClassCastException if it is not a ConstraintLayout, after all
      // twelve lookups have already succeeded.
      return new DefaultPaymentContainerBinding((ConstraintLayout) rootView, chkMasterpassTerms,
          etBakiyeYukleAdSoyad, etBakiyeYukleKrediKartNo, etBakiyleYukleCcvNumber,
          llBakiyeYukleAdSoyad, llBakiyeYukleKrediKartDetay, llBakiyeYukleKrediKartNo,
          llMasterpassTerms, spBakiyeYukleKartIslemAy, spBakiyeYukleKartIslemYil, tvBakiyeYukleMail,
          tvBakiyeYuklePhone);
    }
    // Reached only via break. The resource name identifies the missing id, for example
    // "com.evsaro.izmirimkart:id/tv_bakiye_yukle_phone".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of inflate and bind are not forced to declare or
    // catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
