/*
 * Reads the "Result" array into SmartStation entries alongside the BaseModel content. The list is
 * null until parsed or set, and the getter returns it without copying.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SmartStationResult extends BaseModel {

    @SerializedName("Result")
    @Expose
    private List<SmartStation> smartStationList = null;

    public List<SmartStation> getSmartStationList() {
        return smartStationList;
    }

    public void setSmartStationList(List<SmartStation> smartStationList) {
        this.smartStationList = smartStationList;
    }

}
