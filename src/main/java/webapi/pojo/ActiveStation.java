package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Station item of ActiveStationsResult. Serializable because screens pass it to each other in
 * Intent extras.
 */
public class ActiveStation implements Serializable {

    @SerializedName("StationId")
    @Expose
    private int stationId;

    @SerializedName("Description")
    @Expose
    private String description;

    /**
     * Coordinates are kept as text, as sent; callers replace a decimal comma and parse them.
     */
    @SerializedName("Latitude")
    @Expose
    private String latitude;

    @SerializedName("Longitude")
    @Expose
    private String longitude;

    public String getDescription() {
        return description;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public int getStationId() {
        return stationId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * An Integer argument is unboxed, so passing null throws NullPointerException.
     */
    public void setStationId(int stationId) {
        this.stationId = stationId;
    }
}
