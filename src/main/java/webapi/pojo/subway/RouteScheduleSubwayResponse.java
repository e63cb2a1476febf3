/*
 * Extends BaseModel with the subway schedule, and Gson decodes the JSON Result array into
 * RouteScheduleSubwayResult rows.
 */
package webapi.pojo.subway;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import webapi.pojo.BaseModel;

public class RouteScheduleSubwayResponse extends BaseModel {

    @Expose
    @SerializedName("Result")
    private List<RouteScheduleSubwayResult> routeScheduleList = null;

    public List<RouteScheduleSubwayResult> getRouteScheduleList() {
        return routeScheduleList;
    }

    public void setRouteScheduleList(List<RouteScheduleSubwayResult> routeScheduleList) {
        this.routeScheduleList = routeScheduleList;
    }

}
