package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InsertActivityLogResult extends BaseModel {

    /**
     * Null when the response has no "Result" or when the call failed.
     */
    @SerializedName("Result")
    @Expose
    private Integer result;

    public Integer getResult() {
        return result;
    }

    public void setResult(Integer result) {
        this.result = result;
    }
}
