/*
 * Response model whose "Result" object carries the values returned for a token request: the token
 * and its expiry, a reference number, client and merchant identifiers, a URL and a language. The
 * outer class only holds that one Result object beside the BaseModel fields, and each value is
 * read through its getter.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MasterPassTokenResult extends BaseModel {

    @SerializedName("Result")
    @Expose
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Non-static inner class, so every instance belongs to an enclosing MasterPassTokenResult; all
     * fields except expireIn are Strings that stay null when the JSON omits them.
     */
    public class Result {
        @SerializedName("Expires_In")
        @Expose
        private int expireIn;
        @SerializedName("MacroMerchantId")
        @Expose
        private String macroMerchantId;
        @SerializedName("MasterPassClientId")
        @Expose
        private String masterPassClientId;
        @SerializedName("MasterPassLanguage")
        @Expose
        private String masterPassLanguage;
        @SerializedName("MasterPassToken")
        @Expose
        private String masterPassToken;
        @SerializedName("MasterPassUrl")
        @Expose
        private String masterPassUrl;
        /**
         * refNo maps to the key RefNo; Gson matches keys case-sensitively, so the casing here must
         * equal the JSON exactly.
         */
        @SerializedName("RefNo")
        @Expose
        private String refNo;

        public int getExpireIn() {
            return expireIn;
        }

        public String getMacroMerchantId() {
            return macroMerchantId;
        }

        public String getMasterPassClientId() {
            return masterPassClientId;
        }

        public String getMasterPassLanguage() {
            return masterPassLanguage;
        }

        public String getMasterPassToken() {
            return masterPassToken;
        }

        public String getMasterPassUrl() {
            return masterPassUrl;
        }

        public String getRefNo() {
            return refNo;
        }

        public void setExpireIn(int expireIn) {
            this.expireIn = expireIn;
        }

        public void setMacroMerchantId(String macroMerchantId) {
            this.macroMerchantId = macroMerchantId;
        }

        public void setMasterPassClientId(String masterPassClientId) {
            this.masterPassClientId = masterPassClientId;
        }

        public void setMasterPassLanguage(String masterPassLanguage) {
            this.masterPassLanguage = masterPassLanguage;
        }

        public void setMasterPassToken(String masterPassToken) {
            this.masterPassToken = masterPassToken;
        }

        public void setMasterPassUrl(String masterPassUrl) {
            this.masterPassUrl = masterPassUrl;
        }

        public void setRefNo(String refNo) {
            this.refNo = refNo;
        }
    }
}
