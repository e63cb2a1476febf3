/*
 * Request body carrying a route number as an int, written by Gson under the HatNo key.
 */
package webapi.pojo.routestations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BusRealTimeDataRequest {
    @SerializedName("HatNo")
    @Expose
    public int routeNo;

    public BusRealTimeDataRequest(int routeNo) {
        this.routeNo = routeNo;
    }
}
