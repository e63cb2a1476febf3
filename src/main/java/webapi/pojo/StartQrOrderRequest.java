/*
 * Request body for starting a QR order. The eight-argument constructor fills every field, and each
 * value goes out under the JSON key in its @SerializedName. Amount, commission and the ids are
 * boxed Integers, so a caller may pass null, and Gson's default settings then leave that key out
 * of the JSON instead of writing null.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StartQrOrderRequest {

    /**
     * userId is a String here, while the ids below are numbers.
     */
    @Expose
    @SerializedName("userId")
    private String userId;
    @Expose
    @SerializedName("amount")
    private Integer amount;
    /**
     * The JSON key is "comission". The constructor parameter is spelled commission, but its value
     * lands in this field and goes out under this key.
     */
    @Expose
    @SerializedName("comission")
    private Integer comission;
    @Expose
    @SerializedName("sessionId")
    private Integer sessionId;
    @Expose
    @SerializedName("clientType")
    private Integer clientType;
    @Expose
    @SerializedName("maskedCardNumber")
    private String maskedCardNumber;
    /**
     * The ticket type and region ids have no counterpart in StartTopUpOrderRequest, which carries
     * mifareId and mpMacroMerchantId instead.
     */
    @Expose
    @SerializedName("ticketTypeId")
    private Integer ticketTypeId;
    @Expose
    @SerializedName("ticketRegionId")
    private Integer ticketRegionId;

    /**
     * Arguments are positional and several share the type Integer, so swapping, say, amount and
     * commission still compiles; check the order at each call. Unlike StartTopUpOrderRequest,
     * clientType and maskedCardNumber come from the caller rather than being fixed.
     */
    public StartQrOrderRequest(String userId, Integer amount, Integer commission, Integer sessionId, Integer clientType, String maskedCardNumber, Integer ticketTypeId, Integer ticketRegionId) {
        this.userId = userId;
        this.amount = amount;
        this.comission = commission;
        this.sessionId = sessionId;
        this.clientType = clientType;
        this.maskedCardNumber = maskedCardNumber;
        this.ticketTypeId = ticketTypeId;
        this.ticketRegionId = ticketRegionId;
    }

    public Integer getAmount() {
        return amount;
    }

    public Integer getClientType() {
        return clientType;
    }

    public Integer getComission() {
        return comission;
    }

    public String getMaskedCardNumber() {
        return maskedCardNumber;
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

    public String getUserId() {
        return userId;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setClientType(Integer clientType) {
        this.clientType = clientType;
    }

    public void setComission(Integer comission) {
        this.comission = comission;
    }

    public void setMaskedCardNumber(String maskedCardNumber) {
        this.maskedCardNumber = maskedCardNumber;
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

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
