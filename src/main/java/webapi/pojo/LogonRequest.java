/*
 * Logon request body whose four public fields are set once by the constructor and serialized under
 * the listed keys; with no setters, any later change goes directly through the public fields.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LogonRequest {

    @Expose
    @SerializedName("userCode")
    public String userCode;
    @Expose
    @SerializedName("userPasswrd")
    public String userPasswrd;
    @Expose
    @SerializedName("channelId")
    public Integer channelId;
    @Expose
    @SerializedName("deviceId")
    public String deviceId;

    public LogonRequest(String userCode, String userPasswrd, Integer channelId, String deviceId) {
        this.userCode = userCode;
        this.userPasswrd = userPasswrd;
        this.channelId = channelId;
        this.deviceId = deviceId;
    }
}
