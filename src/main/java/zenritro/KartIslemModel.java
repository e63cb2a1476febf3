/*
 * Wraps the list of Card objects bound from the cards key of a JSON response.
 */
package zenritro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class KartIslemModel implements Serializable {

    /**
     * Starts as null and stays null when the response has no cards key, so callers must check
     * before iterating.
     */
    @SerializedName("cards")
    @Expose
    private List<Card> cards = null;

    public List<Card> getCards() {
        return cards;
    }

    public void setCards(List<Card> cards) {
        this.cards = cards;
    }
}
