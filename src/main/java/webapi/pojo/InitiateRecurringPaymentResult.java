/*
 * Response model whose "Result" object carries two Boolean flags and a CampaignResult, added to
 * the fields inherited from BaseModel.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InitiateRecurringPaymentResult extends BaseModel {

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
     * Non-static inner class, so each instance belongs to an enclosing
     * InitiateRecurringPaymentResult; its Boolean flags are boxed and stay null when the JSON
     * omits them.
     */
    public class Result {

        @SerializedName("campaignResult")
        @Expose
        private CampaignResult campaignResult;
        @SerializedName("haveCampaign")
        @Expose
        private Boolean haveCampaign;
        @SerializedName("result")
        @Expose
        private Boolean result;

        public CampaignResult getCampaignResult() {
            return campaignResult;
        }

        public Boolean getHaveCampaign() {
            return haveCampaign;
        }

        /**
         * Returns the inner "result" flag, not to be confused with the outer getResult, which
         * returns this whole Result object.
         */
        public Boolean getResult() {
            return result;
        }

        public void setCampaignResult(CampaignResult campaignResult) {
            this.campaignResult = campaignResult;
        }

        public void setHaveCampaign(Boolean haveCampaign) {
            this.haveCampaign = haveCampaign;
        }

        public void setResult(Boolean result) {
            this.result = result;
        }
    }
}
