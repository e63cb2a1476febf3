/*
 * Drives the trip planner in Robolectric, opening it from the home screen's bottom menu and
 * checking the refusal dialogs for no stops and for two equal stops. Each stop is chosen through
 * pick. With Konak to Montrö leaving at 08:00, the test checks the first solution's times and
 * line, opens it, and expects the walking leg before the ride.
 */
package com.evsaro.izmirimkart;

import static org.junit.Assert.assertTrue;

import android.app.TimePickerDialog;
import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TripPlannerTest {

    /**
     * Tapping a stop field opens the search screen. The stop name is typed there, and the test
     * waits for exactly two rows before tapping the one with that text. The search screen's result
     * is then handed back to the planner.
     */
    private static void pick(TripPlannerActivity planner, int field, String stop) {
        Phone.tap(planner, field);
        SearchBaseActivity search = Phone.next(planner, SearchBaseActivity.class);
        Phone.type(search, R.id.et_search_base, stop);
        RecyclerView list = search.findViewById(R.id.rv_search_base);
        Phone.waitUntil(() -> list.getChildCount() == 2);
        Phone.tapText(list, stop);
        Phone.result(planner, search);
    }

    @Test
    public void plansFromOneStopToAnotherAndShowsAnItinerarysLegs() {
        HomeActivity home = Phone.launch();
        Phone.tap(home.findViewById(R.id.incBottomMenu).findViewById(R.id.llMainTripPlanner));
        TripPlannerActivity planner = Phone.next(home, TripPlannerActivity.class);
        // The stations are read through a static getter, so the picks below wait until it is
        // non-null.
        Phone.waitUntil(() -> TripPlannerActivity.getStations() != null);

        Phone.tap(planner, R.id.btn_trip_planner_ok);
        assertTrue(Phone.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("Lütfen başlangıç ve varış noktalarını seçiniz."));

        pick(planner, R.id.et_trip_planner_from, "Konak");
        // Picking Konak again as the destination is what triggers the equal-stops dialog.
        pick(planner, R.id.et_trip_planner_to, "Konak");
        Phone.tap(planner, R.id.btn_trip_planner_ok);
        assertTrue(Phone.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("Başlangıç ve varış noktaları aynı olamaz."));

        pick(planner, R.id.et_trip_planner_to, "Montrö");
        // Leaving at 08:00, while line 12 runs whatever time the test runs at.
        Phone.tap(planner, R.id.et_trip_planner_time);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(8, 0);
        Phone.tap(time.getButton(DialogInterface.BUTTON_POSITIVE));
        Phone.tap(planner, R.id.btn_trip_planner_ok);
        TripPlannerSolutionsActivity solutions = Phone.next(planner, TripPlannerSolutionsActivity.class);
        RecyclerView list = solutions.findViewById(R.id.rv_trip_planner_solution);
        Phone.waitUntil(() -> list.getChildCount() > 0);
        assertTrue(Phone.texts(list).containsAll(Arrays.asList("08:00 - 08:09", "12")));
        Phone.tap(list.getChildAt(0));
        TripPlannerItineraryActivity itinerary = Phone.next(solutions, TripPlannerItineraryActivity.class);
        List<String> legs = Phone.texts(itinerary.getWindow().getDecorView());
        int walk = legs.indexOf("Belirtilen konumdan Konak durağına yürüyün.");
        int ride = legs.indexOf("Konak durağından 12 hattına binin. Montrö durağında inin.");
        // indexOf gives -1 for a missing text, so this also fails when the ride leg is absent.
        assertTrue(walk >= 0 && ride > walk);
    }
}
