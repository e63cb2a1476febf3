package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of calls that only report whether the server did the work.
 */
public class NonQueryResult extends BaseModel {

    /**
     * Public because the controllers read and set it directly. Primitive, so a missing "Result"
     * reads as false.
     */
    @SerializedName("Result")
    @Expose
    public boolean result;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
