/*
 * Reports a check of the user's virtual card: the server's response, or the Exception raised.
 */
package telraNo.virtualcard.listener;

import telraNo.model.virtualcard.CheckUserVirtualCardResponse;

/**
 * Result of VirtualCardController.checkUserVirtualCard.
 */
public interface VirtualCardCheckUserListener {
    void onCheckUserVirtualCardComplete(CheckUserVirtualCardResponse response);

    void onCheckUserVirtualCardException(Exception e);
}
