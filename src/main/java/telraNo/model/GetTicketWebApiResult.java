package telraNo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import webapi.pojo.BaseModel;

/**
 * Envelope around TelraNoApiResult. A null result means the "Result" key was missing.
 */
public class GetTicketWebApiResult extends BaseModel{
    @SerializedName("Result")
    @Expose
    private TelraNoApiResult result;

    public TelraNoApiResult getResult() {
        return result;
    }

    public void setResult(TelraNoApiResult result) {
        this.result = result;
    }
}
