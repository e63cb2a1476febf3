package payment.MasterPass;

/**
 * The app's own copy of a card from the payment SDK's card list, so adapters and screens keep the
 * card's values without holding the SDK object.
 */
public class MasterPassCardModel {

    /**
     * The card's name in the wallet; the SDK's delete and purchase calls take this name.
     */
    private String name;
    private String maskedPan;
    private String isMasterPassMember;
    private String cardStatus;
    private String bankIca;
    private String value2;
    private String loyaltyCode;
    private String promtCpin;
    private String productName;
    private String uniqueId;
    private String eftCode;

    /**
     * Arguments are positional and all String, in the order of the SDK card's getters, so
     * swapping two compiles and stores the values under the wrong names.
     */
    public MasterPassCardModel(String name, String maskedPan, String isMasterPassMember, String cardStatus,
                               String bankIca, String value2, String loyaltyCode, String promtCpin,
                               String productName, String uniqueId, String eftCode) {
        this.name = name;
        this.maskedPan = maskedPan;
        this.isMasterPassMember = isMasterPassMember;
        this.cardStatus = cardStatus;
        this.bankIca = bankIca;
        this.value2 = value2;
        this.loyaltyCode = loyaltyCode;
        this.promtCpin = promtCpin;
        this.productName = productName;
        this.uniqueId = uniqueId;
        this.eftCode = eftCode;
    }

    public String getBankIca() {
        return bankIca;
    }

    public String getCardStatus() {
        return cardStatus;
    }

    public String getEftCode() {
        return eftCode;
    }

    public String getLoyaltyCode() {
        return loyaltyCode;
    }

    public String getMaskedPan() {
        return maskedPan;
    }

    public String getName() {
        return name;
    }

    public String getProductName() {
        return productName;
    }

    public String getPromtCpin() {
        return promtCpin;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getValue2() {
        return value2;
    }
}
