/*
 * Outgoing body that reports a payment outcome for an order together with the ticket and user it
 * applies to. Its eleven-argument constructor is the only one declared, so every instance starts
 * with all fields given, nulls allowed, and setters adjust single fields afterwards. Its first
 * eight fields match those of CommitTopUpRequest under the same JSON keys; only ticketTypeId,
 * ticketRegionId and userId are added.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommitQrOrderRequest {

    @SerializedName("orderNumber")
    @Expose
    private String orderNumber;

    /**
     * Boxed Boolean: with default Gson settings a null here is left out of the JSON instead of
     * being sent as false.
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

    @SerializedName("sessionId")
    @Expose
    private Integer sessionId;

    @SerializedName("maskedCardNumber")
    @Expose
    private String maskedCardNumber;

    @SerializedName("ticketTypeId")
    @Expose
    private Integer ticketTypeId;

    @SerializedName("ticketRegionId")
    @Expose
    private Integer ticketRegionId;

    @SerializedName("userId")
    @Expose
    private Integer userId;

    /**
     * Arguments are positional and many share a type, six Strings and four Integers in mixed
     * order, so swapping, say, authCode and provisionId still compiles; the order is orderNumber,
     * paymentResult, provisionId, authCode, bankResultID, bankResult, sessionId, maskedCardNumber,
     * ticketTypeId, ticketRegionId, userId.
     */
    public CommitQrOrderRequest(String orderNumber, Boolean paymentResult, String provisionId, String authCode, String bankResultID, String bankResult, Integer sessionId, String maskedCardNumber, Integer ticketTypeId, Integer ticketRegionId, Integer userId) {
        this.orderNumber = orderNumber;
        this.paymentResult = paymentResult;
        this.provisionId = provisionId;
        this.authCode = authCode;
        this.bankResultID = bankResultID;
        this.bankResult = bankResult;
        this.sessionId = sessionId;
        this.maskedCardNumber = maskedCardNumber;
        this.ticketTypeId = ticketTypeId;
        this.ticketRegionId = ticketRegionId;
        this.userId = userId;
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

    public Integer getTicketRegionId() {
        return ticketRegionId;
    }

    public Integer getTicketTypeId() {
        return ticketTypeId;
    }

    public Integer getUserId() {
        return userId;
    }

    /**
     * Setters assign without checks, so a value set here replaces the one the constructor stored.
     */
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

    public void setTicketRegionId(Integer ticketRegionId) {
        this.ticketRegionId = ticketRegionId;
    }

    public void setTicketTypeId(Integer ticketTypeId) {
        this.ticketTypeId = ticketTypeId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
