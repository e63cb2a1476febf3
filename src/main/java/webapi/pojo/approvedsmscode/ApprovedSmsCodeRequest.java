/*
 * Request body that sends an SMS code back together with the transaction GUID and device id it
 * belongs to.
 */
package webapi.pojo.approvedsmscode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApprovedSmsCodeRequest {

    @SerializedName("Code")
    @Expose
    public Integer code;

    @SerializedName("TranGuid")
    @Expose
    public String tranGuid;

    @SerializedName("DeviceId")
    @Expose
    public String deviceId;

    /**
     * All three values are stored as given with no null or format checks; a null field is left out
     * of Gson's output unless null serialization is enabled.
     */
    public ApprovedSmsCodeRequest(Integer code, String tranGuid, String deviceId) {
        this.code = code;
        this.tranGuid = tranGuid;
        this.deviceId = deviceId;
    }


}
