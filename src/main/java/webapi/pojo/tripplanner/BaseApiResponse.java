/*
 * Holds the StatusCode, Version and Message values that Gson reads from a reply, and its boxed
 * fields stay null when a reply omits them.
 */
package webapi.pojo.tripplanner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseApiResponse {

    /**
     * Compare with equals, or unbox after a null check; == on two Integer objects compares
     * identity.
     */
    @SerializedName("StatusCode")
    @Expose
    private Integer statusCode;

    @SerializedName("Version")
    @Expose
    private Integer version;

    @SerializedName("Message")
    @Expose
    private String message;

    public Integer getStatusCode() {
        return statusCode;
    }

    public Integer getVersion() {
        return version;
    }

    public String getMessage() {
        return message;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
