/*
 * Holds a recurring-payment reply. The JSON object under the key "Result" is read into the nested
 * RecurringPaymentResult, whose fields each map one JSON key through @SerializedName. The outer
 * class adds only this one field to whatever BaseModel carries, and callers reach the data through
 * getResult().
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecurringPayment extends BaseModel {

    @Expose
    @SerializedName("Result")
    public RecurringPaymentResult result;

    public RecurringPaymentResult getResult() {
        return result;
    }

    public void setResult(RecurringPaymentResult result) {
        this.result = result;
    }

    /**
     * A non-static inner class, so every instance is tied to an enclosing RecurringPayment, and
     * code outside must create it as outer.new RecurringPaymentResult().
     */
    public class RecurringPaymentResult {

        /**
         * Every field uses a boxed type, so a key missing from the JSON leaves its field null
         * rather than 0 or false; unboxing, as in int a = getAmount(), then throws
         * NullPointerException.
         */
        @SerializedName("amount")
        @Expose
        private Integer amount;
        @SerializedName("cardAliasName")
        @Expose
        private String cardAliasName;
        @SerializedName("endDate")
        @Expose
        private String endDate;
        /**
         * The isDeleted flag and the status flag below are kept exactly as received; nothing here
         * combines them or checks one against the other.
         */
        @SerializedName("isDeleted")
        @Expose
        private Boolean isDeleted;
        @SerializedName("lowLimit")
        @Expose
        private Integer lowLimit;
        @SerializedName("mifareId")
        @Expose
        private String mifareId;
        @SerializedName("msisdn")
        @Expose
        private String msisdn;
        @SerializedName("recId")
        @Expose
        private Integer recId;
        @SerializedName("referenceNo")
        @Expose
        private String referenceNo;
        @SerializedName("status")
        @Expose
        private Boolean status;
        @SerializedName("userId")
        @Expose
        private Integer userId;

        public Integer getAmount() {
            return amount;
        }

        public String getCardAliasName() {
            return cardAliasName;
        }

        /**
         * Returns the raw string from the JSON; no date parsing or format check happens here.
         */
        public String getEndDate() {
            return endDate;
        }

        public Boolean getIsDeleted() {
            return isDeleted;
        }

        public Integer getLowLimit() {
            return lowLimit;
        }

        public String getMifareId() {
            return mifareId;
        }

        public String getMsisdn() {
            return msisdn;
        }

        public Integer getRecId() {
            return recId;
        }

        public String getReferenceNo() {
            return referenceNo;
        }

        public Boolean getStatus() {
            return status;
        }

        public Integer getUserId() {
            return userId;
        }

        public void setAmount(Integer amount) {
            this.amount = amount;
        }

        public void setCardAliasName(String cardAliasName) {
            this.cardAliasName = cardAliasName;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setIsDeleted(Boolean isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setLowLimit(Integer lowLimit) {
            this.lowLimit = lowLimit;
        }

        public void setMifareId(String mifareId) {
            this.mifareId = mifareId;
        }

        public void setMsisdn(String msisdn) {
            this.msisdn = msisdn;
        }

        public void setRecId(Integer recId) {
            this.recId = recId;
        }

        public void setReferenceNo(String referenceNo) {
            this.referenceNo = referenceNo;
        }

        public void setStatus(Boolean status) {
            this.status = status;
        }

        public void setUserId(Integer userId) {
            this.userId = userId;
        }

    }

}
