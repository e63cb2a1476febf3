/*
 * Gives typed access to the tab strip, the view pager and the two navigation containers of the
 * activity_kart_islemleri layout, whose root is a ConstraintLayout. Both inflate overloads funnel
 * into bind, which looks up the four views in order. bind then either builds the instance or
 * throws, naming the first id it could not find.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.evsaro.izmirimkart.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityKartIslemleriBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llKartIslemViewPagerNavi;

    @NonNull
    public final RelativeLayout rlKartIslemViewPagerNavi;

    @NonNull
    public final TabLayout tabLayoutCards;

    @NonNull
    public final ViewPager viewPagerCards;

    private ActivityKartIslemleriBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout llKartIslemViewPagerNavi, @NonNull RelativeLayout rlKartIslemViewPagerNavi,
            @NonNull TabLayout tabLayoutCards, @NonNull ViewPager viewPagerCards) {
        this.rootView = rootView;
        this.llKartIslemViewPagerNavi = llKartIslemViewPagerNavi;
        this.rlKartIslemViewPagerNavi = rlKartIslemViewPagerNavi;
        this.tabLayoutCards = tabLayoutCards;
        this.viewPagerCards = viewPagerCards;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityKartIslemleriBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root's layout attributes are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityKartIslemleriBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is never forwarded to the inflater, so root is always the inflated
        // layout's own root and bind can cast it; attaching happens on the next lines instead.
        View root = inflater.inflate(R.layout.activity_kart_islemleri, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when parent is null while attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityKartIslemleriBinding bind(@NonNull View rootView) {
        int id;
        // A null result at any step breaks out here, leaving id set to that step's resource id for
        // the message below. For example, if only viewPagerCards is absent, the first three
        // lookups pass and id ends as R.id.viewPagerCards.
        missingId: {
            id = R.id.ll_kart_islem_view_pager_navi;
            LinearLayout llKartIslemViewPagerNavi = rootView.findViewById(id);
            if (llKartIslemViewPagerNavi == null) {
                break missingId;
            }

            id = R.id.rl_kart_islem_view_pager_navi;
            RelativeLayout rlKartIslemViewPagerNavi = rootView.findViewById(id);
            if (rlKartIslemViewPagerNavi == null) {
                break missingId;
            }

            id = R.id.tabLayoutCards;
            TabLayout tabLayoutCards = rootView.findViewById(id);
            if (tabLayoutCards == null) {
                break missingId;
            }

            id = R.id.viewPagerCards;
            ViewPager viewPagerCards = rootView.findViewById(id);
            if (viewPagerCards == null) {
                break missingId;
            }

            // The cast requires the bound view to be a ConstraintLayout; a root of any other type
            // throws ClassCastException.
            return new ActivityKartIslemleriBinding((ConstraintLayout) rootView, llKartIslemViewPagerNavi,
                    rlKartIslemViewPagerNavi, tabLayoutCards, viewPagerCards);
        }
        // Converts the failing numeric id into its package:type/entry name so the exception names
        // the layout entry rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
