/*
 * Holds typed references to the fourteen views of the activity_bakiye_sorgula layout: a button, an
 * edit text, two LinearLayout containers and ten text views. inflate creates the layout without
 * attaching it, optionally adds it to the parent afterwards, and passes the root to bind. bind
 * looks up each view in declaration order and builds the binding only when all of them exist. The
 * first lookup that returns null stops the search, and the method throws a NullPointerException
 * naming that resource.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class ActivityBakiyeSorgulaBinding implements ViewBinding {
  /**
   * The layout's top-level LinearLayout, returned by getRoot; bind casts the passed view to this
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and set once in the constructor, so the references stay fixed for
   * the binding's lifetime.
   */
  @NonNull
  public final Button btnCardinfoQuery;

  @NonNull
  public final EditText etCardinfoSearch;

  @NonNull
  public final LinearLayout llDetailview;

  @NonNull
  public final LinearLayout llTopview;

  /**
   * The ten text views that follow are only located here; setting their text is up to the screen
   * that owns this binding.
   */
  @NonNull
  public final TextView tvCardinfoAbonmanKalanBinisadedi;

  @NonNull
  public final TextView tvCardinfoAdsoyad;

  @NonNull
  public final TextView tvCardinfoCarddurum;

  @NonNull
  public final TextView tvCardinfoCardno;

  @NonNull
  public final TextView tvCardinfoCardtype;

  @NonNull
  public final TextView tvCardinfoGbastarih;

  @NonNull
  public final TextView tvCardinfoGbittarih;

  @NonNull
  public final TextView tvCardinfoGuncelbakiye;

  @NonNull
  public final TextView tvCardinfoSonislemtarihi;

  @NonNull
  public final TextView tvCardinfoUtarihi;

  /**
   * Private: bind is the only caller, and it passes non-null views for every parameter, in the
   * same order as the fields.
   */
  private ActivityBakiyeSorgulaBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCardinfoQuery, @NonNull EditText etCardinfoSearch,
      @NonNull LinearLayout llDetailview, @NonNull LinearLayout llTopview,
      @NonNull TextView tvCardinfoAbonmanKalanBinisadedi, @NonNull TextView tvCardinfoAdsoyad,
      @NonNull TextView tvCardinfoCarddurum, @NonNull TextView tvCardinfoCardno,
      @NonNull TextView tvCardinfoCardtype, @NonNull TextView tvCardinfoGbastarih,
      @NonNull TextView tvCardinfoGbittarih, @NonNull TextView tvCardinfoGuncelbakiye,
      @NonNull TextView tvCardinfoSonislemtarihi, @NonNull TextView tvCardinfoUtarihi) {
    this.rootView = rootView;
    this.btnCardinfoQuery = btnCardinfoQuery;
    this.etCardinfoSearch = etCardinfoSearch;
    this.llDetailview = llDetailview;
    this.llTopview = llTopview;
    this.tvCardinfoAbonmanKalanBinisadedi = tvCardinfoAbonmanKalanBinisadedi;
    this.tvCardinfoAdsoyad = tvCardinfoAdsoyad;
    this.tvCardinfoCarddurum = tvCardinfoCarddurum;
    this.tvCardinfoCardno = tvCardinfoCardno;
    this.tvCardinfoCardtype = tvCardinfoCardtype;
    this.tvCardinfoGbastarih = tvCardinfoGbastarih;
    this.tvCardinfoGbittarih = tvCardinfoGbittarih;
    this.tvCardinfoGuncelbakiye = tvCardinfoGuncelbakiye;
    this.tvCardinfoSonislemtarihi = tvCardinfoSonislemtarihi;
    this.tvCardinfoUtarihi = tvCardinfoUtarihi;
  }

  /**
   * Overrides ViewBinding, narrowing the return type to LinearLayout so callers get the concrete
   * root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBakiyeSorgulaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the returned root has no parent until a
    // caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBakiyeSorgulaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so inflation never attaches; the parent, if given, only
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_bakiye_sorgula, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind is used for views inflated here and for ones inflated elsewhere, such as those
    // of an already set content view.
    return bind(root);
  }

  @NonNull
  public static ActivityBakiyeSorgulaBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so once the block is left early it still holds the ID that
    // failed.
    int id;
    // Each break missingId skips the return and falls through to the exception code below the
    // block.
    missingId: {
      // Lookups run in declaration order, so when several views are missing, only the first one in
      // this order is reported.
      id = R.id.btn_cardinfo_query;
      Button btnCardinfoQuery = rootView.findViewById(id);
      if (btnCardinfoQuery == null) {
        break missingId;
      }

      id = R.id.et_cardinfo_search;
      EditText etCardinfoSearch = rootView.findViewById(id);
      if (etCardinfoSearch == null) {
        break missingId;
      }

      // The detail and top containers are looked up like the other views and must be present as
      // well.
      id = R.id.ll_detailview;
      LinearLayout llDetailview = rootView.findViewById(id);
      if (llDetailview == null) {
        break missingId;
      }

      id = R.id.ll_topview;
      LinearLayout llTopview = rootView.findViewById(id);
      if (llTopview == null) {
        break missingId;
      }

      // findViewById searches the whole subtree, so these text views can be nested at any depth
      // inside the root.
      id = R.id.tv_cardinfo_abonman_kalan_binisadedi;
      TextView tvCardinfoAbonmanKalanBinisadedi = rootView.findViewById(id);
      if (tvCardinfoAbonmanKalanBinisadedi == null) {
        break missingId;
      }

      id = R.id.tv_cardinfo_adsoyad;
      TextView tvCardinfoAdsoyad = rootView.findViewById(id);
      if (tvCardinfoAdsoyad == null) {
        break missingId;
      }

      id = R.id.tv_cardinfo_carddurum;
      TextView tvCardinfoCarddurum = rootView.findViewById(id);
      if (tvCardinfoCarddurum == null) {
        break missingId;
      }

      id = R.id.tv_cardinfo_cardno;
      TextView tvCardinfoCardno = rootView.findViewById(id);
      if (tvCardinfoCardno == null) {
        break missingId;
      }

      id = R.id.tv_cardinfo_cardtype;
      TextView tvCardinfoCardtype = rootView.findViewById(id);
      if (tvCardinfoCardtype == null) {
        break missingId;
      }

      id = R.id.tv_cardinfo_gbastarih;
      TextView tvCardinfoGbastarih = rootView.findViewById(id);
      if (tvCardinfoGbastarih == null) {
        break missingId;
      }

      id = R.id.tv_cardinfo_gbittarih;
      TextView tvCardinfoGbittarih = rootView.findViewById(id);
      if (tvCardinfoGbittarih == null) {
        break missingId;
      }

      id = R.id.tv_cardinfo_guncelbakiye;
      TextView tvCardinfoGuncelbakiye = rootView.findViewById(id);
      if (tvCardinfoGuncelbakiye == null) {
        break missingId;
      }

      id = R.id.tv_cardinfo_sonislemtarihi;
      TextView tvCardinfoSonislemtarihi = rootView.findViewById(id);
      if (tvCardinfoSonislemtarihi == null) {
        break missingId;
      }

      // Last lookup; if it succeeds, every one of the fourteen references is non-null.
      id = R.id.tv_cardinfo_utarihi;
      TextView tvCardinfoUtarihi = rootView.findViewById(id);
      if (tvCardinfoUtarihi == null) {
        break missingId;
      }

      // Throws ClassCastException if the passed root is not a LinearLayout, even when all the
      // child views were found.
      return new ActivityBakiyeSorgulaBinding((LinearLayout) rootView, btnCardinfoQuery,
          etCardinfoSearch, llDetailview, llTopview, tvCardinfoAbonmanKalanBinisadedi,
          tvCardinfoAdsoyad, tvCardinfoCarddurum, tvCardinfoCardno, tvCardinfoCardtype,
          tvCardinfoGbastarih, tvCardinfoGbittarih, tvCardinfoGuncelbakiye,
          tvCardinfoSonislemtarihi, tvCardinfoUtarihi);
    }
    // getResourceName returns "package:type/entry". If tv_cardinfo_utarihi were absent, the
    // message would end with "com.evsaro.izmirimkart:id/tv_cardinfo_utarihi".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
