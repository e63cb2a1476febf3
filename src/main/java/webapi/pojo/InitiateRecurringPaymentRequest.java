/*
 * Request body for starting a recurring payment, with eleven fields, each written to JSON under
 * the key in its @SerializedName. The ten-argument constructor fills every field except clientType
 * from its arguments and sets clientType to 2 itself. The no-arg constructor leaves all fields
 * null for setters to fill. Numeric fields are boxed, so any left unset stay null rather than 0,
 * and Gson by default leaves null fields out of its output unless serializeNulls is enabled.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InitiateRecurringPaymentRequest {

    @SerializedName("userId")
    @Expose
    private Integer userId;

    @SerializedName("mifareId")
    @Expose
    private String mifareId;

    @SerializedName("msisdn")
    @Expose
    private String msisdn;

    @SerializedName("cardAliasName")
    @Expose
    private String cardAliasName;

    @SerializedName("maskedCardNumber")
    @Expose
    private String maskedCardNumber;

    @SerializedName("token")
    @Expose
    private String token;

    /**
     * amount and lowLimit are whole-number Integers; no scaling or rounding happens in this class.
     */
    @SerializedName("amount")
    @Expose
    private Integer amount;

    /**
     * endDate is carried as a raw string; nothing here checks or parses its format.
     */
    @SerializedName("endDate")
    @Expose
    private String endDate;

    @SerializedName("referenceNo")
    @Expose
    private String referenceNo;

    @SerializedName("lowLimit")
    @Expose
    private Integer lowLimit;

    @SerializedName("clientType")
    @Expose
    private Integer clientType;

    /**
     * Callers cannot pick clientType through this constructor; to send a different value, call
     * setClientType after construction.
     */
    public InitiateRecurringPaymentRequest(Integer userId, String mifareId, String msisdn, String cardAliasName, String maskedCardNumber, String token, Integer amount, String endDate, String referenceNo, Integer lowLimit) {
        this.userId = userId;
        this.mifareId = mifareId;
        this.msisdn = msisdn;
        this.cardAliasName = cardAliasName;
        this.maskedCardNumber = maskedCardNumber;
        this.token = token;
        this.amount = amount;
        this.endDate = endDate;
        this.referenceNo = referenceNo;
        this.lowLimit = lowLimit;
        this.clientType = this.clientType = 2;
    }

    public Integer getAmount() {
        return amount;
    }

    public String getCardAliasName() {
        return cardAliasName;
    }

    public Integer getClientType() {
        return clientType;
    }

    public String getEndDate() {
        return endDate;
    }

    public Integer getLowLimit() {
        return lowLimit;
    }

    public String getMaskedCardNumber() {
        return maskedCardNumber;
    }

    public String getMifareId() {
        return mifareId;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getReferenceNo() {
        return referenceNo;
    }

    public String getToken() {
        return token;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setCardAliasName(String cardAliasName) {
        this.cardAliasName = cardAliasName;
    }

    public void setClientType(Integer clientType) {
        this.clientType = clientType;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setLowLimit(Integer lowLimit) {
        this.lowLimit = lowLimit;
    }

    public void setMaskedCardNumber(String maskedCardNumber) {
        this.maskedCardNumber = maskedCardNumber;
    }

    public void setMifareId(String mifareId) {
        this.mifareId = mifareId;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setReferenceNo(String referenceNo) {
        this.referenceNo = referenceNo;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    /**
     * Leaves every field null, clientType included; unlike the other constructor it applies no
     * default.
     */
    public InitiateRecurringPaymentRequest() {
    }
}
