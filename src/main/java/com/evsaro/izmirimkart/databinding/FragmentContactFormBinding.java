/*
 * Binds the fragment_contact_form layout, rooted at a ConstraintLayout, to a holder. The holder
 * exposes a send button, four EditText fields and four TextInputLayout wrappers as final fields.
 * Both inflate overloads inflate the layout and pass the root to bind, and bind can also be called
 * on a view inflated some other way. bind resolves the nine child ids one by one, then either
 * constructs the holder or throws a NullPointerException naming the first id that is absent.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentContactFormBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind obtains it by casting the view it was given, so that view has to be
   * a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContactFormSend;

  @NonNull
  public final EditText etContactFormComment;

  @NonNull
  public final EditText etContactFormEmail;

  @NonNull
  public final EditText etContactFormNameSurname;

  @NonNull
  public final EditText etContactFormPhone;

  /**
   * Each wrapper is found by its own id anywhere under the root, independently of its EditText.
   * Nothing here checks that an EditText actually sits inside the matching TextInputLayout.
   */
  @NonNull
  public final TextInputLayout tilContactFormComment;

  @NonNull
  public final TextInputLayout tilContactFormEmail;

  @NonNull
  public final TextInputLayout tilContactFormNameSurname;

  @NonNull
  public final TextInputLayout tilContactFormPhone;

  /**
   * The constructor is private, so only bind creates instances, and only after all nine lookups
   * have returned non-null views.
   */
  private FragmentContactFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContactFormSend, @NonNull EditText etContactFormComment,
      @NonNull EditText etContactFormEmail, @NonNull EditText etContactFormNameSurname,
      @NonNull EditText etContactFormPhone, @NonNull TextInputLayout tilContactFormComment,
      @NonNull TextInputLayout tilContactFormEmail,
      @NonNull TextInputLayout tilContactFormNameSurname,
      @NonNull TextInputLayout tilContactFormPhone) {
    this.rootView = rootView;
    this.btnContactFormSend = btnContactFormSend;
    this.etContactFormComment = etContactFormComment;
    this.etContactFormEmail = etContactFormEmail;
    this.etContactFormNameSurname = etContactFormNameSurname;
    this.etContactFormPhone = etContactFormPhone;
    this.tilContactFormComment = tilContactFormComment;
    this.tilContactFormEmail = tilContactFormEmail;
    this.tilContactFormNameSurname = tilContactFormNameSurname;
    this.tilContactFormPhone = tilContactFormPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false means the root gets no parent layout params
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only shapes the layout params. Any
    // attaching happens below.
    View root = inflater.inflate(R.layout.fragment_contact_form, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactFormBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Example: if both et_contact_form_email and til_contact_form_phone are absent, the lookups
    // stop at the email field, the third in order. Only that id is reported, and the phone wrapper
    // shows up only on a later run once the email field exists.
    missingId: {
      id = R.id.btn_contact_form_send;
      Button btnContactFormSend = rootView.findViewById(id);
      if (btnContactFormSend == null) {
        break missingId;
      }

      id = R.id.et_contact_form_comment;
      EditText etContactFormComment = rootView.findViewById(id);
      if (etContactFormComment == null) {
        break missingId;
      }

      id = R.id.et_contact_form_email;
      EditText etContactFormEmail = rootView.findViewById(id);
      if (etContactFormEmail == null) {
        break missingId;
      }

      id = R.id.et_contact_form_name_surname;
      EditText etContactFormNameSurname = rootView.findViewById(id);
      if (etContactFormNameSurname == null) {
        break missingId;
      }

      id = R.id.et_contact_form_phone;
      // A view found under this id that is not an EditText throws ClassCastException here, because
      // the generic findViewById result is cast on assignment.
      EditText etContactFormPhone = rootView.findViewById(id);
      if (etContactFormPhone == null) {
        break missingId;
      }

      id = R.id.til_contact_form_comment;
      TextInputLayout tilContactFormComment = rootView.findViewById(id);
      if (tilContactFormComment == null) {
        break missingId;
      }

      id = R.id.til_contact_form_email;
      TextInputLayout tilContactFormEmail = rootView.findViewById(id);
      if (tilContactFormEmail == null) {
        break missingId;
      }

      id = R.id.til_contact_form_name_surname;
      TextInputLayout tilContactFormNameSurname = rootView.findViewById(id);
      if (tilContactFormNameSurname == null) {
        break missingId;
      }

      id = R.id.til_contact_form_phone;
      TextInputLayout tilContactFormPhone = rootView.findViewById(id);
      if (tilContactFormPhone == null) {
        break missingId;
      }

      // The cast runs only after every child was found, so a root of the wrong type surfaces last.
      return new FragmentContactFormBinding((ConstraintLayout) rootView, btnContactFormSend,
          etContactFormComment, etContactFormEmail, etContactFormNameSurname, etContactFormPhone,
          tilContactFormComment, tilContactFormEmail, tilContactFormNameSurname,
          tilContactFormPhone);
    }
    // getResourceName gives a name of the form package:type/entry, which makes the message
    // readable. It throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
