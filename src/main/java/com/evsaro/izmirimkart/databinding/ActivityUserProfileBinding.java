/*
 * Wraps the inflated profile screen, whose layout root is a ConstraintLayout, and holds direct
 * references to its buttons, text fields, their TextInputLayout containers and two nested bindings
 * for included layouts. Callers either use an inflate method, which both end in bind, or call bind
 * on a view tree they already have. bind looks up each required child by id once and throws with
 * the name of the first id it cannot find, so no instance is built with a missing view.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityUserProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it with the same view it searched,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnUserProfileChangePassword;

  @NonNull
  public final Button btnUserProfileSave;

  @NonNull
  public final ImageButton btnUserProfileSettings;

  @NonNull
  public final EditText etUserProfileEmail;

  @NonNull
  public final EditText etUserProfileName;

  @NonNull
  public final EditText etUserProfilePhone;

  @NonNull
  public final EditText etUserProfileSurname;

  /**
   * Holds a binding, not a view: bind finds the included view under its id and passes it to
   * LayoutHeaderBinding.bind.
   */
  @NonNull
  public final LayoutHeaderBinding incHeader;

  @NonNull
  public final LinearLayout llMainProfile;

  @NonNull
  public final TextInputLayout tilUserPrfileEmail;

  @NonNull
  public final TextInputLayout tilUserPrfileName;

  @NonNull
  public final TextInputLayout tilUserPrfilePhone;

  @NonNull
  public final TextInputLayout tilUserPrfileSurname;

  /**
   * Declared and looked up as EditText, so the layout must put this id on an EditText or a
   * subclass, or the assignment from findViewById fails with a ClassCastException.
   */
  @NonNull
  public final EditText tvUserProfileUserCodeValue;

  @NonNull
  public final TextView tvUserProfileUsernameValue;

  @NonNull
  public final ViewCorporateLogosBinding viewCorporateLogos;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; each argument is
   * stored as given.
   */
  private ActivityUserProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnUserProfileChangePassword, @NonNull Button btnUserProfileSave,
      @NonNull ImageButton btnUserProfileSettings, @NonNull EditText etUserProfileEmail,
      @NonNull EditText etUserProfileName, @NonNull EditText etUserProfilePhone,
      @NonNull EditText etUserProfileSurname, @NonNull LayoutHeaderBinding incHeader,
      @NonNull LinearLayout llMainProfile, @NonNull TextInputLayout tilUserPrfileEmail,
      @NonNull TextInputLayout tilUserPrfileName, @NonNull TextInputLayout tilUserPrfilePhone,
      @NonNull TextInputLayout tilUserPrfileSurname, @NonNull EditText tvUserProfileUserCodeValue,
      @NonNull TextView tvUserProfileUsernameValue,
      @NonNull ViewCorporateLogosBinding viewCorporateLogos) {
    this.rootView = rootView;
    this.btnUserProfileChangePassword = btnUserProfileChangePassword;
    this.btnUserProfileSave = btnUserProfileSave;
    this.btnUserProfileSettings = btnUserProfileSettings;
    this.etUserProfileEmail = etUserProfileEmail;
    this.etUserProfileName = etUserProfileName;
    this.etUserProfilePhone = etUserProfilePhone;
    this.etUserProfileSurname = etUserProfileSurname;
    this.incHeader = incHeader;
    this.llMainProfile = llMainProfile;
    this.tilUserPrfileEmail = tilUserPrfileEmail;
    this.tilUserPrfileName = tilUserPrfileName;
    this.tilUserPrfilePhone = tilUserPrfilePhone;
    this.tilUserPrfileSurname = tilUserPrfileSurname;
    this.tvUserProfileUserCodeValue = tvUserProfileUserCodeValue;
    this.tvUserProfileUsernameValue = tvUserProfileUsernameValue;
    this.viewCorporateLogos = viewCorporateLogos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the root view gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand below, because with true LayoutInflater returns the parent
    // instead of the layout root, and bind needs the layout root; the parent is still given so the
    // root's layout params are built for that container.
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup first stores its id, so after a break the variable names the view that failed;
    // for example, if the save button is absent, the change-password lookup succeeds, id is set to
    // R.id.btn_user_profile_save, findViewById returns null and the break carries that id down to
    // the error.
    missingId: {
      id = R.id.btn_user_profile_change_password;
      Button btnUserProfileChangePassword = rootView.findViewById(id);
      if (btnUserProfileChangePassword == null) {
        break missingId;
      }

      id = R.id.btn_user_profile_save;
      Button btnUserProfileSave = rootView.findViewById(id);
      if (btnUserProfileSave == null) {
        break missingId;
      }

      id = R.id.btn_user_profile_settings;
      ImageButton btnUserProfileSettings = rootView.findViewById(id);
      if (btnUserProfileSettings == null) {
        break missingId;
      }

      id = R.id.et_user_profile_email;
      EditText etUserProfileEmail = rootView.findViewById(id);
      if (etUserProfileEmail == null) {
        break missingId;
      }

      id = R.id.et_user_profile_name;
      EditText etUserProfileName = rootView.findViewById(id);
      if (etUserProfileName == null) {
        break missingId;
      }

      id = R.id.et_user_profile_phone;
      EditText etUserProfilePhone = rootView.findViewById(id);
      if (etUserProfilePhone == null) {
        break missingId;
      }

      id = R.id.et_user_profile_surname;
      EditText etUserProfileSurname = rootView.findViewById(id);
      if (etUserProfileSurname == null) {
        break missingId;
      }

      id = R.id.incHeader;
      View incHeader = rootView.findViewById(id);
      if (incHeader == null) {
        break missingId;
      }
      // The null check runs before wrapping, so a missing include is reported under incHeader's
      // own id rather than failing inside the nested bind.
      LayoutHeaderBinding binding_incHeader = LayoutHeaderBinding.bind(incHeader);

      id = R.id.ll_main_profile;
      LinearLayout llMainProfile = rootView.findViewById(id);
      if (llMainProfile == null) {
        break missingId;
      }

      id = R.id.til_user_prfile_email;
      TextInputLayout tilUserPrfileEmail = rootView.findViewById(id);
      if (tilUserPrfileEmail == null) {
        break missingId;
      }

      id = R.id.til_user_prfile_name;
      TextInputLayout tilUserPrfileName = rootView.findViewById(id);
      if (tilUserPrfileName == null) {
        break missingId;
      }

      id = R.id.til_user_prfile_phone;
      TextInputLayout tilUserPrfilePhone = rootView.findViewById(id);
      if (tilUserPrfilePhone == null) {
        break missingId;
      }

      id = R.id.til_user_prfile_surname;
      TextInputLayout tilUserPrfileSurname = rootView.findViewById(id);
      if (tilUserPrfileSurname == null) {
        break missingId;
      }

      id = R.id.tv_user_profile_user_code_value;
      EditText tvUserProfileUserCodeValue = rootView.findViewById(id);
      if (tvUserProfileUserCodeValue == null) {
        break missingId;
      }

      id = R.id.tv_user_profile_username_value;
      TextView tvUserProfileUsernameValue = rootView.findViewById(id);
      if (tvUserProfileUsernameValue == null) {
        break missingId;
      }

      id = R.id.viewCorporateLogos;
      View viewCorporateLogos = rootView.findViewById(id);
      if (viewCorporateLogos == null) {
        break missingId;
      }
      ViewCorporateLogosBinding binding_viewCorporateLogos = ViewCorporateLogosBinding.bind(viewCorporateLogos);

      // Reached only when all sixteen lookups returned a view; the root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityUserProfileBinding((ConstraintLayout) rootView,
          btnUserProfileChangePassword, btnUserProfileSave, btnUserProfileSettings,
          etUserProfileEmail, etUserProfileName, etUserProfilePhone, etUserProfileSurname,
          binding_incHeader, llMainProfile, tilUserPrfileEmail, tilUserPrfileName, tilUserPrfilePhone,
          tilUserPrfileSurname, tvUserProfileUserCodeValue, tvUserProfileUsernameValue,
          binding_viewCorporateLogos);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a binding never holds a null field, so code using this class can read any
    // field without a null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
