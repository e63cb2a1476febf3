/*
 * Request body for inserting one activity-log entry: eleven fields, set through setters after the
 * no-arg constructor and each written to JSON under its @SerializedName key. Field names follow
 * the JSON keys as spelled, such as IpAdress and ActvLog, so renaming a key changes the JSON
 * produced.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InsertActivityLogRequest {

    @SerializedName("ActvLog")
    @Expose
    private String actvLog;

    /**
     * actvTime is a plain string that this class neither formats nor checks; the caller's text is
     * sent as given.
     */
    @SerializedName("ActvTime")
    @Expose
    private String actvTime;

    @SerializedName("ChannelCode")
    @Expose
    private String channelCode;

    /**
     * cityCode and sessionNumber are the only numeric fields; being boxed, they stay null until
     * set, and Gson by default omits null fields from its output.
     */
    @SerializedName("CityCode")
    @Expose
    private Integer cityCode;

    @SerializedName("ErrorCode")
    @Expose
    private String errorCode;

    @SerializedName("IpAdress")
    @Expose
    private String ipAdress;

    @SerializedName("SessionNumber")
    @Expose
    private Integer sessionNumber;

    @SerializedName("SysErrorDescription")
    @Expose
    private String sysErrorDescription;

    @SerializedName("TransCode")
    @Expose
    private String transCode;

    /**
     * transPageNumber is a String despite its name, so it serializes as a JSON string rather than
     * a number.
     */
    @SerializedName("TransPageNumber")
    @Expose
    private String transPageNumber;

    @SerializedName("UserCode")
    @Expose
    private String userCode;

    /**
     * Sets nothing; every field stays null until its setter runs.
     */
    public InsertActivityLogRequest() {
    }

    public String getActvLog() {
        return actvLog;
    }

    public String getActvTime() {
        return actvTime;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public Integer getCityCode() {
        return cityCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getIpAdress() {
        return ipAdress;
    }

    public Integer getSessionNumber() {
        return sessionNumber;
    }

    public String getSysErrorDescription() {
        return sysErrorDescription;
    }

    public String getTransCode() {
        return transCode;
    }

    public String getTransPageNumber() {
        return transPageNumber;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setActvLog(String actvLog) {
        this.actvLog = actvLog;
    }

    public void setActvTime(String actvTime) {
        this.actvTime = actvTime;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setCityCode(Integer cityCode) {
        this.cityCode = cityCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setIpAdress(String ipAdress) {
        this.ipAdress = ipAdress;
    }

    public void setSessionNumber(Integer sessionNumber) {
        this.sessionNumber = sessionNumber;
    }

    public void setSysErrorDescription(String sysErrorDescription) {
        this.sysErrorDescription = sysErrorDescription;
    }

    public void setTransCode(String transCode) {
        this.transCode = transCode;
    }

    public void setTransPageNumber(String transPageNumber) {
        this.transPageNumber = transPageNumber;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

}
