/*
 * Shared response envelope that other result classes extend, adding their own "Result" field
 * beside the Message, StatusCode and Version read here.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseModel {

    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * StatusCode and Version are primitive ints, so a response missing either key reads as 0,
     * which cannot be told apart from a real 0.
     */
    @SerializedName("StatusCode")
    @Expose
    private int statusCode;
    @SerializedName("Version")
    @Expose
    private int version;

    public String getMessage() {
        return message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getVersion() {
        return version;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
