/*
 * Holds a single int kartTipiId for a suitability request. Because it is a primitive it defaults
 * to 0 and can never be null.
 */
package webapi.pojo.virtualcard;

public class VirtualCardSuitabilityRequest {

    private int kartTipiId;

    public VirtualCardSuitabilityRequest(int kartTipiId) {
        this.kartTipiId = kartTipiId;
    }

    public int getKartTipiId() {
        return kartTipiId;
    }

    public void setKartTipiId(int kartTipiId) {
        this.kartTipiId = kartTipiId;
    }
}
