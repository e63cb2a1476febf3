/*
 * Binds the trip planner solutions layout: a header included from another layout, and a
 * RecyclerView. Both inflate methods inflate the layout and hand its root to bind. bind finds each
 * view by ID in order, wraps the include in its own LayoutHeaderBinding, and throws naming the
 * first ID it could not find.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class ActivityTripPlannerSolutionsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LayoutHeaderBinding incHeader;

    @NonNull
    public final RecyclerView rvTripPlannerSolution;

    private ActivityTripPlannerSolutionsBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull LayoutHeaderBinding incHeader,
                                                @NonNull RecyclerView rvTripPlannerSolution) {
        this.rootView = rootView;
        this.incHeader = incHeader;
        this.rvTripPlannerSolution = rvTripPlannerSolution;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTripPlannerSolutionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTripPlannerSolutionsBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so that bind gets the new root and not parent;
        // attaching afterwards with addView needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_trip_planner_solutions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTripPlannerSolutionsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.incHeader;
            // The include is found as a plain View by its include ID and only then passed to
            // LayoutHeaderBinding.bind, so this binding exposes a nested binding rather than the
            // included root view.
            View headerView = rootView.findViewById(id);
            if (headerView == null) {
                break missingId;
            }
            LayoutHeaderBinding incHeader = LayoutHeaderBinding.bind(headerView);

            // Checked after the header, so if both views are missing the message names incHeader.
            id = R.id.rv_trip_planner_solution;
            RecyclerView rvTripPlannerSolution = rootView.findViewById(id);
            if (rvTripPlannerSolution == null) {
                break missingId;
            }

            return new ActivityTripPlannerSolutionsBinding((ConstraintLayout) rootView, incHeader,
                    rvTripPlannerSolution);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
