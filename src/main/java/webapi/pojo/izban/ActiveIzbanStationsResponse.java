/*
 * Wraps the station list response: Gson fills Message, Result, StatusCode and Version from the
 * same-named JSON keys, and Result holds ActiveIzbanStationModel entries.
 */
package webapi.pojo.izban;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActiveIzbanStationsResponse {
    @SerializedName("Message")
    private String Message;
    /**
     * Null when the JSON has no Result key or sends it as null, so callers should check before
     * iterating.
     */
    @SerializedName("Result")
    private List<ActiveIzbanStationModel> Result;
    /**
     * Being a primitive, this stays 0 when the key is absent.
     */
    @SerializedName("StatusCode")
    private long StatusCode;
    @SerializedName("Version")
    private long Version;

    public String getMessage() {
        return Message;
    }

    public List<ActiveIzbanStationModel> getResult() {
        return Result;
    }

    public long getStatusCode() {
        return StatusCode;
    }

    public long getVersion() {
        return Version;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setResult(List<ActiveIzbanStationModel> result) {
        Result = result;
    }

    public void setStatusCode(long statusCode) {
        StatusCode = statusCode;
    }

    public void setVersion(long version) {
        Version = version;
    }
}
