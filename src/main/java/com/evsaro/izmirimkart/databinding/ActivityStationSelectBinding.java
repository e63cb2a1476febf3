/*
 * Binds the activity_station_select layout to typed fields: an okay button, the header binding,
 * day, from and to TextViews, the day container and a MaterialTextView title. inflate builds the
 * tree and passes its root to bind. bind resolves each child by id, throws naming the first one
 * missing, and otherwise constructs the instance through the private constructor.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityStationSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonOkay;

  /**
   * Found under R.id.header, not incHeader as in the sibling bindings, and stored as the nested
   * binding built from that view.
   */
  @NonNull
  public final LayoutHeaderBinding header;

  @NonNull
  public final TextView inputDay;

  @NonNull
  public final ConstraintLayout inputDayContainer;

  @NonNull
  public final TextView inputFromWhere;

  @NonNull
  public final TextView inputToWhere;

  /**
   * findViewById is generic, so assigning its result to this type inserts a cast. If the view
   * under R.id.title is not a MaterialTextView, bind throws ClassCastException rather than
   * breaking out.
   */
  @NonNull
  public final MaterialTextView title;

  /**
   * Positional arguments in bind's order; the three TextViews share a type, so swapping them would
   * compile but bind the wrong views.
   */
  private ActivityStationSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonOkay, @NonNull LayoutHeaderBinding header, @NonNull TextView inputDay,
      @NonNull ConstraintLayout inputDayContainer, @NonNull TextView inputFromWhere,
      @NonNull TextView inputToWhere, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.buttonOkay = buttonOkay;
    this.header = header;
    this.inputDay = inputDay;
    this.inputDayContainer = inputDayContainer;
    this.inputFromWhere = inputFromWhere;
    this.inputToWhere = inputToWhere;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStationSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens through the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_station_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStationSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups follow a fixed order, and id always holds the last id tried. If button_okay is
    // present and header is absent, the break happens at the second lookup and header is reported.
    missingId: {
      id = R.id.button_okay;
      Button buttonOkay = rootView.findViewById(id);
      if (buttonOkay == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The nested binding is built from the found header view, not from the root.
      LayoutHeaderBinding binding_header = LayoutHeaderBinding.bind(header);

      id = R.id.input_day;
      TextView inputDay = rootView.findViewById(id);
      if (inputDay == null) {
        break missingId;
      }

      id = R.id.input_day_container;
      ConstraintLayout inputDayContainer = rootView.findViewById(id);
      if (inputDayContainer == null) {
        break missingId;
      }

      id = R.id.input_from_where;
      TextView inputFromWhere = rootView.findViewById(id);
      if (inputFromWhere == null) {
        break missingId;
      }

      id = R.id.input_to_where;
      TextView inputToWhere = rootView.findViewById(id);
      if (inputToWhere == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or ClassCastException is thrown.
      return new ActivityStationSelectBinding((ConstraintLayout) rootView, buttonOkay,
          binding_header, inputDay, inputDayContainer, inputFromWhere, inputToWhere, title);
    }
    // getResourceName gives the readable name of the failing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
