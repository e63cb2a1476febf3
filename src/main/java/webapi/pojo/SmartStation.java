/*
 * Gson model holding one smart station's name.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Item of SmartStationResult. Only the name is shown.
 */
public class SmartStation {

    @SerializedName("StationName")
    @Expose
    private String stationName;

    /**
     * Null when the item has no "StationName" key.
     */
    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }
}
