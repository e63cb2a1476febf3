/*
 * Carries the station id sent as a request body under the lowercase JSON key stationId.
 */
package webapi.pojo.stationRoutes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StationRoutesRequest {

    @SerializedName("stationId")
    @Expose
    public Integer stationId;

    public StationRoutesRequest(Integer stationId) {
        this.stationId = stationId;
    }

}
