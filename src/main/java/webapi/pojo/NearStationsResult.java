/*
 * Response model mapping "Result" to a list of NearStations; the list starts null, so
 * getNearStationsList returns null until it is set or deserialized.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NearStationsResult extends BaseModel{

    @SerializedName("Result")
    @Expose
    private List<NearStations> nearStationsList = null;

    public List<NearStations> getNearStationsList() {
        return nearStationsList;
    }

    public void setNearStationsList(List<NearStations> nearStationsList) {
        this.nearStationsList = nearStationsList;
    }
}
