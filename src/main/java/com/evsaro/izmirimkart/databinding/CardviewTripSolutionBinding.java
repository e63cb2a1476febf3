/*
 * Binds the trip solution card layout to typed fields: a FlexboxLayout from the Google flexbox
 * library and four TextViews, all under a CardView root. inflate creates the tree and passes the
 * root to bind. bind checks each child in turn and constructs the binding only when all five
 * exist, otherwise it throws a NullPointerException naming the first missing id.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;
import com.google.android.flexbox.FlexboxLayout;

public final class CardviewTripSolutionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as FlexboxLayout, so the view with this id in the layout must be that class or a
   * subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FlexboxLayout llTripSolutionImages;

  @NonNull
  public final TextView tvTripSolutionAmount;

  @NonNull
  public final TextView tvTripSolutionTime;

  @NonNull
  public final TextView tvTripSolutionTimeTotal;

  @NonNull
  public final TextView tvTripSolutionWalkingDistance;

  /**
   * Private: bind calls it only after every lookup succeeded, so no field is null.
   */
  private CardviewTripSolutionBinding(@NonNull CardView rootView,
      @NonNull FlexboxLayout llTripSolutionImages, @NonNull TextView tvTripSolutionAmount,
      @NonNull TextView tvTripSolutionTime, @NonNull TextView tvTripSolutionTimeTotal,
      @NonNull TextView tvTripSolutionWalkingDistance) {
    this.rootView = rootView;
    this.llTripSolutionImages = llTripSolutionImages;
    this.tvTripSolutionAmount = tvTripSolutionAmount;
    this.tvTripSolutionTime = tvTripSolutionTime;
    this.tvTripSolutionTimeTotal = tvTripSolutionTimeTotal;
    this.tvTripSolutionWalkingDistance = tvTripSolutionWalkingDistance;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewTripSolutionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewTripSolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the card itself; passing true would return parent
    // and bind would then search the wrong root.
    View root = inflater.inflate(R.layout.cardview_trip_solution, parent, false);
    // Needs a non-null parent here, since addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewTripSolutionBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is images, amount, time, time total, walking distance. The error names
    // whichever is first absent in that order; for example, with both time views missing it
    // reports tv_trip_solution_time.
    missingId: {
      id = R.id.ll_trip_solution_images;
      FlexboxLayout llTripSolutionImages = rootView.findViewById(id);
      if (llTripSolutionImages == null) {
        break missingId;
      }

      id = R.id.tv_trip_solution_amount;
      TextView tvTripSolutionAmount = rootView.findViewById(id);
      if (tvTripSolutionAmount == null) {
        break missingId;
      }

      id = R.id.tv_trip_solution_time;
      TextView tvTripSolutionTime = rootView.findViewById(id);
      if (tvTripSolutionTime == null) {
        break missingId;
      }

      id = R.id.tv_trip_solution_time_total;
      TextView tvTripSolutionTimeTotal = rootView.findViewById(id);
      if (tvTripSolutionTimeTotal == null) {
        break missingId;
      }

      id = R.id.tv_trip_solution_walking_distance;
      TextView tvTripSolutionWalkingDistance = rootView.findViewById(id);
      if (tvTripSolutionWalkingDistance == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new CardviewTripSolutionBinding((CardView) rootView, llTripSolutionImages,
          tvTripSolutionAmount, tvTripSolutionTime, tvTripSolutionTimeTotal,
          tvTripSolutionWalkingDistance);
    }
    // id still holds the failed lookup's resource, which getResourceName expands to
    // package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
