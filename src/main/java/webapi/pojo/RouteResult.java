/*
 * Reads the "Result" array into RouteModel entries. Both this class and RouteModel are
 * Serializable, so the list can be written along with it when the list implementation is
 * Serializable too.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RouteResult extends BaseModel implements Serializable {

    @SerializedName("Result")
    @Expose
    private List<RouteModel> result;

    public List<RouteModel> getResult() {
        return result;
    }

    public void setResult(List<RouteModel> result) {
        this.result = result;
    }

}
