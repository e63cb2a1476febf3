/*
 * Binds the view_select_amount layout, whose HorizontalScrollView root holds four RadioButtons, a
 * RadioGroup, an EditText, two LinearLayouts and a TextView. inflate delegates to bind, which
 * finds each child by ID in field order and aborts on the first absent one with a
 * NullPointerException naming it. hScrollView is not looked up: it is the root itself, so it and
 * getRoot return the same view.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class ViewSelectAmountBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final RadioButton btn1;

  @NonNull
  public final RadioButton btn2;

  @NonNull
  public final RadioButton btn3;

  @NonNull
  public final RadioButton btn4;

  @NonNull
  public final RadioGroup buttonGroup;

  @NonNull
  public final EditText etOther;

  /**
   * Same object as rootView; bind casts the root into both fields.
   */
  @NonNull
  public final HorizontalScrollView hScrollView;

  @NonNull
  public final LinearLayout llOtherEditText;

  @NonNull
  public final LinearLayout llRadioGroup;

  @NonNull
  public final TextView tvCurrencySymbol;

  private ViewSelectAmountBinding(@NonNull HorizontalScrollView rootView,
      @NonNull RadioButton btn1, @NonNull RadioButton btn2, @NonNull RadioButton btn3,
      @NonNull RadioButton btn4, @NonNull RadioGroup buttonGroup, @NonNull EditText etOther,
      @NonNull HorizontalScrollView hScrollView, @NonNull LinearLayout llOtherEditText,
      @NonNull LinearLayout llRadioGroup, @NonNull TextView tvCurrencySymbol) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.buttonGroup = buttonGroup;
    this.etOther = etOther;
    this.hScrollView = hScrollView;
    this.llOtherEditText = llOtherEditText;
    this.llRadioGroup = llRadioGroup;
    this.tvCurrencySymbol = tvCurrencySymbol;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_select_amount, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectAmountBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names the view that was not found.
    // For example, if btn1 through etOther exist but llRadioGroup does not, the error shows
    // llRadioGroup's resource name.
    missingId: {
      id = R.id.btn1;
      RadioButton btn1 = rootView.findViewById(id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      RadioButton btn2 = rootView.findViewById(id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      RadioButton btn3 = rootView.findViewById(id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn4;
      RadioButton btn4 = rootView.findViewById(id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.buttonGroup;
      RadioGroup buttonGroup = rootView.findViewById(id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.etOther;
      EditText etOther = rootView.findViewById(id);
      if (etOther == null) {
        break missingId;
      }

      // This cast runs after the first six lookups succeed and before the last three. A root that
      // is not a HorizontalScrollView throws ClassCastException here, and id is left unchanged
      // until the next step sets it again.
      HorizontalScrollView hScrollView = (HorizontalScrollView) rootView;

      id = R.id.llOtherEditText;
      LinearLayout llOtherEditText = rootView.findViewById(id);
      if (llOtherEditText == null) {
        break missingId;
      }

      id = R.id.llRadioGroup;
      LinearLayout llRadioGroup = rootView.findViewById(id);
      if (llRadioGroup == null) {
        break missingId;
      }

      id = R.id.tvCurrencySymbol;
      TextView tvCurrencySymbol = rootView.findViewById(id);
      if (tvCurrencySymbol == null) {
        break missingId;
      }

      // The repeated cast of rootView cannot fail at this point, because the same cast already
      // passed above.
      return new ViewSelectAmountBinding((HorizontalScrollView) rootView, btn1, btn2, btn3, btn4,
          buttonGroup, etOther, hScrollView, llOtherEditText, llRadioGroup, tvCurrencySymbol);
    }
    // getResourceName gives the full package:type/entry form of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
