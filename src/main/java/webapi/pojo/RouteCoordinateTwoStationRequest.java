/*
 * Request body naming a route code and two station ids, first and last, under the keys
 * "routeCode", "firstStationId" and "lastStationId". With no argument-taking constructor, callers
 * fill it through the setters. An id left unset stays null, and Gson's default settings then leave
 * that key out of the JSON.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RouteCoordinateTwoStationRequest {


    @SerializedName("firstStationId")
    @Expose
    private Integer firstStationId;
    @SerializedName("lastStationId")
    @Expose
    private Integer lastStationId;
    @SerializedName("routeCode")
    @Expose
    private String routeCode;

    public Integer getFirstStationId() {
        return firstStationId;
    }

    public Integer getLastStationId() {
        return lastStationId;
    }

    public String getRouteCode() {
        return routeCode;
    }

    public void setFirstStationId(Integer firstStationId) {
        this.firstStationId = firstStationId;
    }

    public void setLastStationId(Integer lastStationId) {
        this.lastStationId = lastStationId;
    }

    public void setRouteCode(String routeCode) {
        this.routeCode = routeCode;
    }

}
