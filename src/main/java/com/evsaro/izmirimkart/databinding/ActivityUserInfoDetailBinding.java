/*
 * Binds the user info detail layout: five EditText fields, five TextInputLayout fields, a continue
 * button and a RelativeLayout. Both inflate methods inflate the layout without attaching,
 * optionally add the root to a parent, and pass it to bind. bind looks up twelve IDs in a fixed
 * order inside a labeled block. It either builds the binding from all of them or throws a
 * NullPointerException naming the first ID that had no view, so a returned binding never holds a
 * null field.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Only bind constructs instances, so a binding exists only once all twelve views have been found.
 */
public final class ActivityUserInfoDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnFpContinue;

    /**
     * The EditText fields and the TextInputLayout fields are looked up separately by their own
     * IDs; bind does not check that an EditText sits inside any TextInputLayout.
     */
    @NonNull
    public final EditText etFpBirthDate;

    @NonNull
    public final EditText etFpName;

    @NonNull
    public final EditText etFpSurname;

    @NonNull
    public final EditText etFpTcNo;

    @NonNull
    public final EditText etFpTelephoneNumber;

    @NonNull
    public final RelativeLayout rlProfileTopImage;

    @NonNull
    public final TextInputLayout tilEtFpBirthDate;

    @NonNull
    public final TextInputLayout tilEtFpName;

    @NonNull
    public final TextInputLayout tilEtFpSurname;

    @NonNull
    public final TextInputLayout tilEtFpTcNo;

    @NonNull
    public final TextInputLayout tilEtFpTelephone;

    /**
     * Assigns the arguments in order. Arguments of one type, such as the five EditText values, can
     * be swapped without a compile error, so their order must match the call in bind.
     */
    private ActivityUserInfoDetailBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull Button btnFpContinue,
                                          @NonNull EditText etFpBirthDate,
                                          @NonNull EditText etFpName,
                                          @NonNull EditText etFpSurname,
                                          @NonNull EditText etFpTcNo,
                                          @NonNull EditText etFpTelephoneNumber,
                                          @NonNull RelativeLayout rlProfileTopImage,
                                          @NonNull TextInputLayout tilEtFpBirthDate,
                                          @NonNull TextInputLayout tilEtFpName,
                                          @NonNull TextInputLayout tilEtFpSurname,
                                          @NonNull TextInputLayout tilEtFpTcNo,
                                          @NonNull TextInputLayout tilEtFpTelephone) {
        this.rootView = rootView;
        this.btnFpContinue = btnFpContinue;
        this.etFpBirthDate = etFpBirthDate;
        this.etFpName = etFpName;
        this.etFpSurname = etFpSurname;
        this.etFpTcNo = etFpTcNo;
        this.etFpTelephoneNumber = etFpTelephoneNumber;
        this.rlProfileTopImage = rlProfileTopImage;
        this.tilEtFpBirthDate = tilEtFpBirthDate;
        this.tilEtFpName = tilEtFpName;
        this.tilEtFpSurname = tilEtFpSurname;
        this.tilEtFpTcNo = tilEtFpTcNo;
        this.tilEtFpTelephone = tilEtFpTelephone;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root without container layout params until the
        // caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false to inflate because true would make it return parent rather than the
        // inflated root that bind expects. When attachToParent is true, the root is added with
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_user_info_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserInfoDetailBinding bind(@NonNull View rootView) {
        // id lives outside the labeled block so the throw after it can report which lookup failed.
        int id;
        missingId: {
            // IDs are checked in this order, so if both et_fp_name and til_et_fp_tc_no are absent,
            // the break happens at et_fp_name and the message names that ID.
            id = R.id.btn_fp_continue;
            Button btnFpContinue = rootView.findViewById(id);
            if (btnFpContinue == null) {
                break missingId;
            }

            id = R.id.etFpBirthDate;
            EditText etFpBirthDate = rootView.findViewById(id);
            if (etFpBirthDate == null) {
                break missingId;
            }

            id = R.id.et_fp_name;
            EditText etFpName = rootView.findViewById(id);
            if (etFpName == null) {
                break missingId;
            }

            id = R.id.et_fp_surname;
            EditText etFpSurname = rootView.findViewById(id);
            if (etFpSurname == null) {
                break missingId;
            }

            id = R.id.et_fp_tc_no;
            EditText etFpTcNo = rootView.findViewById(id);
            if (etFpTcNo == null) {
                break missingId;
            }

            id = R.id.etFpTelephoneNumber;
            EditText etFpTelephoneNumber = rootView.findViewById(id);
            if (etFpTelephoneNumber == null) {
                break missingId;
            }

            id = R.id.rl_profile_top_image;
            RelativeLayout rlProfileTopImage = rootView.findViewById(id);
            if (rlProfileTopImage == null) {
                break missingId;
            }

            id = R.id.tilEtFpBirthDate;
            TextInputLayout tilEtFpBirthDate = rootView.findViewById(id);
            if (tilEtFpBirthDate == null) {
                break missingId;
            }

            id = R.id.til_et_fp_name;
            TextInputLayout tilEtFpName = rootView.findViewById(id);
            if (tilEtFpName == null) {
                break missingId;
            }

            id = R.id.til_et_fp_surname;
            TextInputLayout tilEtFpSurname = rootView.findViewById(id);
            if (tilEtFpSurname == null) {
                break missingId;
            }

            id = R.id.til_et_fp_tc_no;
            TextInputLayout tilEtFpTcNo = rootView.findViewById(id);
            if (tilEtFpTcNo == null) {
                break missingId;
            }

            id = R.id.tilEtFpTelephone;
            TextInputLayout tilEtFpTelephone = rootView.findViewById(id);
            if (tilEtFpTelephone == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeed; the cast requires the layout's root
            // to be a ConstraintLayout.
            return new ActivityUserInfoDetailBinding((ConstraintLayout) rootView, btnFpContinue, etFpBirthDate,
                    etFpName, etFpSurname, etFpTcNo, etFpTelephoneNumber, rlProfileTopImage, tilEtFpBirthDate,
                    tilEtFpName, tilEtFpSurname, tilEtFpTcNo, tilEtFpTelephone);
        }
        // The message uses the resource name of the ID that broke the block, so it names only the
        // first absent view in check order, not every absent one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
