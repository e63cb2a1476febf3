/*
 * Holds one scheduled trip as Gson reads it: departure and arrival times, the two station ids, the
 * gun value and a recId. RouteScheduleShipResponse returns a list of these, and the id and gun
 * keys are the same ones sent in RouteScheduleShipRequest. Unlike RouteScheduleIzbanResult it
 * carries no station names, only ids.
 */
package webapi.pojo.ship;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RouteScheduleShipResult implements Serializable {
    /**
     * Times stay as the strings sent, unparsed, and a missing key leaves null.
     */
    @SerializedName("varisSaati")
    @Expose
    private String arrivalTime;
    /**
     * Int fields default to 0 when their key is absent, so 0 also stands for a missing value.
     */
    @SerializedName("gun")
    @Expose
    private int day;
    @SerializedName("hareketSaati")
    @Expose
    private String departureTime;
    @SerializedName("hareketIstasyonId")
    @Expose
    private int fromWhereId;
    @SerializedName("recId")
    @Expose
    private int recId;
    @SerializedName("varisIstasyonId")
    @Expose
    private int toWhereId;

    public String getArrivalTime() {
        return arrivalTime;
    }

    public int getDay() {
        return day;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public int getFromWhereId() {
        return fromWhereId;
    }

    public int getRecId() {
        return recId;
    }

    public int getToWhereId() {
        return toWhereId;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public void setFromWhereId(int fromWhereId) {
        this.fromWhereId = fromWhereId;
    }

    public void setRecId(int recId) {
        this.recId = recId;
    }

    public void setToWhereId(int toWhereId) {
        this.toWhereId = toWhereId;
    }
}
