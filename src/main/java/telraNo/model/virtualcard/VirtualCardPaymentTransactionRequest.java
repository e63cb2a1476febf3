/*
 * Carries one payment transaction as a JSON object, with each field written under the upper- or
 * mixed-case key named in its annotation. All values are final and set once in the constructor,
 * which takes every field except the source; that one is copied from the static defaultSource. The
 * constructor also rewrites one device-type value before storing it. Only getters follow, so a
 * request cannot change after it is built, and a different value needs a new object.
 */
package telraNo.model.virtualcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VirtualCardPaymentTransactionRequest {
    @SerializedName("Id")
    @Expose
    private final int tokenId;

    @SerializedName("DisableSource")
    @Expose
    private final String disableSource;

    @SerializedName("DisableDateTime")
    @Expose
    private final String disableDateTime;

    @SerializedName("Amount")
    @Expose
    private final double amount;

    @SerializedName("CardBalance")
    @Expose
    private final double cardBalance;

    @SerializedName("TripCount")
    @Expose
    private final int tripCount;

    @SerializedName("SeqNumber")
    @Expose
    private final int seqNumber;

    @SerializedName("BusLineId")
    @Expose
    private final int busLineId;

    @SerializedName("StationId")
    @Expose
    private final int stationId;

    @SerializedName("TransferCount")
    @Expose
    private final int transferCount;

    @SerializedName("CardCounter")
    @Expose
    private final int cardCounter;

    @SerializedName("PaymentCounter")
    @Expose
    private final int paymentCounter;

    @SerializedName("LoadCounter")
    @Expose
    private final int loadCounter;

    @SerializedName("ValNo")
    @Expose
    private final int valNo;

    @SerializedName("TransferFlag")
    @Expose
    private final int transferFlag;

    /**
     * Stored in a field spelled ICICO but written under the key ISCICO and read back through
     * getISCICO(). Renaming the field does not change the JSON, because the annotation fixes the
     * key.
     */
    @SerializedName("ISCICO")
    @Expose
    private final int ICICO;

    @SerializedName("DEVICETYPE")
    @Expose
    private final int DEVICETYPE;

    @SerializedName("DUFORCEDSTDFARE")
    @Expose
    private final int DUFORCEDSTDFARE;

    @SerializedName("TOURNIQUETDEVICE")
    @Expose
    private final int TOURNIQUETDEVICE;

    @SerializedName("REFUNDMODE")
    @Expose
    private final int REFUNDMODE;

    /**
     * The two prices are doubles while DISCOUNTRATE below is an int, so a rate is always sent as a
     * whole number.
     */
    @SerializedName("FIXEDPRICE")
    @Expose
    private final double FIXEDPRICE;

    @SerializedName("ADDITIONALPRICE")
    @Expose
    private final double ADDITIONALPRICE;

    @SerializedName("DISCOUNTRATE")
    @Expose
    private final int DISCOUNTRATE;

    /**
     * Static and not final, so all requests share it. Each constructor call copies its current
     * value into disableSource, and changing it later affects only objects built afterwards. Being
     * static, it is skipped by Gson and never serialized itself.
     */
    private static String defaultSource = "MOBILE";

    /**
     * Parameters arrive in the same order as the fields, minus disableSource. Many are adjacent
     * ints, so swapping two of them at a call site compiles without error and sends the wrong
     * values.
     */
    public VirtualCardPaymentTransactionRequest(
            int tokenId
            , String disableDateTime
            , double amount
            , double cardBalance
            , int tripCount
            , int seqNumber
            , int busLineId
            , int stationId
            , int transferCount
            , int cardCounter
            , int paymentCounter
            , int loadCounter
            , int valNo
            , int transferFlag
            , int ICICO
            , int DEVICETYPE
            , int DUFORCEDSTDFARE
            , int TOURNIQUETDEVICE
            , int REFUNDMODE
            , double FIXEDPRICE
            , double ADDITIONALPRICE
            , int DISCOUNTRATE
    ) {
        // 02 is an octal literal equal to 2, so an input of 1 is stored as 2, while 0, 3 or any
        // other value passes through unchanged. The check runs before the field is assigned, so
        // getDEVICETYPE() never returns 1.
        if (DEVICETYPE == 1) DEVICETYPE = 02; // device type 1 is sent as 2

        this.tokenId = tokenId;
        this.disableSource = defaultSource;
        this.disableDateTime = disableDateTime;
        this.amount = amount;
        this.cardBalance = cardBalance;
        this.tripCount = tripCount;
        this.seqNumber = seqNumber;
        this.busLineId = busLineId;
        this.stationId = stationId;
        this.transferCount = transferCount;
        this.cardCounter = cardCounter;
        this.paymentCounter = paymentCounter;
        this.loadCounter = loadCounter;
        this.valNo = valNo;
        this.transferFlag = transferFlag;
        this.ICICO = ICICO;
        this.DEVICETYPE = DEVICETYPE;
        this.DUFORCEDSTDFARE = DUFORCEDSTDFARE;
        this.TOURNIQUETDEVICE = TOURNIQUETDEVICE;
        this.REFUNDMODE = REFUNDMODE;
        this.FIXEDPRICE = FIXEDPRICE;
        this.ADDITIONALPRICE = ADDITIONALPRICE;
        this.DISCOUNTRATE = DISCOUNTRATE;
    }


    public double getADDITIONALPRICE() {
        return ADDITIONALPRICE;
    }

    public double getAmount() {
        return amount;
    }

    public int getBusLineId() {
        return busLineId;
    }

    public double getCardBalance() {
        return cardBalance;
    }

    public int getCardCounter() {
        return cardCounter;
    }

    public int getDEVICETYPE() {
        return DEVICETYPE;
    }

    public int getDISCOUNTRATE() {
        return DISCOUNTRATE;
    }

    public int getDUFORCEDSTDFARE() {
        return DUFORCEDSTDFARE;
    }

    public String getDisableDateTime() {
        return disableDateTime;
    }

    public String getDisableSource() {
        return disableSource;
    }

    public double getFIXEDPRICE() {
        return FIXEDPRICE;
    }

    public int getISCICO() {
        return ICICO;
    }

    public int getLoadCounter() {
        return loadCounter;
    }

    public int getPaymentCounter() {
        return paymentCounter;
    }

    public int getREFUNDMODE() {
        return REFUNDMODE;
    }

    public int getSeqNumber() {
        return seqNumber;
    }

    public int getStationId() {
        return stationId;
    }

    public int getTOURNIQUETDEVICE() {
        return TOURNIQUETDEVICE;
    }

    public int getTokenId() {
        return tokenId;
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

    public int getValNo() {
        return valNo;
    }
}
