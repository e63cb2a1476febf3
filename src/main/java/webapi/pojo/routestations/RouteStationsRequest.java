/*
 * Holds a route code under the RouteCode key; with no constructor argument it stays null until
 * setRouteCode is called.
 */
package webapi.pojo.routestations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RouteStationsRequest {
    @SerializedName("RouteCode")
    @Expose
    private String routeCode;

    public String getRouteCode() {
        return routeCode;
    }

    public void setRouteCode(String routeCode) {
        this.routeCode = routeCode;
    }
}
