/*
 * Holds typed references to the views of the activity_inq_balance layout so callers avoid repeated
 * lookups by id. A caller either inflates the layout through one of the two inflate overloads,
 * which both end in bind, or calls bind directly on a view tree it already has. bind looks up each
 * required view by id in a fixed order and wraps the included header in its own
 * LayoutHeaderBinding. It builds the instance only when all nineteen lookups succeed, and
 * otherwise throws naming the first absent id. Every reference is final, so a binding stays tied
 * to the one view tree it was built from.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityInqBalanceBinding implements ViewBinding {
    /**
     * The root of the bound tree: the very view handed to bind, cast to LinearLayout, and returned
     * unchanged by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnCardinfoQuery;

    @NonNull
    public final AppCompatButton btnInqOtherCard;

    @NonNull
    public final AppCompatImageView cardImage;

    @NonNull
    public final ScrollView content;

    @NonNull
    public final TextInputEditText etCardinfoSearch;

    @NonNull
    public final AppCompatImageView imgNfcAnim;

    /**
     * Kept as a nested binding rather than a raw view, so the header's own children are reached
     * through it.
     */
    @NonNull
    public final LayoutHeaderBinding incHeader;

    @NonNull
    public final LinearLayout llDetailview;

    @NonNull
    public final ConstraintLayout llInqBalanceBottom;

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
     * Private, so instances come only from bind, which passes in views it has already found
     * non-null under the root.
     */
    private ActivityInqBalanceBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnCardinfoQuery,
            @NonNull AppCompatButton btnInqOtherCard, @NonNull AppCompatImageView cardImage,
            @NonNull ScrollView content, @NonNull TextInputEditText etCardinfoSearch,
            @NonNull AppCompatImageView imgNfcAnim, @NonNull LayoutHeaderBinding incHeader,
            @NonNull LinearLayout llDetailview, @NonNull ConstraintLayout llInqBalanceBottom,
            @NonNull TextView tvCardinfoAbonmanKalanBinisadedi, @NonNull TextView tvCardinfoAdsoyad,
            @NonNull TextView tvCardinfoCarddurum, @NonNull TextView tvCardinfoCardno,
            @NonNull TextView tvCardinfoCardtype, @NonNull TextView tvCardinfoGbastarih,
            @NonNull TextView tvCardinfoGbittarih, @NonNull TextView tvCardinfoGuncelbakiye,
            @NonNull TextView tvCardinfoSonislemtarihi, @NonNull TextView tvCardinfoUtarihi) {
        this.rootView = rootView;
        this.btnCardinfoQuery = btnCardinfoQuery;
        this.btnInqOtherCard = btnInqOtherCard;
        this.cardImage = cardImage;
        this.content = content;
        this.etCardinfoSearch = etCardinfoSearch;
        this.imgNfcAnim = imgNfcAnim;
        this.incHeader = incHeader;
        this.llDetailview = llDetailview;
        this.llInqBalanceBottom = llInqBalanceBottom;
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

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the exact object bind received, not a copy, so putting it into a hierarchy shows
        // the same views this binding's fields point at.
        return rootView;
    }

    @NonNull
    public static ActivityInqBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater has no container to resolve the root's layout attributes
        // against, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInqBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach; passing parent still lets it build layout
        // parameters suited to that parent. Attaching is done separately below, because an inflate
        // that attaches returns the parent rather than the inflated root, and bind needs the root
        // itself.
        View root = inflater.inflate(R.layout.activity_inq_balance, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent this call throws NullPointerException, so
            // callers without a parent should pass false.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInqBalanceBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so after a break it still holds the id that failed; the
        // message below relies on that order of steps.
        int id;
        // Any lookup that returns null breaks out of this labeled block, skipping construction and
        // falling through to the throw. The label shares its name with the local string declared
        // after the block, which Java allows because labels live in their own namespace.
        missingId: {
            id = R.id.btn_cardinfo_query;
            // findViewById searches rootView itself and its descendants. Lookups run in this fixed
            // order, so when several views are missing only the first in this sequence is
            // reported.
            AppCompatButton btnCardinfoQuery = rootView.findViewById(id);
            if (btnCardinfoQuery == null) {
                break missingId;
            }

            id = R.id.btnInqOtherCard;
            AppCompatButton btnInqOtherCard = rootView.findViewById(id);
            if (btnInqOtherCard == null) {
                break missingId;
            }

            id = R.id.card_image;
            AppCompatImageView cardImage = rootView.findViewById(id);
            if (cardImage == null) {
                break missingId;
            }

            id = R.id.content;
            ScrollView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.et_cardinfo_search;
            TextInputEditText etCardinfoSearch = rootView.findViewById(id);
            if (etCardinfoSearch == null) {
                break missingId;
            }

            id = R.id.imgNfcAnim;
            AppCompatImageView imgNfcAnim = rootView.findViewById(id);
            if (imgNfcAnim == null) {
                break missingId;
            }

            id = R.id.incHeader;
            // Fetched as a plain View; only the presence of the include root is checked here, and
            // its children are resolved by LayoutHeaderBinding.bind.
            View incHeader = rootView.findViewById(id);
            if (incHeader == null) {
                break missingId;
            }
            LayoutHeaderBinding binding_incHeader = LayoutHeaderBinding.bind(incHeader);

            id = R.id.ll_detailview;
            LinearLayout llDetailview = rootView.findViewById(id);
            if (llDetailview == null) {
                break missingId;
            }

            id = R.id.llInqBalanceBottom;
            ConstraintLayout llInqBalanceBottom = rootView.findViewById(id);
            if (llInqBalanceBottom == null) {
                break missingId;
            }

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

            id = R.id.tv_cardinfo_utarihi;
            TextView tvCardinfoUtarihi = rootView.findViewById(id);
            if (tvCardinfoUtarihi == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast assumes the bound root is a
            // LinearLayout; a tree with a root of another type throws ClassCastException here.
            return new ActivityInqBalanceBinding((LinearLayout) rootView, btnCardinfoQuery, btnInqOtherCard,
                    cardImage, content, etCardinfoSearch, imgNfcAnim, binding_incHeader, llDetailview,
                    llInqBalanceBottom, tvCardinfoAbonmanKalanBinisadedi, tvCardinfoAdsoyad, tvCardinfoCarddurum,
                    tvCardinfoCardno, tvCardinfoCardtype, tvCardinfoGbastarih, tvCardinfoGbittarih,
                    tvCardinfoGuncelbakiye, tvCardinfoSonislemtarihi, tvCardinfoUtarihi);
        }
        // getResourceName gives the full package:type/entry form of the failing id. For example,
        // if only ll_detailview is absent, the eight lookups before it pass, id ends as
        // R.id.ll_detailview, and the name ends in id/ll_detailview.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as an exception rather than as a partial binding, so none of
        // the NonNull fields can ever hold null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
