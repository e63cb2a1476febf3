/*
 * Token request body holding msisdn, clientType and projectId, all set by the one constructor and
 * serialized under the same lower-case keys. Unlike InitiateRecurringPaymentRequest, clientType
 * comes from the caller rather than being fixed to 2.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MasterPassTokenRequest {

    @SerializedName("msisdn")
    @Expose
    private String msisdn;

    @SerializedName("clientType")
    @Expose
    private Integer clientType;

    @SerializedName("projectId")
    @Expose
    private String projectId;

    /**
     * No argument is checked; a null clientType stays null.
     */
    public MasterPassTokenRequest(String msisdn, Integer clientType, String projectId) {
        this.msisdn = msisdn;
        this.clientType = clientType;
        this.projectId = projectId;
    }

    public Integer getClientType() {
        return clientType;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setClientType(Integer clientType) {
        this.clientType = clientType;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }
}
