/*
 * One ticket region, an Integer Id and a name read from QrRegionName; both are reference types and
 * stay null when the JSON omits them.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QrTicketRegion {

    @SerializedName("Id")
    @Expose
    private Integer id;

    @SerializedName("QrRegionName")
    @Expose
    private String qrRegionName;

    public Integer getId() {
        return id;
    }

    public String getQrRegionName() {
        return qrRegionName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setQrRegionName(String qrRegionName) {
        this.qrRegionName = qrRegionName;
    }
}
