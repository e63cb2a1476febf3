/*
 * Receives the SDK's answer to a saved-card deletion and reaches the activity through
 * RemoveCardOkListener and RemoveCardDialog. Every outcome first hides the loading dialog. Errors
 * go to the activity's handlers. Success shows a snackbar, empties the shared card list and the
 * adapter, then re-runs checkAccountStatus to reload the cards.
 */
package com.evsaro.izmirimkart;

import cardtek.masterpass.interfaces.DeleteCardListener;
import cardtek.masterpass.response.InternalError;
import cardtek.masterpass.response.ServiceError;
import cardtek.masterpass.results.DeleteCardResult;

import com.google.android.material.snackbar.Snackbar;

class DeleteCardCallback implements DeleteCardListener {
    final RemoveCardOkListener okListener;

    public DeleteCardCallback(RemoveCardOkListener removeCardOkListener) {
        this.okListener = removeCardOkListener;

    }

    @Override
    public void onInternalError(InternalError internalError) {
        okListener.removeCardDialog.activity.setLoadingVisible(false);
        okListener.removeCardDialog.activity.handleInternalError(internalError);

    }

    @Override
    public void onServiceError(ServiceError serviceError) {
        okListener.removeCardDialog.activity.setLoadingVisible(false);
        okListener.removeCardDialog.activity.handleServiceError(serviceError);

    }

    @Override
    public void onSuccess(DeleteCardResult deleteCardResult) {
        okListener.removeCardDialog.activity.setLoadingVisible(false);
        Snackbar snackbar = Snackbar
                .make(okListener.removeCardDialog.activity.cardsRecyclerView, "Seçilen kart başarıyla kaldırıldı.", Snackbar.LENGTH_LONG);
        snackbar.show();
        // Emptied before the reload, so the deleted card is gone from the screen even if the
        // reload fails.
        okListener.removeCardDialog.activity.selectableCards.clear();
        okListener.removeCardDialog.activity.cardsAdapter.clear();
        okListener.removeCardDialog.activity.checkAccountStatus();
    }
}
