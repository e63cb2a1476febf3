/*
 * Request body naming a departure and an arrival station id, written by Gson under
 * hareketIstasyonId and varisIstasyonId.
 */
package webapi.pojo.izban;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RouteScheduleIzbanRequest {
    @SerializedName("hareketIstasyonId")
    @Expose
    public int fromWhereId;
    @SerializedName("varisIstasyonId")
    @Expose
    public int toWhereId;

    /**
     * Departure comes first, then arrival.
     */
    public RouteScheduleIzbanRequest(int fromWhereId, int toWhereId) {
        this.fromWhereId = fromWhereId;
        this.toWhereId = toWhereId;
    }
}
