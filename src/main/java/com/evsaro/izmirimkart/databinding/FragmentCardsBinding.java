/*
 * Gives typed access to the views of the fragment_cards layout, whose root is a FrameLayout, so
 * callers do not have to look each one up again. Callers use one of the two inflate overloads,
 * which inflate the layout and pass its root to bind, or they call bind directly on a view
 * inflated elsewhere. bind looks up every required id in a fixed order. It then either builds the
 * holder through the private constructor or throws, naming the first id it could not find. Every
 * field is final and set once, so a holder keeps the views it was bound to.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.evsaro.izmirimkart.R;

public final class FragmentCardsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the view it was given, so that view must be a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llKartIslemViewPagerNavi;

  @NonNull
  public final ListView lvKartIslemleriHarcama;

  @NonNull
  public final ListView lvKartIslemleriYukleme;

  @NonNull
  public final LinearLayout rlFragmentCardsTop;

  @NonNull
  public final LinearLayout rlKartIslemleriHareketler;

  @NonNull
  public final LinearLayout tab1KartIslemleri;

  @NonNull
  public final LinearLayout tab2KartIslemleri;

  /**
   * This one is found by the framework id android.R.id.tabcontent rather than an app id, because
   * that is the id a TabHost looks for when it sets up the container for tab contents.
   */
  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabWidget tabs;

  @NonNull
  public final TabHost thKartIslemleri;

  @NonNull
  public final ViewPager vpKartIslemleri;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private FragmentCardsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llKartIslemViewPagerNavi, @NonNull ListView lvKartIslemleriHarcama,
      @NonNull ListView lvKartIslemleriYukleme, @NonNull LinearLayout rlFragmentCardsTop,
      @NonNull LinearLayout rlKartIslemleriHareketler, @NonNull LinearLayout tab1KartIslemleri,
      @NonNull LinearLayout tab2KartIslemleri, @NonNull FrameLayout tabcontent,
      @NonNull TabWidget tabs, @NonNull TabHost thKartIslemleri, @NonNull ViewPager vpKartIslemleri) {
    this.rootView = rootView;
    this.llKartIslemViewPagerNavi = llKartIslemViewPagerNavi;
    this.lvKartIslemleriHarcama = lvKartIslemleriHarcama;
    this.lvKartIslemleriYukleme = lvKartIslemleriYukleme;
    this.rlFragmentCardsTop = rlFragmentCardsTop;
    this.rlKartIslemleriHareketler = rlKartIslemleriHareketler;
    this.tab1KartIslemleri = tab1KartIslemleri;
    this.tab2KartIslemleri = tab2KartIslemleri;
    this.tabcontent = tabcontent;
    this.tabs = tabs;
    this.thKartIslemleri = thKartIslemleri;
    this.vpKartIslemleri = vpKartIslemleri;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no layout params from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the parent only supplies layout params during inflation.
    // When attaching is wanted, it happens through the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_cards, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Example: if only lv_kart_islemleri_yukleme is absent, the first two lookups succeed, the
    // third breaks out with id still holding R.id.lv_kart_islemleri_yukleme, and the message names
    // that view.
    missingId: {
      id = R.id.ll_kart_islem_view_pager_navi;
      LinearLayout llKartIslemViewPagerNavi = rootView.findViewById(id);
      if (llKartIslemViewPagerNavi == null) {
        break missingId;
      }

      id = R.id.lv_kart_islemleri_harcama;
      ListView lvKartIslemleriHarcama = rootView.findViewById(id);
      if (lvKartIslemleriHarcama == null) {
        break missingId;
      }

      id = R.id.lv_kart_islemleri_yukleme;
      ListView lvKartIslemleriYukleme = rootView.findViewById(id);
      if (lvKartIslemleriYukleme == null) {
        break missingId;
      }

      id = R.id.rl_fragment_cards_top;
      LinearLayout rlFragmentCardsTop = rootView.findViewById(id);
      if (rlFragmentCardsTop == null) {
        break missingId;
      }

      id = R.id.rl_kart_islemleri_hareketler;
      LinearLayout rlKartIslemleriHareketler = rootView.findViewById(id);
      if (rlKartIslemleriHareketler == null) {
        break missingId;
      }

      id = R.id.tab1_kart_islemleri;
      LinearLayout tab1KartIslemleri = rootView.findViewById(id);
      if (tab1KartIslemleri == null) {
        break missingId;
      }

      id = R.id.tab2_kart_islemleri;
      LinearLayout tab2KartIslemleri = rootView.findViewById(id);
      if (tab2KartIslemleri == null) {
        break missingId;
      }

      id = android.R.id.tabcontent;
      FrameLayout tabcontent = rootView.findViewById(id);
      if (tabcontent == null) {
        break missingId;
      }

      // Like tabcontent, this view must carry the framework id. If the layout gives it an app id
      // instead, bind stops here and reports android:id/tabs.
      id = android.R.id.tabs;
      TabWidget tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.th_kart_islemleri;
      TabHost thKartIslemleri = rootView.findViewById(id);
      if (thKartIslemleri == null) {
        break missingId;
      }

      id = R.id.vp_kart_islemleri;
      // findViewById is generic, so a view with the right id but the wrong class fails with
      // ClassCastException at the assignment, not with the missing-view exception.
      ViewPager vpKartIslemleri = rootView.findViewById(id);
      if (vpKartIslemleri == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root of another type fails only once every child
      // was found.
      return new FragmentCardsBinding((FrameLayout) rootView, llKartIslemViewPagerNavi,
          lvKartIslemleriHarcama, lvKartIslemleriYukleme, rlFragmentCardsTop,
          rlKartIslemleriHareketler, tab1KartIslemleri, tab2KartIslemleri, tabcontent, tabs,
          thKartIslemleri, vpKartIslemleri);
    }
    // getResourceName turns the int id into a readable name of the form package:type/entry for the
    // message. If the id has no resource, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a binding with any null field is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
