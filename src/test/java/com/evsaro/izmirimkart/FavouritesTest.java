/*
 * Drives the app through Robolectric with Phone's helpers to check favourite stops and lines: a
 * stop and a line are starred on their own screens, listed under Favoriler after a second launch,
 * opened from those lists and unstarred. Control moves forward by Phone.next, which takes the
 * intent the current screen started, checks its class and brings that activity up. The Favoriler
 * tabs are never run by their TabHost here, so tabContent pulls each tab's intent and Phone.start
 * runs it directly. The second launch happens in the same test application, which is how it sees
 * what the first one starred.
 */
package com.evsaro.izmirimkart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.evsaro.izmirimkart.transportvehicles.RouteTabActivity;
import com.evsaro.izmirimkart.transportvehicles.TransportListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    @Test
    public void aStopAndALineStarredOnTheirScreensAreListedAfterARestartOpenedAndRemoved() {
        // Phone.launch marks the walkthrough as seen and goes through the splash to Home.
        HomeActivity home = Phone.launch();
        Phone.tap(home.findViewById(R.id.llMenuStations));
        SmartStationActivity stops = Phone.next(home, SmartStationActivity.class);
        RecyclerView stopList = stops.findViewById(R.id.rv_dealer_bottom_list);
        // The stop list is filled from the server; waitUntil idles the main looper until the row
        // appears, or fails after 15 s.
        Phone.waitUntil(() -> Phone.texts(stopList).contains("Konak"));
        // tapText climbs from the matching text view to its nearest clickable ancestor, so the
        // row's own click handler runs.
        Phone.tapText(stopList, "Konak");
        SmartStationDetailActivity stop = Phone.next(stops, SmartStationDetailActivity.class);
        // Nothing is asserted here; the star is checked later through the favourites list on the
        // second launch.
        Phone.tap(stop, R.id.fab_smart_station_favorite);

        RouteTabActivity line = openLine(home);
        Phone.tap(line, R.id.imgBtnFavorite);
        assertTrue(screen(line).contains("Favorilerden Çıkar"));
        // The line screen may have asked the system for location; that request is taken off the
        // queue so a later Phone.next does not find it instead of the screen it expects and fail.
        leaveLocationRequestUnanswered(line);

        // A new launch, then Home ▸ menu ▸ Favoriler.
        HomeActivity again = Phone.launch();
        FavoriTab tab = openFavourites(again);
        // Each tab activity is built from its tab's intent and shows its rows as soon as it has
        // started.
        Favoriler favouriteStops = Phone.start(Favoriler.class, tabContent(tab, "Favori Duraklar"));
        FavoriHatlar favouriteLines = Phone.start(FavoriHatlar.class, tabContent(tab, "Favori Hatlar"));
        assertEquals(List.of("Konak"), screen(favouriteStops));
        assertEquals(List.of("KONAK - ALSANCAK GARI"), screen(favouriteLines));

        // The rows are list items rather than clickable views, so tapRow goes through
        // ListView.performItemClick.
        tapRow(favouriteLines, R.id.listView2, 0);
        RouteTabActivity openedLine = Phone.next(favouriteLines, RouteTabActivity.class);
        // Opened from the favourites list, the line screen already offers removal instead of
        // adding.
        Phone.waitUntil(() -> screen(openedLine).contains("Favorilerden Çıkar"));
        leaveLocationRequestUnanswered(openedLine);
        Phone.tap(openedLine, R.id.imgBtnFavorite);
        assertTrue(screen(openedLine).contains("Favorilerden çıkarıldı."));

        // The stops tab activity is still alive under the line screen, so its first row can be
        // tapped now.
        tapRow(favouriteStops, R.id.listView1, 0);
        SmartStationDetailActivity openedStop = Phone.next(favouriteStops, SmartStationDetailActivity.class);
        assertTrue(screen(openedStop).contains("Konak Durağı"));
        Phone.tap(openedStop, R.id.fab_smart_station_favorite);

        // Back on the two lists, which reload when they come up again.
        Phone.leaveAndReturn(favouriteStops);
        Phone.leaveAndReturn(favouriteLines);
        // The lists are empty only because leaveAndReturn ran onRestart and onResume; without it
        // they would still show the old rows.
        assertEquals(List.of(), screen(favouriteStops));
        assertEquals(List.of(), screen(favouriteLines));
    }

    @Test
    public void theLineScreensFloatingStarAddsTheLine() {
        // Same line, starred this time through the floating menu: fab_main opens it and
        // fab_favorite stars.
        HomeActivity home = Phone.launch();
        RouteTabActivity line = openLine(home);
        leaveLocationRequestUnanswered(line);

        Phone.tap(line, R.id.fab_main);
        Phone.tap(line, R.id.fab_favorite);
        assertEquals(line.getString(R.string.remove_favourite), ((android.widget.TextView) line.findViewById(R.id.tv_fab_text_favorite)).getText().toString());
        // A fresh launch in the same test shows the line was kept as a favourite, not just
        // relabelled.
        FavoriHatlar favouriteLines = Phone.start(FavoriHatlar.class, tabContent(openFavourites(Phone.launch()), "Favori Hatlar"));
        assertEquals(List.of("KONAK - ALSANCAK GARI"), screen(favouriteLines));
    }

    /** The Konak - Alsancak Garı line, opened from Home's list of lines and not yet a favourite. */
    private static RouteTabActivity openLine(HomeActivity home) {
        Phone.tap(home.findViewById(R.id.llBusLocation));
        TransportListActivity lines = Phone.next(home, TransportListActivity.class);
        Phone.waitUntil(() -> screen(lines).contains("KONAK - ALSANCAK GARI"));
        // The line's row is searched for by its text over the whole window.
        Phone.tapText(lines.getWindow().getDecorView(), "KONAK - ALSANCAK GARI");
        RouteTabActivity line = Phone.next(lines, RouteTabActivity.class);
        // This label shows only while the line is not a favourite, so the helper fails if the line
        // was starred earlier in the test.
        Phone.waitUntil(() -> screen(line).contains("Favorilere ekle"));
        return line;
    }

    /**
     * The menu is drawn inside homeContent, so the "Favoriler" entry is looked for there.
     */
    private static FavoriTab openFavourites(HomeActivity home) {
        Phone.tap(home, R.id.btnMenu);
        Phone.tapText(home.findViewById(R.id.homeContent), "Favoriler");
        return Phone.next(home, FavoriTab.class);
    }

    /** The activity a tab runs; its TabHost would start it with this intent on a phone. */
    private static Intent tabContent(FavoriTab tab, String title) {
        // Robolectric's shadow TabHost finds the tab spec by its tag, here the tab's title, and
        // the spec's shadow hands back the intent it would launch.
        return shadowOf(shadowOf(tab.getTabHost()).getSpecByTag(title)).getContentAsIntent();
    }

    /** The line map asks for location; the user leaves the system's question unanswered. */
    private static void leaveLocationRequestUnanswered(Activity activity) {
        // Peeking leaves the queue as it is when the next start is anything other than the
        // permission request.
        Intent next = shadowOf(activity).peekNextStartedActivity();
        if (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
            shadowOf(activity).getNextStartedActivity();
        }
    }

    /**
     * getChildAt counts laid-out children, so position matches the adapter's position only while
     * the list is scrolled to the top.
     */
    private static void tapRow(Activity activity, int listId, int position) {
        ListView list = activity.findViewById(listId);
        View row = list.getChildAt(position);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    /**
     * Every visible, non-empty text in the window, gathered depth first.
     */
    private static List<String> screen(Activity activity) {
        return Phone.texts(activity.getWindow().getDecorView());
    }
}
