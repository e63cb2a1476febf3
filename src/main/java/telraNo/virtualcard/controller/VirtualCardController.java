/*
 * Declares the asynchronous virtual card operations. Each method starts a server request and
 * returns at once, and the result or the failure later reaches the listener passed in.
 * VirtualCardControllerImpl is the implementation, and callers read outcomes only from the
 * listener callbacks.
 */
package telraNo.virtualcard.controller;

import telraNo.model.virtualcard.VirtualCard;
import telraNo.model.virtualcard.VirtualCardPaymentTransactionListRequest;
import telraNo.model.virtualcard.VirtualCardPaymentTransactionRequest;
import telraNo.virtualcard.listener.SendVirtualCardTransactionListListener;
import telraNo.virtualcard.listener.SendVirtualCardTransactionListener;
import telraNo.virtualcard.listener.VirtualCardCancelListener;
import telraNo.virtualcard.listener.VirtualCardCheckBalanceListener;
import telraNo.virtualcard.listener.VirtualCardCheckUserListener;
import telraNo.virtualcard.listener.VirtualCardParametersListener;
import telraNo.virtualcard.listener.VirtualCardTokenListener;
import telraNo.virtualcard.listener.VirtualCardTokensListener;
import telraNo.virtualcard.listener.VirtualCardTransactionsListener;

public interface VirtualCardController {

    void virtualCardCancel(VirtualCardCancelListener listener);

    /**
     * Replies with onVirtualCardTokenAvailable when the stored active token is still usable;
     * otherwise it fetches new tokens for loginUUID through getVirtualCardTokens.
     */
    void getVirtualCardToken(String loginUUID, VirtualCardTokenListener listener);

    void getVirtualCardTokens(String loginUUID, VirtualCardTokensListener listener);

    /**
     * The card supplies the balance, counters, type and id that are sent in the request.
     */
    void checkVirtualCardBalance(VirtualCard virtualCard, VirtualCardCheckBalanceListener listener);

    void checkUserVirtualCard(VirtualCardCheckUserListener listener);

    void getVirtualCardParameters(VirtualCardParametersListener listener);

    void getVirtualCardTransactionsFromApi(VirtualCardTransactionsListener listener);

    void sendVirtualCardTransaction(VirtualCardPaymentTransactionRequest transactionRequest, SendVirtualCardTransactionListener listener);

    void sendVirtualCardTransactionList(VirtualCardPaymentTransactionListRequest transactionRequest, SendVirtualCardTransactionListListener listener);

}
