/*
 * Holds one route's coordinates: a route code plus the list of RouteCoordinate points read from
 * "routeCoordinates".
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RouteCoordinateTwoStation {

    @Expose
    @SerializedName("routeCode")
    private String routeCode;
    /**
     * Left null when the key is absent, so callers must check it before iterating; the getter
     * returns this list itself, not a copy.
     */
    @Expose
    @SerializedName("routeCoordinates")
    private List<RouteCoordinate> routeCoordinates = null;

    public String getRouteCode() {
        return routeCode;
    }

    public List<RouteCoordinate> getRouteCoordinates() {
        return routeCoordinates;
    }

    public void setRouteCode(String routeCode) {
        this.routeCode = routeCode;
    }

    public void setRouteCoordinates(List<RouteCoordinate> routeCoordinates) {
        this.routeCoordinates = routeCoordinates;
    }

}
