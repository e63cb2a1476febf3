/*
 * A Gson data object that pairs an order number with a payment outcome. The outcome is a success
 * flag, the bank's provision, authorization and result values, a session id and a masked card
 * number. Gson reads and writes each field under the camelCase key in its @SerializedName, so
 * renaming a Java field leaves the JSON key unchanged. The object is normally built whole through
 * the constructor, and the setters allow edits before serialization.
 */
package telraNo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommitTelraNoRequest {

    @SerializedName("orderNumber")
    @Expose
    private String orderNumber;
    /**
     * The flag is a boxed Boolean, so it may be null as well as true or false; by default Gson
     * omits null fields from its output unless serializeNulls is set.
     */
    @SerializedName("paymentResult")
    @Expose
    private Boolean paymentResult;
    @SerializedName("provisionId")
    @Expose
    private String provisionId;
    @SerializedName("authCode")
    @Expose
    private String authCode;
    @SerializedName("bankResultID")
    @Expose
    private String bankResultID;
    @SerializedName("bankResult")
    @Expose
    private String bankResult;
    /**
     * sessionId is an Integer while the other identifiers here are Strings, so it is written as a
     * JSON number, for example 42 rather than "42".
     */
    @SerializedName("sessionId")
    @Expose
    private Integer sessionId;
    @SerializedName("maskedCardNumber")
    @Expose
    private String maskedCardNumber;

    /**
     * Takes all eight values in field order and checks none of them, so any argument may be null.
     * Several adjacent Strings can be swapped without a compile error.
     */
    public CommitTelraNoRequest(String orderNumber, Boolean paymentResult, String provisionId, String authCode, String bankResultID, String bankResult, Integer sessionId, String maskedCardNumber) {
        super();
        this.orderNumber = orderNumber;
        this.paymentResult = paymentResult;
        this.provisionId = provisionId;
        this.authCode = authCode;
        this.bankResultID = bankResultID;
        this.bankResult = bankResult;
        this.sessionId = sessionId;
        this.maskedCardNumber = maskedCardNumber;
    }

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
