/*
 * Reports a fetch of virtual card parameters: the response, or the Exception raised.
 */
package telraNo.virtualcard.listener;

import telraNo.model.virtualcard.VirtualCardParametersResponse;

/**
 * Result of VirtualCardController.getVirtualCardParameters.
 */
public interface VirtualCardParametersListener {
    void onVirtualParametersComplete(VirtualCardParametersResponse parameters);

    void onVirtualCardParametersException(Exception e);
}
