/*
 * Gson model of a route's stop list, read from the "Result" key.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RouteStationResponse extends BaseModel {

    /**
     * Null, not empty, when the response leaves out "Result".
     */
    @SerializedName("Result")
    @Expose
    private List<RouteStation> routeStations = null;

    /**
     * Returns the stored list itself; callers must handle null.
     */
    public List<RouteStation> getRouteStations() {
        return routeStations;
    }

    /**
     * Stores the reference given, null included.
     */
    public void setRouteStations(List<RouteStation> routeStations) {
        this.routeStations = routeStations;
    }
}
