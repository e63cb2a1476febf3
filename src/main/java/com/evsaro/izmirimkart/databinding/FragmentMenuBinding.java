/*
 * Binds the fragment_menu layout, whose root is a FrameLayout, into public final fields for its
 * main views. inflate builds the view tree and hands its root to bind, which finds each child by
 * id and halts at the first absent one. Two children, incHeader and viewCorporateLogos, are
 * included sub-layouts. They are found as plain views and wrapped in their own binding classes, so
 * their contents are reached through those nested bindings rather than through fields here.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class FragmentMenuBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout cnsMainMenu;

    @NonNull
    public final FrameLayout flPhotoContent;

    @NonNull
    public final AppCompatImageView imgMenuPerson;

    @NonNull
    public final AppCompatImageView imgShowImage;

    /**
     * A nested binding, not a view; it is built from the view with id incHeader.
     */
    @NonNull
    public final LayoutHeaderBinding incHeader;

    @NonNull
    public final LinearLayout llProfileInfo;

    @NonNull
    public final RecyclerView rvMenuList;

    @NonNull
    public final TextView tvLoginText;

    @NonNull
    public final TextView tvMenuVersionName;

    @NonNull
    public final TextView tvVersion;

    /**
     * A nested binding built from the view with id viewCorporateLogos, in the same way as
     * incHeader.
     */
    @NonNull
    public final ViewCorporateLogosBinding viewCorporateLogos;

    /**
     * Private; only bind calls it, after every view has been found and both nested bindings have
     * been built.
     */
    private FragmentMenuBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout cnsMainMenu,
            @NonNull FrameLayout flPhotoContent, @NonNull AppCompatImageView imgMenuPerson,
            @NonNull AppCompatImageView imgShowImage, @NonNull LayoutHeaderBinding incHeader,
            @NonNull LinearLayout llProfileInfo, @NonNull RecyclerView rvMenuList, @NonNull TextView tvLoginText,
            @NonNull TextView tvMenuVersionName, @NonNull TextView tvVersion,
            @NonNull ViewCorporateLogosBinding viewCorporateLogos) {
        this.rootView = rootView;
        this.cnsMainMenu = cnsMainMenu;
        this.flPhotoContent = flPhotoContent;
        this.imgMenuPerson = imgMenuPerson;
        this.imgShowImage = imgShowImage;
        this.incHeader = incHeader;
        this.llProfileInfo = llProfileInfo;
        this.rvMenuList = rvMenuList;
        this.tvLoginText = tvLoginText;
        this.tvMenuVersionName = tvMenuVersionName;
        this.tvVersion = tvVersion;
        this.viewCorporateLogos = viewCorporateLogos;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params. Attaching happens below, so bind gets the
        // fragment_menu root and not the parent.
        View root = inflater.inflate(R.layout.fragment_menu, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order decides which absent view is reported when several are missing: the earliest
     * one wins, starting with cns_main_menu. Because id is assigned before each findViewById, it
     * still holds the failing id at the break.
     */
    @NonNull
    public static FragmentMenuBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.cns_main_menu;
            ConstraintLayout cnsMainMenu = (ConstraintLayout) rootView.findViewById(id);
            if (cnsMainMenu == null) {
                break missingId;
            }

            id = R.id.flPhotoContent;
            FrameLayout flPhotoContent = (FrameLayout) rootView.findViewById(id);
            if (flPhotoContent == null) {
                break missingId;
            }

            id = R.id.imgMenuPerson;
            AppCompatImageView imgMenuPerson = (AppCompatImageView) rootView.findViewById(id);
            if (imgMenuPerson == null) {
                break missingId;
            }

            id = R.id.imgShowImage;
            AppCompatImageView imgShowImage = (AppCompatImageView) rootView.findViewById(id);
            if (imgShowImage == null) {
                break missingId;
            }

            id = R.id.incHeader;
            // Taken as a plain View without a cast, because only its presence is checked here;
            // typed access to its contents comes from the nested binding on the next step.
            View incHeader = rootView.findViewById(id);
            if (incHeader == null) {
                break missingId;
            }
            // Delegates to the included layout's binding. This runs only after the include itself
            // was found, and it happens before the lookups that follow.
            LayoutHeaderBinding binding_incHeader = LayoutHeaderBinding.bind(incHeader);

            id = R.id.llProfileInfo;
            LinearLayout llProfileInfo = (LinearLayout) rootView.findViewById(id);
            if (llProfileInfo == null) {
                break missingId;
            }

            id = R.id.rv_menu_list;
            RecyclerView rvMenuList = (RecyclerView) rootView.findViewById(id);
            if (rvMenuList == null) {
                break missingId;
            }

            id = R.id.tv_login_text;
            TextView tvLoginText = (TextView) rootView.findViewById(id);
            if (tvLoginText == null) {
                break missingId;
            }

            id = R.id.tv_menu_version_name;
            TextView tvMenuVersionName = (TextView) rootView.findViewById(id);
            if (tvMenuVersionName == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = (TextView) rootView.findViewById(id);
            if (tvVersion == null) {
                break missingId;
            }

            id = R.id.viewCorporateLogos;
            View viewCorporateLogos = rootView.findViewById(id);
            if (viewCorporateLogos == null) {
                break missingId;
            }
            // Same pattern as incHeader: the include is found first, then wrapped by its own
            // binding's bind.
            ViewCorporateLogosBinding binding_viewCorporateLogos = ViewCorporateLogosBinding.bind(viewCorporateLogos);

            // The root is cast to FrameLayout only here, so any other root type fails with
            // ClassCastException after every lookup and both nested binds have succeeded.
            return new FragmentMenuBinding((FrameLayout) rootView, cnsMainMenu, flPhotoContent, imgMenuPerson,
                    imgShowImage, binding_incHeader, llProfileInfo, rvMenuList, tvLoginText, tvMenuVersionName,
                    tvVersion, binding_viewCorporateLogos);
        }
        // Reached only through a break, with id still set to the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
