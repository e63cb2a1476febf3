/*
 * Extends BaseModel with the tram schedule, and Gson decodes the JSON Result array into
 * RouteScheduleTramResult rows.
 */
package webapi.pojo.tram;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import webapi.pojo.BaseModel;

public class RouteScheduleTramResponse extends BaseModel {

    @Expose
    @SerializedName("Result")
    private List<RouteScheduleTramResult> routeScheduleList = null;

    public List<RouteScheduleTramResult> getRouteScheduleList() {
        return routeScheduleList;
    }

    public void setRouteScheduleList(List<RouteScheduleTramResult> routeScheduleList) {
        this.routeScheduleList = routeScheduleList;
    }

}
