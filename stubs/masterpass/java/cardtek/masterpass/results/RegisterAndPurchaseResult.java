// Stand-in for the payment SDK (cardtek.masterpass), written from the app's calls; not the real SDK.
package cardtek.masterpass.results;

public class RegisterAndPurchaseResult {

    private final String token;
    private final String refNo;
    private final Card card;

    public RegisterAndPurchaseResult(String token, String refNo, Card card) {
        this.token = token;
        this.refNo = refNo;
        this.card = card;
    }

    public String getToken() {
        return token;
    }

    public String getRefNo() {
        return refNo;
    }

    public Card getCard() {
        return card;
    }

    /** The card that was charged. */
    public static class Card {

        /** Masked, e.g. 540667******5403. */
        private final String cardNumber;

        public Card(String cardNumber) {
            this.cardNumber = cardNumber;
        }

        public String getCardNumber() {
            return cardNumber;
        }
    }
}
