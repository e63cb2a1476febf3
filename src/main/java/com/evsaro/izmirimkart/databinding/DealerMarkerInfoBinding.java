/*
 * Binds the dealer_marker_info layout, a ConstraintLayout with one LinearLayout and four
 * TextViews. inflate creates the tree and delegates to bind. bind fetches the five children by id
 * in a fixed order and throws a NullPointerException naming the first absent id; otherwise it
 * builds the binding through the private constructor. The object then simply holds those
 * references for callers to read or fill.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

/**
 * Instances exist only through bind, so every field is non-null.
 */
public final class DealerMarkerInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llMarkerMakerLine;

  @NonNull
  public final TextView tvDealerMarkerAddress;

  @NonNull
  public final TextView tvDealerMarkerPhone;

  @NonNull
  public final TextView tvDealerMarkerTitle;

  @NonNull
  public final TextView tvDirection;

  private DealerMarkerInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llMarkerMakerLine, @NonNull TextView tvDealerMarkerAddress,
      @NonNull TextView tvDealerMarkerPhone, @NonNull TextView tvDealerMarkerTitle,
      @NonNull TextView tvDirection) {
    this.rootView = rootView;
    this.llMarkerMakerLine = llMarkerMakerLine;
    this.tvDealerMarkerAddress = tvDealerMarkerAddress;
    this.tvDealerMarkerPhone = tvDealerMarkerPhone;
    this.tvDealerMarkerTitle = tvDealerMarkerTitle;
    this.tvDirection = tvDirection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealerMarkerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout params written on the root element of dealer_marker_info are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealerMarkerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflated root is returned; a true attachToParent then requires a
    // non-null parent for the manual addView.
    View root = inflater.inflate(R.layout.dealer_marker_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealerMarkerInfoBinding bind(@NonNull View rootView) {
    // Written before each lookup and read after the block, so it always names the lookup that
    // broke out.
    int id;
    // Checks stop at the first null. For instance, a missing tv_dealer_marker_phone leaves id set
    // to that value, and tv_dealer_marker_title and tv_direction are never looked up.
    missingId: {
      id = R.id.ll_marker_maker_line;
      LinearLayout llMarkerMakerLine = (LinearLayout) rootView.findViewById(id);
      if (llMarkerMakerLine == null) {
        break missingId;
      }

      id = R.id.tv_dealer_marker_address;
      TextView tvDealerMarkerAddress = (TextView) rootView.findViewById(id);
      if (tvDealerMarkerAddress == null) {
        break missingId;
      }

      id = R.id.tv_dealer_marker_phone;
      TextView tvDealerMarkerPhone = (TextView) rootView.findViewById(id);
      if (tvDealerMarkerPhone == null) {
        break missingId;
      }

      id = R.id.tv_dealer_marker_title;
      TextView tvDealerMarkerTitle = (TextView) rootView.findViewById(id);
      if (tvDealerMarkerTitle == null) {
        break missingId;
      }

      id = R.id.tv_direction;
      TextView tvDirection = (TextView) rootView.findViewById(id);
      if (tvDirection == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a ConstraintLayout, even
      // with all five children present.
      return new DealerMarkerInfoBinding((ConstraintLayout) rootView, llMarkerMakerLine,
          tvDealerMarkerAddress, tvDealerMarkerPhone, tvDealerMarkerTitle, tvDirection);
    }
    // Produces a readable name such as "com.evsaro.izmirimkart:id/tv_direction" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
