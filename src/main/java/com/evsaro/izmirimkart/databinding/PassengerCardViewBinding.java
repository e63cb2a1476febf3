/*
 * Gives typed, non-null references to the views of R.layout.passenger_card_view: four AppCompat or
 * Material buttons, one plain Button, a TabHost with its framework tab ids, two RecyclerViews, a
 * TabLayout, a ViewPager, a text view and several containers. inflate builds the view tree and
 * hands its root to bind, and bind can also be called on a tree inflated elsewhere. bind finds
 * each required child by id and passes them all to the private constructor, and the final fields
 * never change afterward. If any required child is absent, bind throws instead of returning a
 * partial binding.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.evsaro.izmirimkart.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Instances exist only through bind, via the private constructor, so holding one means the root
 * and all seventeen child views were found.
 */
public final class PassengerCardViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAddCard;

  @NonNull
  public final AppCompatButton btnFirstAddCard;

  @NonNull
  public final MaterialButton btnKartIslemBakiyeHatirlat;

  @NonNull
  public final MaterialButton btnKartIslemBakiyeYukle;

  /**
   * Typed as plain Button, so bind's cast accepts any Button subclass at this id, while the other
   * four buttons must be AppCompatButton instances.
   */
  @NonNull
  public final Button btnKartIslemVizeleme;

  @NonNull
  public final ConstraintLayout clCardsControl;

  @NonNull
  public final LinearLayout llQrContainer;

  @NonNull
  public final RecyclerView lvCardDeduction;

  @NonNull
  public final RecyclerView lvCardLoad;

  @NonNull
  public final LinearLayout tabCardDeduct;

  @NonNull
  public final LinearLayout tabCardLoad;

  @NonNull
  public final TabLayout tabLayoutCards;

  /**
   * Bound by the framework id android.R.id.tabcontent, and tabs below by android.R.id.tabs, which
   * are the child ids a TabHost looks up when setup is called on it.
   */
  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabWidget tabs;

  @NonNull
  public final TabHost thPhysicalCard;

  @NonNull
  public final AppCompatTextView tvAddCardOnCard;

  @NonNull
  public final ViewPager viewpagerCard;

  private PassengerCardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAddCard, @NonNull AppCompatButton btnFirstAddCard,
      @NonNull MaterialButton btnKartIslemBakiyeHatirlat,
      @NonNull MaterialButton btnKartIslemBakiyeYukle, @NonNull Button btnKartIslemVizeleme,
      @NonNull ConstraintLayout clCardsControl, @NonNull LinearLayout llQrContainer,
      @NonNull RecyclerView lvCardDeduction, @NonNull RecyclerView lvCardLoad,
      @NonNull LinearLayout tabCardDeduct, @NonNull LinearLayout tabCardLoad,
      @NonNull TabLayout tabLayoutCards, @NonNull FrameLayout tabcontent, @NonNull TabWidget tabs,
      @NonNull TabHost thPhysicalCard, @NonNull AppCompatTextView tvAddCardOnCard,
      @NonNull ViewPager viewpagerCard) {
    this.rootView = rootView;
    this.btnAddCard = btnAddCard;
    this.btnFirstAddCard = btnFirstAddCard;
    this.btnKartIslemBakiyeHatirlat = btnKartIslemBakiyeHatirlat;
    this.btnKartIslemBakiyeYukle = btnKartIslemBakiyeYukle;
    this.btnKartIslemVizeleme = btnKartIslemVizeleme;
    this.clCardsControl = clCardsControl;
    this.llQrContainer = llQrContainer;
    this.lvCardDeduction = lvCardDeduction;
    this.lvCardLoad = lvCardLoad;
    this.tabCardDeduct = tabCardDeduct;
    this.tabCardLoad = tabCardLoad;
    this.tabLayoutCards = tabLayoutCards;
    this.tabcontent = tabcontent;
    this.tabs = tabs;
    this.thPhysicalCard = thPhysicalCard;
    this.tvAddCardOnCard = tvAddCardOnCard;
    this.viewpagerCard = viewpagerCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassengerCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent to build LayoutParams from, and layout_
    // attributes on the XML root are dropped until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassengerCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is wanted: with true the
    // inflater would return parent instead of the layout root, and bind would then search and cast
    // the wrong view. A given parent still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.passenger_card_view, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassengerCardViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // just returned null, which the error path turns into a name.
    int id;
    // Lookups run in field order and the first null breaks out, so later views are not searched
    // and only that one id is reported. findViewById checks rootView itself and all its
    // descendants, and a view of the wrong class at an id ends in ClassCastException, not the
    // missing-view message.
    missingId: {
      id = R.id.btnAddCard;
      AppCompatButton btnAddCard = (AppCompatButton) rootView.findViewById(id);
      if (btnAddCard == null) {
        break missingId;
      }

      id = R.id.btnFirstAddCard;
      AppCompatButton btnFirstAddCard = (AppCompatButton) rootView.findViewById(id);
      if (btnFirstAddCard == null) {
        break missingId;
      }

      id = R.id.btn_kart_islem_bakiye_hatirlat;
      MaterialButton btnKartIslemBakiyeHatirlat = (MaterialButton) rootView.findViewById(id);
      if (btnKartIslemBakiyeHatirlat == null) {
        break missingId;
      }

      id = R.id.btn_kart_islem_bakiye_yukle;
      MaterialButton btnKartIslemBakiyeYukle = (MaterialButton) rootView.findViewById(id);
      if (btnKartIslemBakiyeYukle == null) {
        break missingId;
      }

      id = R.id.btn_kart_islem_vizeleme;
      Button btnKartIslemVizeleme = (Button) rootView.findViewById(id);
      if (btnKartIslemVizeleme == null) {
        break missingId;
      }

      id = R.id.clCardsControl;
      ConstraintLayout clCardsControl = (ConstraintLayout) rootView.findViewById(id);
      if (clCardsControl == null) {
        break missingId;
      }

      id = R.id.llQrContainer;
      LinearLayout llQrContainer = (LinearLayout) rootView.findViewById(id);
      if (llQrContainer == null) {
        break missingId;
      }

      id = R.id.lvCardDeduction;
      RecyclerView lvCardDeduction = (RecyclerView) rootView.findViewById(id);
      if (lvCardDeduction == null) {
        break missingId;
      }

      id = R.id.lvCardLoad;
      RecyclerView lvCardLoad = (RecyclerView) rootView.findViewById(id);
      if (lvCardLoad == null) {
        break missingId;
      }

      id = R.id.tabCardDeduct;
      LinearLayout tabCardDeduct = (LinearLayout) rootView.findViewById(id);
      if (tabCardDeduct == null) {
        break missingId;
      }

      id = R.id.tabCardLoad;
      LinearLayout tabCardLoad = (LinearLayout) rootView.findViewById(id);
      if (tabCardLoad == null) {
        break missingId;
      }

      id = R.id.tabLayoutCards;
      TabLayout tabLayoutCards = (TabLayout) rootView.findViewById(id);
      if (tabLayoutCards == null) {
        break missingId;
      }

      // The two framework ids are checked like the rest; if either is missing, the message names
      // it under the android package, e.g. android:id/tabcontent.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = (FrameLayout) rootView.findViewById(id);
      if (tabcontent == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      TabWidget tabs = (TabWidget) rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.thPhysicalCard;
      TabHost thPhysicalCard = (TabHost) rootView.findViewById(id);
      if (thPhysicalCard == null) {
        break missingId;
      }

      id = R.id.tvAddCardOnCard;
      AppCompatTextView tvAddCardOnCard = (AppCompatTextView) rootView.findViewById(id);
      if (tvAddCardOnCard == null) {
        break missingId;
      }

      id = R.id.viewpager_card;
      ViewPager viewpagerCard = (ViewPager) rootView.findViewById(id);
      if (viewpagerCard == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null. The root cast requires the
      // layout's top element to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after every child was found.
      return new PassengerCardViewBinding((ConstraintLayout) rootView, btnAddCard, btnFirstAddCard,
          btnKartIslemBakiyeHatirlat, btnKartIslemBakiyeYukle, btnKartIslemVizeleme,
          clCardsControl, llQrContainer, lvCardDeduction, lvCardLoad, tabCardDeduct, tabCardLoad,
          tabLayoutCards, tabcontent, tabs, thPhysicalCard, tvAddCardOnCard, viewpagerCard);
    }
    // Reached only through a break. getResourceName yields "package:type/entry", so a missing
    // first button gives "Missing required view with ID: com.evsaro.izmirimkart:id/btnAddCard".
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without a required view therefore fails when it is bound, with that view's name,
    // rather than later at the first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
