/*
 * Response to a ship schedule query, adding a Result list of RouteScheduleShipResult rows to the
 * fields inherited from BaseModel.
 */
package webapi.pojo.ship;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import webapi.pojo.BaseModel;

public class RouteScheduleShipResponse extends BaseModel {
    /**
     * Stays null if the JSON lacks Result.
     */
    @SerializedName("Result")
    @Expose
    private List<RouteScheduleShipResult> routeScheduleList = null;

    public List<RouteScheduleShipResult> getRouteScheduleList() {
        return routeScheduleList;
    }

    public void setRouteScheduleList(List<RouteScheduleShipResult> routeScheduleList) {
        this.routeScheduleList = routeScheduleList;
    }
}
