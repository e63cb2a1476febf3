/*
 * Reports a card cancellation: the server's cancel response, or the Exception raised.
 */
package telraNo.virtualcard.listener;

import telraNo.model.virtualcard.CancelVirtualCardResponse;

/**
 * Result of VirtualCardController.virtualCardCancel.
 */
public interface VirtualCardCancelListener {
    void onVirtualCancelComplete(CancelVirtualCardResponse response);

    void onVirtualCardCancelException(Exception e);
}
