/*
 * Holds the outcome of one payment transaction as read from JSON: DisableTicketId fills the int id
 * and Definition fills the text. A missing id reads as 0 and a missing definition as null.
 */
package telraNo.model.virtualcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VirtualCardPaymentTransactionResult {

    @SerializedName("DisableTicketId")
    @Expose
    private int disableTicketId;

    @SerializedName("Definition")
    @Expose
    private String definition;


    public String getDefinition() {
        return definition;
    }

    public int getDisableTicketId() {
        return disableTicketId;
    }

    public void setDefinition(String definition) {
        this.definition = definition;
    }

    public void setDisableTicketId(int disableTicketId) {
        this.disableTicketId = disableTicketId;
    }

}
