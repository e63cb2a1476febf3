// Stand-in for the payment SDK (cardtek.masterpass), written from the app's calls; not the real SDK.
package cardtek.masterpass.data;

/** A card saved in the user's account. The app identifies it by its name. */
public class MasterPassCard {

    private final String name;
    private final String maskedPan;
    private final String uniqueId;
    /**
     * These fields are fixed empty strings in this stub, while the real SDK fills card details
     * from the service.
     */
    private final String cardStatus = "";
    private final String isMasterPassMember = "";
    private final String bankIca = "";
    private final String value2 = "";
    private final String loyaltyCode = "";
    private final String productName = "";
    private final String promtCpin = "";
    private final String eftCode = "";

    public MasterPassCard(String name, String maskedPan, String uniqueId) {
        this.name = name;
        this.maskedPan = maskedPan;
        this.uniqueId = uniqueId;
    }

    public String getName() {
        return name;
    }

    public String getMaskedPan() {
        return maskedPan;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getCardStatus() {
        return cardStatus;
    }

    public String getIsMasterPassMember() {
        return isMasterPassMember;
    }

    public String getBankIca() {
        return bankIca;
    }

    public String getValue2() {
        return value2;
    }

    public String getLoyaltyCode() {
        return loyaltyCode;
    }

    public String getProductName() {
        return productName;
    }

    public String getPromtCpin() {
        return promtCpin;
    }

    public String getEftCode() {
        return eftCode;
    }
}
