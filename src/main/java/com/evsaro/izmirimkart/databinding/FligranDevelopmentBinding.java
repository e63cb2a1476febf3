/*
 * Holds the single MaterialTextView fligranText of the fligran_development layout under a
 * ConstraintLayout root. inflate creates the tree without attaching it, adds it to the parent
 * itself when asked, and passes the root to bind. bind throws with the view's resource name if
 * fligranText is absent, and otherwise wraps the root and the text view.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;
import com.google.android.material.textview.MaterialTextView;

public final class FligranDevelopmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView fligranText;

  private FligranDevelopmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView fligranText) {
    this.rootView = rootView;
    this.fligranText = fligranText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FligranDevelopmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FligranDevelopmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root for bind; when attachToParent is
    // true, addView runs on the parent, so it must not be null.
    View root = inflater.inflate(R.layout.fligran_development, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FligranDevelopmentBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // One lookup guards the whole block, so reaching the throw always means fligran_text is
    // missing from the given tree.
    missingId: {
      id = R.id.fligran_text;
      MaterialTextView fligranText = rootView.findViewById(id);
      if (fligranText == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and throws ClassCastException for any
      // other type.
      return new FligranDevelopmentBinding((ConstraintLayout) rootView, fligranText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
