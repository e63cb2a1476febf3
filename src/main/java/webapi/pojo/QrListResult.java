/*
 * Response model mapping "Result" to a list of QrTicketModel; getQrTickets returns null until that
 * list is set or read from JSON.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QrListResult extends BaseModel {

    @SerializedName("Result")
    @Expose
    private List<QrTicketModel> qrTickets = null;

    public List<QrTicketModel> getQrTickets() {
        return qrTickets;
    }

    public void setQrTickets(List<QrTicketModel> qrTickets) {
        this.qrTickets = qrTickets;
    }
}
