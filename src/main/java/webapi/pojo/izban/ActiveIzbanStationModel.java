/*
 * Holds one station entry as Gson reads it from JSON, mapping the koordinatX, koordinatY,
 * istasyonId, istasyonAdi and istasyonSirasi keys onto plain fields with getters and setters.
 * ActiveIzbanStationsResponse carries a list of these in its Result field. It implements
 * Serializable, so instances can also pass through Java serialization whole.
 */
package webapi.pojo.izban;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ActiveIzbanStationModel implements Serializable {
    /**
     * Coordinates stay as the raw strings from JSON, so callers must parse them themselves, and a
     * missing key leaves null.
     */
    @Expose
    @SerializedName("koordinatX")
    private String latitude;

    @Expose
    @SerializedName("koordinatY")
    private String longitude;

    @Expose
    @SerializedName("istasyonId")
    private long stationId;

    @Expose
    @SerializedName("istasyonAdi")
    private String stationName;

    @Expose
    @SerializedName("istasyonSirasi")
    private long stationOrder;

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

    public long getStationOrder() {
        return stationOrder;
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

    public void setStationOrder(long stationOrder) {
        this.stationOrder = stationOrder;
    }

    public void setlongitude(String longitude) {
        this.longitude = longitude;
    }
}
