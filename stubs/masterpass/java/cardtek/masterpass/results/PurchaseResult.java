// Stand-in for the payment SDK (cardtek.masterpass), written from the app's calls; not the real SDK.
package cardtek.masterpass.results;

public class PurchaseResult {

    private final String token;
    private final String refNo;

    public PurchaseResult(String token, String refNo) {
        this.token = token;
        this.refNo = refNo;
    }

    public String getToken() {
        return token;
    }

    public String getRefNo() {
        return refNo;
    }
}
