/*
 * A Gson data object for one ticket entry, holding an id, a ticket string, an epoch time, a tariff
 * id and name, a validity end date string, a price and a user hash. It has no constructor and is
 * filled by Gson from the keys in each @SerializedName. All fields except price are boxed and are
 * null when their key is absent.
 */
package telraNo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TelraNoResult {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("ticket")
    @Expose
    private String ticket;
    /**
     * A Long, so epoch values beyond the int range fit; the unit of the value is not fixed by this
     * class.
     */
    @SerializedName("epochTime")
    @Expose
    private Long epochTime;
    @SerializedName("tariffId")
    @Expose
    private Integer tariffId;
    @SerializedName("validityEndDate")
    @Expose
    private String validityEndDate;
    @SerializedName("tariffName")
    @Expose
    private String tariffName;
    /**
     * Unlike the boxed fields, price is a primitive double, so it stays 0.0 when the key is
     * missing or null. A free ticket and an absent price then look the same.
     */
    @SerializedName("price")
    @Expose
    private double price;
    @SerializedName("userHash")
    @Expose
    private String userHash;

    public Long getEpochTime() {
        return epochTime;
    }

    public Integer getId() {
        return id;
    }

    public double getPrice() {
        return price;
    }

    public Integer getTariffId() {
        return tariffId;
    }

    public String getTariffName() {
        return tariffName;
    }

    public String getTicket() {
        return ticket;
    }

    public String getUserHash() {
        return userHash;
    }

    public String getValidityEndDate() {
        return validityEndDate;
    }

    public void setEpochTime(Long epochTime) {
        this.epochTime = epochTime;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setTariffId(Integer tariffId) {
        this.tariffId = tariffId;
    }

    public void setTariffName(String tariffName) {
        this.tariffName = tariffName;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setUserHash(String userHash) {
        this.userHash = userHash;
    }

    public void setValidityEndDate(String validityEndDate) {
        this.validityEndDate = validityEndDate;
    }

}
