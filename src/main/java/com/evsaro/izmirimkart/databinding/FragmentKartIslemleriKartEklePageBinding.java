/*
 * Binds the fragment_kart_islemleri_kart_ekle_page layout, rooted at a ConstraintLayout. It
 * exposes a button, two image views, a ScrollView, two TextInputEditText fields and a nested
 * LayoutHeaderBinding. The inflate overloads inflate the layout and pass its root to bind, and
 * bind also accepts a view inflated elsewhere. bind looks up the ids in order and throws naming
 * the first one missing. Unlike the other entries, incHeader is found as a plain View and handed
 * to LayoutHeaderBinding.bind, so the stored field is a binding for that sub-tree rather than the
 * view itself.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentKartIslemleriKartEklePageBinding implements ViewBinding {
  /**
   * Obtained by casting the view given to bind, so that view must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnKartIslemKartEkle;

  @NonNull
  public final AppCompatImageView cardImage;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final TextInputEditText etKartIslemYeniKartName;

  @NonNull
  public final TextInputEditText etKartIslemYeniKartNo;

  @NonNull
  public final AppCompatImageView imgNfcAnim;

  /**
   * Holds the nested binding built from the view with id incHeader, not the view itself.
   */
  @NonNull
  public final LayoutHeaderBinding incHeader;

  /**
   * The constructor is private, so only bind builds instances, after every lookup and the nested
   * bind have succeeded.
   */
  private FragmentKartIslemleriKartEklePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnKartIslemKartEkle, @NonNull AppCompatImageView cardImage,
      @NonNull ScrollView content, @NonNull TextInputEditText etKartIslemYeniKartName,
      @NonNull TextInputEditText etKartIslemYeniKartNo, @NonNull AppCompatImageView imgNfcAnim,
      @NonNull LayoutHeaderBinding incHeader) {
    this.rootView = rootView;
    this.btnKartIslemKartEkle = btnKartIslemKartEkle;
    this.cardImage = cardImage;
    this.content = content;
    this.etKartIslemYeniKartName = etKartIslemYeniKartName;
    this.etKartIslemYeniKartNo = etKartIslemYeniKartNo;
    this.imgNfcAnim = imgNfcAnim;
    this.incHeader = incHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKartIslemleriKartEklePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKartIslemleriKartEklePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is told not to attach, so the parent only shapes layout params. Attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.fragment_kart_islemleri_kart_ekle_page, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKartIslemleriKartEklePageBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Example: if imgNfcAnim is absent, the first five lookups pass and id still holds
    // R.id.imgNfcAnim when the block breaks, so the header is never looked up.
    missingId: {
      id = R.id.btn_kart_islem_kart_ekle;
      AppCompatButton btnKartIslemKartEkle = rootView.findViewById(id);
      if (btnKartIslemKartEkle == null) {
        break missingId;
      }

      id = R.id.card_image;
      AppCompatImageView cardImage = rootView.findViewById(id);
      if (cardImage == null) {
        break missingId;
      }

      // This uses the app's own R.id.content, which is a different id from the framework's
      // android.R.id.content.
      id = R.id.content;
      ScrollView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.et_kart_islem_yeni_kart_name;
      TextInputEditText etKartIslemYeniKartName = rootView.findViewById(id);
      if (etKartIslemYeniKartName == null) {
        break missingId;
      }

      id = R.id.et_kart_islem_yeni_kart_no;
      TextInputEditText etKartIslemYeniKartNo = rootView.findViewById(id);
      if (etKartIslemYeniKartNo == null) {
        break missingId;
      }

      id = R.id.imgNfcAnim;
      AppCompatImageView imgNfcAnim = rootView.findViewById(id);
      if (imgNfcAnim == null) {
        break missingId;
      }

      id = R.id.incHeader;
      // Looked up as a plain View, so a view of any class under this id passes this step.
      View incHeader = rootView.findViewById(id);
      if (incHeader == null) {
        break missingId;
      }
      // Reached only after the null check, so the nested bind gets a non-null view. Any exception
      // it throws propagates out unchanged instead of producing the missing-id message below.
      LayoutHeaderBinding binding_incHeader = LayoutHeaderBinding.bind(incHeader);

      // The root cast runs only after all lookups and the nested bind have succeeded.
      return new FragmentKartIslemleriKartEklePageBinding((ConstraintLayout) rootView,
          btnKartIslemKartEkle, cardImage, content, etKartIslemYeniKartName, etKartIslemYeniKartNo,
          imgNfcAnim, binding_incHeader);
    }
    // The message uses the package:type/entry name. getResourceName throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
