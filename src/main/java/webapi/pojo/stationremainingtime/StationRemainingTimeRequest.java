/*
 * Carries the stop id sent as a request body under the JSON key StopId, which is capitalized,
 * unlike the station-routes request key.
 */
package webapi.pojo.stationremainingtime;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StationRemainingTimeRequest {

    @SerializedName("StopId")
    @Expose
    public Integer stopId;

    public StationRemainingTimeRequest(Integer stopId) {
        this.stopId = stopId;
    }

}
