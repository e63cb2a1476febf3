/*
 * One QR ticket: its validity window, QR code text, price and ticket id, plus the id and name of
 * both its region and its type. It implements Serializable, and every field is a String, Double or
 * Integer, each itself serializable, so an instance can pass through Java serialization whole.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QrTicketModel implements Serializable {

    /**
     * ActiveFrom and ActiveTo are stored as raw strings; comparing them as dates needs parsing,
     * which this class does not do.
     */
    @SerializedName("ActiveFrom")
    @Expose
    private String activeFrom;

    @SerializedName("ActiveTo")
    @Expose
    private String activeTo;

    @SerializedName("QrCode")
    @Expose
    private String qrCode;

    /**
     * qrCodePrice is a Double, so a missing price reads as null, not 0.0, and unboxing it directly
     * to a double would throw a NullPointerException.
     */
    @SerializedName("QrCodePrice")
    @Expose
    private Double qrCodePrice;

    @SerializedName("QrTicketId")
    @Expose
    private Integer qrTicketId;

    /**
     * Region and type are each kept twice, as an Integer id and a display name; the ids share the
     * Integer type of the Id fields in QrTicketRegion and QrTicketType.
     */
    @SerializedName("TicketRegionId")
    @Expose
    private Integer ticketRegionId;

    @SerializedName("TicketRegionName")
    @Expose
    private String ticketRegionName;

    @SerializedName("TicketTypeId")
    @Expose
    private Integer ticketTypeId;

    @SerializedName("TicketTypeName")
    @Expose
    private String ticketTypeName;

    public String getActiveFrom() {
        return activeFrom;
    }

    public String getActiveTo() {
        return activeTo;
    }

    public String getQrCode() {
        return qrCode;
    }

    public Double getQrCodePrice() {
        return qrCodePrice;
    }

    public Integer getQrTicketId() {
        return qrTicketId;
    }

    public Integer getTicketRegionId() {
        return ticketRegionId;
    }

    public String getTicketRegionName() {
        return ticketRegionName;
    }

    public Integer getTicketTypeId() {
        return ticketTypeId;
    }

    public String getTicketTypeName() {
        return ticketTypeName;
    }

    public void setActiveFrom(String activeFrom) {
        this.activeFrom = activeFrom;
    }

    public void setActiveTo(String activeTo) {
        this.activeTo = activeTo;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setQrCodePrice(Double qrCodePrice) {
        this.qrCodePrice = qrCodePrice;
    }

    public void setQrTicketId(Integer qrTicketId) {
        this.qrTicketId = qrTicketId;
    }

    public void setTicketRegionId(Integer ticketRegionId) {
        this.ticketRegionId = ticketRegionId;
    }

    public void setTicketRegionName(String ticketRegionName) {
        this.ticketRegionName = ticketRegionName;
    }

    public void setTicketTypeId(Integer ticketTypeId) {
        this.ticketTypeId = ticketTypeId;
    }

    public void setTicketTypeName(String ticketTypeName) {
        this.ticketTypeName = ticketTypeName;
    }
}
