/*
 * Reads the "Result" array into RouteScheduleModel entries, which the accessors call
 * RouteScheduleList. The list starts null and stays null when the key is absent, so callers check
 * before iterating.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RouteScheduleResult extends BaseModel implements Serializable {

    @SerializedName("Result")
    @Expose
    private List<RouteScheduleModel> routeScheduleModelList = null;

    public List<RouteScheduleModel> getRouteScheduleList() {
        return routeScheduleModelList;
    }

    public void setRouteScheduleList(List<RouteScheduleModel> routeScheduleModelList) {
        this.routeScheduleModelList = routeScheduleModelList;
    }

}
