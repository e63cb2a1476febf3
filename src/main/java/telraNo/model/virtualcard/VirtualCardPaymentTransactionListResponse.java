/*
 * Receives the reply to a batch of payment transactions. Gson reads the Result object, and inside
 * it the DisableTokenResponse array, into a list of VirtualCardPaymentTransactionResult, each
 * holding a ticket id and a definition text.
 */
package telraNo.model.virtualcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import webapi.pojo.BaseModel;

public class VirtualCardPaymentTransactionListResponse extends BaseModel {

    @SerializedName("Result")
    @Expose
    private VirtualCardPaymentTransactionListResponse.VirtualCardPaymentTransactionListResult result;

    public VirtualCardPaymentTransactionListResponse.VirtualCardPaymentTransactionListResult getResult() {
        return result;
    }

    public void setResult(VirtualCardPaymentTransactionListResponse.VirtualCardPaymentTransactionListResult result) {
        this.result = result;
    }

    public class VirtualCardPaymentTransactionListResult {

        /**
         * Left null when the key is absent, so a missing list and an empty one are told apart only
         * by checking for null.
         */
        @SerializedName("DisableTokenResponse")
        @Expose
        private java.util.List<telraNo.model.virtualcard.VirtualCardPaymentTransactionResult> disableTokenResponse = null;

        public java.util.List<telraNo.model.virtualcard.VirtualCardPaymentTransactionResult> getDisableTokenResponse() {
            return disableTokenResponse;
        }

        public void setDisableTokenResponse(java.util.List<telraNo.model.virtualcard.VirtualCardPaymentTransactionResult> disableTokenResponse) {
            this.disableTokenResponse = disableTokenResponse;
        }

    }
}
