/*
 * Binds a layout with a RelativeLayout root that holds two buttons, an image button, one editable
 * text field and three read-only text views. Inflating goes through bind, which looks the seven
 * views up in the order they are declared and stops at the first absent one, throwing a
 * NullPointerException that names it. Callers reach each view through the public final fields.
 * getRoot() returns the RelativeLayout so it can be set as content or attached to a parent.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class AlertKartBilgileriBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAlertKartBilgileriKaydet;

  @NonNull
  public final Button btnAlertKartBilgileriSil;

  @NonNull
  public final ImageButton btnAlertKartBilgileriVazgec;

  /**
   * The only field typed as EditText; the other value fields are plain TextViews, so this is the
   * one view here whose text the user can edit.
   */
  @NonNull
  public final EditText etAlertKartBilgileriKartAdiValue;

  @NonNull
  public final TextView tvAlertKartBilgileriKartNoValue;

  @NonNull
  public final TextView tvAlertKartBilgileriKartTuruValue;

  @NonNull
  public final TextView tvAlertKartBilgileriKayitTarihiValue;

  private AlertKartBilgileriBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAlertKartBilgileriKaydet, @NonNull Button btnAlertKartBilgileriSil,
      @NonNull ImageButton btnAlertKartBilgileriVazgec,
      @NonNull EditText etAlertKartBilgileriKartAdiValue,
      @NonNull TextView tvAlertKartBilgileriKartNoValue,
      @NonNull TextView tvAlertKartBilgileriKartTuruValue,
      @NonNull TextView tvAlertKartBilgileriKayitTarihiValue) {
    this.rootView = rootView;
    this.btnAlertKartBilgileriKaydet = btnAlertKartBilgileriKaydet;
    this.btnAlertKartBilgileriSil = btnAlertKartBilgileriSil;
    this.btnAlertKartBilgileriVazgec = btnAlertKartBilgileriVazgec;
    this.etAlertKartBilgileriKartAdiValue = etAlertKartBilgileriKartAdiValue;
    this.tvAlertKartBilgileriKartNoValue = tvAlertKartBilgileriKartNoValue;
    this.tvAlertKartBilgileriKartTuruValue = tvAlertKartBilgileriKartTuruValue;
    this.tvAlertKartBilgileriKayitTarihiValue = tvAlertKartBilgileriKayitTarihiValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertKartBilgileriBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertKartBilgileriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so the return value is this layout's root. The
    // parent, if given, only supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.alert_kart_bilgileri, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertKartBilgileriBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it names the failing view. For
    // example, if only the EditText is missing, the three button checks pass and the exception
    // names R.id.et_alert_kart_bilgileri_kart_adi_value.
    missingId: {
      id = R.id.btn_alert_kart_bilgileri_kaydet;
      Button btnAlertKartBilgileriKaydet = rootView.findViewById(id);
      if (btnAlertKartBilgileriKaydet == null) {
        break missingId;
      }

      id = R.id.btn_alert_kart_bilgileri_sil;
      Button btnAlertKartBilgileriSil = rootView.findViewById(id);
      if (btnAlertKartBilgileriSil == null) {
        break missingId;
      }

      id = R.id.btn_alert_kart_bilgileri_vazgec;
      // Typed as ImageButton, unlike the two Button lookups above; a layout that used an
      // incompatible class for this ID would fail with a ClassCastException at this assignment.
      ImageButton btnAlertKartBilgileriVazgec = rootView.findViewById(id);
      if (btnAlertKartBilgileriVazgec == null) {
        break missingId;
      }

      id = R.id.et_alert_kart_bilgileri_kart_adi_value;
      EditText etAlertKartBilgileriKartAdiValue = rootView.findViewById(id);
      if (etAlertKartBilgileriKartAdiValue == null) {
        break missingId;
      }

      id = R.id.tv_alert_kart_bilgileri_kart_no_value;
      TextView tvAlertKartBilgileriKartNoValue = rootView.findViewById(id);
      if (tvAlertKartBilgileriKartNoValue == null) {
        break missingId;
      }

      id = R.id.tv_alert_kart_bilgileri_kart_turu_value;
      TextView tvAlertKartBilgileriKartTuruValue = rootView.findViewById(id);
      if (tvAlertKartBilgileriKartTuruValue == null) {
        break missingId;
      }

      id = R.id.tv_alert_kart_bilgileri_kayit_tarihi_value;
      TextView tvAlertKartBilgileriKayitTarihiValue = rootView.findViewById(id);
      if (tvAlertKartBilgileriKayitTarihiValue == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout at the top of the layout; all seven children have
      // been found by this point.
      return new AlertKartBilgileriBinding((RelativeLayout) rootView, btnAlertKartBilgileriKaydet,
          btnAlertKartBilgileriSil, btnAlertKartBilgileriVazgec, etAlertKartBilgileriKartAdiValue,
          tvAlertKartBilgileriKartNoValue, tvAlertKartBilgileriKartTuruValue,
          tvAlertKartBilgileriKayitTarihiValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
