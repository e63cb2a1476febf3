/*
 * Models the JSON reply that lists top-up commission brackets: Gson fills the inherited BaseModel
 * fields and maps the "Result" array onto a list of CommissionModel items, each holding a
 * commission with its minimum and maximum amount. Nothing here checks that minAmount is below
 * maxAmount or that the brackets do not overlap.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopUpCommissionResponse extends BaseModel{

    /**
     * Starts as null and stays null when the reply has no "Result" key, so callers must check for
     * null before iterating.
     */
    @SerializedName("Result")
    @Expose
    private List<CommissionModel> result = null;

    public List<CommissionModel> getResult() {
        return result;
    }

    public void setResult(List<CommissionModel> result) {
        this.result = result;
    }

    /**
     * A non-static inner class, so creating one in code needs an enclosing TopUpCommissionResponse
     * instance.
     */
    public class CommissionModel {

        /**
         * Boxed Double fields stay null when their key is absent, rather than defaulting to 0.0.
         */
        @SerializedName("Commission")
        @Expose
        private Double commission;

        @SerializedName("MaxAmount")
        @Expose
        private Double maxAmount;

        @SerializedName("MinAmount")
        @Expose
        private Double minAmount;


        public Double getCommission() {
            return commission;
        }

        public Double getMaxAmount() {
            return maxAmount;
        }

        public Double getMinAmount() {
            return minAmount;
        }

        public void setCommission(Double commission) {
            this.commission = commission;
        }

        public void setMaxAmount(Double maxAmount) {
            this.maxAmount = maxAmount;
        }

        public void setMinAmount(Double minAmount) {
            this.minAmount = minAmount;
        }
    }
}
