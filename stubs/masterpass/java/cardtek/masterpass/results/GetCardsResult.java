// Stand-in for the payment SDK (cardtek.masterpass), written from the app's calls; not the real SDK.
package cardtek.masterpass.results;

import java.util.List;

import cardtek.masterpass.data.MasterPassCard;

public class GetCardsResult {

    private final List<MasterPassCard> cards;

    public GetCardsResult(List<MasterPassCard> cards) {
        this.cards = cards;
    }

    public List<MasterPassCard> getCards() {
        return cards;
    }
}
