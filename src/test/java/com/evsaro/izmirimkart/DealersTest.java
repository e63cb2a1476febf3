/*
 * Runs the dealers screen in Robolectric, from Home's contact button, once with the location
 * permission and a network fix near Basmane and once with the fix but no permission. Each test
 * launches Home, calls standAt so the fix and any grant exist before the dealers screen opens,
 * waits for the list to fill and taps the search field before reading rows. rows turns the list
 * into the code each row shows first, which is what the order and filter checks compare. With the
 * permission the rows run nearest first with distances; without it they keep the kinds' order,
 * show 0m and the screen asks for fine location.
 */
package com.evsaro.izmirimkart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** Dealers, kiosks and card centres, listed nearest first when the location may be read. */
@RunWith(RobolectricTestRunner.class)
public class DealersTest {

    @Test
    public void dealersListNearestFirstWithAddressesAndFilterByKindAndText() {
        HomeActivity home = Phone.launch();
        // Permission granted, so the screen may read this fix and sort by distance from it.
        standAt(38.4226, 27.1450, true); // by Basmane

        Phone.tap(home, R.id.ibMenuContact);
        DealerAndCardCentersActivity dealers = Phone.next(home, DealerAndCardCentersActivity.class);
        RecyclerView list = dealers.findViewById(R.id.rv_dealer_bottom_list);
        // Rows appear only once the screen has filled its list, so nothing is read before at least
        // one row exists.
        Phone.waitUntil(() -> list.getChildCount() > 0);
        Phone.tap(dealers, R.id.et_bottom_sheet_header_search);

        // Only the first three rows are checked, since how many rows are laid out below them may
        // vary.
        assertEquals(List.of("T2-0201", "T2-0102", "T2-0101"), rows(list).subList(0, 3));
        assertEquals("Basmane Metro İstasyonu, Konak", Phone.texts(list.getChildAt(0)).get(1));
        // One or two digits then m: this dealer lies within 100 m of the fix.
        assertTrue(Phone.texts(list.getChildAt(0)).get(2).matches("\\d{1,2}m"));
        assertEquals("Fevzipaşa Blv. No:45, Çankaya", Phone.texts(list.getChildAt(1)).get(1));
        // Three digits starting with 7: a distance between 700 and 799 m.
        assertTrue(Phone.texts(list.getChildAt(1)).get(2).matches("7\\d\\dm"));
        // A distance above a kilometre shows in km with one decimal, here 1.4km, rather than as
        // metres.
        assertEquals(List.of("T2-0101", "Konak Meydanı No:3, Konak", "1.4km"), Phone.texts(list.getChildAt(2)));
        // Each kind the server sent has its checkbox, shown and ticked.
        for (int id : new int[]{R.id.chk_dealers, R.id.chk_kiosks, R.id.chk_card_center}) {
            assertTrue(((CheckBox) dealers.findViewById(id)).isChecked());
        }
        assertTrue(Phone.texts(dealers.findViewById(android.R.id.content)).containsAll(List.of("Bayiler", "Kiosklar", "Kart Merkezleri")));

        // Kiosks off: no kiosk rows. Then a search by address.
        Phone.tap(dealers, R.id.chk_kiosks);
        // In the kinds order of the other test T2-0201 follows the two dealers, so it is the kiosk
        // that unticking removes.
        Phone.waitUntil(() -> !rows(list).contains("T2-0201"));
        assertTrue(rows(list).containsAll(List.of("T2-0101", "T2-0102", "T2-0401")));
        Phone.type(dealers, R.id.et_bottom_sheet_header_search, "bornova");
        // The typed text is lower case while the address reads Bornova, so the match ignores case,
        // and it searches addresses as well as codes.
        Phone.waitUntil(() -> rows(list).equals(List.of("T2-0402")));
        assertEquals("Bornova Metro İstasyonu, Bornova", Phone.texts(list.getChildAt(0)).get(1));
    }

    @Test
    public void withoutTheLocationPermissionTheListKeepsTheKindsOrderAndTheScreenAsksForIt() {
        HomeActivity home = Phone.launch();
        standAt(38.4226, 27.1450, false);

        Phone.tap(home, R.id.ibMenuContact);
        DealerAndCardCentersActivity dealers = Phone.next(home, DealerAndCardCentersActivity.class);
        RecyclerView list = dealers.findViewById(R.id.rv_dealer_bottom_list);
        Phone.waitUntil(() -> list.getChildCount() > 0);
        Phone.tap(dealers, R.id.et_bottom_sheet_header_search);

        // Dealers, then kiosks, then card centres, with no distance.
        assertEquals(List.of("T2-0101", "T2-0102", "T2-0201"), rows(list).subList(0, 3));
        // With no permission the distance column still shows, as 0m.
        assertEquals(List.of("T2-0101", "Konak Meydanı No:3, Konak", "0m"), Phone.texts(list.getChildAt(0)));
        // The screen asks for fine location alone, with request code 1.
        ShadowActivity.PermissionsRequest asked = shadowOf(dealers).getLastRequestedPermission();
        assertEquals(1, asked.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, asked.requestedPermissions);
    }

    /** The phone's last network fix is at the point; the app may read it only when allowed. */
    private static void standAt(double latitude, double longitude, boolean allowed) {
        Application app = RuntimeEnvironment.getApplication();
        // Without the grant the app has no location permission, yet the fix below is still set, so
        // the screen has a fix it must not use.
        if (allowed) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
    }

    /**
     * Only the row views the RecyclerView has laid out are read, not every item its adapter holds.
     */
    private static List<String> rows(RecyclerView list) {
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) codes.add(Phone.texts(list.getChildAt(i)).get(0));
        return codes;
    }
}
