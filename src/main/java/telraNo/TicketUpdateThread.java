/*
 * Runs on its own thread to mark a ticket in the database and record a value entry for it,
 * flagging the service as busy while it works. The status update is retried, then either sends a
 * background notification on failure or posts the remaining-tickets notification to the main
 * thread on success. The value insert runs afterward whatever the update's outcome. The busy flag
 * is cleared both at the end of run and inside the posted runnable, so the order of those two
 * clears depends on when the main thread runs it.
 */
package telraNo;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import telraNo.utils.DBHelper;

class TicketUpdateThread extends Thread {

    final NfcHostApduService service;
    final DBHelper helper;
    /**
     * valueType, valueAmount, valueId and valueCount are passed only to insertValInfo; ticketId is
     * used by both database calls.
     */
    final int ticketId, valueType, valueAmount, valueId, valueCount;

    TicketUpdateThread(NfcHostApduService service, DBHelper helper, int ticketId, int valueType,
                       int valueAmount, int valueId, int valueCount) {
        this.service = service;
        this.helper = helper;
        this.ticketId = ticketId;
        this.valueType = valueType;
        this.valueAmount = valueAmount;
        this.valueId = valueId;
        this.valueCount = valueCount;
    }

    @Override
    public void run() {
        // Set before any database work so the service can see that an update is in progress.
        service.busy = true;
        int val, tries = 0;

        // Tries up to three times to update at least one row; after that the error is notified.
        do {
            val = helper.updateTicketStatus(ticketId, false);
        } while (val < 1 && ++tries < 3);

        // busy is not cleared on this path; only the final assignment at the end of run resets it.
        if (val < 1) {
            service.notifyIfBackground("Vantrail NFC Hata", "İşlem sırasında hata oluştu, lütfen tekrar deneyin");
        } else {
            // postRemainingTicketsNotification runs on the main thread through the main Looper,
            // and busy is cleared there as well.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    service.postRemainingTicketsNotification(helper);
                    service.busy = false;
                }
            });
        }
        Log.d(NfcHostApduService.logTag, "updateTicketStatus->" + val);

        long inserted;
        tries = 0;
        // Also tried up to three times, until the insert returns a positive value.
        do {
            // Runs even when the status update failed.
            inserted = helper.insertValInfo(ticketId, valueType, valueAmount, valueId, valueCount);
        } while (inserted < 1 && ++tries < 3);

        Log.d(NfcHostApduService.logTag, "insertValInfo->" + inserted);

        service.busy = false;
    }
}
