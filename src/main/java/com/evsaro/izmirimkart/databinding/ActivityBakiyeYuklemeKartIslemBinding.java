/*
 * Holds typed references to the views of the layout `activity_bakiye_yukleme_kart_islem` so
 * callers need not look them up by id. Both `inflate` overloads inflate the layout and pass its
 * root to `bind`. `bind` finds each required id in a fixed order and wraps the included header
 * view in its own `LayoutHeaderBinding`. Only when every lookup succeeds does it call the private
 * constructor, which stores each result in a final field. If any lookup fails, `bind` throws with
 * that view's resource name, so no partly filled instance can exist.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cardtek.masterpass.attributes.MasterPassEditText;

import com.evsaro.izmirimkart.R;

/**
 * Instances come only from `bind`, directly or through `inflate`, because the constructor is
 * private. All fields are final and set once, so a binding always refers to the same view objects
 * as the hierarchy it was built from.
 */
public final class ActivityBakiyeYuklemeKartIslemBinding implements ViewBinding {
  /**
   * The root passed to `bind`, cast to `RelativeLayout`. The layout's top element must be that
   * class or the cast in `bind` fails.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBakiyeYukleKartIslemTamamla;

  @NonNull
  public final CheckBox chkBakiyeYukleBaskaKart;

  @NonNull
  public final CheckBox chkMasterpassTerms;

  @NonNull
  public final CheckBox chkMpOnay;

  @NonNull
  public final EditText etBakiyeYukleAdSoyad;

  @NonNull
  public final EditText etBakiyeYukleKartZelIsim;

  /**
   * Typed as the card-entry `MasterPassEditText` rather than a plain `EditText`. The view under
   * this id in the layout must be that class for the assignment in `bind` to succeed; the same
   * holds for the CVV field below.
   */
  @NonNull
  public final MasterPassEditText etBakiyeYukleKrediKartNo;

  @NonNull
  public final MasterPassEditText etBakiyleYukleCcvNumber;

  /**
   * Not a view but a nested binding. `bind` builds it from the included header view, and the
   * header's own views are reached through its fields.
   */
  @NonNull
  public final LayoutHeaderBinding incHeader;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llBakiyeYukleAdSoyad;

  @NonNull
  public final LinearLayout llBakiyeYukleKartZelIsim;

  @NonNull
  public final LinearLayout llBakiyeYukleKrediKartDetay;

  @NonNull
  public final LinearLayout llBakiyeYukleKrediKartNo;

  @NonNull
  public final LinearLayout llBakiyeYukleMainContainer;

  @NonNull
  public final LinearLayout llBakiyeYukleMasterpassCards;

  @NonNull
  public final LinearLayout llBakiyeYukleMpBilgi;

  @NonNull
  public final LinearLayout llBakiyeYukleTutarBekleyenBakiye;

  @NonNull
  public final LinearLayout llBtnOdemeOnay;

  @NonNull
  public final LinearLayout llMasterpassInfoAlert;

  @NonNull
  public final LinearLayout llMasterpassTerms;

  /**
   * Holds the `RecyclerView` found by id. Setting its adapter and layout manager is left to the
   * code that uses this binding.
   */
  @NonNull
  public final RecyclerView myRecyclerView;

  @NonNull
  public final ProgressBar pbBakiyeYukleKartIslem;

  @NonNull
  public final Spinner spBakiyeYukleKartIslemAy;

  @NonNull
  public final Spinner spBakiyeYukleKartIslemYil;

  @NonNull
  public final TextView tvBakiyeYukleBekleyenTutarValue;

  @NonNull
  public final TextView tvBakiyeYukleMail;

  @NonNull
  public final TextView tvBakiyeYuklePhone;

  @NonNull
  public final TextView tvBakiyeYukleToplamTutarValue;

  @NonNull
  public final TextView tvBakiyeYukleYuklenecekTutarValue;

  @NonNull
  public final TextView tvMasterpassInfoAlert;

  @NonNull
  public final TextView tvMasterpassTerms;

  private ActivityBakiyeYuklemeKartIslemBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnBakiyeYukleKartIslemTamamla, @NonNull CheckBox chkBakiyeYukleBaskaKart,
      @NonNull CheckBox chkMasterpassTerms, @NonNull CheckBox chkMpOnay,
      @NonNull EditText etBakiyeYukleAdSoyad, @NonNull EditText etBakiyeYukleKartZelIsim,
      @NonNull MasterPassEditText etBakiyeYukleKrediKartNo,
      @NonNull MasterPassEditText etBakiyleYukleCcvNumber, @NonNull LayoutHeaderBinding incHeader,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout llBakiyeYukleAdSoyad,
      @NonNull LinearLayout llBakiyeYukleKartZelIsim,
      @NonNull LinearLayout llBakiyeYukleKrediKartDetay,
      @NonNull LinearLayout llBakiyeYukleKrediKartNo,
      @NonNull LinearLayout llBakiyeYukleMainContainer,
      @NonNull LinearLayout llBakiyeYukleMasterpassCards,
      @NonNull LinearLayout llBakiyeYukleMpBilgi,
      @NonNull LinearLayout llBakiyeYukleTutarBekleyenBakiye, @NonNull LinearLayout llBtnOdemeOnay,
      @NonNull LinearLayout llMasterpassInfoAlert, @NonNull LinearLayout llMasterpassTerms,
      @NonNull RecyclerView myRecyclerView, @NonNull ProgressBar pbBakiyeYukleKartIslem,
      @NonNull Spinner spBakiyeYukleKartIslemAy, @NonNull Spinner spBakiyeYukleKartIslemYil,
      @NonNull TextView tvBakiyeYukleBekleyenTutarValue, @NonNull TextView tvBakiyeYukleMail,
      @NonNull TextView tvBakiyeYuklePhone, @NonNull TextView tvBakiyeYukleToplamTutarValue,
      @NonNull TextView tvBakiyeYukleYuklenecekTutarValue,
      @NonNull TextView tvMasterpassInfoAlert, @NonNull TextView tvMasterpassTerms) {
    this.rootView = rootView;
    this.btnBakiyeYukleKartIslemTamamla = btnBakiyeYukleKartIslemTamamla;
    this.chkBakiyeYukleBaskaKart = chkBakiyeYukleBaskaKart;
    this.chkMasterpassTerms = chkMasterpassTerms;
    this.chkMpOnay = chkMpOnay;
    this.etBakiyeYukleAdSoyad = etBakiyeYukleAdSoyad;
    this.etBakiyeYukleKartZelIsim = etBakiyeYukleKartZelIsim;
    this.etBakiyeYukleKrediKartNo = etBakiyeYukleKrediKartNo;
    this.etBakiyleYukleCcvNumber = etBakiyleYukleCcvNumber;
    this.incHeader = incHeader;
    this.linearLayout = linearLayout;
    this.llBakiyeYukleAdSoyad = llBakiyeYukleAdSoyad;
    this.llBakiyeYukleKartZelIsim = llBakiyeYukleKartZelIsim;
    this.llBakiyeYukleKrediKartDetay = llBakiyeYukleKrediKartDetay;
    this.llBakiyeYukleKrediKartNo = llBakiyeYukleKrediKartNo;
    this.llBakiyeYukleMainContainer = llBakiyeYukleMainContainer;
    this.llBakiyeYukleMasterpassCards = llBakiyeYukleMasterpassCards;
    this.llBakiyeYukleMpBilgi = llBakiyeYukleMpBilgi;
    this.llBakiyeYukleTutarBekleyenBakiye = llBakiyeYukleTutarBekleyenBakiye;
    this.llBtnOdemeOnay = llBtnOdemeOnay;
    this.llMasterpassInfoAlert = llMasterpassInfoAlert;
    this.llMasterpassTerms = llMasterpassTerms;
    this.myRecyclerView = myRecyclerView;
    this.pbBakiyeYukleKartIslem = pbBakiyeYukleKartIslem;
    this.spBakiyeYukleKartIslemAy = spBakiyeYukleKartIslemAy;
    this.spBakiyeYukleKartIslemYil = spBakiyeYukleKartIslemYil;
    this.tvBakiyeYukleBekleyenTutarValue = tvBakiyeYukleBekleyenTutarValue;
    this.tvBakiyeYukleMail = tvBakiyeYukleMail;
    this.tvBakiyeYuklePhone = tvBakiyeYuklePhone;
    this.tvBakiyeYukleToplamTutarValue = tvBakiyeYukleToplamTutarValue;
    this.tvBakiyeYukleYuklenecekTutarValue = tvBakiyeYukleYuklenecekTutarValue;
    this.tvMasterpassInfoAlert = tvMasterpassInfoAlert;
    this.tvMasterpassTerms = tvMasterpassTerms;
  }

  /**
   * Narrows the return type of `ViewBinding.getRoot` to `RelativeLayout`, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Layout parameters on the root element therefore have
   * no parent to be resolved against.
   */
  @NonNull
  public static ActivityBakiyeYuklemeKartIslemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * `parent` may be null only when `attachToParent` is false. Passing true with a null parent
   * reaches `parent.addView` and throws `NullPointerException`.
   */
  @NonNull
  public static ActivityBakiyeYuklemeKartIslemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater so that it returns the layout's own root rather than
    // `parent`. `bind` needs that root to cast it and search below it. Attaching, when asked for,
    // is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_bakiye_yukleme_kart_islem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view in the freshly inflated layout surfaces here as the exception from `bind`.
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy holds all required ids, not only one produced by `inflate`.
   * `findViewById` also searches `rootView` itself and all its descendants.
   */
  @NonNull
  public static ActivityBakiyeYuklemeKartIslemBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block with its id for the error message.
    int id;
    // The checks run in the order written below. When several views are absent, only the first is
    // reported. For example, if both `chk_mp_onay` and `tv_masterpass_terms` are missing, the
    // message names `chk_mp_onay`, and the later lookups never run.
    missingId: {
      // `id` is assigned before each lookup, not after. At a break it therefore still holds the id
      // that just failed.
      id = R.id.btn_bakiye_yukle_kart_islem_tamamla;
      Button btnBakiyeYukleKartIslemTamamla = rootView.findViewById(id);
      if (btnBakiyeYukleKartIslemTamamla == null) {
        break missingId;
      }

      id = R.id.chk_bakiye_yukle_baska_kart;
      CheckBox chkBakiyeYukleBaskaKart = rootView.findViewById(id);
      if (chkBakiyeYukleBaskaKart == null) {
        break missingId;
      }

      id = R.id.chk_masterpass_terms;
      CheckBox chkMasterpassTerms = rootView.findViewById(id);
      if (chkMasterpassTerms == null) {
        break missingId;
      }

      id = R.id.chk_mp_onay;
      CheckBox chkMpOnay = rootView.findViewById(id);
      if (chkMpOnay == null) {
        break missingId;
      }

      id = R.id.et_bakiye_yukle_ad_soyad;
      EditText etBakiyeYukleAdSoyad = rootView.findViewById(id);
      if (etBakiyeYukleAdSoyad == null) {
        break missingId;
      }

      // This resource name contains a non-ASCII letter that the field name does not carry.
      // Searching the layout for the field name will not find this id. The same applies to the
      // matching `LinearLayout` lookup further down.
      id = R.id.et_bakiye_yukle_kart_özel_isim;
      EditText etBakiyeYukleKartZelIsim = rootView.findViewById(id);
      if (etBakiyeYukleKartZelIsim == null) {
        break missingId;
      }

      id = R.id.et_bakiye_yukle_kredi_kart_no;
      MasterPassEditText etBakiyeYukleKrediKartNo = rootView.findViewById(id);
      if (etBakiyeYukleKrediKartNo == null) {
        break missingId;
      }

      id = R.id.et_bakiyle_yukle_ccv_number;
      MasterPassEditText etBakiyleYukleCcvNumber = rootView.findViewById(id);
      if (etBakiyleYukleCcvNumber == null) {
        break missingId;
      }

      id = R.id.incHeader;
      // Looked up as a plain `View`, because only the included root is needed here. Its children
      // are resolved by the header binding.
      View incHeader = rootView.findViewById(id);
      if (incHeader == null) {
        break missingId;
      }
      // Runs in the middle of the sequence. Any failure inside the header binding happens before
      // the lookups that follow are tried.
      LayoutHeaderBinding binding_incHeader = LayoutHeaderBinding.bind(incHeader);

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll_bakiye_yukle_ad_soyad;
      LinearLayout llBakiyeYukleAdSoyad = rootView.findViewById(id);
      if (llBakiyeYukleAdSoyad == null) {
        break missingId;
      }

      id = R.id.ll_bakiye_yukle_kart_özel_isim;
      LinearLayout llBakiyeYukleKartZelIsim = rootView.findViewById(id);
      if (llBakiyeYukleKartZelIsim == null) {
        break missingId;
      }

      id = R.id.ll_bakiye_yukle_kredi_kart_detay;
      LinearLayout llBakiyeYukleKrediKartDetay = rootView.findViewById(id);
      if (llBakiyeYukleKrediKartDetay == null) {
        break missingId;
      }

      id = R.id.ll_bakiye_yukle_kredi_kart_no;
      LinearLayout llBakiyeYukleKrediKartNo = rootView.findViewById(id);
      if (llBakiyeYukleKrediKartNo == null) {
        break missingId;
      }

      id = R.id.ll_bakiye_yukle_main_container;
      LinearLayout llBakiyeYukleMainContainer = rootView.findViewById(id);
      if (llBakiyeYukleMainContainer == null) {
        break missingId;
      }

      id = R.id.ll_bakiye_yukle_masterpass_cards;
      LinearLayout llBakiyeYukleMasterpassCards = rootView.findViewById(id);
      if (llBakiyeYukleMasterpassCards == null) {
        break missingId;
      }

      id = R.id.ll_bakiye_yukle_mp_bilgi;
      LinearLayout llBakiyeYukleMpBilgi = rootView.findViewById(id);
      if (llBakiyeYukleMpBilgi == null) {
        break missingId;
      }

      id = R.id.ll_bakiye_yukle_tutar_bekleyen_bakiye;
      LinearLayout llBakiyeYukleTutarBekleyenBakiye = rootView.findViewById(id);
      if (llBakiyeYukleTutarBekleyenBakiye == null) {
        break missingId;
      }

      id = R.id.ll_btn_odeme_onay;
      LinearLayout llBtnOdemeOnay = rootView.findViewById(id);
      if (llBtnOdemeOnay == null) {
        break missingId;
      }

      id = R.id.ll_masterpass_info_alert;
      LinearLayout llMasterpassInfoAlert = rootView.findViewById(id);
      if (llMasterpassInfoAlert == null) {
        break missingId;
      }

      id = R.id.ll_masterpass_terms;
      LinearLayout llMasterpassTerms = rootView.findViewById(id);
      if (llMasterpassTerms == null) {
        break missingId;
      }

      id = R.id.my_recycler_view;
      RecyclerView myRecyclerView = rootView.findViewById(id);
      if (myRecyclerView == null) {
        break missingId;
      }

      id = R.id.pb_bakiye_yukle_kart_islem;
      ProgressBar pbBakiyeYukleKartIslem = rootView.findViewById(id);
      if (pbBakiyeYukleKartIslem == null) {
        break missingId;
      }

      id = R.id.sp_bakiye_yukle_kart_islem_ay;
      Spinner spBakiyeYukleKartIslemAy = rootView.findViewById(id);
      if (spBakiyeYukleKartIslemAy == null) {
        break missingId;
      }

      id = R.id.sp_bakiye_yukle_kart_islem_yil;
      Spinner spBakiyeYukleKartIslemYil = rootView.findViewById(id);
      if (spBakiyeYukleKartIslemYil == null) {
        break missingId;
      }

      id = R.id.tv_bakiye_yukle_bekleyen_tutar_value;
      TextView tvBakiyeYukleBekleyenTutarValue = rootView.findViewById(id);
      if (tvBakiyeYukleBekleyenTutarValue == null) {
        break missingId;
      }

      id = R.id.tv_bakiye_yukle_mail;
      TextView tvBakiyeYukleMail = rootView.findViewById(id);
      if (tvBakiyeYukleMail == null) {
        break missingId;
      }

      id = R.id.tv_bakiye_yukle_phone;
      TextView tvBakiyeYuklePhone = rootView.findViewById(id);
      if (tvBakiyeYuklePhone == null) {
        break missingId;
      }

      id = R.id.tv_bakiye_yukle_toplam_tutar_value;
      TextView tvBakiyeYukleToplamTutarValue = rootView.findViewById(id);
      if (tvBakiyeYukleToplamTutarValue == null) {
        break missingId;
      }

      id = R.id.tv_bakiye_yukle_yuklenecek_tutar_value;
      TextView tvBakiyeYukleYuklenecekTutarValue = rootView.findViewById(id);
      if (tvBakiyeYukleYuklenecekTutarValue == null) {
        break missingId;
      }

      id = R.id.tv_masterpass_info_alert;
      TextView tvMasterpassInfoAlert = rootView.findViewById(id);
      if (tvMasterpassInfoAlert == null) {
        break missingId;
      }

      id = R.id.tv_masterpass_terms;
      TextView tvMasterpassTerms = rootView.findViewById(id);
      if (tvMasterpassTerms == null) {
        break missingId;
      }

      // The cast to `RelativeLayout` happens only after all lookups succeed. A root of another
      // class therefore fails here with `ClassCastException`, not with the missing-view exception
      // below.
      return new ActivityBakiyeYuklemeKartIslemBinding((RelativeLayout) rootView,
          btnBakiyeYukleKartIslemTamamla, chkBakiyeYukleBaskaKart, chkMasterpassTerms, chkMpOnay,
          etBakiyeYukleAdSoyad, etBakiyeYukleKartZelIsim, etBakiyeYukleKrediKartNo,
          etBakiyleYukleCcvNumber, binding_incHeader, linearLayout, llBakiyeYukleAdSoyad,
          llBakiyeYukleKartZelIsim, llBakiyeYukleKrediKartDetay, llBakiyeYukleKrediKartNo,
          llBakiyeYukleMainContainer, llBakiyeYukleMasterpassCards, llBakiyeYukleMpBilgi,
          llBakiyeYukleTutarBekleyenBakiye, llBtnOdemeOnay, llMasterpassInfoAlert,
          llMasterpassTerms, myRecyclerView, pbBakiyeYukleKartIslem, spBakiyeYukleKartIslemAy,
          spBakiyeYukleKartIslemYil, tvBakiyeYukleBekleyenTutarValue, tvBakiyeYukleMail,
          tvBakiyeYuklePhone, tvBakiyeYukleToplamTutarValue, tvBakiyeYukleYuklenecekTutarValue,
          tvMasterpassInfoAlert, tvMasterpassTerms);
    }
    // Turns the numeric id into its full resource name in the form package:type/entry, for example
    // "com.evsaro.izmirimkart:id/chk_mp_onay". The message then says which view is absent instead
    // of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers either receive a binding with every field set
    // or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
