package telraNo.virtualcard.listener;

import telraNo.model.virtualcard.VirtualCard;

/**
 * Result of VirtualCardController.checkVirtualCardBalance: the card with the balance the server
 * confirmed.
 */
public interface VirtualCardCheckBalanceListener {
    void onCheckBalanceComplete(VirtualCard virtualCard);

    void onCheckBalanceException(Exception e);
}
