package telraNo.virtualcard.listener;

import telraNo.model.virtualcard.VirtualCardToken;

/**
 * Result of VirtualCardController.getVirtualCardToken: a newly fetched active token, or only the
 * news that a valid one is already stored.
 */
public interface VirtualCardTokenListener {
    void onVirtualCardTokenComplete(VirtualCardToken virtualCardToken);

    void onVirtualCardTokenAvailable();

    void onException(Exception e);
}
