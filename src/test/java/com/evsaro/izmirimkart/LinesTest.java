/*
 * Checks a line's screen end to end (stops, hourly timetable, one run's stop times, Saturday
 * times, the way back, fares, live-vehicle polling and starring), then a search with no match,
 * metro and tram headway tables, and the older route screens started by the intents they read. The
 * server clock is fixed on a Wednesday at 07:40 before each test and restored after, so timetable
 * and live answers repeat. Live polling is counted from the server's recorded request paths that
 * end in /RealTimeData, taken before and after the main looper is advanced by 10 s.
 */
package com.evsaro.izmirimkart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evsaro.izmirimkart.transportvehicles.RouteTabActivity;
import com.evsaro.izmirimkart.transportvehicles.TransportListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Clock;
import java.time.Duration;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.List;

import database.DatabaseHandler;
import webapi.pojo.TownRouteResponse;

/** A line's stops, timetable, fares, live vehicles and favourite; metro and tram timetables. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class LinesTest {

    @Before
    public void setUp() {
        // A Wednesday morning, when line 169 has vehicles on the road.
        ZoneId zone = ZoneId.systemDefault();
        // 07:40 local time on a Wednesday, in the JVM's default zone.
        Phone.server().setClock(Clock.fixed(ZonedDateTime.of(2025, 3, 5, 7, 40, 0, 0, zone).toInstant(), zone));
    }

    @After
    public void tearDown() {
        // The server is shared across the JVM, so later tests must get real time back.
        Phone.server().setClock(Clock.systemDefaultZone());
    }

    /**
     * The menu id varies by test: the search field, the bus tile and the schedules tile each open
     * TransportListActivity.
     */
    private static TransportListActivity lines(HomeActivity home, int menu) {
        // Location is allowed once the app has started, so the line map asks for nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Phone.tap(home.findViewById(menu));
        TransportListActivity list = Phone.next(home, TransportListActivity.class);
        RecyclerView routes = list.findViewById(R.id.rv_route_and_station);
        // The list counts as loaded once a known line shows.
        Phone.waitUntil(() -> Phone.texts(routes).contains("KONAK - ALSANCAK GARI"));
        return list;
    }

    /**
     * The count covers every request since the server started, so only the difference between two
     * readings means anything.
     */
    private static long realTimeRequests() {
        return Phone.server().requestPaths().stream().filter(p -> p.endsWith("/RealTimeData")).count();
    }

    @Test
    public void aBusLineFoundByItsNumberShowsStopsTimetableFaresLiveVehiclesAndBecomesAFavourite() {
        HomeActivity home = Phone.launch();
        TransportListActivity list = lines(home, R.id.et_home_search);
        RecyclerView routes = list.findViewById(R.id.rv_route_and_station);
        // Setting the text runs the list's filter as typing would.
        Phone.type(list, R.id.et_route_and_staion_search, "169");
        // The one match shows its code and then its name.
        Phone.waitUntil(() -> Phone.texts(routes).equals(List.of("169", "KONAK - EGE ÜNİVERSİTESİ")));
        // Baseline taken before the line screen opens and starts polling.
        long polls = realTimeRequests();
        Phone.tapText(routes, "KONAK - EGE ÜNİVERSİTESİ");
        RouteTabActivity line = Phone.next(list, RouteTabActivity.class);
        View screen = line.getWindow().getDecorView();

        // Stops in travel order, and the weekday departures grouped by hour.
        RecyclerView stops = line.findViewById(R.id.rv_bus_location_bottom_list);
        // Ten texts are five stops, each as number and name.
        Phone.waitUntil(() -> Phone.texts(stops).size() == 10);
        assertEquals(List.of("1", "Konak", "2", "Çankaya", "3", "Basmane", "4", "Bornova Metro", "5", "Ege Üniversitesi"), Phone.texts(stops));
        Phone.tapText(stops, "Basmane"); // a stop row answers a tap even with no map
        View table = line.findViewById(R.id.tbl_route_schedule);
        // The table is waited on until a late departure shows, so it is fully built before its
        // first rows are read.
        Phone.waitUntil(() -> Phone.texts(table).contains("22:30"));
        // Each hour's label comes before that hour's departures, so "07" starts only after the 06
        // entries.
        assertEquals(List.of("06", "06:00", " - ", "06:45", "07", "07:30"), Phone.texts(table).subList(0, 6));

        // A departure opens its run: every stop with its planned time.
        Phone.tapText(table, "07:30");
        RouteScheduleDetail run = Phone.next(line, RouteScheduleDetail.class);
        View runList = run.findViewById(R.id.lv_route_schedule_detail_list);
        // Ten texts are five rows, each a time and a stop.
        Phone.waitUntil(() -> Phone.texts(runList).size() == 10);
        // Planned times step 6 minutes per stop: 07:30 at Konak, 07:36, 07:42, 07:48, and 07:54 at
        // the last stop.
        assertEquals(List.of("07:30", "Konak", "07:36", "Çankaya", "07:42", "Basmane", "07:48", "Bornova Metro", "07:54", "Ege Üniversitesi"), Phone.texts(runList));

        // Saturday's departures.
        Phone.tapText(screen, "Cumartesi");
        // 06:45 runs only on weekdays, so its disappearance shows the Saturday table has replaced
        // it.
        Phone.waitUntil(() -> !Phone.texts(table).contains("06:45"));
        assertEquals(List.of("07", "07:00", "09", "09:00"), Phone.texts(table).subList(0, 4));

        // The way back: stops reversed.
        Phone.tap(line.findViewById(R.id.imgBtnSwap));
        // Index 1 is the first stop's name, after its number; the reversed stops are read straight
        // after the tap.
        assertEquals("Ege Üniversitesi", Phone.texts(stops).get(1));
        // The title's direction suffix is waited for, not read at once.
        Phone.waitUntil(() -> Phone.texts(screen).contains(" (Dönüş)"));

        // Fares for the line.
        Phone.tap(line, R.id.imgBtnShowPrice);
        assertEquals(List.of("Ücret Tarifesi", "Tam :  15.0 TL", "Öğrenci :  7.5 TL", "Öğretmen :  11.0 TL"),
                Phone.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        // Dismissed so it stays out of later dialog lookups.
        ShadowDialog.getLatestDialog().dismiss();

        // Live vehicles are asked for on opening and again every 10 s.
        long opened = realTimeRequests();
        // Opening the line sent at least one live request.
        assertTrue(opened > polls);
        // Advancing the looper by 10 s lets the repeating poll fire; the answer is waited for, and
        // exactly one more request is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Phone.waitUntil(() -> realTimeRequests() == opened + 1);
        // The recorded body is cloned before reading, since readUtf8 consumes an Okio buffer.
        assertTrue(Phone.server().requests().stream().anyMatch(r -> r.getPath().endsWith("/RealTimeData") && r.getBody().clone().readUtf8().contains("169")));

        // Favourite.
        Phone.tap(line.findViewById(R.id.imgBtnFavorite));
        assertEquals(line.getString(R.string.remove_favourite), ((android.widget.TextView) line.findViewById(R.id.tv_fab_text_favorite)).getText().toString());
        // The app's local database is asked directly for favourites with code "169", to show the
        // star was stored.
        assertEquals(1, new DatabaseHandler(line).GetFavoriteLineCountByType("169"));
    }

    @Test
    public void aSearchWithNoMatchListsNoLine() {
        HomeActivity home = Phone.launch();
        TransportListActivity list = lines(home, R.id.llBusLocation);
        RecyclerView routes = list.findViewById(R.id.rv_route_and_station);
        Phone.type(list, R.id.et_route_and_staion_search, "777");
        // The adapter's count is waited on, since an empty text list would also match before the
        // filter runs.
        Phone.waitUntil(() -> routes.getAdapter().getItemCount() == 0);
        assertEquals(List.of(), Phone.texts(routes));
        Phone.type(list, R.id.et_route_and_staion_search, "");
        // Clearing the search brings back the full list of 7 lines.
        Phone.waitUntil(() -> routes.getAdapter().getItemCount() == 7);
    }

    @Test
    public void metroAndTramTimetablesAreGroupedByDay() {
        HomeActivity home = Phone.launch();
        TransportListActivity list = lines(home, R.id.llSchedules);

        // The metro filter opens its timetable at once, with no line to pick.
        Phone.tap(list, R.id.filter_metro);
        RouteTabActivity metro = Phone.next(list, RouteTabActivity.class);
        View metroTimes = metro.findViewById(R.id.route_schedule_recycler);
        Phone.waitUntil(() -> !Phone.texts(metroTimes).isEmpty());
        // Each row is a time band followed by the minutes between trains in it.
        assertEquals(List.of("06:00 - 07:00", "8.0 dk", "07:00 - 09:30", "4.0 dk", "09:30 - 16:30", "6.0 dk",
                "16:30 - 19:30", "4.0 dk", "19:30 - 00:20", "10.0 dk"), Phone.texts(metroTimes));
        Phone.tap(metro.findViewById(R.id.tv_route_schedule_sunday));
        // Read with no wait, right after the Sunday tab is tapped.
        assertEquals(List.of("06:00 - 12:00", "10.0 dk", "12:00 - 20:00", "8.0 dk", "20:00 - 00:20", "12.0 dk"), Phone.texts(metroTimes));

        // The tram filter shows tram lines in the same list, and one must be picked.
        Phone.tap(list, R.id.filter_tram);
        Phone.tapText(list.findViewById(R.id.rv_route_and_station), "ALAYBEY - ATAŞEHİR (KARŞIYAKA TRAMVAYI)");
        RouteTabActivity tram = Phone.next(list, RouteTabActivity.class);
        View tramTimes = tram.findViewById(R.id.route_schedule_recycler);
        Phone.waitUntil(() -> !Phone.texts(tramTimes).isEmpty());
        assertEquals(List.of("06:00 - 07:00", "10.0 dk", "07:00 - 20:00", "6.0 dk", "20:00 - 00:00", "12.0 dk"), Phone.texts(tramTimes));
        Phone.tap(tram.findViewById(R.id.tv_route_schedule_saturday));
        assertEquals(List.of("06:00 - 20:00", "8.0 dk", "20:00 - 00:00", "12.0 dk"), Phone.texts(tramTimes));
    }

    @Test
    public void theLegacyLineScreensOpenByTheirIntents() {
        // RouteAndStationActivity lists lines or stops according to the RequestType extra.
        Intent search = new Intent().putExtra("RequestType", MainMenuActivity.RequestType.ROUTE);
        RouteAndStationActivity routes = Phone.start(RouteAndStationActivity.class, search);
        View list = routes.findViewById(R.id.rv_route_and_station);
        Phone.waitUntil(() -> Phone.texts(list).contains("KONAK - EGE ÜNİVERSİTESİ"));
        Phone.tapText(list, "KONAK - EGE ÜNİVERSİTESİ");
        RouteTabActivity opened = Phone.next(routes, RouteTabActivity.class);
        // The line screen counts as open once its Duraklar tab and first stop show.
        Phone.waitUntil(() -> Phone.texts(opened.getWindow().getDecorView()).containsAll(List.of("Duraklar", "Konak")));

        RouteAndStationActivity stops = Phone.start(RouteAndStationActivity.class,
                new Intent().putExtra("RequestType", MainMenuActivity.RequestType.STATION));
        View stopList = stops.findViewById(R.id.rv_route_and_station);
        Phone.waitUntil(() -> Phone.texts(stopList).contains("Çankaya"));
        Phone.tapText(stopList, "Çankaya");
        // Phone.next's class check is the whole assertion for the stop detail screen.
        Phone.next(stops, SmartStationDetailActivity.class);

        // TownRoute is an inner class, so it needs a TownRouteResponse instance to be built.
        TownRouteResponse.TownRoute line = new TownRouteResponse().new TownRoute();
        line.setRouteCode("12");
        line.setRouteName("KONAK - ALSANCAK GARI");
        RouteScheduleList times = Phone.start(RouteScheduleList.class, new Intent().putExtra("TownRoute", line));
        View screen = times.getWindow().getDecorView();
        Phone.waitUntil(() -> Phone.texts(screen).contains("06:30"));
        // Line name and first stop, the three day tabs, then hour labels each followed by that
        // hour's times.
        assertEquals(List.of("KONAK - ALSANCAK GARI", "Konak", "Hafta içi", "Cumartesi", "Pazar", "06", "06:30", "07", "07:00", "07:20"),
                Phone.texts(screen).subList(0, 10));
    }
}
