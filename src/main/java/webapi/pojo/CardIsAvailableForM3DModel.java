/*
 * One element of the Result list in CardIsAvailableForM3DResult, bound from JSON by Gson through
 * the @SerializedName keys. The flags IsAvaliable, IsExistsDatabase and IsPersonalized arrive as
 * Integer rather than Boolean, so callers compare numbers and must allow for null when a key is
 * absent.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardIsAvailableForM3DModel {

    @SerializedName("CardType")
    @Expose
    private String cardType;

    @SerializedName("Description")
    @Expose
    private String description;

    /**
     * The key string IsAvaliable must stay exactly as the JSON spells it, since Gson matches keys
     * character for character.
     */
    @SerializedName("IsAvaliable")
    @Expose
    private Integer isAvaliable;

    @SerializedName("IsExistsDatabase")
    @Expose
    private Integer isExistsDatabase;

    @SerializedName("IsPersonalized")
    @Expose
    private Integer isPersonalized;

    @SerializedName("Name")
    @Expose
    private String name;

    /**
     * Element-level Result code, separate from the list the wrapper class maps to its own Result
     * key.
     */
    @SerializedName("Result")
    @Expose
    private Integer result;

    public String getCardType() {
        return cardType;
    }

    public String getDescription() {
        return description;
    }

    public Integer getIsAvaliable() {
        return isAvaliable;
    }

    public Integer getIsExistsDatabase() {
        return isExistsDatabase;
    }

    public Integer getIsPersonalized() {
        return isPersonalized;
    }

    public String getName() {
        return name;
    }

    public Integer getResult() {
        return result;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIsAvaliable(Integer isAvaliable) {
        this.isAvaliable = isAvaliable;
    }

    public void setIsExistsDatabase(Integer isExistsDatabase) {
        this.isExistsDatabase = isExistsDatabase;
    }

    public void setIsPersonalized(Integer isPersonalized) {
        this.isPersonalized = isPersonalized;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResult(Integer result) {
        this.result = result;
    }
}
