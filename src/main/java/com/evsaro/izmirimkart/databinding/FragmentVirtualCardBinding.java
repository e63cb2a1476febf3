/*
 * Binds the fragment_virtual_card layout, including three included layouts that are wrapped in
 * their own binding classes. inflate builds the tree and delegates to bind, which checks fifteen
 * ids in order, creates each nested binding as soon as its include's view is found, and throws,
 * naming the first absent id. The TabHost and its tab strip and content frame are found through
 * the platform's android.R ids, while every other view uses the app's R ids. Callers use the
 * nested bindings to reach views inside the includes.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class FragmentVirtualCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnGoPaymentAmount;

  @NonNull
  public final AppCompatButton btnQrRead;

  /**
   * Holds a nested binding built from the included header's root view, not the view itself.
   */
  @NonNull
  public final LayoutHeaderBinding incHeader;

  @NonNull
  public final ViewUserCardPhysicalBinding incViewPhysical;

  @NonNull
  public final ViewUserCardBinding incViewVirtual;

  /**
   * Looked up by id and kept as a bare ConstraintLayout, with no nested binding, unlike the three
   * incView and incHeader fields.
   */
  @NonNull
  public final ConstraintLayout incViewVirtualCard;

  @NonNull
  public final LinearLayout llQrContainer;

  @NonNull
  public final RecyclerView lvVirtualCard1;

  @NonNull
  public final RecyclerView rvVirtualCard2;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout tab1VirtualCard;

  @NonNull
  public final LinearLayout tab2VirtualCard;

  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabWidget tabs;

  /**
   * A TabHost expects children with the platform ids tabs and tabcontent; those two are bound
   * separately below.
   */
  @NonNull
  public final TabHost thVirtualCard;

  /**
   * Private; only bind calls it, with the three nested bindings already created.
   */
  private FragmentVirtualCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnGoPaymentAmount, @NonNull AppCompatButton btnQrRead,
      @NonNull LayoutHeaderBinding incHeader,
      @NonNull ViewUserCardPhysicalBinding incViewPhysical,
      @NonNull ViewUserCardBinding incViewVirtual, @NonNull ConstraintLayout incViewVirtualCard,
      @NonNull LinearLayout llQrContainer, @NonNull RecyclerView lvVirtualCard1,
      @NonNull RecyclerView rvVirtualCard2, @NonNull ScrollView scrollView,
      @NonNull LinearLayout tab1VirtualCard, @NonNull LinearLayout tab2VirtualCard,
      @NonNull FrameLayout tabcontent, @NonNull TabWidget tabs, @NonNull TabHost thVirtualCard) {
    this.rootView = rootView;
    this.btnGoPaymentAmount = btnGoPaymentAmount;
    this.btnQrRead = btnQrRead;
    this.incHeader = incHeader;
    this.incViewPhysical = incViewPhysical;
    this.incViewVirtual = incViewVirtual;
    this.incViewVirtualCard = incViewVirtualCard;
    this.llQrContainer = llQrContainer;
    this.lvVirtualCard1 = lvVirtualCard1;
    this.rvVirtualCard2 = rvVirtualCard2;
    this.scrollView = scrollView;
    this.tab1VirtualCard = tab1VirtualCard;
    this.tab2VirtualCard = tab2VirtualCard;
    this.tabcontent = tabcontent;
    this.tabs = tabs;
    this.thVirtualCard = thVirtualCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVirtualCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVirtualCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is always the layout's root, because attachment is handled by the
    // following step and not by the inflater.
    View root = inflater.inflate(R.layout.fragment_virtual_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVirtualCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup exits this block with id set to that view's id; the code after the block
    // turns it into a readable name.
    missingId: {
      id = R.id.btnGoPaymentAmount;
      AppCompatButton btnGoPaymentAmount = rootView.findViewById(id);
      if (btnGoPaymentAmount == null) {
        break missingId;
      }

      id = R.id.btnQrRead;
      AppCompatButton btnQrRead = rootView.findViewById(id);
      if (btnQrRead == null) {
        break missingId;
      }

      // The include tag's id marks the root of the included layout, so the view found here is
      // passed to that layout's own bind.
      id = R.id.incHeader;
      View incHeader = rootView.findViewById(id);
      if (incHeader == null) {
        break missingId;
      }
      // Built straight away, before the remaining lookups, so the header's inner views are
      // resolved in this same pass.
      LayoutHeaderBinding binding_incHeader = LayoutHeaderBinding.bind(incHeader);

      id = R.id.incViewPhysical;
      View incViewPhysical = rootView.findViewById(id);
      if (incViewPhysical == null) {
        break missingId;
      }
      // Same pattern for the physical-card include: first the id lookup, then that layout's bind.
      ViewUserCardPhysicalBinding binding_incViewPhysical = ViewUserCardPhysicalBinding.bind(incViewPhysical);

      id = R.id.incViewVirtual;
      View incViewVirtual = rootView.findViewById(id);
      if (incViewVirtual == null) {
        break missingId;
      }
      // The incViewVirtual include uses ViewUserCardBinding, which is a different class from the
      // one used for the physical-card include.
      ViewUserCardBinding binding_incViewVirtual = ViewUserCardBinding.bind(incViewVirtual);

      id = R.id.incViewVirtualCard;
      ConstraintLayout incViewVirtualCard = rootView.findViewById(id);
      if (incViewVirtualCard == null) {
        break missingId;
      }

      id = R.id.llQrContainer;
      LinearLayout llQrContainer = rootView.findViewById(id);
      if (llQrContainer == null) {
        break missingId;
      }

      id = R.id.lvVirtualCard1;
      RecyclerView lvVirtualCard1 = rootView.findViewById(id);
      if (lvVirtualCard1 == null) {
        break missingId;
      }

      id = R.id.rvVirtualCard2;
      RecyclerView rvVirtualCard2 = rootView.findViewById(id);
      if (rvVirtualCard2 == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tab1VirtualCard;
      LinearLayout tab1VirtualCard = rootView.findViewById(id);
      if (tab1VirtualCard == null) {
        break missingId;
      }

      id = R.id.tab2VirtualCard;
      LinearLayout tab2VirtualCard = rootView.findViewById(id);
      if (tab2VirtualCard == null) {
        break missingId;
      }

      // These ids come from the platform's android.R and not the app's R, because TabHost finds
      // its tab strip and content frame by these fixed ids.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = rootView.findViewById(id);
      if (tabcontent == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      TabWidget tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.thVirtualCard;
      TabHost thVirtualCard = rootView.findViewById(id);
      if (thVirtualCard == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the root must be a ConstraintLayout.
      return new FragmentVirtualCardBinding((ConstraintLayout) rootView, btnGoPaymentAmount,
          btnQrRead, binding_incHeader, binding_incViewPhysical, binding_incViewVirtual,
          incViewVirtualCard, llQrContainer, lvVirtualCard1, rvVirtualCard2, scrollView,
          tab1VirtualCard, tab2VirtualCard, tabcontent, tabs, thVirtualCard);
    }
    // getResourceName also resolves the platform ids, so a missing tabs view is reported under the
    // android package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
