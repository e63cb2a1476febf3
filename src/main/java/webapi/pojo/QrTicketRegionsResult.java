/*
 * Response model mapping "Result" to a list of QrTicketRegion entries; getQrTicketRegions returns
 * null until that list is set or deserialized.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QrTicketRegionsResult extends BaseModel {

    @SerializedName("Result")
    @Expose
    private List<QrTicketRegion> qrTicketRegions = null;

    public List<QrTicketRegion> getQrTicketRegions() {
        return qrTicketRegions;
    }

    public void setQrTicketRegions(List<QrTicketRegion> qrTicketRegions) {
        this.qrTicketRegions = qrTicketRegions;
    }
}
