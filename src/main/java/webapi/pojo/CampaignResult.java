/*
 * Maps a standalone JSON object with a campaign amount, city id, transaction id, message and
 * integer result. Unlike the response classes here, it does not extend BaseModel, so it declares
 * its own "Message" key.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CampaignResult {

    /**
     * Every value is a boxed Integer, so a missing key reads back as null and must be checked
     * before any arithmetic.
     */
    @SerializedName("CampaignAmount")
    @Expose
    private Integer campaignAmount;
    @SerializedName("CampaignCityId")
    @Expose
    private Integer campaignCityId;
    @SerializedName("CampaignTransactionId")
    @Expose
    private Integer campaignTransactionId;
    /**
     * Uses the same capitalised "Message" and "Result" keys as the BaseModel-based responses, but
     * here "Result" is a single Integer rather than a nested object or list.
     */
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Result")
    @Expose
    private Integer result;

    /**
     * No args constructor for use in serialization
     * 
     */
    public CampaignResult() {
    }

    public Integer getCampaignAmount() {
        return campaignAmount;
    }

    public Integer getCampaignCityId() {
        return campaignCityId;
    }

    public Integer getCampaignTransactionId() {
        return campaignTransactionId;
    }

    public String getMessage() {
        return message;
    }

    public Integer getResult() {
        return result;
    }

    public void setCampaignAmount(Integer campaignAmount) {
        this.campaignAmount = campaignAmount;
    }

    public void setCampaignCityId(Integer campaignCityId) {
        this.campaignCityId = campaignCityId;
    }

    public void setCampaignTransactionId(Integer campaignTransactionId) {
        this.campaignTransactionId = campaignTransactionId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(Integer result) {
        this.result = result;
    }
}
