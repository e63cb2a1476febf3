/*
 * Wraps the ship station list response: Gson fills Message, Result, StatusCode and Version from
 * the same-named JSON keys, with Result holding ActiveShipStationModel entries.
 */
package webapi.pojo.ship;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActiveShipStationsResponse {
    @SerializedName("Message")
    private String Message;
    /**
     * Null when the JSON has no Result key, so check before iterating.
     */
    @SerializedName("Result")
    private List<ActiveShipStationModel> Result;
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

    public List<ActiveShipStationModel> getResult() {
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

    public void setResult(List<ActiveShipStationModel> result) {
        Result = result;
    }

    public void setStatusCode(long statusCode) {
        StatusCode = statusCode;
    }

    public void setVersion(long version) {
        Version = version;
    }
}
