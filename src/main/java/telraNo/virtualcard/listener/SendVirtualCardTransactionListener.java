/*
 * Reports a single transaction send: its response, or the Exception raised.
 */
package telraNo.virtualcard.listener;

import telraNo.model.virtualcard.VirtualCardPaymentTransactionResponse;

/**
 * Result of VirtualCardController.sendVirtualCardTransaction.
 */
public interface SendVirtualCardTransactionListener {
    void onVirtualCardTransactionSendComplete(VirtualCardPaymentTransactionResponse response);

    /**
     * Shares its signature with the list listener, so a class implementing both has one handler.
     */
    void onVirtualCardTransactionSendException(Exception e);
}
