/*
 * Builds a typed holder for every view that the activity_virtual_card_payment layout must contain,
 * so callers reach those views through final fields instead of repeated lookups. Both inflate
 * overloads load the layout and pass its root to bind. bind looks up each required id in a fixed
 * order, wraps the included header in its own LayoutHeaderBinding, and passes the results to the
 * private constructor. At the first missing id it stops and throws a NullPointerException that
 * names that id. As a result, every view field of a returned instance holds a view that was
 * actually found, and getRoot returns the same root that bind received.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cardtek.masterpass.attributes.MasterPassEditText;

import com.evsaro.izmirimkart.R;
import com.google.android.material.textfield.TextInputEditText;

import utils.HtmlTextView;

/**
 * Immutable once built: every field is final, and each is set once by the private constructor,
 * which only bind calls.
 */
public final class ActivityVirtualCardPaymentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the root to RelativeLayout, so a layout
   * whose top view has another class fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox aydinlatmaCheckbox;

  @NonNull
  public final HtmlTextView aydinlatmaText;

  @NonNull
  public final Button btnBakiyeYukleKartIslemTamamla;

  @NonNull
  public final CheckBox chkBakiyeYukleBaskaKart;

  @NonNull
  public final CheckBox chkMasterpassTerms;

  @NonNull
  public final CheckBox chkMpOnay;

  @NonNull
  public final TextInputEditText etBakiyeYukleAdSoyad;

  /**
   * Filled from the id et_bakiye_yukle_kart_özel_isim. The field name leaves out the non-ASCII
   * letter, so when tracing this view in the layout, search by the id rather than by the field
   * name.
   */
  @NonNull
  public final TextInputEditText etBakiyeYukleKartZelIsim;

  @NonNull
  public final MasterPassEditText etBakiyeYukleKrediKartNo;

  @NonNull
  public final MasterPassEditText etBakiyleYukleCcvNumber;

  /**
   * This is not a view but a nested binding, built by LayoutHeaderBinding.bind from the included
   * header view. The header's own parts are reached through it.
   */
  @NonNull
  public final LayoutHeaderBinding incHeader;

  @NonNull
  public final TextView islemBedeliText;

  @NonNull
  public final AppCompatCheckBox kvkkCheckBox;

  @NonNull
  public final HtmlTextView kvkkText;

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

  @NonNull
  public final LinearLayout llVirtualCardPaymentContent;

  @NonNull
  public final TextView loadBalanceText;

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
  public final HtmlTextView tvMasterpassTerms;

  @NonNull
  public final TextView tvVirtualCardPaymentInfo;

  /**
   * Private, so instances come only from bind, after every lookup has passed its null check. The
   * constructor does no checking of its own; it only stores what it is given.
   */
  private ActivityVirtualCardPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox aydinlatmaCheckbox, @NonNull HtmlTextView aydinlatmaText,
      @NonNull Button btnBakiyeYukleKartIslemTamamla, @NonNull CheckBox chkBakiyeYukleBaskaKart,
      @NonNull CheckBox chkMasterpassTerms, @NonNull CheckBox chkMpOnay,
      @NonNull TextInputEditText etBakiyeYukleAdSoyad,
      @NonNull TextInputEditText etBakiyeYukleKartZelIsim,
      @NonNull MasterPassEditText etBakiyeYukleKrediKartNo,
      @NonNull MasterPassEditText etBakiyleYukleCcvNumber, @NonNull LayoutHeaderBinding incHeader,
      @NonNull TextView islemBedeliText, @NonNull AppCompatCheckBox kvkkCheckBox,
      @NonNull HtmlTextView kvkkText, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout llBakiyeYukleAdSoyad, @NonNull LinearLayout llBakiyeYukleKartZelIsim,
      @NonNull LinearLayout llBakiyeYukleKrediKartDetay,
      @NonNull LinearLayout llBakiyeYukleKrediKartNo,
      @NonNull LinearLayout llBakiyeYukleMainContainer,
      @NonNull LinearLayout llBakiyeYukleMasterpassCards,
      @NonNull LinearLayout llBakiyeYukleMpBilgi,
      @NonNull LinearLayout llBakiyeYukleTutarBekleyenBakiye,
      @NonNull LinearLayout llBtnOdemeOnay, @NonNull LinearLayout llMasterpassInfoAlert,
      @NonNull LinearLayout llMasterpassTerms, @NonNull LinearLayout llVirtualCardPaymentContent,
      @NonNull TextView loadBalanceText, @NonNull RecyclerView myRecyclerView,
      @NonNull ProgressBar pbBakiyeYukleKartIslem, @NonNull Spinner spBakiyeYukleKartIslemAy,
      @NonNull Spinner spBakiyeYukleKartIslemYil,
      @NonNull TextView tvBakiyeYukleBekleyenTutarValue, @NonNull TextView tvBakiyeYukleMail,
      @NonNull TextView tvBakiyeYuklePhone, @NonNull TextView tvBakiyeYukleToplamTutarValue,
      @NonNull TextView tvBakiyeYukleYuklenecekTutarValue,
      @NonNull TextView tvMasterpassInfoAlert, @NonNull HtmlTextView tvMasterpassTerms,
      @NonNull TextView tvVirtualCardPaymentInfo) {
    this.rootView = rootView;
    this.aydinlatmaCheckbox = aydinlatmaCheckbox;
    this.aydinlatmaText = aydinlatmaText;
    this.btnBakiyeYukleKartIslemTamamla = btnBakiyeYukleKartIslemTamamla;
    this.chkBakiyeYukleBaskaKart = chkBakiyeYukleBaskaKart;
    this.chkMasterpassTerms = chkMasterpassTerms;
    this.chkMpOnay = chkMpOnay;
    this.etBakiyeYukleAdSoyad = etBakiyeYukleAdSoyad;
    this.etBakiyeYukleKartZelIsim = etBakiyeYukleKartZelIsim;
    this.etBakiyeYukleKrediKartNo = etBakiyeYukleKrediKartNo;
    this.etBakiyleYukleCcvNumber = etBakiyleYukleCcvNumber;
    this.incHeader = incHeader;
    this.islemBedeliText = islemBedeliText;
    this.kvkkCheckBox = kvkkCheckBox;
    this.kvkkText = kvkkText;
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
    this.llVirtualCardPaymentContent = llVirtualCardPaymentContent;
    this.loadBalanceText = loadBalanceText;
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
    this.tvVirtualCardPaymentInfo = tvVirtualCardPaymentInfo;
  }

  /**
   * Covariant override of ViewBinding.getRoot: it narrows the return type from View to
   * RelativeLayout and hands back the exact object that bind cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root therefore gets no layout params generated for a parent and
   * is not attached anywhere, so the caller must add it to the hierarchy.
   */
  @NonNull
  public static ActivityVirtualCardPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVirtualCardPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. The parent is
    // still passed so the root's layout params are built for that parent's type, and this form
    // returns the layout root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_virtual_card_payment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException. With attachToParent false and a non-null parent, the view stays
    // detached but carries layout params for that parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing required id surfaces here as bind's NullPointerException. If attachToParent was
    // true, the view has already been added to parent by then.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere. rootView must be a RelativeLayout and must contain
   * every required id somewhere in its tree, since findViewById searches the root and all of its
   * descendants. If two views share an id, the lookup returns whichever it reaches first.
   */
  @NonNull
  public static ActivityVirtualCardPaymentBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it holds the id that failed. Because the
    // checks run in sequence, only the first missing id is reported, even if several are absent.
    int id;
    // Labelled block: a failed lookup breaks out to the error path after it and skips the return.
    // The label has the same name as the String declared later; Java allows this because labels
    // and variables are in separate namespaces.
    missingId: {
      id = R.id.aydinlatmaCheckbox;
      // findViewById is generic, so assigning its result to an AppCompatCheckBox casts the found
      // view. If a view of another class carries this id, ClassCastException is thrown here rather
      // than reaching the null check. The same holds for every typed lookup below.
      AppCompatCheckBox aydinlatmaCheckbox = rootView.findViewById(id);
      if (aydinlatmaCheckbox == null) {
        break missingId;
      }

      id = R.id.aydinlatmaText;
      HtmlTextView aydinlatmaText = rootView.findViewById(id);
      if (aydinlatmaText == null) {
        break missingId;
      }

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
      TextInputEditText etBakiyeYukleAdSoyad = rootView.findViewById(id);
      if (etBakiyeYukleAdSoyad == null) {
        break missingId;
      }

      id = R.id.et_bakiye_yukle_kart_özel_isim;
      TextInputEditText etBakiyeYukleKartZelIsim = rootView.findViewById(id);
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
      // Fetched as a plain View because it is only handed on to LayoutHeaderBinding.bind. Checking
      // for null first means that call never receives null.
      View incHeader = rootView.findViewById(id);
      if (incHeader == null) {
        break missingId;
      }
      // Anything LayoutHeaderBinding.bind throws leaves this method at once. In that case the ids
      // listed after the header are never checked.
      LayoutHeaderBinding binding_incHeader = LayoutHeaderBinding.bind(incHeader);

      id = R.id.islemBedeliText;
      TextView islemBedeliText = rootView.findViewById(id);
      if (islemBedeliText == null) {
        break missingId;
      }

      id = R.id.kvkkCheckBox;
      AppCompatCheckBox kvkkCheckBox = rootView.findViewById(id);
      if (kvkkCheckBox == null) {
        break missingId;
      }

      id = R.id.kvkkText;
      HtmlTextView kvkkText = rootView.findViewById(id);
      if (kvkkText == null) {
        break missingId;
      }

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

      // Ids mix snake_case and camelCase, while each field name is the id turned into camelCase.
      // When renaming a view, the id here and the layout must change together.
      id = R.id.llVirtualCardPaymentContent;
      LinearLayout llVirtualCardPaymentContent = rootView.findViewById(id);
      if (llVirtualCardPaymentContent == null) {
        break missingId;
      }

      id = R.id.loadBalanceText;
      TextView loadBalanceText = rootView.findViewById(id);
      if (loadBalanceText == null) {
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
      HtmlTextView tvMasterpassTerms = rootView.findViewById(id);
      if (tvMasterpassTerms == null) {
        break missingId;
      }

      id = R.id.tvVirtualCardPaymentInfo;
      TextView tvVirtualCardPaymentInfo = rootView.findViewById(id);
      if (tvVirtualCardPaymentInfo == null) {
        break missingId;
      }

      // Reached only when all checks passed. The arguments must follow the constructor's parameter
      // order exactly. Many parameters share a type (LinearLayout, TextView), so two swapped
      // arguments would still compile and silently bind the wrong views.
      return new ActivityVirtualCardPaymentBinding((RelativeLayout) rootView, aydinlatmaCheckbox,
          aydinlatmaText, btnBakiyeYukleKartIslemTamamla, chkBakiyeYukleBaskaKart,
          chkMasterpassTerms, chkMpOnay, etBakiyeYukleAdSoyad, etBakiyeYukleKartZelIsim,
          etBakiyeYukleKrediKartNo, etBakiyleYukleCcvNumber, binding_incHeader, islemBedeliText,
          kvkkCheckBox, kvkkText, linearLayout, llBakiyeYukleAdSoyad, llBakiyeYukleKartZelIsim,
          llBakiyeYukleKrediKartDetay, llBakiyeYukleKrediKartNo, llBakiyeYukleMainContainer,
          llBakiyeYukleMasterpassCards, llBakiyeYukleMpBilgi, llBakiyeYukleTutarBekleyenBakiye,
          llBtnOdemeOnay, llMasterpassInfoAlert, llMasterpassTerms, llVirtualCardPaymentContent,
          loadBalanceText, myRecyclerView, pbBakiyeYukleKartIslem, spBakiyeYukleKartIslemAy,
          spBakiyeYukleKartIslemYil, tvBakiyeYukleBekleyenTutarValue, tvBakiyeYukleMail,
          tvBakiyeYuklePhone, tvBakiyeYukleToplamTutarValue, tvBakiyeYukleYuklenecekTutarValue,
          tvMasterpassInfoAlert, tvMasterpassTerms, tvVirtualCardPaymentInfo);
    }
    // Worked case: if the layout lacks kvkkText, the thirteen lookups before it succeed and
    // LayoutHeaderBinding.bind runs. id then holds R.id.kvkkText at the break, and the resolved
    // name ends with id/kvkkText.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers get either a fully looked-up binding or an
    // exception that carries the resource name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
