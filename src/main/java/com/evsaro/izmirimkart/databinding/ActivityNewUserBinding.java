/*
 * Wraps the views of the activity_new_user layout so callers reach each input field, check box and
 * button through a typed final field instead of repeated lookups. Callers get an instance from one
 * of the inflate overloads, which build the view tree and pass its root to bind, or by calling
 * bind directly on a root inflated elsewhere. bind looks up every required id in a fixed order and
 * wraps the header include in its own binding. It then either returns an object with every field
 * set or throws on the first id it cannot find. The object holds no state beyond these view
 * references, which never change after construction.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import utils.HtmlTextView;

/**
 * Every public field is final and non-null once construction finishes, because the only
 * constructor is private and bind calls it only after checking each lookup.
 */
public final class ActivityNewUserBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; llRegisterContent refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox aydinlatmaCheckbox;

  @NonNull
  public final HtmlTextView aydinlatmaText;

  @NonNull
  public final Button btnNewUserCreate;

  @NonNull
  public final TextInputEditText etNewUserBirthDate;

  @NonNull
  public final EditText etNewUserEmailAddres;

  @NonNull
  public final EditText etNewUserName;

  @NonNull
  public final EditText etNewUserPassword;

  @NonNull
  public final EditText etNewUserPasswordConfirm;

  @NonNull
  public final EditText etNewUserPhone;

  @NonNull
  public final EditText etNewUserSurname;

  @NonNull
  public final EditText etNewUserTcNo;

  /**
   * Holds a nested binding for the included header rather than a plain View, so the header's child
   * views are reached through incHeader's own fields.
   */
  @NonNull
  public final LayoutHeaderBinding incHeader;

  @NonNull
  public final AppCompatCheckBox kvkkCheckBox;

  @NonNull
  public final HtmlTextView kvkkText;

  /**
   * Not found by id: bind casts the root view itself into this field, so it is the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout llRegisterContent;

  @NonNull
  public final TextInputLayout tilNewUserBirthDate;

  @NonNull
  public final TextInputLayout tilNewUserEmailAddres;

  @NonNull
  public final TextInputLayout tilNewUserName;

  @NonNull
  public final TextInputLayout tilNewUserPassword;

  @NonNull
  public final TextInputLayout tilNewUserPasswordConfirm;

  @NonNull
  public final TextInputLayout tilNewUserPhone;

  @NonNull
  public final TextInputLayout tilNewUserSurname;

  @NonNull
  public final TextInputLayout tilNewUserTcNo;

  @NonNull
  public final TextInputLayout tilNewUserUserName;

  /**
   * Only stores references, and all null checks happen in bind before this runs, so the
   * constructor does no validation of its own.
   */
  private ActivityNewUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox aydinlatmaCheckbox, @NonNull HtmlTextView aydinlatmaText,
      @NonNull Button btnNewUserCreate, @NonNull TextInputEditText etNewUserBirthDate,
      @NonNull EditText etNewUserEmailAddres, @NonNull EditText etNewUserName,
      @NonNull EditText etNewUserPassword, @NonNull EditText etNewUserPasswordConfirm,
      @NonNull EditText etNewUserPhone, @NonNull EditText etNewUserSurname,
      @NonNull EditText etNewUserTcNo, @NonNull LayoutHeaderBinding incHeader,
      @NonNull AppCompatCheckBox kvkkCheckBox, @NonNull HtmlTextView kvkkText,
      @NonNull ConstraintLayout llRegisterContent, @NonNull TextInputLayout tilNewUserBirthDate,
      @NonNull TextInputLayout tilNewUserEmailAddres, @NonNull TextInputLayout tilNewUserName,
      @NonNull TextInputLayout tilNewUserPassword,
      @NonNull TextInputLayout tilNewUserPasswordConfirm, @NonNull TextInputLayout tilNewUserPhone,
      @NonNull TextInputLayout tilNewUserSurname, @NonNull TextInputLayout tilNewUserTcNo,
      @NonNull TextInputLayout tilNewUserUserName) {
    this.rootView = rootView;
    this.aydinlatmaCheckbox = aydinlatmaCheckbox;
    this.aydinlatmaText = aydinlatmaText;
    this.btnNewUserCreate = btnNewUserCreate;
    this.etNewUserBirthDate = etNewUserBirthDate;
    this.etNewUserEmailAddres = etNewUserEmailAddres;
    this.etNewUserName = etNewUserName;
    this.etNewUserPassword = etNewUserPassword;
    this.etNewUserPasswordConfirm = etNewUserPasswordConfirm;
    this.etNewUserPhone = etNewUserPhone;
    this.etNewUserSurname = etNewUserSurname;
    this.etNewUserTcNo = etNewUserTcNo;
    this.incHeader = incHeader;
    this.kvkkCheckBox = kvkkCheckBox;
    this.kvkkText = kvkkText;
    this.llRegisterContent = llRegisterContent;
    this.tilNewUserBirthDate = tilNewUserBirthDate;
    this.tilNewUserEmailAddres = tilNewUserEmailAddres;
    this.tilNewUserName = tilNewUserName;
    this.tilNewUserPassword = tilNewUserPassword;
    this.tilNewUserPasswordConfirm = tilNewUserPasswordConfirm;
    this.tilNewUserPhone = tilNewUserPhone;
    this.tilNewUserSurname = tilNewUserSurname;
    this.tilNewUserTcNo = tilNewUserTcNo;
    this.tilNewUserUserName = tilNewUserUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so inflate returns the layout's own root
    // rather than the parent, which only supplies layout params; attaching happens separately
    // below, and bind therefore always receives the layout root.
    View root = inflater.inflate(R.layout.activity_new_user, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewUserBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a check breaks out of the block it still holds
    // the identifier of the view that was missing.
    int id;
    // Each failed check breaks out of this labeled block, skipping the return and reaching the
    // throw; the checks run top to bottom, so if several views are missing only the first one in
    // this order is reported.
    missingId: {
      id = R.id.aydinlatmaCheckbox;
      // findViewById searches the root and its descendants, and the result is cast to the declared
      // type on assignment, so a view with this id but a different class fails with
      // ClassCastException instead of the missing-view exception.
      AppCompatCheckBox aydinlatmaCheckbox = rootView.findViewById(id);
      if (aydinlatmaCheckbox == null) {
        break missingId;
      }

      id = R.id.aydinlatmaText;
      HtmlTextView aydinlatmaText = rootView.findViewById(id);
      if (aydinlatmaText == null) {
        break missingId;
      }

      id = R.id.btn_new_user_create;
      Button btnNewUserCreate = rootView.findViewById(id);
      if (btnNewUserCreate == null) {
        break missingId;
      }

      id = R.id.etNewUserBirthDate;
      TextInputEditText etNewUserBirthDate = rootView.findViewById(id);
      if (etNewUserBirthDate == null) {
        break missingId;
      }

      id = R.id.et_new_user_email_addres;
      EditText etNewUserEmailAddres = rootView.findViewById(id);
      if (etNewUserEmailAddres == null) {
        break missingId;
      }

      id = R.id.et_new_user_name;
      EditText etNewUserName = rootView.findViewById(id);
      if (etNewUserName == null) {
        break missingId;
      }

      id = R.id.et_new_user_password;
      EditText etNewUserPassword = rootView.findViewById(id);
      if (etNewUserPassword == null) {
        break missingId;
      }

      id = R.id.et_new_user_password_confirm;
      EditText etNewUserPasswordConfirm = rootView.findViewById(id);
      if (etNewUserPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.et_new_user_phone;
      EditText etNewUserPhone = rootView.findViewById(id);
      if (etNewUserPhone == null) {
        break missingId;
      }

      id = R.id.et_new_user_surname;
      EditText etNewUserSurname = rootView.findViewById(id);
      if (etNewUserSurname == null) {
        break missingId;
      }

      id = R.id.et_new_user_tc_no;
      EditText etNewUserTcNo = rootView.findViewById(id);
      if (etNewUserTcNo == null) {
        break missingId;
      }

      id = R.id.incHeader;
      View incHeader = rootView.findViewById(id);
      if (incHeader == null) {
        break missingId;
      }
      // The include's root is found by id as a plain View and then passed to
      // LayoutHeaderBinding.bind, whose result becomes the incHeader field.
      LayoutHeaderBinding binding_incHeader = LayoutHeaderBinding.bind(incHeader);

      id = R.id.kvkkCheckBox;
      AppCompatCheckBox kvkkCheckBox = rootView.findViewById(id);
      if (kvkkCheckBox == null) {
        break missingId;
      }

      id = R.id.kvkkText;
      HtmlTextView kvkkText = rootView.findViewById(id);
      if (kvkkText == null) {
        break missingId;
      }

      // No null check is needed because this is the root itself; the cast throws
      // ClassCastException if the layout root is not a ConstraintLayout, and the same cast is
      // repeated for rootView below.
      ConstraintLayout llRegisterContent = (ConstraintLayout) rootView;

      id = R.id.tilNewUserBirthDate;
      TextInputLayout tilNewUserBirthDate = rootView.findViewById(id);
      if (tilNewUserBirthDate == null) {
        break missingId;
      }

      id = R.id.til_new_user_email_addres;
      TextInputLayout tilNewUserEmailAddres = rootView.findViewById(id);
      if (tilNewUserEmailAddres == null) {
        break missingId;
      }

      id = R.id.til_new_user_name;
      TextInputLayout tilNewUserName = rootView.findViewById(id);
      if (tilNewUserName == null) {
        break missingId;
      }

      id = R.id.til_new_user_password;
      TextInputLayout tilNewUserPassword = rootView.findViewById(id);
      if (tilNewUserPassword == null) {
        break missingId;
      }

      id = R.id.til_new_user_password_confirm;
      TextInputLayout tilNewUserPasswordConfirm = rootView.findViewById(id);
      if (tilNewUserPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.til_new_user_phone;
      TextInputLayout tilNewUserPhone = rootView.findViewById(id);
      if (tilNewUserPhone == null) {
        break missingId;
      }

      id = R.id.til_new_user_surname;
      TextInputLayout tilNewUserSurname = rootView.findViewById(id);
      if (tilNewUserSurname == null) {
        break missingId;
      }

      id = R.id.til_new_user_tc_no;
      TextInputLayout tilNewUserTcNo = rootView.findViewById(id);
      if (tilNewUserTcNo == null) {
        break missingId;
      }

      id = R.id.til_new_user_user_name;
      TextInputLayout tilNewUserUserName = rootView.findViewById(id);
      if (tilNewUserUserName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each argument is non-null; the root is passed
      // twice, once as rootView and once as llRegisterContent.
      return new ActivityNewUserBinding((ConstraintLayout) rootView, aydinlatmaCheckbox,
          aydinlatmaText, btnNewUserCreate, etNewUserBirthDate, etNewUserEmailAddres, etNewUserName,
          etNewUserPassword, etNewUserPasswordConfirm, etNewUserPhone, etNewUserSurname,
          etNewUserTcNo, binding_incHeader, kvkkCheckBox, kvkkText, llRegisterContent,
          tilNewUserBirthDate, tilNewUserEmailAddres, tilNewUserName, tilNewUserPassword,
          tilNewUserPasswordConfirm, tilNewUserPhone, tilNewUserSurname, tilNewUserTcNo,
          tilNewUserUserName);
    }
    // getResourceName returns the full "package:id/name" form, for example
    // "com.evsaro.izmirimkart:id/kvkkText" when the kvkkText check fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Both inflate overloads end in bind, so this exception also reaches callers of inflate when
    // the layout lacks a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
