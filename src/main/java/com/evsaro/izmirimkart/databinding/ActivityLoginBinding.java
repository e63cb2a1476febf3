/*
 * Binds the activity_login layout: the username and password fields with their TextInputLayout
 * wrappers, a remember checkbox, the login button, two link containers and the included header.
 * Callers inflate through either overload or call bind on an existing tree. bind resolves the nine
 * views in a fixed order, wraps the header in its own LayoutHeaderBinding, and constructs the
 * instance only once all are found. The fields are final and public, so callers reach the views
 * directly and they stay fixed for the binding's life.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityLoginBinding implements ViewBinding {
    /**
     * Returned as is by getRoot; it is the view given to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final CheckBox chkLoginRemember;

    @NonNull
    public final TextInputEditText etLoginPassword;

    @NonNull
    public final TextInputEditText etLoginUsername;

    @NonNull
    public final TextInputLayout etPasswordLayout;

    @NonNull
    public final TextInputLayout etUserNameLayout;

    /**
     * The header is bound through LayoutHeaderBinding, the same type ActivityInqBalanceBinding
     * uses for its incHeader.
     */
    @NonNull
    public final LayoutHeaderBinding incHeader;

    @NonNull
    public final LinearLayout llLoginForgotPassword;

    @NonNull
    public final LinearLayout llLoginNewUser;

    /**
     * Private, so only bind creates instances, and only after each argument was found non-null.
     */
    private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
            @NonNull CheckBox chkLoginRemember, @NonNull TextInputEditText etLoginPassword,
            @NonNull TextInputEditText etLoginUsername, @NonNull TextInputLayout etPasswordLayout,
            @NonNull TextInputLayout etUserNameLayout, @NonNull LayoutHeaderBinding incHeader,
            @NonNull LinearLayout llLoginForgotPassword, @NonNull LinearLayout llLoginNewUser) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.chkLoginRemember = chkLoginRemember;
        this.etLoginPassword = etLoginPassword;
        this.etLoginUsername = etLoginUsername;
        this.etPasswordLayout = etPasswordLayout;
        this.etUserNameLayout = etUserNameLayout;
        this.incHeader = incHeader;
        this.llLoginForgotPassword = llLoginForgotPassword;
        this.llLoginNewUser = llLoginNewUser;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so the result is the layout's own root; a non-null parent
        // still lets the inflater derive layout parameters from it.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it names the step that failed.
        int id;
        // For example, if et_login_username is absent, the first three lookups succeed, id becomes
        // R.id.et_login_username, the null check breaks out, and the message names that id.
        missingId: {
            id = R.id.btn_login;
            Button btnLogin = rootView.findViewById(id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.chk_login_remember;
            CheckBox chkLoginRemember = rootView.findViewById(id);
            if (chkLoginRemember == null) {
                break missingId;
            }

            id = R.id.et_login_password;
            TextInputEditText etLoginPassword = rootView.findViewById(id);
            if (etLoginPassword == null) {
                break missingId;
            }

            id = R.id.et_login_username;
            TextInputEditText etLoginUsername = rootView.findViewById(id);
            if (etLoginUsername == null) {
                break missingId;
            }

            id = R.id.etPasswordLayout;
            TextInputLayout etPasswordLayout = rootView.findViewById(id);
            if (etPasswordLayout == null) {
                break missingId;
            }

            id = R.id.etUserNameLayout;
            TextInputLayout etUserNameLayout = rootView.findViewById(id);
            if (etUserNameLayout == null) {
                break missingId;
            }

            id = R.id.incHeader;
            // Only the presence of the include root is checked here; the header's own children are
            // resolved by LayoutHeaderBinding.bind.
            View incHeader = rootView.findViewById(id);
            if (incHeader == null) {
                break missingId;
            }
            LayoutHeaderBinding binding_incHeader = LayoutHeaderBinding.bind(incHeader);

            id = R.id.ll_login_forgot_password;
            LinearLayout llLoginForgotPassword = rootView.findViewById(id);
            if (llLoginForgotPassword == null) {
                break missingId;
            }

            id = R.id.ll_login_new_user;
            LinearLayout llLoginNewUser = rootView.findViewById(id);
            if (llLoginNewUser == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed; the cast requires a ConstraintLayout
            // root and throws ClassCastException for any other type.
            return new ActivityLoginBinding((ConstraintLayout) rootView, btnLogin, chkLoginRemember, etLoginPassword,
                    etLoginUsername, etPasswordLayout, etUserNameLayout, binding_incHeader, llLoginForgotPassword,
                    llLoginNewUser);
        }
        // Reached only through a break, so id is always the first lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
