/*
 * An envelope whose "Result" key is read as an NfcTariffResult, which is null when that key is
 * missing. The other members are inherited from BaseModel.
 */
package telraNo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import webapi.pojo.BaseModel;

public class NfcTariffWebApiResult extends BaseModel {

    @SerializedName("Result")
    @Expose
    private NfcTariffResult result;

    public NfcTariffResult getResult() {
        return result;
    }

    public void setResult(NfcTariffResult result) {
        this.result = result;
    }

}
