/*
 * Outgoing body of four String fields with a default constructor, so each value is null until set.
 * The JSON keys ChannelCd, IpAdress, StatusCd and UserUID are matched exactly as spelled; renaming
 * a Java field is harmless, but changing a key string changes the request. With default Gson
 * settings, unset fields are omitted.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateSessionRequest {

    @SerializedName("ChannelCd")
    @Expose
    private String channelCd;

    @SerializedName("IpAdress")
    @Expose
    private String ipAdress;

    @SerializedName("StatusCd")
    @Expose
    private String statusCd;

    @SerializedName("UserUID")
    @Expose
    private String userUID;

    public String getChannelCd() {
        return channelCd;
    }

    public String getIpAdress() {
        return ipAdress;
    }

    public String getStatusCd() {
        return statusCd;
    }

    public String getUserUID() {
        return userUID;
    }

    public void setChannelCd(String channelCd) {
        this.channelCd = channelCd;
    }

    public void setIpAdress(String ipAdress) {
        this.ipAdress = ipAdress;
    }

    public void setStatusCd(String statusCd) {
        this.statusCd = statusCd;
    }

    public void setUserUID(String userUID) {
        this.userUID = userUID;
    }
}
