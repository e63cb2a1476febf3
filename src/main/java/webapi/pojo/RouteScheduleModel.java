/*
 * One timetable entry read from JSON. It holds a route code and direction, a station with its
 * sequence number, and the departure both as separate Hour and Minute numbers and as a Time
 * string. It is the element type of the list in RouteScheduleResult and of the grouped list in
 * RouteScheduleHourGroup.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RouteScheduleModel implements Serializable {

    @SerializedName("Direction")
    @Expose
    private String direction;
    /**
     * Hour and Minute arrive as separate boxed numbers next to the Time string. Nothing here keeps
     * the two in step, so code grouping entries by hour relies on whichever one it reads.
     */
    @SerializedName("Hour")
    @Expose
    private Integer hour;
    @SerializedName("Minute")
    @Expose
    private Integer minute;
    /**
     * Kept as the raw string; this class does no parsing.
     */
    @SerializedName("PlannedStationIn")
    @Expose
    private String plannedStationIn;
    /**
     * Boxed Boolean that is null when "Ring" is missing. In that case if (getRing()) throws
     * NullPointerException, while Boolean.TRUE.equals(getRing()) treats it as false.
     */
    @SerializedName("Ring")
    @Expose
    private Boolean ring;
    @SerializedName("RouteCode")
    @Expose
    private String routeCode;
    /**
     * Null when absent, so sorting entries by this value needs a null-aware comparator.
     */
    @SerializedName("SequenceNumber")
    @Expose
    private Integer sequenceNumber;
    @SerializedName("StationName")
    @Expose
    private String stationName;
    @SerializedName("Time")
    @Expose
    private String time;

    public String getDirection() {
        return direction;
    }

    public Integer getHour() {
        return hour;
    }

    public Integer getMinute() {
        return minute;
    }

    public String getPlannedStationIn() {
        return plannedStationIn;
    }

    public Boolean getRing() {
        return ring;
    }

    public String getRouteCode() {
        return routeCode;
    }

    public Integer getSequenceNumber() {
        return sequenceNumber;
    }

    public String getStationName() {
        return stationName;
    }

    public String getTime() {
        return time;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setHour(Integer hour) {
        this.hour = hour;
    }

    public void setMinute(Integer minute) {
        this.minute = minute;
    }

    public void setPlannedStationIn(String plannedStationIn) {
        this.plannedStationIn = plannedStationIn;
    }

    public void setRing(Boolean ring) {
        this.ring = ring;
    }

    public void setRouteCode(String routeCode) {
        this.routeCode = routeCode;
    }

    public void setSequenceNumber(Integer sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
