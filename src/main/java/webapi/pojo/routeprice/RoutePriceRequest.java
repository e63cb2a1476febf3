/*
 * Request body carrying a single route code, written by Gson under the RouteCode key.
 */
package webapi.pojo.routeprice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RoutePriceRequest {
    @SerializedName("RouteCode")
    @Expose
    public String routeCode;

    public RoutePriceRequest(String routeCode) {
        this.routeCode = routeCode;
    }
}
