/*
 * Request body carrying only the mifareId under the JSON key "mifareId", set by the constructor
 * though the field stays public and writable.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecurringPaymentRequest {

    @SerializedName("mifareId")
    @Expose
    public String mifareId;

    public RecurringPaymentRequest(String mifareId) {
        this.mifareId = mifareId;
    }
}
