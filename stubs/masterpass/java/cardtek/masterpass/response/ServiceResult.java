// Stand-in for the payment SDK (cardtek.masterpass), written from the app's calls; not the real SDK.
package cardtek.masterpass.response;

/**
 * The verification step the service asks for: response code 5001/5007/5008 OTP, 5002/5015 MPIN,
 * 5010 3-D Secure.
 */
public class ServiceResult {

    private final String responseCode;
    private final String responseDesc;
    private final String refNo;

    public ServiceResult(String responseCode, String responseDesc, String refNo) {
        this.responseCode = responseCode;
        this.responseDesc = responseDesc;
        this.refNo = refNo;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseDesc() {
        return responseDesc;
    }

    public String getRefNo() {
        return refNo;
    }
}
