package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to starting a top-up order: the order number and record id the payment is then made
 * and committed under. StartQrOrderResult and StartTelraNoOrderResult reuse it unchanged.
 */
public class StartTopUpOrderResult extends BaseModel {

    /**
     * Null when the response has no "Result" object.
     */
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

        @SerializedName("orderNumber")
        @Expose
        private String orderNumber;
        /**
         * Stays 0 when "recId" is missing from the JSON.
         */
        @SerializedName("recId")
        @Expose
        private int recId;

        public String getOrderNumber() {
            return orderNumber;
        }

        public int getRecId() {
            return recId;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public void setRecId(int recId) {
            this.recId = recId;
        }
    }
}
