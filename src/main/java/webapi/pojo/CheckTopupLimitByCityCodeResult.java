/*
 * Wraps a list of CheckTopupLimitByCityCodeModel under the key Result next to the BaseModel part;
 * the list is null when the key is absent and getResult returns the stored list itself, so callers
 * must null-check before reading an element.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckTopupLimitByCityCodeResult extends BaseModel {

    @SerializedName("Result")
    @Expose
    private List<CheckTopupLimitByCityCodeModel> checkTopupLimitByCityCodeModelList = null;

    public List<CheckTopupLimitByCityCodeModel> getResult() {
        return checkTopupLimitByCityCodeModelList;
    }

    public void setResult(List<CheckTopupLimitByCityCodeModel> checkTopupLimitByCityCodeModelList) {
        this.checkTopupLimitByCityCodeModelList = checkTopupLimitByCityCodeModelList;
    }

}
