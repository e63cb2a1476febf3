package telraNo.utils;

import telraNo.model.virtualcard.VirtualCard;
import telraNo.model.virtualcard.VirtualCardTransaction;

/**
 * Callback contract for listeners registered through ObserverSubject, told about ticket database
 * updates and errors, and about virtual card spending, refunds, updates, removal, validator
 * response codes and insufficient balance.
 */
public interface DbObserver {


    void onDbTicketUpdated();

    void onDbError(Exception ex);

    public void onBusinessError(String cardName, double balance) ;

    void onRefundTheVirtualCard(VirtualCard virtualCard, VirtualCardTransaction virtualCardTransaction) ;

    void onSpentTheVirtualCard(VirtualCard virtualCard, VirtualCardTransaction virtualCardTransaction) ;

    void onUpdatedVirtualCard(VirtualCard virtualCard) ;

    void onVirtualCardRemoved() ;

    void onErrorFromVal(VirtualCard virtualCard,int respCode) ;
    void onInsufficientBalance(VirtualCard card);

}
