/*
 * Wraps the inflated fragment_kart_islemleri_kartlar_page layout in an object whose public final
 * fields hold its child views, so callers reach them without doing their own lookups. Both inflate
 * overloads end in bind, and bind can also be called directly on a view tree inflated elsewhere.
 * bind resolves each child by id once, checks that none is null and passes them all to the private
 * constructor. The root must be a ScrollView, and that same root object is exposed both through
 * getRoot and through the content field.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

/**
 * Holds no state beyond the view references captured at bind time, and nothing is looked up again
 * later, so these fields keep pointing at the views that existed when bind ran.
 */
public final class FragmentKartIslemleriKartlarPageBinding implements ViewBinding {
    /**
     * The same object as content; it stays private and is handed out by getRoot with its
     * ScrollView type.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button btnKartIslemBakiyeYukle;

    @NonNull
    public final Button btnKartIslemBitmeyenKart;

    @NonNull
    public final ImageButton btnKartIslemInfo;

    /**
     * Not found by id: bind casts the root itself into this field, so content and getRoot() return
     * the same ScrollView.
     */
    @NonNull
    public final ScrollView content;

    @NonNull
    public final LinearLayout linearLayout;

    /**
     * The three amount views and the three BekleyenBakiyeMiktar views below each have their own id
     * and are checked one by one; bind fails if any of the six is absent.
     */
    @NonNull
    public final TextView tvKartIslemAmount1;

    @NonNull
    public final TextView tvKartIslemAmount2;

    @NonNull
    public final TextView tvKartIslemAmount3;

    @NonNull
    public final TextView tvKartIslemBekleyenBakiyeMiktar1;

    @NonNull
    public final TextView tvKartIslemBekleyenBakiyeMiktar2;

    @NonNull
    public final TextView tvKartIslemBekleyenBakiyeMiktar3;

    @NonNull
    public final TextView tvKartIslemBekleyenBakiyeSaat;

    @NonNull
    public final TextView tvKartIslemBekleyenBakiyeTarih;

    @NonNull
    public final TextView tvKartIslemCardName;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument;
     * the constructor itself only stores the references.
     */
    private FragmentKartIslemleriKartlarPageBinding(@NonNull ScrollView rootView,
            @NonNull Button btnKartIslemBakiyeYukle, @NonNull Button btnKartIslemBitmeyenKart,
            @NonNull ImageButton btnKartIslemInfo, @NonNull ScrollView content, @NonNull LinearLayout linearLayout,
            @NonNull TextView tvKartIslemAmount1, @NonNull TextView tvKartIslemAmount2,
            @NonNull TextView tvKartIslemAmount3, @NonNull TextView tvKartIslemBekleyenBakiyeMiktar1,
            @NonNull TextView tvKartIslemBekleyenBakiyeMiktar2, @NonNull TextView tvKartIslemBekleyenBakiyeMiktar3,
            @NonNull TextView tvKartIslemBekleyenBakiyeSaat, @NonNull TextView tvKartIslemBekleyenBakiyeTarih,
            @NonNull TextView tvKartIslemCardName) {
        this.rootView = rootView;
        this.btnKartIslemBakiyeYukle = btnKartIslemBakiyeYukle;
        this.btnKartIslemBitmeyenKart = btnKartIslemBitmeyenKart;
        this.btnKartIslemInfo = btnKartIslemInfo;
        this.content = content;
        this.linearLayout = linearLayout;
        this.tvKartIslemAmount1 = tvKartIslemAmount1;
        this.tvKartIslemAmount2 = tvKartIslemAmount2;
        this.tvKartIslemAmount3 = tvKartIslemAmount3;
        this.tvKartIslemBekleyenBakiyeMiktar1 = tvKartIslemBekleyenBakiyeMiktar1;
        this.tvKartIslemBekleyenBakiyeMiktar2 = tvKartIslemBekleyenBakiyeMiktar2;
        this.tvKartIslemBekleyenBakiyeMiktar3 = tvKartIslemBekleyenBakiyeMiktar3;
        this.tvKartIslemBekleyenBakiyeSaat = tvKartIslemBekleyenBakiyeSaat;
        this.tvKartIslemBekleyenBakiyeTarih = tvKartIslemBekleyenBakiyeTarih;
        this.tvKartIslemCardName = tvKartIslemCardName;
    }

    /**
     * Narrows the ViewBinding return type from View to ScrollView through a covariant override, so
     * callers need no cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container; the
     * three-argument form should be used when the eventual parent is known.
     */
    @NonNull
    public static FragmentKartIslemleriKartlarPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentKartIslemleriKartlarPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. The parent is passed only so the inflater can build
        // layout params that fit it, and attaching is done by hand below, so that bind receives
        // the layout's own root rather than the parent that inflate would otherwise return.
        View root = inflater.inflate(R.layout.fragment_kart_islemleri_kartlar_page, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step stores the id in id before calling findViewById, so a null result leaves the
     * labeled block with id still naming the view that was not found. For example, if all views up
     * to tv_kart_islem_amount1 are found but tv_kart_islem_amount2 is not, the break leaves id
     * equal to R.id.tv_kart_islem_amount2, and the exception names that resource. A view that has
     * the right id but the wrong class fails at its cast with ClassCastException instead.
     */
    @NonNull
    public static FragmentKartIslemleriKartlarPageBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.btn_kart_islem_bakiye_yukle;
            Button btnKartIslemBakiyeYukle = (Button) rootView.findViewById(id);
            if (btnKartIslemBakiyeYukle == null) {
                break missingId;
            }

            id = R.id.btn_kart_islem_bitmeyen_kart;
            Button btnKartIslemBitmeyenKart = (Button) rootView.findViewById(id);
            if (btnKartIslemBitmeyenKart == null) {
                break missingId;
            }

            id = R.id.btn_kart_islem_info;
            ImageButton btnKartIslemInfo = (ImageButton) rootView.findViewById(id);
            if (btnKartIslemInfo == null) {
                break missingId;
            }

            // There is no lookup and no null check here: the root passed in is cast directly. A
            // root that is not a ScrollView therefore raises ClassCastException at this point, and
            // only after the three button lookups have succeeded.
            ScrollView content = (ScrollView) rootView;

            id = R.id.linearLayout;
            LinearLayout linearLayout = (LinearLayout) rootView.findViewById(id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.tv_kart_islem_amount1;
            TextView tvKartIslemAmount1 = (TextView) rootView.findViewById(id);
            if (tvKartIslemAmount1 == null) {
                break missingId;
            }

            id = R.id.tv_kart_islem_amount2;
            TextView tvKartIslemAmount2 = (TextView) rootView.findViewById(id);
            if (tvKartIslemAmount2 == null) {
                break missingId;
            }

            id = R.id.tv_kart_islem_amount3;
            TextView tvKartIslemAmount3 = (TextView) rootView.findViewById(id);
            if (tvKartIslemAmount3 == null) {
                break missingId;
            }

            id = R.id.tv_kart_islem_bekleyen_bakiye_miktar1;
            TextView tvKartIslemBekleyenBakiyeMiktar1 = (TextView) rootView.findViewById(id);
            if (tvKartIslemBekleyenBakiyeMiktar1 == null) {
                break missingId;
            }

            id = R.id.tv_kart_islem_bekleyen_bakiye_miktar2;
            TextView tvKartIslemBekleyenBakiyeMiktar2 = (TextView) rootView.findViewById(id);
            if (tvKartIslemBekleyenBakiyeMiktar2 == null) {
                break missingId;
            }

            id = R.id.tv_kart_islem_bekleyen_bakiye_miktar3;
            TextView tvKartIslemBekleyenBakiyeMiktar3 = (TextView) rootView.findViewById(id);
            if (tvKartIslemBekleyenBakiyeMiktar3 == null) {
                break missingId;
            }

            id = R.id.tv_kart_islem_bekleyen_bakiye_saat;
            TextView tvKartIslemBekleyenBakiyeSaat = (TextView) rootView.findViewById(id);
            if (tvKartIslemBekleyenBakiyeSaat == null) {
                break missingId;
            }

            id = R.id.tv_kart_islem_bekleyen_bakiye_tarih;
            TextView tvKartIslemBekleyenBakiyeTarih = (TextView) rootView.findViewById(id);
            if (tvKartIslemBekleyenBakiyeTarih == null) {
                break missingId;
            }

            id = R.id.tv_kart_islem_card_name;
            TextView tvKartIslemCardName = (TextView) rootView.findViewById(id);
            if (tvKartIslemCardName == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the root is cast again to fill the private
            // rootView field.
            return new FragmentKartIslemleriKartlarPageBinding((ScrollView) rootView, btnKartIslemBakiyeYukle,
                    btnKartIslemBitmeyenKart, btnKartIslemInfo, content, linearLayout, tvKartIslemAmount1,
                    tvKartIslemAmount2, tvKartIslemAmount3, tvKartIslemBekleyenBakiyeMiktar1,
                    tvKartIslemBekleyenBakiyeMiktar2, tvKartIslemBekleyenBakiyeMiktar3, tvKartIslemBekleyenBakiyeSaat,
                    tvKartIslemBekleyenBakiyeTarih, tvKartIslemCardName);
        }
        // Runs only after a break. getResourceName turns the saved int id back into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that lacks any listed id fails here, at bind time, rather than later through a
        // null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
