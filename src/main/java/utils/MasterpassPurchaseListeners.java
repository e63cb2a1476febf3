package utils;

import cardtek.masterpass.interfaces.DirectPurchaseListener;
import cardtek.masterpass.interfaces.PurchaseListener;
import cardtek.masterpass.interfaces.RegisterAndPurchaseListener;

/**
 * The three purchase callbacks of the payment SDK in one type, so a screen that starts a
 * purchase with a saved card, with a new card to be registered, or directly can pass itself to
 * each of them.
 */
public interface MasterpassPurchaseListeners extends PurchaseListener, RegisterAndPurchaseListener, DirectPurchaseListener {
}
