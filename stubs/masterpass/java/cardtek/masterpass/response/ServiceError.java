// Stand-in for the payment SDK (cardtek.masterpass), written from the app's calls; not the real SDK.
package cardtek.masterpass.response;

/** An error answered by the service. */
public class ServiceError {

    private String responseCode;
    private String responseDesc;
    private String mdErrorMsg;
    private String refNo;

    public ServiceError() {
    }

    public ServiceError(String responseCode, String responseDesc, String mdErrorMsg, String refNo) {
        this.responseCode = responseCode;
        this.responseDesc = responseDesc;
        this.mdErrorMsg = mdErrorMsg;
        this.refNo = refNo;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseDesc() {
        return responseDesc;
    }

    public void setResponseDesc(String responseDesc) {
        this.responseDesc = responseDesc;
    }

    public String getMdErrorMsg() {
        return mdErrorMsg;
    }

    public String getRefNo() {
        return refNo;
    }
}
