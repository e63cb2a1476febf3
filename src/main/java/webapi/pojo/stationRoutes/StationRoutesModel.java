/*
 * Wraps a station-routes reply: Gson fills the status code, message and version alongside the list
 * of Result entries, and all of them are read back through getters once decoding is done.
 */
package webapi.pojo.stationRoutes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StationRoutesModel {

    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * This stays null, not empty, when the reply has no Result key or sends it as null, so check
     * it before iterating.
     */
    @SerializedName("Result")
    @Expose
    private List<Result> result = null;
    @SerializedName("StatusCode")
    @Expose
    private Integer statusCode;
    @SerializedName("Version")
    @Expose
    private Integer version;

    public String getMessage() {
        return message;
    }

    public List<Result> getResult() {
        return result;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public Integer getVersion() {
        return version;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(List<Result> result) {
        this.result = result;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

}
