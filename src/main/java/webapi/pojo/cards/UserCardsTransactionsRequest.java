/*
 * Request body that sends a card alias under the JSON key "Alias" to ask for that card's
 * transactions.
 */
package webapi.pojo.cards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserCardsTransactionsRequest {

    @SerializedName("Alias")
    @Expose
    private String alias;

    public UserCardsTransactionsRequest(String alias) {
        this.alias = alias;
    }

    /**
     * Returns the alias field; although the accessor pair is named after MifareId, the value is
     * serialized under "Alias".
     */
    public String getMifareId() {
        return alias;
    }

    /**
     * Replaces the alias, so one request object can be reused for another card before it is sent
     * again.
     */
    public void setMifareId(String alias) {
        this.alias = alias;
    }
}
