/*
 * Orders ActiveStation items by great-circle distance from a fixed location, nearest first, for
 * use with a sort call. compare parses each station's latitude and longitude text, passes both
 * points to the private haversine distance method and compares the two results.
 */
package utils;

import com.google.android.gms.maps.model.LatLng;

import java.util.Comparator;

import webapi.pojo.ActiveStation;

public class ActiveStationsSort implements Comparator<ActiveStation> {
    /**
     * Fixed at construction; a new comparator is needed when the reference position changes.
     */
    LatLng currentLocation;
    public ActiveStationsSort(LatLng currentLocation) {
        this.currentLocation = currentLocation;
    }

    @Override
    public int compare(ActiveStation o1, ActiveStation o2) {
        // Stays 0 when either station or any coordinate is null, or when parsing throws, so such a
        // pair counts as equal.
        int returnValue = 0;
        try {
            if (o1 != null && o2 != null) {
                if (o1.getLatitude() != null && o1.getLongitude() != null && o2.getLatitude() != null && o2.getLongitude() != null) {
                    // Coordinates may arrive with a comma decimal separator, such as "38,42";
                    // Double.parseDouble accepts only a dot, so commas become dots first.
                    String item1Enlem = o1.getLatitude().replace(",",".");
                    String item1Boylam = o1.getLongitude().replace(",",".");
                    String item2Enlem = o2.getLatitude().replace(",",".");
                    String item2Boylam = o2.getLongitude().replace(",",".");

                    double item1EnlemConverted = Double.parseDouble(item1Enlem);
                    double item1BoylamConverted = Double.parseDouble(item1Boylam);
                    double item2EnlemConverted = Double.parseDouble(item2Enlem);
                    double item2BoylamConverted = Double.parseDouble(item2Boylam);

                    double item1Distance = distance(currentLocation.latitude, currentLocation.longitude, item1EnlemConverted, item1BoylamConverted);
                    double item2Distance = distance(currentLocation.latitude, currentLocation.longitude, item2EnlemConverted, item2BoylamConverted);

                    // The distances are compared as doubles, so two stations whose distances differ
                    // by less than one are still ordered.
                    returnValue = Double.compare(item1Distance, item2Distance);
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return returnValue;
    }

    /**
     * Haversine formula: a is the squared half-chord, c the central angle in radians, and the
     * result is in metres; a 0.01 degree change in latitude alone gives about 1113 m.
     */
    private double distance(double lat1, double lon1,
                          double lat2, double lon2) {

        double R = 6378137; // Radius of the earth in m

        double latDistance = Math.toRadians(lat2 - lat1);
        double lonDistance = Math.toRadians(lon2 - lon1);
        double a = Math.sin(latDistance / 2);
        a *= a;
        double tmp = Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2));
        double b = Math.sin(lonDistance / 2);
        b *= b;
        a += tmp * b;
        double c = 2 * Math.asin(Math.sqrt(a));
        return R * c;
    }
}
