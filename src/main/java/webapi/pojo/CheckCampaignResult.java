/*
 * Deserialized reply holding one Result object with a city id, an image URL string and a limit,
 * next to the BaseModel part.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckCampaignResult extends BaseModel {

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

        @SerializedName("CampaignCityId")
        @Expose
        private Integer campaignCityId;

        @SerializedName("ImageUrl")
        @Expose
        private String imageUrl;

        /**
         * Primitive int, unlike the wrapper fields beside it: a missing or null Limit key cannot
         * be told apart from 0, so a reply with only CampaignCityId and ImageUrl gives getLimit()
         * == 0.
         */
        @SerializedName("Limit")
        @Expose
        private int limit;

        public Integer getCampaignCityId() {
            return campaignCityId;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getLimit() {
            return limit;
        }

        public void setCampaignCityId(Integer campaignCityId) {
            this.campaignCityId = campaignCityId;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }
    }
}
