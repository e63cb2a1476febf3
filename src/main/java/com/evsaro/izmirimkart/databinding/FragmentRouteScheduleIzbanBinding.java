/*
 * Binds the views of the fragment_route_schedule_izban layout to typed final fields, so callers
 * can reach them without repeated lookups. Either inflate overload builds the view tree and passes
 * its root to bind. bind looks up seven required views by id and creates the instance only if
 * every one is present; otherwise it throws, naming the first id it could not find. getRoot hands
 * back the root ConstraintLayout for the fragment to display.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class FragmentRouteScheduleIzbanBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot, which ViewBinding
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayoutCompat infoBar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ConstraintLayout rlRouteScheduleTitleContainer;

  @NonNull
  public final TextView tvRouteScheduleDirection;

  @NonNull
  public final TextView tvRouteScheduleTitle;

  @NonNull
  public final TextView tvRoutesRouteNo;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private FragmentRouteScheduleIzbanBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorText, @NonNull LinearLayoutCompat infoBar,
      @NonNull RecyclerView list, @NonNull ConstraintLayout rlRouteScheduleTitleContainer,
      @NonNull TextView tvRouteScheduleDirection, @NonNull TextView tvRouteScheduleTitle,
      @NonNull TextView tvRoutesRouteNo) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.infoBar = infoBar;
    this.list = list;
    this.rlRouteScheduleTitleContainer = rlRouteScheduleTitleContainer;
    this.tvRouteScheduleDirection = tvRouteScheduleDirection;
    this.tvRouteScheduleTitle = tvRouteScheduleTitle;
    this.tvRoutesRouteNo = tvRoutesRouteNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRouteScheduleIzbanBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and is not attached, so the
    // caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRouteScheduleIzbanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, while false makes
    // inflate return the layout's own root instead of parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_route_schedule_izban, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent only false works.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRouteScheduleIzbanBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and each break leaves id on the view that failed. For example,
    // if info_bar is absent, error_text was found, id holds R.id.info_bar, and that is the name
    // reported.
    missingId: {
      id = R.id.error_text;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.info_bar;
      LinearLayoutCompat infoBar = rootView.findViewById(id);
      if (infoBar == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.rl_route_schedule_title_container;
      ConstraintLayout rlRouteScheduleTitleContainer = rootView.findViewById(id);
      if (rlRouteScheduleTitleContainer == null) {
        break missingId;
      }

      id = R.id.tvRouteScheduleDirection;
      TextView tvRouteScheduleDirection = rootView.findViewById(id);
      if (tvRouteScheduleDirection == null) {
        break missingId;
      }

      id = R.id.tv_route_schedule_title;
      TextView tvRouteScheduleTitle = rootView.findViewById(id);
      if (tvRouteScheduleTitle == null) {
        break missingId;
      }

      id = R.id.tvRoutesRouteNo;
      TextView tvRoutesRouteNo = rootView.findViewById(id);
      if (tvRoutesRouteNo == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentRouteScheduleIzbanBinding((ConstraintLayout) rootView, errorText, infoBar,
          list, rlRouteScheduleTitleContainer, tvRouteScheduleDirection, tvRouteScheduleTitle,
          tvRoutesRouteNo);
    }
    // getResourceName gives the full "package:type/entry" name, so the message shows the readable
    // id instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
