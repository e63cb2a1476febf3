/*
 * Binds the activity_qr_read layout: a FrameLayout container, a ProgressBar, a ConstraintLayout
 * container for it, and a text view for an amount. inflate builds the view tree, and bind finds
 * each of the four children by ID in turn, throwing NullPointerException on the first one missing.
 * The root is itself a ConstraintLayout, separate from progressBarContainer.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class ActivityQrReadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A nested ConstraintLayout found by its own ID; it is not the root.
   */
  @NonNull
  public final ConstraintLayout progressBarContainer;

  @NonNull
  public final TextView tvQrCardAmount;

  private ActivityQrReadBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout progressBarContainer, @NonNull TextView tvQrCardAmount) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.progressBar = progressBar;
    this.progressBarContainer = progressBarContainer;
    this.tvQrCardAmount = tvQrCardAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the result is the layout root and attaching happens below; a
    // null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_qr_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrReadBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the view not found; if the
    // ProgressBar is absent it holds R.id.progress_bar.
    int id;
    missingId: {
      id = R.id.frame_container;
      // Any view with this ID that is not a FrameLayout makes the cast throw ClassCastException
      // instead of reaching the null check.
      FrameLayout frameContainer = (FrameLayout) rootView.findViewById(id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_container;
      ConstraintLayout progressBarContainer = (ConstraintLayout) rootView.findViewById(id);
      if (progressBarContainer == null) {
        break missingId;
      }

      id = R.id.tvQrCardAmount;
      TextView tvQrCardAmount = (TextView) rootView.findViewById(id);
      if (tvQrCardAmount == null) {
        break missingId;
      }

      // The root is cast rather than found, so it must be a ConstraintLayout or the cast throws.
      return new ActivityQrReadBinding((ConstraintLayout) rootView, frameContainer, progressBar,
          progressBarContainer, tvQrCardAmount);
    }
    // Reached only by a break; the name comes back in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
