/*
 * Extends BaseModel with the Result array, which Gson decodes into a list of StationsRemainingTime
 * entries read through the getter.
 */
package webapi.pojo.stationremainingtime;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import webapi.pojo.BaseModel;

public class StationsRemainingTimeResponse extends BaseModel {

    @SerializedName("Result")
    @Expose
    private List<StationsRemainingTime> stationsRemainingTimeList = null;

    public List<StationsRemainingTime> getStationsRemainingTimeList() {
        return stationsRemainingTimeList;
    }

    public void setStationsRemainingTimeList(List<StationsRemainingTime> stationsRemainingTimeList) {
        this.stationsRemainingTimeList = stationsRemainingTimeList;
    }

}
