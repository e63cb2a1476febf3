/*
 * Outgoing body with the same eight payment fields and JSON keys as the first eight of
 * CommitQrOrderRequest, without ticket or user data. It declares no constructor, so it gets the
 * default one and every field starts null until its setter is called; with default Gson settings
 * any field left null is omitted from the JSON.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommitTopUpRequest {

    @SerializedName("authCode")
    @Expose
    private String authCode;

    @SerializedName("bankResult")
    @Expose
    private String bankResult;

    @SerializedName("bankResultID")
    @Expose
    private String bankResultID;

    @SerializedName("maskedCardNumber")
    @Expose
    private String maskedCardNumber;

    @SerializedName("orderNumber")
    @Expose
    private String orderNumber;

    /**
     * Boxed Boolean: skipping setPaymentResult leaves it null, which is not the same as false on
     * the wire.
     */
    @SerializedName("paymentResult")
    @Expose
    private Boolean paymentResult;

    @SerializedName("provisionId")
    @Expose
    private String provisionId;

    /**
     * The only numeric field; a null left here is dropped from the JSON rather than sent as 0.
     */
    @SerializedName("sessionId")
    @Expose
    private Integer sessionId;

    public String getAuthCode() {
        return authCode;
    }

    public String getBankResult() {
        return bankResult;
    }

    public String getBankResultID() {
        return bankResultID;
    }

    public String getMaskedCardNumber() {
        return maskedCardNumber;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public Boolean getPaymentResult() {
        return paymentResult;
    }

    public String getProvisionId() {
        return provisionId;
    }

    public Integer getSessionId() {
        return sessionId;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setBankResult(String bankResult) {
        this.bankResult = bankResult;
    }

    public void setBankResultID(String bankResultID) {
        this.bankResultID = bankResultID;
    }

    public void setMaskedCardNumber(String maskedCardNumber) {
        this.maskedCardNumber = maskedCardNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setPaymentResult(Boolean paymentResult) {
        this.paymentResult = paymentResult;
    }

    public void setProvisionId(String provisionId) {
        this.provisionId = provisionId;
    }

    public void setSessionId(Integer sessionId) {
        this.sessionId = sessionId;
    }
}
