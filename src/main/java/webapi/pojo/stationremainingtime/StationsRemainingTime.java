/*
 * Describes one bus line's entry in the remaining-time reply as Gson decodes it, with a current
 * and a next value for both status and remaining time. Every numeric field is boxed, so any key
 * absent from the JSON comes back null. The class only stores what it receives and does no checks
 * or conversions.
 */
package webapi.pojo.stationremainingtime;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StationsRemainingTime {

    /**
     * The code string and the numeric BusLineNo come from separate JSON keys, and nothing here
     * ties one to the other or checks that they agree.
     */
    @SerializedName("BusLineCode")
    @Expose
    private String busLineCode;
    @SerializedName("BusLineNo")
    @Expose
    private Integer busLineNo;
    @SerializedName("BusLineShortName")
    @Expose
    private String busLineShortName;
    /**
     * The Curr and Next suffixes split each value into two independent JSON keys, so one of a pair
     * may be set while the other is null.
     */
    @SerializedName("BusStatusCurr")
    @Expose
    private Integer busStatusCurr;
    @SerializedName("BusStatusNext")
    @Expose
    private Integer busStatusNext;
    /**
     * Kept as a String rather than a boolean, so Gson stores whatever text the service sends, and
     * tests on it need string comparison.
     */
    @SerializedName("IsAccordingToTimeSchedule")
    @Expose
    private String isAccordingToTimeSchedule;
    @SerializedName("PanelId")
    @Expose
    private Integer panelId;
    /**
     * Only stored as received; no unit conversion happens here, and a null here means the key was
     * absent.
     */
    @SerializedName("RemainingTimeCurr")
    @Expose
    private Integer remainingTimeCurr;
    @SerializedName("RemainingTimeNext")
    @Expose
    private Integer remainingTimeNext;

    public String getBusLineCode() {
        return busLineCode;
    }

    public Integer getBusLineNo() {
        return busLineNo;
    }

    public String getBusLineShortName() {
        return busLineShortName;
    }

    public Integer getBusStatusCurr() {
        return busStatusCurr;
    }

    public Integer getBusStatusNext() {
        return busStatusNext;
    }

    public String getIsAccordingToTimeSchedule() {
        return isAccordingToTimeSchedule;
    }

    public Integer getPanelId() {
        return panelId;
    }

    public Integer getRemainingTimeCurr() {
        return remainingTimeCurr;
    }

    public Integer getRemainingTimeNext() {
        return remainingTimeNext;
    }

    public void setBusLineCode(String busLineCode) {
        this.busLineCode = busLineCode;
    }

    public void setBusLineNo(Integer busLineNo) {
        this.busLineNo = busLineNo;
    }

    public void setBusLineShortName(String busLineShortName) {
        this.busLineShortName = busLineShortName;
    }

    public void setBusStatusCurr(Integer busStatusCurr) {
        this.busStatusCurr = busStatusCurr;
    }

    public void setBusStatusNext(Integer busStatusNext) {
        this.busStatusNext = busStatusNext;
    }

    public void setIsAccordingToTimeSchedule(String isAccordingToTimeSchedule) {
        this.isAccordingToTimeSchedule = isAccordingToTimeSchedule;
    }

    public void setPanelId(Integer panelId) {
        this.panelId = panelId;
    }

    public void setRemainingTimeCurr(Integer remainingTimeCurr) {
        this.remainingTimeCurr = remainingTimeCurr;
    }

    public void setRemainingTimeNext(Integer remainingTimeNext) {
        this.remainingTimeNext = remainingTimeNext;
    }

}
