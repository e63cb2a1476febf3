/*
 * Response model mapping "Result" to a list of LogonModel and marked Serializable; the list starts
 * null, so getResult returns null until a list is set or deserialized.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import zenritro.LogonModel;

public class LogonResponse extends BaseModel implements Serializable {

    @SerializedName("Result")
    @Expose
    private List<LogonModel> result = null;

    public List<LogonModel> getResult() {
        return result;
    }

    public void setResult(List<LogonModel> result) {
        this.result = result;
    }

}
