// Stand-in for the payment SDK (cardtek.masterpass), written from the app's calls; not the real SDK.
package cardtek.masterpass.response;

/** An error found on the phone (input, connection), with a code E000..E012. */
public class InternalError {

    private String errorCode;
    private String errorDesc;

    public InternalError() {
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }
}
