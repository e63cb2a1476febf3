/*
 * Request body with one public field, sent as the JSON key "transaction" and set by the
 * constructor.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApplicationMessageRequest {

    @SerializedName("transaction")
    @Expose
    public String transaction;

    public ApplicationMessageRequest(String transaction) {
        super();
        this.transaction = transaction;
    }

}
