/*
 * Deserialized reply that carries a single Result object rather than a list, next to the BaseModel
 * part. The nested Result holds mifareId and a token under the lower-case key firebaseToken, plus
 * numeric balanceLimit, refNo and userId, all nullable wrappers.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckBalanceNotifierResult extends BaseModel {

    @SerializedName("Result")
    @Expose
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public class Result {

        /**
         * Integer, so a missing key yields null and unboxing it into an int would throw
         * NullPointerException.
         */
        @SerializedName("balanceLimit")
        @Expose
        private Integer balanceLimit;
        @SerializedName("firebaseToken")
        @Expose
        private String firebaseToken;
        @SerializedName("mifareId")
        @Expose
        private String mifareId;
        /**
         * Starts at 0 when a Result is made with new; a JSON value or setRefNo replaces it, and
         * setRefNo(null) makes getRefNo return null.
         */
        @SerializedName("refNo")
        @Expose
        private Integer refNo = 0;
        @SerializedName("userId")
        @Expose
        private Integer userId;

        public Integer getBalanceLimit() {
            return balanceLimit;
        }

        public String getFirebaseToken() {
            return firebaseToken;
        }

        public String getMifareId() {
            return mifareId;
        }

        public Integer  getRefNo() {
            return refNo;
        }

        public Integer getUserId() {
            return userId;
        }

        public void setBalanceLimit(Integer balanceLimit) {
            this.balanceLimit = balanceLimit;
        }

        public void setFirebaseToken(String firebaseToken) {
            this.firebaseToken = firebaseToken;
        }

        public void setMifareId(String mifareId) {
            this.mifareId = mifareId;
        }

        public void setRefNo(Integer refNo) {
            this.refNo = refNo;
        }

        public void setUserId(Integer userId) {
            this.userId = userId;
        }
    }
}
