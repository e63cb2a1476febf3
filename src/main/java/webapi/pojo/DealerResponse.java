/*
 * Response model for a dealer list: the JSON key "Result" maps to a list of DealerModel, and its
 * setter is named setResult.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DealerResponse extends BaseModel {

    /**
     * Starts as an empty list, so getDealerModelList returns an empty list rather than null until
     * setResult replaces it.
     */
    @SerializedName("Result")
    @Expose
    private List<DealerModel> dealerModelList = new ArrayList<>();

    public List<DealerModel> getDealerModelList() {
        return dealerModelList;
    }

    public void setResult(List<DealerModel> list) {
        this.dealerModelList = list;
    }

}
