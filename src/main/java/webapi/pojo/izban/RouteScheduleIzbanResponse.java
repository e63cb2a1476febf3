/*
 * Response to a route schedule query, adding a Result list of RouteScheduleIzbanResult rows to the
 * fields inherited from BaseModel.
 */
package webapi.pojo.izban;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import webapi.pojo.BaseModel;

public class RouteScheduleIzbanResponse extends BaseModel {
    /**
     * Stays null if the JSON lacks Result.
     */
    @SerializedName("Result")
    @Expose
    private List<RouteScheduleIzbanResult> routeScheduleList = null;

    public List<RouteScheduleIzbanResult> getRouteScheduleList() {
        return routeScheduleList;
    }

    public void setRouteScheduleList(List<RouteScheduleIzbanResult> routeScheduleList) {
        this.routeScheduleList = routeScheduleList;
    }
}
