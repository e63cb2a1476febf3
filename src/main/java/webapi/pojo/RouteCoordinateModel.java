/*
 * Reads the same three JSON keys as RouteCoordinate ("Latitude", "Logitude", "Route") without
 * direction or sequence. The coordinates are not parsed to numbers here, so callers must convert
 * them and handle a malformed or null string.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RouteCoordinateModel {

    @SerializedName("Latitude")
    @Expose
    private String latitude;
    @SerializedName("Logitude")
    @Expose
    private String logitude;
    @SerializedName("Route")
    @Expose
    private String route;

    public String getLatitude() {
        return latitude;
    }

    public String getLogitude() {
        return logitude;
    }

    public String getRoute() {
        return route;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLogitude(String logitude) {
        this.logitude = logitude;
    }

    public void setRoute(String route) {
        this.route = route;
    }

}
