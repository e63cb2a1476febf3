// Stand-in for the payment SDK (cardtek.masterpass), written from the app's calls; not the real SDK.
package cardtek.masterpass.interfaces;

import cardtek.masterpass.response.InternalError;
import cardtek.masterpass.response.ServiceError;
import cardtek.masterpass.response.ServiceResult;

public interface LinkCardToClientListener {

    void onInternalError(InternalError internalError);

    void onServiceError(ServiceError serviceError);

    /** A verification step (OTP, MPIN or 3-D Secure) is needed before the call completes. */
    void onVerifyUser(ServiceResult serviceResult);
}
