/*
 * Response wrapper that maps the "Result" key to a single KartIslemModel, alongside the fields
 * BaseModel declares.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import zenritro.KartIslemModel;

public class KartIslemModelResponse extends BaseModel {

    @SerializedName("Result")
    @Expose
    private KartIslemModel result;

    public KartIslemModel getResult() {
        return result;
    }

    public void setResult(KartIslemModel result) {
        this.result = result;
    }

}
