/*
 * Maps a "Result" array of BusRealTimeDataModel entries in the BaseModel envelope.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BusRealTimeDataResponse extends BaseModel {

    /**
     * Reached through getResult and setResult despite its field name, and it stays null when the
     * key is absent.
     */
    @SerializedName("Result")
    @Expose
    private List<BusRealTimeDataModel> realTimeDataModels = null;

    public List<BusRealTimeDataModel> getResult() {
        return realTimeDataModels;
    }

    public void setResult(List<BusRealTimeDataModel> result) {
        this.realTimeDataModels = result;
    }

}
