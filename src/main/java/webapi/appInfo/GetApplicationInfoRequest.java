/*
 * Holds the fields of a request body that Gson turns into JSON under the key named in each
 * @SerializedName annotation. Callers fill it through the setters, and the getters only read the
 * fields back. The int fields always appear in the output, while a String left null is dropped
 * under Gson's default settings.
 */
package webapi.appInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetApplicationInfoRequest {
    /**
     * Starts at 2, so a request built without a call to setClientType still sends 2.
     */
    @Expose
    @SerializedName("clientType")
    private int clientType = 2;

    @Expose
    @SerializedName("deviceId")
    private String deviceId;

    @Expose
    @SerializedName("packageName")
    private String packageName;

    @Expose
    @SerializedName("appVersionCode")
    private int appVersionCode;

    @Expose
    @SerializedName("firebaseToken")
    private String firebaseToken;

    /**
     * Latitude and longitude are kept as Strings, so the caller formats any number before setting
     * it.
     */
    @Expose
    @SerializedName("latitude")
    private String latitude;

    @Expose
    @SerializedName("longitude")
    private String longitude;

    /**
     * As an int, userCode stays 0 until it is set, and that 0 is sent rather than left out.
     */
    @Expose
    @SerializedName("userCode")
    private int userCode;

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public int getClientType() {
        return clientType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getFirebaseToken() {
        return firebaseToken;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getUserCode() {
        return userCode;
    }

    public void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setFirebaseToken(String firebaseToken) {
        this.firebaseToken = firebaseToken;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setUserCode(int userCode) {
        this.userCode = userCode;
    }
}
