/*
 * Request body with six values, namely city number, user id, client type, package name, app
 * version code and token, each under a lower-case JSON key. The single constructor sets all six in
 * that order, and setters can change any of them afterwards.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationMemberRequest {

    @SerializedName("cityNo")
    @Expose
    private Integer cityNo;

    @SerializedName("userId")
    @Expose
    private Integer userId;

    @SerializedName("clientType")
    @Expose
    private Integer clientType;

    @SerializedName("packageName")
    @Expose
    private String packageName;

    /**
     * appVersionCode is an Integer, so the caller passes a numeric code, not a dotted version
     * string.
     */
    @SerializedName("appVersionCode")
    @Expose
    private Integer appVersionCode;

    @SerializedName("token")
    @Expose
    private String token;

    /**
     * Four parameters are Integers and two are Strings, interleaved, so passing cityNo and userId
     * swapped still compiles and sends each value under the other's key.
     */
    public NotificationMemberRequest(Integer cityNo, Integer userId, Integer clientType, String packageName, Integer appVersionCode, String token) {
        this.cityNo = cityNo;
        this.userId = userId;
        this.clientType = clientType;
        this.packageName = packageName;
        this.appVersionCode = appVersionCode;
        this.token = token;
    }

    public Integer getAppVersionCode() {
        return appVersionCode;
    }

    public Integer getCityNo() {
        return cityNo;
    }

    public Integer getClientType() {
        return clientType;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getToken() {
        return token;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setAppVersionCode(Integer appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public void setCityNo(Integer cityNo) {
        this.cityNo = cityNo;
    }

    public void setClientType(Integer clientType) {
        this.clientType = clientType;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
