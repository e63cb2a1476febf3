/*
 * Wraps a list of VirtualCardPaymentTransactionRequest objects so Gson writes them as one JSON
 * array under the key DisableTokenRequest, letting several payment transactions go out in a single
 * body.
 */
package telraNo.model.virtualcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VirtualCardPaymentTransactionListRequest {

    @SerializedName("DisableTokenRequest")
    @Expose
    private java.util.List<telraNo.model.virtualcard.VirtualCardPaymentTransactionRequest> disableTokenRequest = null;

    /**
     * Stores the given list itself, not a copy, so later changes to that list show up when the
     * request is serialized.
     */
    public VirtualCardPaymentTransactionListRequest(java.util.List<telraNo.model.virtualcard.VirtualCardPaymentTransactionRequest> disableTokenRequest) {
        this.disableTokenRequest = disableTokenRequest;
    }

    public java.util.List<telraNo.model.virtualcard.VirtualCardPaymentTransactionRequest> getDisableTokenRequest() {
        return disableTokenRequest;
    }

    public void setDisableTokenRequest(java.util.List<telraNo.model.virtualcard.VirtualCardPaymentTransactionRequest> disableTokenRequest) {
        this.disableTokenRequest = disableTokenRequest;
    }

}
