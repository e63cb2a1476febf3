/*
 * Binds the fragment_contact_info layout, rooted at a ConstraintLayout, to a holder with a
 * LinearLayout, a Switch and four TextViews as final fields. The inflate overloads inflate the
 * layout and pass its root to bind, or bind is called directly on an existing view. bind checks
 * each id in turn, then builds the holder or throws naming the first absent id.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class FragmentContactInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot. It comes from casting the view given to bind, so that view must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llContactInfo;

  /**
   * This is the framework android.widget.Switch. If the layout uses a different switch class under
   * this id, bind fails with ClassCastException at the lookup.
   */
  @NonNull
  public final Switch switchMapType;

  @NonNull
  public final TextView tvContactAddress;

  @NonNull
  public final TextView tvContactEmail;

  @NonNull
  public final TextView tvContactTel2;

  @NonNull
  public final TextView tvContactWeb;

  /**
   * The constructor is private, so every instance comes from bind with all six children already
   * checked for null.
   */
  private FragmentContactInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llContactInfo, @NonNull Switch switchMapType,
      @NonNull TextView tvContactAddress, @NonNull TextView tvContactEmail,
      @NonNull TextView tvContactTel2, @NonNull TextView tvContactWeb) {
    this.rootView = rootView;
    this.llContactInfo = llContactInfo;
    this.switchMapType = switchMapType;
    this.tvContactAddress = tvContactAddress;
    this.tvContactEmail = tvContactEmail;
    this.tvContactTel2 = tvContactTel2;
    this.tvContactWeb = tvContactWeb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so a parent only contributes layout params. Attaching is a
    // separate step.
    View root = inflater.inflate(R.layout.fragment_contact_info, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactInfoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Example: if tv_contact_email and tv_contact_web are both absent, the lookup of
    // tv_contact_email, the fourth, breaks first, so only it appears in the message.
    missingId: {
      id = R.id.ll_contact_info;
      LinearLayout llContactInfo = rootView.findViewById(id);
      if (llContactInfo == null) {
        break missingId;
      }

      id = R.id.switch_map_type;
      Switch switchMapType = rootView.findViewById(id);
      if (switchMapType == null) {
        break missingId;
      }

      id = R.id.tv_contact_address;
      TextView tvContactAddress = rootView.findViewById(id);
      if (tvContactAddress == null) {
        break missingId;
      }

      id = R.id.tv_contact_email;
      TextView tvContactEmail = rootView.findViewById(id);
      if (tvContactEmail == null) {
        break missingId;
      }

      id = R.id.tv_contact_tel2;
      TextView tvContactTel2 = rootView.findViewById(id);
      if (tvContactTel2 == null) {
        break missingId;
      }

      id = R.id.tv_contact_web;
      TextView tvContactWeb = rootView.findViewById(id);
      if (tvContactWeb == null) {
        break missingId;
      }

      // The root is cast only after all six lookups pass.
      return new FragmentContactInfoBinding((ConstraintLayout) rootView, llContactInfo,
          switchMapType, tvContactAddress, tvContactEmail, tvContactTel2, tvContactWeb);
    }
    // The int id is turned into a package:type/entry name for the message. An unknown id makes
    // getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
