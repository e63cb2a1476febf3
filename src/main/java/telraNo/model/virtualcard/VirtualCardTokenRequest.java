/*
 * Sends a single uuid string as the body of a token request; the value is final and set only by
 * the constructor.
 */
package telraNo.model.virtualcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VirtualCardTokenRequest {

    @SerializedName("uuid")
    @Expose
    private final String uuid;

    public VirtualCardTokenRequest(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }

}
