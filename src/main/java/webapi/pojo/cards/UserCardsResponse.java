/*
 * Models the reply listing a user's cards: the "Result" array becomes Result items holding alias,
 * card type, balances, eligibility, dates and card identifiers. Unlike the other replies, the item
 * keys here are lower camel case, so the annotation strings must stay exactly as written. Both the
 * response and its items implement Serializable, so a card list can be passed where that interface
 * is required.
 */
package webapi.pojo.cards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import webapi.pojo.BaseModel;

/**
 * The list is null until Gson assigns it, and it stays null when "Result" is missing.
 */
public class UserCardsResponse extends BaseModel implements Serializable {

    @SerializedName("Result")
    @Expose
    private List<Result> result = null;

    public List<Result> getResult() {
        return result;
    }

    public void setResult(List<Result> result) {
        this.result = result;
    }

    /**
     * A non-static inner class, so each item holds a reference to its enclosing response; an item
     * built in code needs an existing UserCardsResponse instance.
     */
    public class Result implements Serializable {

        @SerializedName("alias")
        @Expose
        private String alias;
        @SerializedName("cardType")
        @Expose
        private String cardType;
        /**
         * Primitive double: a missing "currentAmount" reads as 0.0. waitingAmount below is a boxed
         * Integer and reads as null instead, so the two amounts need different checks.
         */
        @SerializedName("currentAmount")
        @Expose
        private double currentAmount;
        /**
         * Boxed Boolean with three states: true, false, or null when the key is absent. Using it
         * directly in a condition throws NullPointerException when it is null.
         */
        @SerializedName("eligibility")
        @Expose
        private Boolean eligibility;
        /**
         * Like the other date fields here, kept as the raw string the server sent, with no
         * parsing.
         */
        @SerializedName("expireDate")
        @Expose
        private String expireDate;
        /**
         * Integer code stored separately from the kartTuruAdi string; both are taken as sent, and
         * nothing here keeps them consistent.
         */
        @SerializedName("kartTuru")
        @Expose
        private Integer kartTuru;
        @SerializedName("kartTuruAdi")
        @Expose
        private String kartTuruAdi;
        /**
         * The card's MifareId, which UserCardAliasRequest sends to look up an alias.
         */
        @SerializedName("mifareId")
        @Expose
        private String mifareId;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("registrationDate")
        @Expose
        private String registrationDate;
        /**
         * Boxed Integer, so whole units only; null when the key is absent.
         */
        @SerializedName("waitingAmount")
        @Expose
        private Integer waitingAmount;
        /**
         * Paired by name with waitingAmount, but each field is filled independently, so either one
         * can be null on its own.
         */
        @SerializedName("waitingAmountDate")
        @Expose
        private String waitingAmountDate;

        public String getAlias() {
            return alias;
        }

        public String getCardType() {
            return cardType;
        }

        public double getCurrentAmount() {
            return currentAmount;
        }

        public Boolean getEligibility() {
            return eligibility;
        }

        public String getExpireDate() {
            return expireDate;
        }

        public Integer getKartTuru() {
            return kartTuru;
        }

        public String getKartTuruAdi() {
            return kartTuruAdi;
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

        public Integer getWaitingAmount() {
            return waitingAmount;
        }

        public String getWaitingAmountDate() {
            return waitingAmountDate;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        /**
         * Unlike setAmount in UserCardTransactionsResponse, this takes a double, so fractional
         * balances are kept.
         */
        public void setCurrentAmount(double currentAmount) {
            this.currentAmount = currentAmount;
        }

        public void setEligibility(Boolean eligibility) {
            this.eligibility = eligibility;
        }

        public void setExpireDate(String expireDate) {
            this.expireDate = expireDate;
        }

        public void setKartTuru(Integer kartTuru) {
            this.kartTuru = kartTuru;
        }

        public void setKartTuruAdi(String kartTuruAdi) {
            this.kartTuruAdi = kartTuruAdi;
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

        /**
         * Accepts null, which getWaitingAmount then returns unchanged.
         */
        public void setWaitingAmount(Integer waitingAmount) {
            this.waitingAmount = waitingAmount;
        }

        public void setWaitingAmountDate(String waitingAmountDate) {
            this.waitingAmountDate = waitingAmountDate;
        }
    }


}
