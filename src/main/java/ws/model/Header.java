/*
 * Serializable message header shared by requests and responses; Gson maps each field to its
 * capitalized JSON key, such as ShemVer, TranGuid or ContType.
 */
package ws.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Header implements Serializable {

    public Header(String shemVer, String tranGuid, String contType) {
        this.shemVer = shemVer;
        this.tranGuid = tranGuid;
        this.contType = contType;
    }

    @SerializedName("ShemVer")
    @Expose
    public String shemVer;

    @SerializedName("TranGuid")
    @Expose
    public String tranGuid;

    @SerializedName("ContType")
    @Expose
    public String contType;
}
