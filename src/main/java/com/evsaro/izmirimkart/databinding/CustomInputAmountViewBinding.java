/*
 * Gives typed access to the views of the custom_input_amount_view layout: a ConstraintLayout root
 * holding one EditText, two LinearLayouts and seven TextViews. Callers either call inflate, which
 * builds the view tree and passes it to bind, or call bind on a tree they already have. bind looks
 * up each required child by id in a fixed order and throws a NullPointerException naming the first
 * id it cannot find. Only when every lookup succeeds does it pass all the views to the private
 * constructor, so the resulting object holds only final, non-null references to that tree.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

/**
 * Instances can only come from bind, because the constructor is private.
 */
public final class CustomInputAmountViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCustomInputAmount;

  @NonNull
  public final LinearLayout llCustomInputEt;

  @NonNull
  public final LinearLayout llCustomInputStatic;

  @NonNull
  public final TextView tvCustomInput10;

  @NonNull
  public final TextView tvCustomInput20;

  @NonNull
  public final TextView tvCustomInput40;

  @NonNull
  public final TextView tvCustomInput5;

  @NonNull
  public final TextView tvCustomInput50;

  @NonNull
  public final TextView tvCustomInputOkNok;

  @NonNull
  public final TextView tvCustomInputOther;

  /**
   * Stores each reference as given and checks nothing, because bind is the only caller and has
   * already rejected nulls.
   */
  private CustomInputAmountViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etCustomInputAmount, @NonNull LinearLayout llCustomInputEt,
      @NonNull LinearLayout llCustomInputStatic, @NonNull TextView tvCustomInput10,
      @NonNull TextView tvCustomInput20, @NonNull TextView tvCustomInput40,
      @NonNull TextView tvCustomInput5, @NonNull TextView tvCustomInput50,
      @NonNull TextView tvCustomInputOkNok, @NonNull TextView tvCustomInputOther) {
    this.rootView = rootView;
    this.etCustomInputAmount = etCustomInputAmount;
    this.llCustomInputEt = llCustomInputEt;
    this.llCustomInputStatic = llCustomInputStatic;
    this.tvCustomInput10 = tvCustomInput10;
    this.tvCustomInput20 = tvCustomInput20;
    this.tvCustomInput40 = tvCustomInput40;
    this.tvCustomInput5 = tvCustomInput5;
    this.tvCustomInput50 = tvCustomInput50;
    this.tvCustomInputOkNok = tvCustomInputOkNok;
    this.tvCustomInputOther = tvCustomInputOther;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so layout params declared on the layout's root
   * element are not applied.
   */
  @NonNull
  public static CustomInputAmountViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it
   * directly.
   */
  @NonNull
  public static CustomInputAmountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater create layout params for that
    // parent type, and the call still returns the inflated root rather than the parent, which is
    // the view bind needs.
    View root = inflater.inflate(R.layout.custom_input_amount_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomInputAmountViewBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the code after the block can still read the id
    // of the lookup that failed.
    int id;
    // Each lookup sets id before searching. For example, if tv_custom_input_40 is absent, the
    // block exits there, the three lookups after it never run, and the exception names
    // tv_custom_input_40.
    missingId: {
      id = R.id.et_custom_input_amount;
      EditText etCustomInputAmount = (EditText) rootView.findViewById(id);
      if (etCustomInputAmount == null) {
        break missingId;
      }

      id = R.id.ll_custom_input_et;
      LinearLayout llCustomInputEt = (LinearLayout) rootView.findViewById(id);
      if (llCustomInputEt == null) {
        break missingId;
      }

      id = R.id.ll_custom_input_static;
      LinearLayout llCustomInputStatic = (LinearLayout) rootView.findViewById(id);
      if (llCustomInputStatic == null) {
        break missingId;
      }

      id = R.id.tv_custom_input_10;
      TextView tvCustomInput10 = (TextView) rootView.findViewById(id);
      if (tvCustomInput10 == null) {
        break missingId;
      }

      id = R.id.tv_custom_input_20;
      TextView tvCustomInput20 = (TextView) rootView.findViewById(id);
      if (tvCustomInput20 == null) {
        break missingId;
      }

      id = R.id.tv_custom_input_40;
      TextView tvCustomInput40 = (TextView) rootView.findViewById(id);
      if (tvCustomInput40 == null) {
        break missingId;
      }

      id = R.id.tv_custom_input_5;
      TextView tvCustomInput5 = (TextView) rootView.findViewById(id);
      if (tvCustomInput5 == null) {
        break missingId;
      }

      id = R.id.tv_custom_input_50;
      TextView tvCustomInput50 = (TextView) rootView.findViewById(id);
      if (tvCustomInput50 == null) {
        break missingId;
      }

      id = R.id.tv_custom_input_ok_nok;
      TextView tvCustomInputOkNok = (TextView) rootView.findViewById(id);
      if (tvCustomInputOkNok == null) {
        break missingId;
      }

      id = R.id.tv_custom_input_other;
      TextView tvCustomInputOther = (TextView) rootView.findViewById(id);
      if (tvCustomInputOther == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout, even when
      // every child was found.
      return new CustomInputAmountViewBinding((ConstraintLayout) rootView, etCustomInputAmount,
          llCustomInputEt, llCustomInputStatic, tvCustomInput10, tvCustomInput20, tvCustomInput40,
          tvCustomInput5, tvCustomInput50, tvCustomInputOkNok, tvCustomInputOther);
    }
    // Reached only through a break. The resource name gives a readable message, for example
    // "com.evsaro.izmirimkart:id/tv_custom_input_5".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of inflate and bind are not forced to declare or
    // catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
