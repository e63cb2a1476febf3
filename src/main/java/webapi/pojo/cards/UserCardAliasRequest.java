/*
 * Request body that sends a card's MifareId under the JSON key "MifareId".
 */
package webapi.pojo.cards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserCardAliasRequest {

    @SerializedName("MifareId")
    @Expose
    private String mifareId;

    public UserCardAliasRequest(String mifareId) {
        this.mifareId = mifareId;
    }


    /**
     * Returns the MifareId passed to the constructor. There is no setter, so the value is fixed
     * once the object is built.
     */
    public String getAlias() {
        return mifareId;
    }
}
