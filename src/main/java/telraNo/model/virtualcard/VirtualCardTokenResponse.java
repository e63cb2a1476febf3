/*
 * Receives the reply to a token request. Gson reads the Result object into the inner
 * VirtualCardTokenResult, which carries the card id as a string, the card type as an int and a
 * list of VirtualCardToken entries. Unlike the sibling responses, the accessors here are named
 * after the result class instead of result.
 */
package telraNo.model.virtualcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import webapi.pojo.BaseModel;

public class VirtualCardTokenResponse extends BaseModel {

    @SerializedName("Result")
    @Expose
    private VirtualCardTokenResponse.VirtualCardTokenResult virtualCardTokenResult;

    public VirtualCardTokenResponse.VirtualCardTokenResult getVirtualCardTokenResult() {
        return virtualCardTokenResult;
    }

    public void setVirtualCardTokenResult(VirtualCardTokenResponse.VirtualCardTokenResult virtualCardTokenResult) {
        this.virtualCardTokenResult = virtualCardTokenResult;
    }

    public class VirtualCardTokenResult {

        @SerializedName("virtualCardId")
        @Expose
        private String virtualCardId;
        @SerializedName("cardTypeId")
        @Expose
        private int cardTypeId;
        /**
         * Null, not empty, when virtualCardTokens is missing from the reply, so iterate only after
         * a null check. The getter returns the list Gson built, without copying it.
         */
        @SerializedName("virtualCardTokens")
        @Expose
        private java.util.List<telraNo.model.virtualcard.VirtualCardToken> virtualCardTokens = null;

        public int getCardTypeId() {
            return cardTypeId;
        }

        public String getVirtualCardId() {
            return virtualCardId;
        }

        public java.util.List<telraNo.model.virtualcard.VirtualCardToken> getVirtualCardTokens() {
            return virtualCardTokens;
        }

        public void setCardTypeId(int cardTypeId) {
            this.cardTypeId = cardTypeId;
        }

        public void setVirtualCardId(String virtualCardId) {
            this.virtualCardId = virtualCardId;
        }

        public void setVirtualCardTokens(java.util.List<telraNo.model.virtualcard.VirtualCardToken> virtualCardTokens) {
            this.virtualCardTokens = virtualCardTokens;
        }

    }
}
