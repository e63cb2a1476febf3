/*
 * Receives the reply to a single payment transaction: Gson maps the Result object onto one
 * VirtualCardPaymentTransactionResult, which stays null when that key is absent.
 */
package telraNo.model.virtualcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import webapi.pojo.BaseModel;

public class VirtualCardPaymentTransactionResponse extends BaseModel {

    @SerializedName("Result")
    @Expose
    private telraNo.model.virtualcard.VirtualCardPaymentTransactionResult result;

    public telraNo.model.virtualcard.VirtualCardPaymentTransactionResult getResult() {
        return result;
    }

    public void setResult(telraNo.model.virtualcard.VirtualCardPaymentTransactionResult result) {
        this.result = result;
    }

}
