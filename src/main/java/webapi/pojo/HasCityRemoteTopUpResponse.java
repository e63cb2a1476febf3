package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HasCityRemoteTopUpResponse extends BaseModel {

    /**
     * Boxed, so a missing "Result" reads as null and the caller keeps its own default.
     */
    @SerializedName("Result")
    @Expose
    private Boolean result;

    public Boolean getResult() {
        return result;
    }

    public void setResult(Boolean result) {
        this.result = result;
    }
}
