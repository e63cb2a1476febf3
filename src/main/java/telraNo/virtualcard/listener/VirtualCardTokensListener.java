package telraNo.virtualcard.listener;

import telraNo.model.virtualcard.VirtualCardTokenResponse;

/**
 * Result of VirtualCardController.getVirtualCardTokens: the whole batch of tokens from the server.
 */
public interface VirtualCardTokensListener {
    void onVirtualCardTokenComplete(VirtualCardTokenResponse response);

    void onException(Exception e);
}
