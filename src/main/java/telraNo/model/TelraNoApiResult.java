/*
 * Holds a status code, a message and a list of TelraNoResult entries, read from the "status",
 * "message" and "data" keys.
 */
package telraNo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TelraNoApiResult {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null rather than an empty list when "data" is missing, while an empty JSON array gives an
     * empty list, so both cases need handling.
     */
    @SerializedName("data")
    @Expose
    private List<TelraNoResult> data = null;

    public List<TelraNoResult> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    public void setData(List<TelraNoResult> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

}
