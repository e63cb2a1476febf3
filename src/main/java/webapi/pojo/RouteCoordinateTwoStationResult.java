/*
 * Reads the "Result" array into RouteCoordinateTwoStation entries, so one reply can hold several
 * routes' coordinate lists. The list stays null when the key is absent.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RouteCoordinateTwoStationResult extends BaseModel {

    @Expose
    @SerializedName("Result")
    private List<RouteCoordinateTwoStation> result = null;

    public List<RouteCoordinateTwoStation> getResult() {
        return result;
    }

    public void setResult(List<RouteCoordinateTwoStation> result) {
        this.result = result;
    }

}
