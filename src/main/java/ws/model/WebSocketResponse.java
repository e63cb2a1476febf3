/*
 * Incoming JSON reply that Gson parses into a Header plus a Content of result, card, trip and fare
 * values. Callers read getContent() and then its getters. Gson fills the private fields by
 * reflection, so every key is read whether or not a setter exists, and eight fields, from
 * deviceType to discountRate, have no setter at all. Keys absent from the reply leave ints and
 * doubles at 0 and Strings at null, so a missing ResultType reads as 0.
 */
package ws.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WebSocketResponse implements Serializable {

    @SerializedName("Header")
    @Expose
    private Header header;

    @SerializedName("Content")
    @Expose
    private Content content;

    public Content getContent() {
        return content;
    }

    public Header getHeader() {
        return header;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    /**
     * As an inner class, a Java-serialized Content also carries its enclosing WebSocketResponse,
     * which is why both are Serializable.
     */
    public class Content implements Serializable {

        @SerializedName("VTokenId")
        @Expose
        private int virtualTokenId;

        @SerializedName("MifareId")
        @Expose
        private String mifareId;

        /**
         * Declared int, so a reply such as "Amount": 12.5 makes Gson fail the whole parse with a
         * JsonSyntaxException instead of truncating.
         */
        @SerializedName("Amount")
        @Expose
        private int amount;

        @SerializedName("CardBalance")
        @Expose
        private int cardBalance;

        @SerializedName("CardCounter")
        @Expose
        private int cardCounter;

        @SerializedName("CardType")
        @Expose
        private int cardType;

        @SerializedName("MAC")
        @Expose
        private String mac;

        /**
         * Stays 0 and the message stays null when the reply lacks these keys, so callers cannot
         * tell an absent result from a literal 0.
         */
        @SerializedName("ResultType")
        @Expose
        private int resultType;

        @SerializedName("ResultMessage")
        @Expose
        private String resultMessage;

        @SerializedName("TransferFlag")
        @Expose
        private int transferFlag;

        @SerializedName("TripCount")
        @Expose
        private int tripCount;

        @SerializedName("TransferCount")
        @Expose
        private int transferCount;

        @SerializedName("DeviceType")
        @Expose
        private int deviceType;

        /**
         * Gson key matching is case-sensitive, and these three keys are spelled DuForcedStdFare,
         * Tourniquetdevice and Refundmode, unlike the request's DUForcedStdFare, TourniquetDevice
         * and RefundMode; a reply using the request's casing leaves these fields at 0.
         */
        @SerializedName("DuForcedStdFare")
        @Expose
        private int duForcedStdFare;

        @SerializedName("Tourniquetdevice")
        @Expose
        private int tourniquetDevice;

        @SerializedName("Refundmode")
        @Expose
        private int refundMode;

        @SerializedName("IsCico")
        @Expose
        private int isCico;

        /**
         * Unlike the integer Amount, the two prices accept fractional JSON numbers, for example
         * 3.75.
         */
        @SerializedName("FixedPrice")
        @Expose
        private double fixedPrice;

        @SerializedName("AdditionalPrice")
        @Expose
        private double additionalPrice;

        @SerializedName("DiscountRate")
        @Expose
        private int discountRate;

        public double getAdditionalPrice() {
            return additionalPrice;
        }

        public int getAmount() {
            return amount;
        }

        public int getCardBalance() {
            return cardBalance;
        }

        public int getCardCounter() {
            return cardCounter;
        }

        public int getCardType() {
            return cardType;
        }

        public int getDeviceType() {
            return deviceType;
        }

        public int getDiscountRate() {
            return discountRate;
        }

        public int getDuForcedStdFare() {
            return duForcedStdFare;
        }

        public double getFixedPrice() {
            return fixedPrice;
        }

        public int getIsCico() {
            return isCico;
        }

        public String getMac() {
            return mac;
        }

        public String getMifareId() {
            return mifareId;
        }

        public int getRefundmode() {
            return refundMode;
        }

        public String getResultMessage() {
            return resultMessage;
        }

        public int getResultType() {
            return resultType;
        }

        public int getTourniquetdevice() {
            return tourniquetDevice;
        }

        public int getTransferCount() {
            return transferCount;
        }

        public int getTransferFlag() {
            return transferFlag;
        }

        public int getTripCount() {
            return tripCount;
        }

        /**
         * Returns the same field as getvTokenId below, so either spelling gives the same value.
         */
        public int getVTokenId() {
            return virtualTokenId;
        }

        public int getvTokenId() {
            return virtualTokenId;
        }

        /**
         * The setters change only the in-memory object; a later Gson serialization writes the
         * changed values under the same keys.
         */
        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setCardBalance(int cardBalance) {
            this.cardBalance = cardBalance;
        }

        public void setCardCounter(int cardCounter) {
            this.cardCounter = cardCounter;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public void setMifareId(String mifareId) {
            this.mifareId = mifareId;
        }

        public void setResultMessage(String resultMessage) {
            this.resultMessage = resultMessage;
        }

        public void setResultType(int resultType) {
            this.resultType = resultType;
        }

        public void setTransferCount(int transferCount) {
            this.transferCount = transferCount;
        }

        public void setTransferFlag(int transferFlag) {
            this.transferFlag = transferFlag;
        }

        public void setTripCount(int tripCount) {
            this.tripCount = tripCount;
        }

        public void setVTokenId(int virtualTokenId) {
            this.virtualTokenId = virtualTokenId;
        }
    }
}
