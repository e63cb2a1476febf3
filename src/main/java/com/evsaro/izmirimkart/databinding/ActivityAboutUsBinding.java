/*
 * Holds typed references to the views of the about-us layout, each found once by ID, so callers
 * need neither casts nor repeated lookups. inflate creates the layout without attaching it during
 * inflation, optionally adds it to the parent afterwards, and passes the root to bind. bind looks
 * up the required views in a fixed order; the first one not found stops the search, and the method
 * throws a NullPointerException naming that ID. The included corporate-logos block is wrapped in
 * its own binding through ViewCorporateLogosBinding.bind.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * The layout's top-level ConstraintLayout, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final ConstraintLayout clAboutUsContent;

  @NonNull
  public final ConstraintLayout clTripPlannerHeader;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final AppCompatImageView imgLogo;

  /**
   * A nested binding, not a plain view, so the included block's children are reached through it.
   */
  @NonNull
  public final ViewCorporateLogosBinding incViewCorporateLogos;

  @NonNull
  public final TextView tvAboutUsInfo;

  @NonNull
  public final AppCompatTextView tvAboutUsTitle;

  @NonNull
  public final TextView version;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded; no field is ever
   * null.
   */
  private ActivityAboutUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull ConstraintLayout clAboutUsContent,
      @NonNull ConstraintLayout clTripPlannerHeader, @NonNull ConstraintLayout constraintLayout4,
      @NonNull AppCompatImageView imgLogo, @NonNull ViewCorporateLogosBinding incViewCorporateLogos,
      @NonNull TextView tvAboutUsInfo, @NonNull AppCompatTextView tvAboutUsTitle,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.clAboutUsContent = clAboutUsContent;
    this.clTripPlannerHeader = clTripPlannerHeader;
    this.constraintLayout4 = constraintLayout4;
    this.imgLogo = imgLogo;
    this.incViewCorporateLogos = incViewCorporateLogos;
    this.tvAboutUsInfo = tvAboutUsInfo;
    this.tvAboutUsTitle = tvAboutUsTitle;
    this.version = version;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against; suited to
    // setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed, so the root's layout params are generated for it, but attaching
    // is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      // A true attachToParent therefore requires a non-null parent.
      parent.addView(root);
    }
    // bind runs on the detached or attached root alike, since lookups start from root itself.
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Always holds the ID of the most recent lookup, so after a break it names exactly the view
    // that was not found.
    int id;
    // A labeled block: each break missingId jumps past the return to the exception code after the
    // block.
    missingId: {
      id = R.id.btnBack;
      AppCompatImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.clAboutUsContent;
      ConstraintLayout clAboutUsContent = rootView.findViewById(id);
      if (clAboutUsContent == null) {
        break missingId;
      }

      id = R.id.clTripPlannerHeader;
      ConstraintLayout clTripPlannerHeader = rootView.findViewById(id);
      if (clTripPlannerHeader == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = rootView.findViewById(id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      AppCompatImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.incViewCorporateLogos;
      // Kept as a plain View because it is only passed on to the nested bind.
      View incViewCorporateLogos = rootView.findViewById(id);
      if (incViewCorporateLogos == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own required views and can throw in the same
      // way.
      ViewCorporateLogosBinding binding_incViewCorporateLogos = ViewCorporateLogosBinding.bind(incViewCorporateLogos);

      id = R.id.tvAbout_us_info;
      TextView tvAboutUsInfo = rootView.findViewById(id);
      if (tvAboutUsInfo == null) {
        break missingId;
      }

      id = R.id.tvAboutUsTitle;
      AppCompatTextView tvAboutUsTitle = rootView.findViewById(id);
      if (tvAboutUsTitle == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityAboutUsBinding((ConstraintLayout) rootView, btnBack, clAboutUsContent,
          clTripPlannerHeader, constraintLayout4, imgLogo, binding_incViewCorporateLogos,
          tvAboutUsInfo, tvAboutUsTitle, version);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the full resource name, for example "com.evsaro.izmirimkart:id/version".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
