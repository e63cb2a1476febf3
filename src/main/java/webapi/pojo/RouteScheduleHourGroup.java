/*
 * Groups schedule entries under one hour in memory. Unlike the other classes here, it has no JSON
 * annotations, so code fills it through its setters.
 */
package webapi.pojo;

import java.util.List;

public class RouteScheduleHourGroup {

    private Integer Hour;
    private List<RouteScheduleModel> routeScheduleModelList;


    public Integer getHour() {
        return Hour;
    }

    public List<RouteScheduleModel> getRouteScheduleResultList() {
        return routeScheduleModelList;
    }

    public void setHour(Integer hour) {
        Hour = hour;
    }

    /**
     * The accessors name the list RouteScheduleResultList, though it holds RouteScheduleModel
     * items.
     */
    public void setRouteScheduleResultList(List<RouteScheduleModel> routeScheduleModelList) {
        this.routeScheduleModelList = routeScheduleModelList;
    }

}
