/*
 * Request body for starting a top-up order for a mifareId. The constructor takes the user, amount,
 * commission, session and merchant values and fixes the remaining two fields. Setters allow
 * changes before the object is serialized. amount and comission are primitive doubles, so they can
 * never be null and always appear in the JSON.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StartTopUpOrderRequest {

    @Expose
    @SerializedName("userId")
    private String userId;
    @Expose
    @SerializedName("mifareId")
    private String mifareId;
    /**
     * Gson writes this double with a decimal point; for example, an amount of 10 goes out as 10.0.
     */
    @Expose
    @SerializedName("amount")
    private double amount;
    @Expose
    @SerializedName("comission")
    private double comission;
    @Expose
    @SerializedName("sessionId")
    private Integer sessionId;
    @Expose
    @SerializedName("clientType")
    private Integer clientType;
    @Expose
    @SerializedName("maskedCardNumber")
    private String maskedCardNumber;
    @Expose
    @SerializedName("mpMacroMerchantId")
    private String mpMacroMerchantId;

    public StartTopUpOrderRequest(String userId, String mifareId, double amount, double commission, Integer sessionId, String mpMacroMerchantId) {
        this.userId = userId;
        this.mifareId = mifareId;
        this.amount = amount;
        this.comission = commission;
        this.sessionId = sessionId;
        // After construction clientType is always 2 and maskedCardNumber is always empty; only
        // setClientType and setMaskedCardNumber change them.
        this.clientType = 2;
        this.maskedCardNumber = "";
        this.mpMacroMerchantId = mpMacroMerchantId;
    }

    public double getAmount() {
        return amount;
    }

    public Integer getClientType() {
        return clientType;
    }

    public double getComission() {
        return comission;
    }

    public String getMaskedCardNumber() {
        return maskedCardNumber;
    }

    public String getMifareId() {
        return mifareId;
    }

    public String getMpMacroMerchantId() {
        return mpMacroMerchantId;
    }

    public Integer getSessionId() {
        return sessionId;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Overloaded with setAmount(double). A plain int literal, as in setAmount(5), picks the double
     * version by widening, while an Integer object picks this one, where unboxing null throws
     * NullPointerException.
     */
    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setClientType(Integer clientType) {
        this.clientType = clientType;
    }

    /**
     * Same overload pattern as setAmount: an Integer object lands here, and a null one throws
     * NullPointerException on unboxing.
     */
    public void setComission(Integer comission) {
        this.comission = comission;
    }

    public void setMaskedCardNumber(String maskedCardNumber) {
        this.maskedCardNumber = maskedCardNumber;
    }

    public void setMifareId(String mifareId) {
        this.mifareId = mifareId;
    }

    public void setMpMacroMerchantId(String mpMacroMerchantId) {
        this.mpMacroMerchantId = mpMacroMerchantId;
    }

    public void setSessionId(Integer sessionId) {
        this.sessionId = sessionId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setComission(double comission) {
        this.comission = comission;
    }
}
