/*
 * Request body carrying a client type and an application version string, set through the
 * constructor or the setters.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppInformationRequest {

    @SerializedName("clientType")
    @Expose
    private Integer clientType;
    /**
     * The JSON key is spelled "aplicationVersion" exactly as the annotation gives it. Changing
     * that string changes what is sent; renaming the field does not.
     */
    @SerializedName("aplicationVersion")
    @Expose
    private String aplicationVersion;

    public AppInformationRequest(Integer clientType, String aplicationVersion) {
        super();
        this.clientType = clientType;
        this.aplicationVersion = aplicationVersion;
    }

    public String getAplicationVersion() {
        return aplicationVersion;
    }

    public Integer getClientType() {
        return clientType;
    }

    public void setAplicationVersion(String aplicationVersion) {
        this.aplicationVersion = aplicationVersion;
    }

    public void setClientType(Integer clientType) {
        this.clientType = clientType;
    }
}
