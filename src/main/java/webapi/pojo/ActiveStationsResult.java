/*
 * Wraps a "Result" list of ActiveStation entries in the BaseModel envelope.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ActiveStationsResult extends BaseModel {

    @SerializedName("Result")
    @Expose
    private List<ActiveStation> stations = new ArrayList<>();

    public List<ActiveStation> getStations() {
        // Returns a new empty list when the field is null. That list is not stored, so anything
        // added to it is lost.
        if (stations == null) return new ArrayList<>();
        return stations;
    }

    public void setStations(List<ActiveStation> stations) {
        if (stations==null) {
            stations = new ArrayList<>();
        }
        this.stations = stations;
    }
}
