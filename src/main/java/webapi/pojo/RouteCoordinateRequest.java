/*
 * Request body sending a single route code under the JSON key "RouteCode", set through the
 * constructor or the public field.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RouteCoordinateRequest {

    @SerializedName("RouteCode")
    @Expose
    public String routeCode;

    public RouteCoordinateRequest(String routeCode) {
        this.routeCode = routeCode;
    }

}
