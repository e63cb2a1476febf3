/*
 * Reads the response's "Result" key as an Integer code, which is null when the key is absent. The
 * other envelope members come from BaseModel.
 */
package telraNo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import webapi.pojo.BaseModel;

public class DisableTicketResult extends BaseModel {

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
