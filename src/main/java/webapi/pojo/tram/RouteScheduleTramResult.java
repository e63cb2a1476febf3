/*
 * One tram schedule row decoded by Gson. It reads the same keys as the subway row plus recId, and
 * it implements Serializable. Every field is a String or a primitive, so absent numeric keys
 * become 0.
 */
package webapi.pojo.tram;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RouteScheduleTramResult implements Serializable {

    /**
     * This reads the same bitisSaati key that the subway row stores as finishTime, so code
     * handling both row types must call getEndTime here and getFinishTime there.
     */
    @Expose
    @SerializedName("bitisSaati")
    private String endTime;

    /**
     * Primitive double: an absent aralik key leaves 0.0.
     */
    @Expose
    @SerializedName("aralik")
    private double interval;

    @Expose
    @SerializedName("sira")
    private int order;

    @Expose
    @SerializedName("recId")
    private int recId;

    @Expose
    @SerializedName("seferId")
    private int seferId;

    /**
     * Start and end times are kept as the raw strings the service sends, and no parsing happens in
     * this class.
     */
    @Expose
    @SerializedName("baslangicSaati")
    private String startTime;

    @Expose
    @SerializedName("tarifeId")
    private int tariffId;

    public String getEndTime() {
        return endTime;
    }

    public double getInterval() {
        return interval;
    }

    public int getOrder() {
        return order;
    }

    public int getRecId() {
        return recId;
    }

    public int getSeferId() {
        return seferId;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getTariffId() {
        return tariffId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setRecId(int recId) {
        this.recId = recId;
    }

    public void setSeferId(int seferId) {
        this.seferId = seferId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTariffId(int tariffId) {
        this.tariffId = tariffId;
    }

}
