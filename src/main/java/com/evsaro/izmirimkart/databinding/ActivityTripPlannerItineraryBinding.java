/*
 * Binds the trip planner itinerary layout, whose only required child view is a map type switch,
 * and offers inflate and bind entry points that all end in bind. bind looks up that switch and
 * either returns a binding holding it and the root or throws naming the missing ID.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class ActivityTripPlannerItineraryBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final SwitchCompat switchMapType;

    private ActivityTripPlannerItineraryBinding(@NonNull CoordinatorLayout rootView,
                                                @NonNull SwitchCompat switchMapType) {
        this.rootView = rootView;
        this.switchMapType = switchMapType;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTripPlannerItineraryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTripPlannerItineraryBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached, because attaching here would make inflate return parent instead of
        // the new root. addView attaches it afterwards when asked, which requires parent to be
        // non-null.
        View root = inflater.inflate(R.layout.activity_trip_planner_itinerary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTripPlannerItineraryBinding bind(@NonNull View rootView) {
        int id = R.id.switch_map_type;
        SwitchCompat switchMapType = rootView.findViewById(id);
        if (switchMapType == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a CoordinatorLayout, or this cast throws.
        return new ActivityTripPlannerItineraryBinding((CoordinatorLayout) rootView, switchMapType);
    }
}
