/*
 * Response model mapping "Result" to a list of QrTicketType entries; the field name ticketTypes
 * differs from the key, and the list starts null.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QrTicketTypeResult extends BaseModel {

    @SerializedName("Result")
    @Expose
    private List<QrTicketType> ticketTypes = null;

    public List<QrTicketType> getTicketTypes() {
        return ticketTypes;
    }

    public void setTicketTypes(List<QrTicketType> ticketTypes) {
        this.ticketTypes = ticketTypes;
    }
}
