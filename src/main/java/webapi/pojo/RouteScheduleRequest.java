/*
 * Request body asking for a route's schedule by route code, direction, day type, hour and an
 * IsFirstStations flag. Callers build it with the no-argument constructor and the setters, and any
 * field left unset stays null.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RouteScheduleRequest {

    /**
     * The day type is sent as given; this class does no range check on it.
     */
    @SerializedName("DayType")
    @Expose
    private Integer dayType;
    @SerializedName("Direction")
    @Expose
    private String direction;
    /**
     * Hour goes out as a string, while RouteScheduleModel reads its own Hour back as an Integer.
     */
    @SerializedName("Hour")
    @Expose
    private String hour;
    @SerializedName("IsFirstStations")
    @Expose
    private Boolean isFirstStations;
    @SerializedName("RouteCode")
    @Expose
    private String routeCode;

    public Integer getDayType() {
        return dayType;
    }

    public String getDirection() {
        return direction;
    }

    public String getHour() {
        return hour;
    }

    public Boolean getIsFirstStations() {
        return isFirstStations;
    }

    public String getRouteCode() {
        return routeCode;
    }

    public void setDayType(Integer dayType) {
        this.dayType = dayType;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public void setIsFirstStations(Boolean isFirstStations) {
        this.isFirstStations = isFirstStations;
    }

    public void setRouteCode(String routeCode) {
        this.routeCode = routeCode;
    }

}
