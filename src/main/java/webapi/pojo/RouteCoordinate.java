/*
 * One point of a route path as read from JSON. The latitude and the "Logitude" value are kept as
 * strings, next to the route, the direction and a Sequence number. It is the element type of the
 * list in RouteCoordinateTwoStation.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RouteCoordinate {

    @Expose
    @SerializedName("Latitude")
    private String latitude;
    /**
     * The annotation must keep the exact key "Logitude" for this value to be read from the JSON.
     */
    @Expose
    @SerializedName("Logitude")
    private String logitude;
    @Expose
    @SerializedName("Route")
    private String route;
    @Expose
    @SerializedName("RouteDirection")
    private String routeDirection;
    /**
     * Boxed Integer, so a point without "Sequence" holds null here; nothing in this class orders
     * points by it.
     */
    @Expose
    @SerializedName("Sequence")
    private Integer sequence;

    public String getLatitude() {
        return latitude;
    }

    public String getLogitude() {
        return logitude;
    }

    public String getRoute() {
        return route;
    }

    public String getRouteDirection() {
        return routeDirection;
    }

    public Integer getSequence() {
        return sequence;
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

    public void setRouteDirection(String routeDirection) {
        this.routeDirection = routeDirection;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

}
