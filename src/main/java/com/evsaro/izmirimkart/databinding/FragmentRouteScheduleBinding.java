/*
 * Binds the fragment_route_schedule layout, whose root is a ConstraintLayout, into public final
 * fields for fourteen child views: scroll containers, a table, title and day-label texts, and
 * three line views. Either inflate overload ends in bind, which finds each child by id in a fixed
 * order and throws with the resource name of the first one absent. Only when all fourteen are
 * present does it call the private constructor. The fields are set once and never reassigned, so
 * they refer to the views that existed when bind ran.
 */
package com.evsaro.izmirimkart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evsaro.izmirimkart.R;

public final class FragmentRouteScheduleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HorizontalScrollView hsvRouteShedule;

    /**
     * bind casts the view with id rl_route_schedule_day_container to LinearLayout, while the title
     * container below is cast to ConstraintLayout. If the layout changes either element's type,
     * the matching cast in bind fails.
     */
    @NonNull
    public final LinearLayout rlRouteScheduleDayContainer;

    @NonNull
    public final ConstraintLayout rlRouteScheduleTitleContainer;

    @NonNull
    public final ScrollView svRouteShedule;

    /**
     * Found by id like the other children. This class only exposes the table and adds no rows to
     * it.
     */
    @NonNull
    public final TableLayout tblRouteSchedule;

    @NonNull
    public final TextView tvRouteScheduleDirection;

    @NonNull
    public final TextView tvRouteScheduleSaturday;

    @NonNull
    public final TextView tvRouteScheduleSunday;

    @NonNull
    public final TextView tvRouteScheduleTitle;

    @NonNull
    public final TextView tvRouteScheduleWorkingDays;

    @NonNull
    public final TextView tvRoutesRouteNo;

    /**
     * These three line views are kept as plain View with no cast, so the layout may declare them
     * as any view type; only their presence is checked.
     */
    @NonNull
    public final View viewLineSaturday;

    @NonNull
    public final View viewLineSunday;

    @NonNull
    public final View viewLineWeekDay;

    /**
     * Private; reached only from bind once all fourteen lookups have returned non-null views.
     */
    private FragmentRouteScheduleBinding(@NonNull ConstraintLayout rootView,
            @NonNull HorizontalScrollView hsvRouteShedule, @NonNull LinearLayout rlRouteScheduleDayContainer,
            @NonNull ConstraintLayout rlRouteScheduleTitleContainer, @NonNull ScrollView svRouteShedule,
            @NonNull TableLayout tblRouteSchedule, @NonNull TextView tvRouteScheduleDirection,
            @NonNull TextView tvRouteScheduleSaturday, @NonNull TextView tvRouteScheduleSunday,
            @NonNull TextView tvRouteScheduleTitle, @NonNull TextView tvRouteScheduleWorkingDays,
            @NonNull TextView tvRoutesRouteNo, @NonNull View viewLineSaturday, @NonNull View viewLineSunday,
            @NonNull View viewLineWeekDay) {
        this.rootView = rootView;
        this.hsvRouteShedule = hsvRouteShedule;
        this.rlRouteScheduleDayContainer = rlRouteScheduleDayContainer;
        this.rlRouteScheduleTitleContainer = rlRouteScheduleTitleContainer;
        this.svRouteShedule = svRouteShedule;
        this.tblRouteSchedule = tblRouteSchedule;
        this.tvRouteScheduleDirection = tvRouteScheduleDirection;
        this.tvRouteScheduleSaturday = tvRouteScheduleSaturday;
        this.tvRouteScheduleSunday = tvRouteScheduleSunday;
        this.tvRouteScheduleTitle = tvRouteScheduleTitle;
        this.tvRouteScheduleWorkingDays = tvRouteScheduleWorkingDays;
        this.tvRoutesRouteNo = tvRoutesRouteNo;
        this.viewLineSaturday = viewLineSaturday;
        this.viewLineSunday = viewLineSunday;
        this.viewLineWeekDay = viewLineWeekDay;
    }

    /**
     * Returns the root typed as ConstraintLayout, the same object bind cast when building this
     * instance.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root is inflated without a container's layout params.
     */
    @NonNull
    public static FragmentRouteScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRouteScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // inflate is always called with attachToRoot false, so the returned view is the layout
        // root, which is what bind expects. The parent still lets the inflater choose fitting
        // layout params.
        View root = inflater.inflate(R.layout.fragment_route_schedule, parent, false);
        // parent has to be non-null when attachToParent is true, because addView is invoked on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The order below fixes which id is reported when several are missing. For example, if both
     * tbl_route_schedule and viewLineSunday are absent, the break happens at tbl_route_schedule,
     * the fifth lookup, and viewLineSunday is never reached.
     */
    @NonNull
    public static FragmentRouteScheduleBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.hsv_route_shedule;
            // findViewById searches the root and its descendants, and the cast fails with
            // ClassCastException if the matching view is not a HorizontalScrollView.
            HorizontalScrollView hsvRouteShedule = (HorizontalScrollView) rootView.findViewById(id);
            if (hsvRouteShedule == null) {
                break missingId;
            }

            id = R.id.rl_route_schedule_day_container;
            LinearLayout rlRouteScheduleDayContainer = (LinearLayout) rootView.findViewById(id);
            if (rlRouteScheduleDayContainer == null) {
                break missingId;
            }

            id = R.id.rl_route_schedule_title_container;
            ConstraintLayout rlRouteScheduleTitleContainer = (ConstraintLayout) rootView.findViewById(id);
            if (rlRouteScheduleTitleContainer == null) {
                break missingId;
            }

            id = R.id.sv_route_shedule;
            ScrollView svRouteShedule = (ScrollView) rootView.findViewById(id);
            if (svRouteShedule == null) {
                break missingId;
            }

            id = R.id.tbl_route_schedule;
            TableLayout tblRouteSchedule = (TableLayout) rootView.findViewById(id);
            if (tblRouteSchedule == null) {
                break missingId;
            }

            id = R.id.tvRouteScheduleDirection;
            TextView tvRouteScheduleDirection = (TextView) rootView.findViewById(id);
            if (tvRouteScheduleDirection == null) {
                break missingId;
            }

            id = R.id.tv_route_schedule_saturday;
            TextView tvRouteScheduleSaturday = (TextView) rootView.findViewById(id);
            if (tvRouteScheduleSaturday == null) {
                break missingId;
            }

            id = R.id.tv_route_schedule_sunday;
            TextView tvRouteScheduleSunday = (TextView) rootView.findViewById(id);
            if (tvRouteScheduleSunday == null) {
                break missingId;
            }

            id = R.id.tv_route_schedule_title;
            TextView tvRouteScheduleTitle = (TextView) rootView.findViewById(id);
            if (tvRouteScheduleTitle == null) {
                break missingId;
            }

            id = R.id.tv_route_schedule_working_days;
            TextView tvRouteScheduleWorkingDays = (TextView) rootView.findViewById(id);
            if (tvRouteScheduleWorkingDays == null) {
                break missingId;
            }

            id = R.id.tvRoutesRouteNo;
            TextView tvRoutesRouteNo = (TextView) rootView.findViewById(id);
            if (tvRoutesRouteNo == null) {
                break missingId;
            }

            id = R.id.viewLineSaturday;
            // No cast; the null check is the only requirement on this view and on the two line
            // views after it.
            View viewLineSaturday = rootView.findViewById(id);
            if (viewLineSaturday == null) {
                break missingId;
            }

            id = R.id.viewLineSunday;
            View viewLineSunday = rootView.findViewById(id);
            if (viewLineSunday == null) {
                break missingId;
            }

            id = R.id.viewLineWeekDay;
            View viewLineWeekDay = rootView.findViewById(id);
            if (viewLineWeekDay == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after all lookups have passed, so a
            // root of another type fails at this step.
            return new FragmentRouteScheduleBinding((ConstraintLayout) rootView, hsvRouteShedule,
                    rlRouteScheduleDayContainer, rlRouteScheduleTitleContainer, svRouteShedule, tblRouteSchedule,
                    tvRouteScheduleDirection, tvRouteScheduleSaturday, tvRouteScheduleSunday, tvRouteScheduleTitle,
                    tvRouteScheduleWorkingDays, tvRoutesRouteNo, viewLineSaturday, viewLineSunday, viewLineWeekDay);
        }
        // Reached only through a break, with id still holding the view that was not found;
        // getResourceName renders it as package:type/entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals the absent view as a NullPointerException whose message carries that resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
