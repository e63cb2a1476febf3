/*
 * Wraps a list of CardIsAvailableForM3DModel under the JSON key Result next to the BaseModel part;
 * the list is null when the key is missing, and getResult hands back the same list without
 * copying.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CardIsAvailableForM3DResult extends BaseModel {

    @SerializedName("Result")
    @Expose
    private List<CardIsAvailableForM3DModel> cardIsAvailableForM3DModelList = null;

    public List<CardIsAvailableForM3DModel> getResult() {
        return cardIsAvailableForM3DModelList;
    }

    public void setResult(List<CardIsAvailableForM3DModel> cardIsAvailableForM3DModelList) {
        this.cardIsAvailableForM3DModelList = cardIsAvailableForM3DModelList;
    }

}
