/*
 * Gives typed, non-null access to the views of the trip planner layout. Callers either inflate the
 * layout through one of the two inflate methods or hand an already inflated root to bind. Both
 * paths end in bind, which looks up fourteen child views by ID in a fixed order and passes them,
 * with the root, to the private constructor. If any lookup returns null, bind throws instead of
 * returning a partly filled object, so every public field of a returned instance holds a view from
 * that same hierarchy.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

/**
 * Instances are created only by bind, because the constructor is private, and the final fields
 * stay tied to the views found at bind time.
 */
public final class ActivityTripPlannerBinding implements ViewBinding {
    /**
     * The inflated layout's root is kept private and returned by getRoot; bind casts it to
     * ConstraintLayout, so a root of another type fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field below is the child view found under the ID checked for it in bind, and
     * none is null on a returned instance.
     */
    @NonNull
    public final AppCompatImageButton btnBack;

    @NonNull
    public final AppCompatImageButton btnImgSwapLocations;

    @NonNull
    public final Button btnTripPlannerOk;

    @NonNull
    public final AppCompatImageButton btnTripPlannerOptions;

    @NonNull
    public final ConstraintLayout clTripPlannerHeader;

    @NonNull
    public final AppCompatEditText etTripPlannerFrom;

    @NonNull
    public final AppCompatEditText etTripPlannerTime;

    @NonNull
    public final AppCompatEditText etTripPlannerTo;

    /**
     * The three guidelines are required like every other view here, so bind fails if any of them
     * is absent.
     */
    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final Guideline guideline3;

    @NonNull
    public final Guideline guideline4;

    @NonNull
    public final AppCompatImageView imgLogo;

    @NonNull
    public final LinearLayout linearLayout4;

    @NonNull
    public final SwitchCompat switchMapType;

    /**
     * Stores the arguments as given; it runs only after bind has checked that each one is
     * non-null.
     */
    private ActivityTripPlannerBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull AppCompatImageButton btnBack,
                                       @NonNull AppCompatImageButton btnImgSwapLocations,
                                       @NonNull Button btnTripPlannerOk,
                                       @NonNull AppCompatImageButton btnTripPlannerOptions,
                                       @NonNull ConstraintLayout clTripPlannerHeader,
                                       @NonNull AppCompatEditText etTripPlannerFrom,
                                       @NonNull AppCompatEditText etTripPlannerTime,
                                       @NonNull AppCompatEditText etTripPlannerTo,
                                       @NonNull Guideline guideline2,
                                       @NonNull Guideline guideline3,
                                       @NonNull Guideline guideline4,
                                       @NonNull AppCompatImageView imgLogo,
                                       @NonNull LinearLayout linearLayout4,
                                       @NonNull SwitchCompat switchMapType) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnImgSwapLocations = btnImgSwapLocations;
        this.btnTripPlannerOk = btnTripPlannerOk;
        this.btnTripPlannerOptions = btnTripPlannerOptions;
        this.clTripPlannerHeader = clTripPlannerHeader;
        this.etTripPlannerFrom = etTripPlannerFrom;
        this.etTripPlannerTime = etTripPlannerTime;
        this.etTripPlannerTo = etTripPlannerTo;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.guideline4 = guideline4;
        this.imgLogo = imgLogo;
        this.linearLayout4 = linearLayout4;
        this.switchMapType = switchMapType;
    }

    /**
     * Returns the root typed as ConstraintLayout, narrowing the View return type declared by
     * ViewBinding.getRoot.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTripPlannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container until the
        // caller places it, for example with setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTripPlannerBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false here, because with true LayoutInflater returns the parent rather
        // than the new root, and bind would then search and cast the wrong view. Passing parent
        // still builds the root's layout params for that container.
        View root = inflater.inflate(R.layout.activity_trip_planner, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTripPlannerBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that, after a break, it still holds the ID
        // whose lookup failed.
        int id;
        // Each failed lookup breaks out of missingId, skips the return and falls through to the
        // throw below. Only a run where all fourteen lookups succeed reaches the constructor.
        missingId: {
            // The lookups run in this order, so if both btnBack and imgLogo were absent, the
            // message would name btnBack.
            id = R.id.btnBack;
            AppCompatImageButton btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_img_swap_locations;
            AppCompatImageButton btnImgSwapLocations = rootView.findViewById(id);
            if (btnImgSwapLocations == null) {
                break missingId;
            }

            id = R.id.btn_trip_planner_ok;
            Button btnTripPlannerOk = rootView.findViewById(id);
            if (btnTripPlannerOk == null) {
                break missingId;
            }

            id = R.id.btn_trip_planner_options;
            AppCompatImageButton btnTripPlannerOptions = rootView.findViewById(id);
            if (btnTripPlannerOptions == null) {
                break missingId;
            }

            id = R.id.clTripPlannerHeader;
            ConstraintLayout clTripPlannerHeader = rootView.findViewById(id);
            if (clTripPlannerHeader == null) {
                break missingId;
            }

            id = R.id.et_trip_planner_from;
            AppCompatEditText etTripPlannerFrom = rootView.findViewById(id);
            if (etTripPlannerFrom == null) {
                break missingId;
            }

            id = R.id.et_trip_planner_time;
            AppCompatEditText etTripPlannerTime = rootView.findViewById(id);
            if (etTripPlannerTime == null) {
                break missingId;
            }

            id = R.id.et_trip_planner_to;
            AppCompatEditText etTripPlannerTo = rootView.findViewById(id);
            if (etTripPlannerTo == null) {
                break missingId;
            }

            id = R.id.guideline2;
            Guideline guideline2 = rootView.findViewById(id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.guideline3;
            Guideline guideline3 = rootView.findViewById(id);
            if (guideline3 == null) {
                break missingId;
            }

            id = R.id.guideline4;
            Guideline guideline4 = rootView.findViewById(id);
            if (guideline4 == null) {
                break missingId;
            }

            id = R.id.imgLogo;
            AppCompatImageView imgLogo = rootView.findViewById(id);
            if (imgLogo == null) {
                break missingId;
            }

            id = R.id.linearLayout4;
            LinearLayout linearLayout4 = rootView.findViewById(id);
            if (linearLayout4 == null) {
                break missingId;
            }

            id = R.id.switch_map_type;
            SwitchCompat switchMapType = rootView.findViewById(id);
            if (switchMapType == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded; the cast assumes the layout's root
            // element is a ConstraintLayout.
            return new ActivityTripPlannerBinding((ConstraintLayout) rootView, btnBack, btnImgSwapLocations,
                    btnTripPlannerOk, btnTripPlannerOptions, clTripPlannerHeader, etTripPlannerFrom,
                    etTripPlannerTime, etTripPlannerTo, guideline2, guideline3, guideline4, imgLogo,
                    linearLayout4, switchMapType);
        }
        // Turns the numeric ID into its full resource name, for example
        // com.evsaro.izmirimkart:id/btnBack, so the message says which view is absent. Only the
        // first missing view is reported, in the order checked above.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers of bind and of both inflate methods
        // never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
