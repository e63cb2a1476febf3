/*
 * Holds a user's transaction history as read from JSON: the user id, a MifareId string and two
 * separate lists, one of LoadTransaction and one of PaymentTransaction, each under its own key.
 * Load and payment entries are never merged here, so a caller that wants a single list must
 * combine them.
 */
package telraNo.model.virtualcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VirtualCardTransactionsResult {

    @SerializedName("UserId")
    @Expose
    private int userId;
    @SerializedName("MifareId")
    @Expose
    private String mifareId;
    /**
     * Each list is null when its key is missing, so check both before iterating.
     */
    @SerializedName("LoadTransactions")
    @Expose
    private java.util.List<LoadTransaction> loadTransactions = null;

    @SerializedName("PaymentTransactions")
    @Expose
    private java.util.List<PaymentTransaction> paymentTransactions = null;

    public java.util.List<LoadTransaction> getLoadTransactions() {
        return loadTransactions;
    }

    public String getMifareId() {
        return mifareId;
    }

    public java.util.List<PaymentTransaction> getPaymentTransactions() {
        return paymentTransactions;
    }

    public int getUserId() {
        return userId;
    }

    public void setLoadTransactions(java.util.List<LoadTransaction> loadTransactions) {
        this.loadTransactions = loadTransactions;
    }

    public void setMifareId(String mifareId) {
        this.mifareId = mifareId;
    }

    public void setPaymentTransactions(java.util.List<PaymentTransaction> paymentTransactions) {
        this.paymentTransactions = paymentTransactions;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

}
