/*
 * Response model mapping "Result" to a list of QrPrice entries; the list is null until set or
 * deserialized.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QrPriceResult extends BaseModel {

    @SerializedName("Result")
    @Expose
    private List<QrPrice> result = null;

    public List<QrPrice> getResult() {
        return result;
    }

    public void setResult(List<QrPrice> result) {
        this.result = result;
    }
}
