/*
 * A Gson data object built whole through a twelve-argument constructor. It combines payment values
 * (amount, commission, session id, masked card number, merchant id), the tariff id and ticket
 * count, device identifiers and contact details. Each value is written under the camelCase key in
 * its @SerializedName, and every field is boxed, so a null argument is left out of Gson's default
 * output.
 */
package telraNo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StartTelraNoOrderRequest {

    @SerializedName("userId")
    @Expose
    private Integer userId;
    /**
     * amount and comission are separate Doubles; the class neither adds nor compares them, so any
     * total is left to the caller.
     */
    @SerializedName("amount")
    @Expose
    private Double amount;
    @SerializedName("comission")
    @Expose
    private Double comission;
    /**
     * sessionId and maskedCardNumber are written under the same key names that
     * CommitTelraNoRequest uses.
     */
    @SerializedName("sessionId")
    @Expose
    private Integer sessionId;
    @SerializedName("maskedCardNumber")
    @Expose
    private String maskedCardNumber;
    @SerializedName("tariffId")
    @Expose
    private Integer tariffId;
    @SerializedName("ticketCount")
    @Expose
    private Integer ticketCount;
    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("androidId")
    @Expose
    private String androidId;
    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Stored and written as a String, with no check of its form.
     */
    @SerializedName("mpMacroMerchantId")
    @Expose
    private String mpMacroMerchantId;

    /**
     * Arguments follow field order. Several neighbours share a type (two Doubles, then Integers,
     * then five trailing Strings), so a swap compiles silently. For example, passing phoneNumber
     * and email in reverse writes the email under "phoneNumber".
     */
    public StartTelraNoOrderRequest(Integer userId, Double amount, Double comission, Integer sessionId, String maskedCardNumber, Integer tariffId, Integer ticketCount, String uuid, String androidId, String phoneNumber, String email, String mpMacroMerchantId) {
        super();
        this.userId = userId;
        this.amount = amount;
        this.comission = comission;
        this.sessionId = sessionId;
        this.maskedCardNumber = maskedCardNumber;
        this.tariffId = tariffId;
        this.ticketCount = ticketCount;
        this.uuid = uuid;
        this.androidId = androidId;
        this.phoneNumber = phoneNumber;
        this.email = email;
        this.mpMacroMerchantId = mpMacroMerchantId;
    }

    public Double getAmount() {
        return amount;
    }

    public String getAndroidId() {
        return androidId;
    }

    public Double getComission() {
        return comission;
    }

    public String getEmail() {
        return email;
    }

    public String getMaskedCardNumber() {
        return maskedCardNumber;
    }

    public String getMpMacroMerchantId() {
        return mpMacroMerchantId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Integer getSessionId() {
        return sessionId;
    }

    public Integer getTariffId() {
        return tariffId;
    }

    public Integer getTicketCount() {
        return ticketCount;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setComission(Double comission) {
        this.comission = comission;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMaskedCardNumber(String maskedCardNumber) {
        this.maskedCardNumber = maskedCardNumber;
    }

    public void setMpMacroMerchantId(String mpMacroMerchantId) {
        this.mpMacroMerchantId = mpMacroMerchantId;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setSessionId(Integer sessionId) {
        this.sessionId = sessionId;
    }

    public void setTariffId(Integer tariffId) {
        this.tariffId = tariffId;
    }

    public void setTicketCount(Integer ticketCount) {
        this.ticketCount = ticketCount;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

}
