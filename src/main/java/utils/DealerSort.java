/*
 * Orders dealer models by ascending great-circle distance from a location fixed at construction,
 * for use with a sort. Each comparison normalises the dealers' latitude and longitude strings from
 * decimal commas to dots, writes them back through the setters and parses them as doubles. It then
 * compares the two haversine distances.
 */
package utils;

import com.google.android.gms.maps.model.LatLng;

import java.util.Comparator;

import webapi.pojo.DealerModel;

public class DealerSort implements Comparator<DealerModel> {

  LatLng currentLocation;

  public DealerSort(LatLng currentLocation) {
    this.currentLocation = currentLocation;
  }

  /**
   * Mutates both arguments, so after sorting every compared dealer holds dot-decimal coordinate
   * strings. Text that still does not parse throws NumberFormatException out of the sort.
   */
  @Override
  public int compare(DealerModel dealer1, DealerModel dealer2) {

    if (dealer1.getEnlemFStr().contains(",")) {
      dealer1.setEnlemFStr(dealer1.getEnlemFStr().replace(",", "."));
    }

    if (dealer1.getBoylamFStr().contains(",")) {
      dealer1.setBoylamFStr(dealer1.getBoylamFStr().replace(",", "."));
    }

    if (dealer2.getBoylamFStr().contains(",")) {
      dealer2.setBoylamFStr(dealer2.getBoylamFStr().replace(",", "."));
    }

    if (dealer2.getEnlemFStr().contains(",")) {
      dealer2.setEnlemFStr(dealer2.getEnlemFStr().replace(",", "."));
    }


    dealer1.getEnlemFStr().replace(",", ".");
    double d1Enlem = Double.parseDouble(dealer1.getEnlemFStr());
    double d1Boylam = Double.parseDouble(dealer1.getBoylamFStr());
    double d2Enlem = Double.parseDouble(dealer2.getEnlemFStr());
    double d2Boylam = Double.parseDouble(dealer2.getBoylamFStr());

    double distance1 = distance(currentLocation.latitude, currentLocation.longitude, d1Enlem, d1Boylam);
    double distance2 = distance(currentLocation.latitude, currentLocation.longitude, d2Enlem, d2Boylam);
    // Compares the exact distances, so dealers less than one metre apart still keep a consistent
    // order.
    return Double.compare(distance1, distance2);
  }

  /**
   * Haversine formula using the equatorial radius in metres. One degree of latitude gives c =
   * π/180, so about 111,319 m.
   */
  private double distance(double lat_a, double lng_a, double lat_b, double lng_b) {
    double earthRadius = 6378137; // meters
    double latDiff = Math.toRadians(lat_b - lat_a);
    double lngDiff = Math.toRadians(lng_b - lng_a);

    double a = Math.pow(Math.sin(latDiff / 2), 2) +
        Math.cos(Math.toRadians(lat_a)) * Math.cos(Math.toRadians(lat_b)) *
        Math.pow(Math.sin(lngDiff / 2), 2);
    double c = 2 * Math.asin(Math.sqrt(a));
    return earthRadius * c;
  }
}
