/*
 * Holds one station entry as Gson reads it from JSON, mapping aktifMi, arabaliVapurIskelesiMi,
 * koorX, koorY, iskeleId and adi onto fields with getters and setters. ActiveShipStationsResponse
 * carries a list of these in its Result field. It implements Serializable, so instances can also
 * pass through Java serialization whole.
 */
package webapi.pojo.ship;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ActiveShipStationModel implements Serializable {

    /**
     * Both flags stay strings exactly as sent; nothing here turns them into booleans, so callers
     * must compare the text themselves.
     */
    @Expose
    @SerializedName("aktifMi")
    private String isItActive;

    @Expose
    @SerializedName("arabaliVapurIskelesiMi")
    private String isItFerry;

    /**
     * Coordinates come from koorX and koorY as raw strings and are null when absent.
     */
    @Expose
    @SerializedName("koorX")
    private String latitude;

    @Expose
    @SerializedName("koorY")
    private String longitude;

    @Expose
    @SerializedName("iskeleId")
    private long stationId;

    @Expose
    @SerializedName("adi")
    private String stationName;

    public String getIsItActive() {
        return isItActive;
    }

    public String getIsItFerry() {
        return isItFerry;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public long getStationId() {
        return stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public void setIsItActive(String isItActive) {
        this.isItActive = isItActive;
    }

    public void setIsItFerry(String isItFerry) {
        this.isItFerry = isItFerry;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setStationId(long stationId) {
        this.stationId = stationId;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setlongitude(String longitude) {
        this.longitude = longitude;
    }
}
