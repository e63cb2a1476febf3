/*
 * Two Robolectric tests drive the stops screen from the home menu into one stop's detail page and
 * check what the phone shows against the server's timetable. Before launching, each test fixes the
 * clock of Phone.server(), so arrivals are worked out from a known moment. Each puts the system
 * clock back in finally. The first test grants location and sets a fix through standAt, so rows
 * come sorted by distance; the second sets no fix and expects the server's own order. rowTitles
 * reads only the rows the list has laid out.
 */
package com.evsaro.izmirimkart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Clock;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import com.evsaro.izmirimkart.transportvehicles.RouteTabActivity;

import database.DatabaseHandler;
import database.DBFavorite;
import webapi.pojo.RouteCodeResult;

/** Stops near the user, a stop's lines and arrivals, and the stop kept as a favourite. */
@RunWith(RobolectricTestRunner.class)
public class SmartStopsTest {

    /**
     * Walks from the nearest stops to one stop's detail, saves that stop as a favourite in the
     * local database, then opens one of its lines.
     */
    @Test
    public void nearStopsComeNearestFirstAndAStopShowsItsLinesAndArrivals() {
        // A Wednesday at 07:45 on the server's clock.
        Phone.server().setClock(Clock.fixed(LocalDateTime.of(2025, 1, 8, 7, 45).atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault()));
        try {
            HomeActivity home = Phone.launch();
            // Set before the stops screen opens, so the permissions and the fix are already in
            // place when it looks for the user's position.
            standAt(38.4226, 27.1450); // by Basmane

            Phone.tap(home.findViewById(R.id.llMenuStations));
            SmartStationActivity stops = Phone.next(home, SmartStationActivity.class);
            RecyclerView list = stops.findViewById(R.id.rv_dealer_bottom_list);
            // The adapter is set and the rows are bound asynchronously, so the test waits for at
            // least one attached row before reading any title.
            Phone.waitUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
            Phone.tap(stops, R.id.et_bottom_sheet_header_search);
            // subList(0, 3) needs at least three visible rows; a shorter list fails with an
            // exception rather than with an assertion message.
            assertEquals(List.of("Basmane", "Çankaya", "Montrö"), rowTitles(list).subList(0, 3));
            List<String> texts = Phone.texts(list);
            assertEquals("Basmane", texts.get(0));
            // Positions 1 and 3 of the list's texts, in view order, are read as the first two
            // rows' distances: a one- or two-digit metre count while standing at Basmane, and 600
            // to 699 m for the next row.
            assertTrue(texts.get(1), texts.get(1).matches("\\d{1,2}m"));
            assertTrue(texts.get(3), texts.get(3).matches("6\\d\\dm"));

            // A lower-case query with the Turkish ç must still match the capitalised title, and it
            // must leave exactly one row.
            Phone.type(stops, R.id.et_bottom_sheet_header_search, "çank");
            Phone.waitUntil(() -> rowTitles(list).equals(List.of("Çankaya")));
            Phone.tapText(list, "Çankaya");
            SmartStationDetailActivity stop = Phone.next(stops, SmartStationDetailActivity.class);

            View root = stop.findViewById(android.R.id.content);
            // The line names and the arrival counts both load after the page opens; waiting for
            // the last arrival text means the assertions below see the finished page.
            Phone.waitUntil(() -> Phone.texts(root).contains("KONAK - EGE ÜNİVERSİTESİ") && Phone.texts(root).contains("1 Durak"));
            List<String> shown = Phone.texts(root);
            assertTrue(shown.toString(), shown.contains("Çankaya Durağı"));
            // The bus lines through the stop (the metro line there is not one), and for each how
            // many stops away its next bus is:
            // line 12's 07:40 run back from Alsancak is 4 minutes away (3 minutes a stop), line
            // 169's 07:30 run back from Ege Üniversitesi is 3 minutes away (6 minutes a stop).
            String lines = String.join("|", shown);
            // Joining the texts with | turns the on-screen order into one string, so these checks
            // also fix the order of each line's code and name.
            assertTrue(lines, lines.contains("12|KONAK - ALSANCAK GARI|169|KONAK - EGE ÜNİVERSİTESİ"));
            assertFalse(lines, lines.contains("FAHRETTİN ALTAY - EVKA 3"));
            // Each line's code appears twice before its stop count; 2 and 1 are what 4/3 and 3/6
            // minutes give when rounded up.
            assertTrue(lines, lines.contains("12|12|2 Durak|169|169|1 Durak"));

            Phone.tap(stop, R.id.fab_smart_station_favorite);
            Phone.waitUntil(() -> Phone.texts(stop.getWindow().getDecorView()).contains("Favorilere eklendi"));
            List<String> favourites = new ArrayList<>();
            // Reads the favourites of type 1 straight from the app's database, so the check covers
            // what was stored and not only the confirmation text.
            for (DBFavorite f : new DatabaseHandler(stop).GetFavoriteListByType(1)) favourites.add(f.get_station_id() + " " + f.get_station_name());
            assertEquals(List.of("10102 Çankaya"), favourites);

            Phone.tapText(root, "KONAK - ALSANCAK GARI");
            RouteTabActivity line = Phone.next(stop, RouteTabActivity.class);
            // The extra must be a RouteCodeResult.Route; if the screen passed another type, the
            // cast would throw and fail the test.
            assertEquals("12", ((RouteCodeResult.Route) line.getIntent().getSerializableExtra("SelectedItem")).getRouteCode());
            assertTrue(Phone.texts(line.getWindow().getDecorView()).containsAll(List.of("Duraklar", "Konak", "Çankaya", "Basmane")));
        } finally {
            // Runs even when an assertion fails, so the fixed clock never outlives this test.
            Phone.server().setClock(Clock.systemDefaultZone());
        }
    }

    /**
     * Without standAt the app has no granted location, which is why the rows keep the server's
     * order and the first one shows 0m as its distance.
     */
    @Test
    public void aStopWithNoBusOnTheWayShowsNoArrivalsAndWithoutLocationStopsKeepTheServerOrder() {
        // 03:00: no timetabled bus is on the road.
        Phone.server().setClock(Clock.fixed(LocalDateTime.of(2025, 1, 8, 3, 0).atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault()));
        try {
            HomeActivity home = Phone.launch();
            Phone.tap(home.findViewById(R.id.llMenuStations));
            SmartStationActivity stops = Phone.next(home, SmartStationActivity.class);
            RecyclerView list = stops.findViewById(R.id.rv_dealer_bottom_list);
            Phone.waitUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
            Phone.tap(stops, R.id.et_bottom_sheet_header_search);
            assertEquals(List.of("Konak", "Çankaya", "Basmane"), rowTitles(list).subList(0, 3));
            // Index 1 of the list's texts is the first row's distance text.
            assertEquals("0m", Phone.texts(list).get(1));

            Phone.tapText(list, "Konak");
            SmartStationDetailActivity stop = Phone.next(stops, SmartStationDetailActivity.class);
            View root = stop.findViewById(android.R.id.content);
            // The stop's lines still show; only the arrivals are empty.
            Phone.waitUntil(() -> Phone.texts(root).contains("Yaklaşan araç bulunamadı.") && Phone.texts(root).contains("KONAK - ALSANCAK GARI"));
            // With nothing on the way, no text ends in Durak, so no stop count is shown for any
            // line.
            assertTrue(Phone.texts(root).stream().noneMatch(t -> t.endsWith("Durak")));
        } finally {
            Phone.server().setClock(Clock.systemDefaultZone());
        }
    }

    /** The user lets the app read the location, and the phone's last fix is at the point. */
    private static void standAt(double latitude, double longitude) {
        // Both the fine and the coarse permission are granted, so the app's permission check
        // passes whichever one it asks for.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        // Only the last known GPS fix is set; no location updates are delivered.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /**
     * Takes the first text inside each attached row's title view; rows scrolled off screen are not
     * attached, so only what is laid out is returned.
     */
    private static List<String> rowTitles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(Phone.texts(list.getChildAt(i).findViewById(R.id.tv_dealer_bottom_title)).get(0));
        }
        return titles;
    }
}
