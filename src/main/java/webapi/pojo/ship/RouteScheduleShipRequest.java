/*
 * Request body naming a departure station, an arrival station and a day, written by Gson under
 * hareketIstasyonId, varisIstasyonId and gun.
 */
package webapi.pojo.ship;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RouteScheduleShipRequest {
    @SerializedName("hareketIstasyonId")
    @Expose
    public int fromWhereId;
    @SerializedName("varisIstasyonId")
    @Expose
    public int toWhereId;
    @SerializedName("gun")
    @Expose
    public int day;

    /**
     * Order is departure, arrival, day; all three are ints, so swapped arguments still compile.
     */
    public RouteScheduleShipRequest(int fromWhereId, int toWhereId, int day) {
        this.fromWhereId = fromWhereId;
        this.toWhereId = toWhereId;
        this.day = day;
    }
}
