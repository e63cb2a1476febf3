/*
 * Reports a batch transaction send: the list response, or the Exception raised.
 */
package telraNo.virtualcard.listener;

import telraNo.model.virtualcard.VirtualCardPaymentTransactionListResponse;

/**
 * Result of VirtualCardController.sendVirtualCardTransactionList.
 */
public interface SendVirtualCardTransactionListListener {
    void onVirtualCardTransactionSendListComplete(VirtualCardPaymentTransactionListResponse response);

    /**
     * Same signature as in SendVirtualCardTransactionListener, so one implementation in a class
     * serves both interfaces.
     */
    void onVirtualCardTransactionSendException(Exception e);
}
