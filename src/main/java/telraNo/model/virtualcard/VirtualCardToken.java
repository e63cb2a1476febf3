/*
 * Holds one token of a virtual card, exchanged in JSON under lowercase keys. It can be built
 * directly through its five-argument constructor or read from JSON, and it appears in the list
 * inside VirtualCardTokenResponse.
 */
package telraNo.model.virtualcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VirtualCardToken {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("token")
    @Expose
    private String token;
    /**
     * A long rather than an int, so values past the int range fit; validityEndDate, by contrast,
     * is kept as an unparsed string.
     */
    @SerializedName("epochTime")
    @Expose
    private long epochTime;
    @SerializedName("validityEndDate")
    @Expose
    private String validityEndDate;
    @SerializedName("userHash")
    @Expose
    private String userHash;

    public VirtualCardToken(int id, String token, long epochTime, String validityEndDate, String userHash) {
        this.id = id;
        this.token = token;
        this.epochTime = epochTime;
        this.validityEndDate = validityEndDate;
        this.userHash = userHash;
    }

    public long getEpochTime() {
        return epochTime;
    }

    public int getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getUserHash() {
        return userHash;
    }

    public String getValidityEndDate() {
        return validityEndDate;
    }

    public void setEpochTime(long epochTime) {
        this.epochTime = epochTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserHash(String userHash) {
        this.userHash = userHash;
    }

    public void setValidityEndDate(String validityEndDate) {
        this.validityEndDate = validityEndDate;
    }
}
