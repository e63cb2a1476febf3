/*
 * Binds the image capture layout: capture and select buttons, a person image and name, a retake
 * text, a container and a nested header binding. Both inflate overloads inflate the layout and
 * pass its root to bind, the only producer of instances. bind checks each required id in order and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class ActivityImageCaptureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton captureImage;

  @NonNull
  public final AppCompatImageView imgPerson;

  /**
   * A nested binding built from the included header layout's root, giving access to the header's
   * own views.
   */
  @NonNull
  public final LayoutHeaderBinding incHeader;

  @NonNull
  public final LinearLayoutCompat llImageCapture;

  @NonNull
  public final AppCompatButton selectImage;

  @NonNull
  public final AppCompatTextView tvPersonName;

  @NonNull
  public final AppCompatTextView tvTakePhotoAgain;

  /**
   * Private; bind passes the views in field order once each has been found.
   */
  private ActivityImageCaptureBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton captureImage, @NonNull AppCompatImageView imgPerson,
      @NonNull LayoutHeaderBinding incHeader, @NonNull LinearLayoutCompat llImageCapture,
      @NonNull AppCompatButton selectImage, @NonNull AppCompatTextView tvPersonName,
      @NonNull AppCompatTextView tvTakePhotoAgain) {
    this.rootView = rootView;
    this.captureImage = captureImage;
    this.imgPerson = imgPerson;
    this.incHeader = incHeader;
    this.llImageCapture = llImageCapture;
    this.selectImage = selectImage;
    this.tvPersonName = tvPersonName;
    this.tvTakePhotoAgain = tvTakePhotoAgain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no parent LayoutParams until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; when requested the view is added below, so parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_image_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageCaptureBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id left at the missing view's id, and only a full pass
    // reaches the return.
    missingId: {
      id = R.id.captureImage;
      AppCompatButton captureImage = rootView.findViewById(id);
      if (captureImage == null) {
        break missingId;
      }

      id = R.id.imgPerson;
      AppCompatImageView imgPerson = rootView.findViewById(id);
      if (imgPerson == null) {
        break missingId;
      }

      // The include id resolves to the included layout's root; LayoutHeaderBinding.bind then
      // validates the header's views and may throw its own NullPointerException.
      id = R.id.incHeader;
      View incHeader = rootView.findViewById(id);
      if (incHeader == null) {
        break missingId;
      }
      LayoutHeaderBinding bindincHeader = LayoutHeaderBinding.bind(incHeader);

      id = R.id.llImageCapture;
      LinearLayoutCompat llImageCapture = rootView.findViewById(id);
      if (llImageCapture == null) {
        break missingId;
      }

      id = R.id.selectImage;
      AppCompatButton selectImage = rootView.findViewById(id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.tvPersonName;
      AppCompatTextView tvPersonName = rootView.findViewById(id);
      if (tvPersonName == null) {
        break missingId;
      }

      id = R.id.tvTakePhotoAgain;
      AppCompatTextView tvTakePhotoAgain = rootView.findViewById(id);
      if (tvTakePhotoAgain == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ActivityImageCaptureBinding((ConstraintLayout) rootView, captureImage, imgPerson,
          bindincHeader, llImageCapture, selectImage, tvPersonName, tvTakePhotoAgain);
    }
    // Converts the failed numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
