// Stand-in for the payment SDK (cardtek.masterpass), written from the app's calls; not the real SDK.
package cardtek.masterpass.interfaces;

import cardtek.masterpass.response.InternalError;
import cardtek.masterpass.response.ServiceError;
import cardtek.masterpass.response.ServiceResult;
import cardtek.masterpass.results.ValidateTransaction3DResult;

public interface ValidateTransaction3DListener {

    void onInternalError(InternalError internalError);

    void onServiceError(ServiceError serviceError);

    void onSuccess(ValidateTransaction3DResult result);

    /** A verification step (OTP, MPIN or 3-D Secure) is needed before the call completes. */
    void onVerifyUser(ServiceResult serviceResult);
}
