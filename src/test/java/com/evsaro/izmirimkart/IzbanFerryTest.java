/*
 * Checks İzban and ferry departures between two stations chosen on StationSelectActivity. A trip
 * is set up by tapping a field, picking a station in SelectStationListActivity and handing that
 * activity's result back with Phone.result, since the picker is started for a result; a ferry's
 * day is picked the same way through SelectDayActivity. The server's clock is fixed before each
 * test and set back to the system clock after, so the day's timetable comes out the same on every
 * run.
 */
package com.evsaro.izmirimkart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.evsaro.izmirimkart.transportvehicles.RouteTabActivity;
import com.evsaro.izmirimkart.transportvehicles.SelectDayActivity;
import com.evsaro.izmirimkart.transportvehicles.SelectStationListActivity;
import com.evsaro.izmirimkart.transportvehicles.StationSelectActivity;
import com.evsaro.izmirimkart.transportvehicles.TransportListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Clock;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.List;

/** İzban and ferry departures between two chosen stations. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class IzbanFerryTest {

    @Before
    public void setUp() {
        // A Wednesday: İzban runs its weekday timetable.
        ZoneId zone = ZoneId.systemDefault();
        // 07:40 local time on a Wednesday, in the JVM's default zone, so the server and the app
        // agree on the hour shown.
        Phone.server().setClock(Clock.fixed(ZonedDateTime.of(2025, 3, 5, 7, 40, 0, 0, zone).toInstant(), zone));
    }

    @After
    public void tearDown() {
        // The one server is shared by every test in the JVM, so later tests must see real time
        // again.
        Phone.server().setClock(Clock.systemDefaultZone());
    }

    private static TransportListActivity lines() {
        HomeActivity home = Phone.launch();
        // Location is granted after launch, so the trip screens opened from here start no
        // permission request that Phone.next would take for the expected activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Phone.tap(home, R.id.llSchedules);
        return Phone.next(home, TransportListActivity.class);
    }

    /** Taps the field, picks the row with the name in the list it opens, and comes back. */
    private static void pick(StationSelectActivity select, int field, String name) {
        Phone.tap(select, field);
        SelectStationListActivity stations = Phone.next(select, SelectStationListActivity.class);
        Phone.waitUntil(() -> Phone.texts(stations.findViewById(R.id.station_list)).contains(name));
        Phone.tapText(stations.findViewById(R.id.station_list), name);
        // Robolectric does not deliver activity results by itself; without this the field would
        // stay empty.
        Phone.result(select, stations);
    }

    /** Opens the İzban trip between the two stations. */
    private static RouteTabActivity izbanTrip(TransportListActivity list, String from, String to) {
        // The İzban filter opens the from-to station form.
        Phone.tap(list, R.id.filter_izban);
        StationSelectActivity izban = Phone.next(list, StationSelectActivity.class);
        pick(izban, R.id.input_from_where, from);
        pick(izban, R.id.input_to_where, to);
        // Okay starts the trip screen only once both stations are set.
        Phone.tap(izban, R.id.button_okay);
        return Phone.next(izban, RouteTabActivity.class);
    }

    /**
     * Each stop row shows its number then its name, so three stops give six texts.
     */
    private static List<String> stops(Activity route) {
        View stops = route.findViewById(R.id.rv_bus_location_bottom_list);
        // The rows arrive from the server, so an empty list means not loaded yet.
        Phone.waitUntil(() -> !Phone.texts(stops).isEmpty());
        return Phone.texts(stops);
    }

    private static List<String> departures(Activity route) {
        View list = route.findViewById(R.id.list);
        Phone.waitUntil(() -> !Phone.texts(list).isEmpty());
        return Phone.texts(list);
    }

    @Test
    public void izbanAndFerryDeparturesBetweenTwoChosenStations() {
        TransportListActivity list = lines();

        RouteTabActivity izbanTimes = izbanTrip(list, "Menemen", "Alsancak");
        // The title reads from - to. The departures checked next come in pairs of leaving and
        // arriving time: 05:40 arrives 06:00, 20 minutes later, and the next train leaves 12
        // minutes on, at 05:52, arriving 06:12.
        assertTrue(Phone.texts(izbanTimes.getWindow().getDecorView()).contains("Menemen - Alsancak"));
        // Departure and arrival, a train every 12 minutes on a weekday.
        assertEquals(List.of("05:40", "06:00", "05:52", "06:12", "06:04", "06:24"), departures(izbanTimes).subList(0, 6));
        // Without a map, the Duraklar tab lists the stops from the start to the end, in order.
        assertEquals(List.of("1", "Menemen", "2", "Karşıyaka", "3", "Alsancak"), stops(izbanTimes));
        // Northbound, the stops come in the order of travel too.
        assertEquals(List.of("1", "Şirinyer", "2", "Halkapınar", "3", "Alsancak", "4", "Karşıyaka"), stops(izbanTrip(list, "Şirinyer", "Karşıyaka")));

        // The ferry filter opens the same form with a day field added.
        Phone.tap(list, R.id.filter_vapur);
        StationSelectActivity ferry = Phone.next(list, StationSelectActivity.class);
        pick(ferry, R.id.input_from_where, "Karşıyaka");
        pick(ferry, R.id.input_to_where, "Konak");
        Phone.tap(ferry, R.id.input_day);
        // The day field opens its own picker, also started for a result.
        SelectDayActivity days = Phone.next(ferry, SelectDayActivity.class);
        Phone.tapText(days.getWindow().getDecorView(), "Cumartesi");
        Phone.result(ferry, days);
        // After the result is handed back, the field shows the chosen day.
        assertEquals("Cumartesi", ((TextView) ferry.findViewById(R.id.input_day)).getText().toString());
        Phone.tap(ferry, R.id.button_okay);
        RouteTabActivity ferryTimes = Phone.next(ferry, RouteTabActivity.class);
        assertTrue(Phone.texts(ferryTimes.getWindow().getDecorView()).contains("Karşıyaka - Konak"));
        // Five Saturday crossings, each read as leaving and arriving: 08:00 reaches the other pier
        // at 08:20.
        assertEquals(List.of("08:00", "08:20", "10:00", "10:20", "13:00", "13:20", "16:00", "16:20", "19:00", "19:20"), departures(ferryTimes));
    }

    @Test
    public void aFerryFromAPierToItselfHasNoDeparturesAndSaysSo() {
        TransportListActivity list = lines();
        Phone.tap(list, R.id.filter_vapur);
        StationSelectActivity ferry = Phone.next(list, StationSelectActivity.class);

        // Nothing opens until both piers and the day are chosen.
        Phone.tap(ferry, R.id.button_okay);
        // With nothing chosen, the from field carries the cannot_empty error text.
        assertEquals(ferry.getString(R.string.cannot_empty), ((TextView) ferry.findViewById(R.id.input_from_where)).getError().toString());
        // No activity was started, so the empty form did not open a trip screen.
        assertNull(shadowOf(ferry).getNextStartedActivity());

        pick(ferry, R.id.input_from_where, "Bostanlı");
        // The same pier at both ends, which gives no trips.
        pick(ferry, R.id.input_to_where, "Bostanlı");
        Phone.tap(ferry, R.id.input_day);
        SelectDayActivity days = Phone.next(ferry, SelectDayActivity.class);
        Phone.tapText(days.getWindow().getDecorView(), "Pazartesi");
        Phone.result(ferry, days);
        Phone.tap(ferry, R.id.button_okay);
        RouteTabActivity ferryTimes = Phone.next(ferry, RouteTabActivity.class);
        View message = ferryTimes.findViewById(R.id.error_text);
        // The message view is in the layout from the start and only becomes visible once the empty
        // answer comes back, so the wait is on visibility, not text.
        Phone.waitUntil(() -> message.getVisibility() == View.VISIBLE);
        assertEquals("Sefer bilgisi bulunamadı.", ((TextView) message).getText().toString());
    }
}
