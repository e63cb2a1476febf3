/*
 * Receives the transaction history reply: Gson reads the Result object into a top-level
 * VirtualCardTransactionsResult, which is null when that key is absent.
 */
package telraNo.model.virtualcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import webapi.pojo.BaseModel;

public class VirtualCardTransactionsResponse extends BaseModel {

    @SerializedName("Result")
    @Expose
    private VirtualCardTransactionsResult result;

    public VirtualCardTransactionsResult getResult() {
        return result;
    }

    public void setResult(VirtualCardTransactionsResult result) {
        this.result = result;
    }
}
