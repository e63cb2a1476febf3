/*
 * Reports a fetch of virtual card transactions from the server: the response, or the Exception
 * raised.
 */
package telraNo.virtualcard.listener;

import telraNo.model.virtualcard.VirtualCardTransactionsResponse;

/**
 * Result of VirtualCardController.getVirtualCardTransactionsFromApi.
 */
public interface VirtualCardTransactionsListener {
    void onVirtualCardTransactionComplete(VirtualCardTransactionsResponse response);

    void onVirtualCardTransactionException(Exception e);
}
