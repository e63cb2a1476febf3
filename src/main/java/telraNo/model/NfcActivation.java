/*
 * A Gson data object holding a user id, an activation flag, an active ticket count, a maximum
 * sales count and an activation fee, each under the camelCase key of its @SerializedName. It has
 * no constructor, so instances come from Gson or the setters. Every field is boxed and stays null
 * when its key is missing from the JSON.
 */
package telraNo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NfcActivation {

    @SerializedName("userId")
    @Expose
    private Integer userId;
    @SerializedName("isActivation")
    @Expose
    private Boolean isActivation;
    @SerializedName("activeTicketCount")
    @Expose
    private Integer activeTicketCount;
    @SerializedName("maxSalesCount")
    @Expose
    private Integer maxSalesCount;
    /**
     * The fee arrives as a JSON number in a Double, so it is null rather than 0.0 when the key is
     * absent.
     */
    @SerializedName("nfcActivationFee")
    @Expose
    private Double nfcActivationFee;

    public Integer getActiveTicketCount() {
        return activeTicketCount;
    }

    public Boolean getIsActivation() {
        return isActivation;
    }

    public Integer getMaxSalesCount() {
        return maxSalesCount;
    }

    public Double getNfcActivationFee() {
        return nfcActivationFee;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setActiveTicketCount(Integer activeTicketCount) {
        this.activeTicketCount = activeTicketCount;
    }

    public void setIsActivation(Boolean isActivation) {
        this.isActivation = isActivation;
    }

    public void setMaxSalesCount(Integer maxSalesCount) {
        this.maxSalesCount = maxSalesCount;
    }

    public void setNfcActivationFee(Double nfcActivationFee) {
        this.nfcActivationFee = nfcActivationFee;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

}
