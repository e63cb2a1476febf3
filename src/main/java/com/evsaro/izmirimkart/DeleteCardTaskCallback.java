/*
 * Receives the outcome of the delete request that RemoveCardTaskOkListener starts, and reaches the
 * activity only through okListener.task.activity. Each of the three callbacks first hides the
 * progress indicator that the OK click turned on, so no outcome leaves it showing.
 */
package com.evsaro.izmirimkart;

import cardtek.masterpass.interfaces.DeleteCardListener;
import cardtek.masterpass.response.InternalError;
import cardtek.masterpass.response.ServiceError;
import cardtek.masterpass.results.DeleteCardResult;

import com.google.android.material.snackbar.Snackbar;

/**
 * After a delete, the local list and adapter are emptied. checkMasterPassAccount then reloads the
 * remaining cards from MasterPass. Errors go through the activity's normal handlers.
 */
class DeleteCardTaskCallback implements DeleteCardListener {
    /**
     * Held only as the route to the activity, whose progress indicator, snackbar view, card
     * holders and error handlers are used below.
     */
    final RemoveCardTaskOkListener okListener;

    DeleteCardTaskCallback(RemoveCardTaskOkListener okListener) {
        this.okListener = okListener;
    }

    @Override
    public void onSuccess(DeleteCardResult result) {
        okListener.task.activity.setProgressVisible(false);
        // Duration 0 is Snackbar.LENGTH_LONG.
        Snackbar.make(okListener.task.activity.cardListView, "Seçilen kart başarıyla kaldırıldı.", 0).show();
        okListener.task.activity.masterPassCards.clear();
        okListener.task.activity.cardAdapter.clear();
        // Called last, after both holders are emptied, so the reload is the only source of the
        // cards shown next.
        okListener.task.activity.checkMasterPassAccount();
    }

    @Override
    public void onServiceError(ServiceError serviceError) {
        okListener.task.activity.setProgressVisible(false);
        okListener.task.activity.handleServiceError(serviceError);
    }

    @Override
    public void onInternalError(InternalError internalError) {
        okListener.task.activity.setProgressVisible(false);
        okListener.task.activity.handleInternalError(internalError);
    }
}
