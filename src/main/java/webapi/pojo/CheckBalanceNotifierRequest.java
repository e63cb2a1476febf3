/*
 * Outgoing body built in one step by its only constructor; the public fields go out under the keys
 * mifareId and FireBaseToken, the latter capitalized unlike the firebaseToken key in
 * CheckBalanceNotifierResult.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckBalanceNotifierRequest {

    @SerializedName("mifareId")
    @Expose
    public String mifareId;

    @SerializedName("FireBaseToken")
    @Expose
    public String fireBaseToken;

    public CheckBalanceNotifierRequest(String mifareId, String firebaseToken) {
        this.mifareId = mifareId;
        this.fireBaseToken = firebaseToken;
    }
}
