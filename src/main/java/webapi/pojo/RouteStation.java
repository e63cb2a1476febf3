package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One stop of a route, in the order the route passes it.
 */
public class RouteStation {

    @SerializedName("StopId")
    @Expose
    private int stopId;

    @SerializedName("StopName")
    @Expose
    private String stopName;

    @SerializedName("Sequence")
    @Expose
    private int sequence;

    /**
     * Coordinates are kept as text, as sent; callers parse them.
     */
    @SerializedName("Longitude")
    @Expose
    private String longitude;

    @SerializedName("Latitude")
    @Expose
    private String latitude;

    /**
     * Direction letter of the route ("G" going, "D" coming back).
     */
    @SerializedName("Direction")
    @Expose
    private String direction;

    /**
     * Longitude comes before latitude here.
     */
    public RouteStation(int stopId, String stopName, int sequence, String longitude, String latitude, String direction) {
        this.stopId = stopId;
        this.stopName = stopName;
        this.sequence = sequence;
        this.longitude = longitude;
        this.latitude = latitude;
        this.direction = direction;
    }

    public String getDirection() {
        return direction;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public int getSequence() {
        return sequence;
    }

    public int getStopId() {
        return stopId;
    }

    public String getStopName() {
        return stopName;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }
}
