/*
 * Holds one scheduled trip between two stations as Gson reads it, mapping departure and arrival
 * station ids, names and times plus a recId. RouteScheduleIzbanResponse returns a list of these,
 * and the id fields use the same JSON keys as the ids sent in RouteScheduleIzbanRequest.
 */
package webapi.pojo.izban;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RouteScheduleIzbanResult implements Serializable {
    /**
     * Times are kept as the strings the service sends, unparsed, and a missing key leaves null.
     */
    @SerializedName("varisSaati")
    @Expose
    private String arrivalTime;
    @SerializedName("hareketSaati")
    @Expose
    private String departureTime;
    /**
     * Int ids default to 0 when their key is absent, so 0 cannot be told apart from a missing
     * value.
     */
    @SerializedName("hareketIstasyonId")
    @Expose
    private int fromWhereId;
    @SerializedName("hareketIstasyonAdi")
    @Expose
    private String fromWhereName;
    /**
     * Read straight from the recId key; nothing here derives or checks it.
     */
    @SerializedName("recId")
    @Expose
    private int recId;
    @SerializedName("varisIstasyonId")
    @Expose
    private int toWhereId;
    @SerializedName("varisIstasyonAdi")
    @Expose
    private String toWhereName;

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public int getFromWhereId() {
        return fromWhereId;
    }

    public String getFromWhereName() {
        return fromWhereName;
    }

    public int getRecId() {
        return recId;
    }

    public int getToWhereId() {
        return toWhereId;
    }

    public String getToWhereName() {
        return toWhereName;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public void setFromWhereId(int fromWhereId) {
        this.fromWhereId = fromWhereId;
    }

    public void setFromWhereName(String fromWhereName) {
        this.fromWhereName = fromWhereName;
    }

    public void setRecId(int recId) {
        this.recId = recId;
    }

    public void setToWhereId(int toWhereId) {
        this.toWhereId = toWhereId;
    }

    public void setToWhereName(String toWhereName) {
        this.toWhereName = toWhereName;
    }
}
