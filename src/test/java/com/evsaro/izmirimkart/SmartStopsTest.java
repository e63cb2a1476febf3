package com.evsaro.izmirimkart;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmartStopsTest {

    @Test
    public void explore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(38.4237);
        here.setLongitude(27.1428);
        shadowOf((LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        HomeActivity home = Phone.launch();
        Phone.tap(home.findViewById(R.id.llMenuStations));
        SmartStationActivity stops = Phone.next(home, SmartStationActivity.class);
        Thread.sleep(3000);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("TEXTS " + Phone.texts(stops.getWindow().getDecorView()));
        Phone.tap(home, R.id.ibMenuContact);
        DealerAndCardCentersActivity dealers = Phone.next(home, DealerAndCardCentersActivity.class);
        Thread.sleep(3000);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("TEXTS " + Phone.texts(dealers.getWindow().getDecorView()));
    }
}
