/*
 * Gson-mapped record for one card. Each field binds to the JSON key of the same name, and the
 * transactions key nests a Transactions object. The class is Serializable, so a whole Card can be
 * passed or stored through Java serialization.
 */
package zenritro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization of a Card also serializes its transactions field, so it works only when the
 * referenced Transactions object is itself Serializable or the field is null.
 */
public class Card implements Serializable {
    @SerializedName("mifareId")
    @Expose
    private String mifareId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("cardType")
    @Expose
    private String cardType;
    /**
     * Boxed Double: a missing amount reaches callers as null, and unboxing it into a double throws
     * NullPointerException.
     */
    @SerializedName("currentAmount")
    @Expose
    private Double currentAmount;
    /**
     * Registration, expiry and waiting-amount dates stay as raw strings; no format is checked or
     * parsed here.
     */
    @SerializedName("registrationDate")
    @Expose
    private String registrationDate;
    @SerializedName("expireDate")
    @Expose
    private String expireDate;
    /**
     * Integer rather than Double, so Gson rejects a fractional value under this key with a parse
     * error, while currentAmount accepts one.
     */
    @SerializedName("waitingAmount")
    @Expose
    private Integer waitingAmount;
    @SerializedName("waitingAmountDate")
    @Expose
    private String waitingAmountDate;
    /**
     * Boxed Boolean with three states: true, false, or null when the response omits the key. An if
     * on it unboxes and throws on null.
     */
    @SerializedName("topUpEligibility")
    @Expose
    private Boolean topUpEligibility;
    @SerializedName("transactions")
    @Expose
    private Transactions transactions;

    public String getCardType() {
        return cardType;
    }

    public Double getCurrentAmount() {
        return currentAmount;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public String getMifareId() {
        return mifareId;
    }

    public String getName() {
        return name;
    }

    public String getRegistrationDate() {
        return registrationDate;
    }

    public Boolean getTopUpEligibility() {
        return topUpEligibility;
    }

    public Transactions getTransactions() {
        return transactions;
    }

    public Integer getWaitingAmount() {
        return waitingAmount;
    }

    public String getWaitingAmountDate() {
        return waitingAmountDate;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCurrentAmount(Double currentAmount) {
        this.currentAmount = currentAmount;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setMifareId(String mifareId) {
        this.mifareId = mifareId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRegistrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
    }

    public void setTopUpEligibility(Boolean topUpEligibility) {
        this.topUpEligibility = topUpEligibility;
    }

    public void setTransactions(Transactions transactions) {
        this.transactions = transactions;
    }

    public void setWaitingAmount(Integer waitingAmount) {
        this.waitingAmount = waitingAmount;
    }

    public void setWaitingAmountDate(String waitingAmountDate) {
        this.waitingAmountDate = waitingAmountDate;
    }
}
