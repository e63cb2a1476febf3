/*
 * Binds dialog_preview_photo, a ConstraintLayout holding an AppCompat image button and an
 * AppCompat image view, to two public fields. inflate builds the view tree and passes its root to
 * bind. bind checks that both children exist by id before creating the binding through its private
 * constructor.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class DialogPreviewPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton imgPreviewCancel;

  @NonNull
  public final AppCompatImageView imgPreviewImage;

  private DialogPreviewPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton imgPreviewCancel,
      @NonNull AppCompatImageView imgPreviewImage) {
    this.rootView = rootView;
    this.imgPreviewCancel = imgPreviewCancel;
    this.imgPreviewImage = imgPreviewImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreviewPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreviewPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing false lets the inflater use parent for layout params without
    // returning it in place of root.
    View root = inflater.inflate(R.layout.dialog_preview_photo, parent, false);
    // A true flag with a null parent reaches addView on null, so callers who attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreviewPhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imgPreviewCancel;
      AppCompatImageButton imgPreviewCancel = rootView.findViewById(id);
      if (imgPreviewCancel == null) {
        break missingId;
      }

      id = R.id.imgPreviewImage;
      AppCompatImageView imgPreviewImage = rootView.findViewById(id);
      if (imgPreviewImage == null) {
        break missingId;
      }

      return new DialogPreviewPhotoBinding((ConstraintLayout) rootView, imgPreviewCancel,
          imgPreviewImage);
    }
    // If imgPreviewCancel is absent, imgPreviewImage is never looked up, and the message names
    // imgPreviewCancel only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
