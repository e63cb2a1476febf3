/*
 * Holds one route entry decoded by Gson from a station-routes reply, mapping the capitalized JSON
 * keys LRouteName, RouteCode, RouteNo and SRouteName onto fields read and written through plain
 * getters and setters.
 */
package webapi.pojo.stationRoutes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("LRouteName")
    @Expose
    private String lRouteName;
    @SerializedName("RouteCode")
    @Expose
    private String routeCode;
    /**
     * Boxed, so a reply that omits RouteNo leaves this null rather than 0, and callers that unbox
     * it must check for null first.
     */
    @SerializedName("RouteNo")
    @Expose
    private Integer routeNo;
    @SerializedName("SRouteName")
    @Expose
    private String sRouteName;

    public String getLRouteName() {
        return lRouteName;
    }

    public String getRouteCode() {
        return routeCode;
    }

    public Integer getRouteNo() {
        return routeNo;
    }

    public String getSRouteName() {
        return sRouteName;
    }

    public void setLRouteName(String lRouteName) {
        this.lRouteName = lRouteName;
    }

    public void setRouteCode(String routeCode) {
        this.routeCode = routeCode;
    }

    public void setRouteNo(Integer routeNo) {
        this.routeNo = routeNo;
    }

    public void setSRouteName(String sRouteName) {
        this.sRouteName = sRouteName;
    }

}
