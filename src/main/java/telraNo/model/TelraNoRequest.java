/*
 * A Gson data object built whole through its constructor, holding an order id, tariff and ticket
 * count, device identifiers and contact details. Keys are PascalCase except "UUID", which is all
 * capitals, and the uuid accessors are named getUUID and setUUID to match. Every field is a
 * String, so the seven constructor arguments can be swapped without a compile error.
 */
package telraNo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TelraNoRequest {

    /**
     * The order id is supplied by the caller as a String; nothing here generates or checks it.
     */
    @SerializedName("OrderId")
    @Expose
    private String orderId;
    /**
     * tariffId and ticketCount are Strings here, so they go out as JSON strings such as "3".
     * StartTelraNoOrderRequest sends its tariffId and ticketCount as numbers.
     */
    @SerializedName("TariffId")
    @Expose
    private String tariffId;
    @SerializedName("TicketCount")
    @Expose
    private String ticketCount;
    @SerializedName("UUID")
    @Expose
    private String uuid;
    @SerializedName("AndroidId")
    @Expose
    private String androidId;
    @SerializedName("PhoneNumber")
    @Expose
    private String phoneNumber;
    @SerializedName("Email")
    @Expose
    private String email;

    /**
     * Argument order is orderId, tariffId, ticketCount, uuid, androidId, phoneNumber, email. For
     * example, new TelraNoRequest(id, "3", "2", ...) writes "TariffId":"3" and "TicketCount":"2".
     */
    public TelraNoRequest(String orderId, String tariffId, String ticketCount, String uuid, String androidId, String phoneNumber, String email) {
        this.orderId = orderId;
        this.tariffId = tariffId;
        this.ticketCount = ticketCount;
        this.uuid = uuid;
        this.androidId = androidId;
        this.phoneNumber = phoneNumber;
        this.email = email;
    }

    public String getAndroidId() {
        return androidId;
    }

    public String getEmail() {
        return email;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getTariffId() {
        return tariffId;
    }

    public String getTicketCount() {
        return ticketCount;
    }

    public String getUUID() {
        return uuid;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setTariffId(String tariffId) {
        this.tariffId = tariffId;
    }

    public void setTicketCount(String ticketCount) {
        this.ticketCount = ticketCount;
    }

    public void setUUID(String uuid) {
        this.uuid = uuid;
    }

}
