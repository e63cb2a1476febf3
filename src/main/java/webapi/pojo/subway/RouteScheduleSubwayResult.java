/*
 * One subway schedule row decoded by Gson, mapping the service's key names onto differently named
 * fields such as finishTime and tariffId. It implements Serializable, and every field is a String
 * or a primitive.
 */
package webapi.pojo.subway;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RouteScheduleSubwayResult implements Serializable {

    /**
     * The JSON key differs from the field name, so the field can be renamed freely, but changing
     * the SerializedName value breaks decoding.
     */
    @Expose
    @SerializedName("bitisSaati")
    private String finishTime;

    /**
     * Primitive double: an absent key leaves 0.0, which cannot be told apart from a real zero.
     */
    @Expose
    @SerializedName("aralik")
    private double interval;

    /**
     * These primitive ints default to 0 when their key is absent, unlike the boxed fields in the
     * station classes, which become null.
     */
    @Expose
    @SerializedName("sira")
    private int order;

    @Expose
    @SerializedName("seferId")
    private int seferId;

    @Expose
    @SerializedName("baslangicSaati")
    private String startTime;

    @Expose
    @SerializedName("tarifeId")
    private int tariffId;

    public String getFinishTime() {
        return finishTime;
    }

    public double getInterval() {
        return interval;
    }

    public int getOrder() {
        return order;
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

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public void setInterval(double interval) {
        this.interval = interval;
    }

    public void setOrder(int order) {
        this.order = order;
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
