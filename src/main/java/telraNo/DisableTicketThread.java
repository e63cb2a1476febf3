package telraNo;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import telraNo.utils.DBHelper;
import utils.DateTimeTool;

/**
 * Runs after a validator has taken a ticket: marks the ticket used in the local database, keeps
 * the validator's data with it, and disables the ticket on the server. When the server call fails,
 * the ticket stays in the database and SyncService sends it again later.
 */
class DisableTicketThread extends Thread {

    final NfcHostApduService service;
    final DBHelper helper;
    final int ticketId, validatorNo, hatNo, durakId, yon;

    DisableTicketThread(NfcHostApduService service, DBHelper helper, int ticketId, int validatorNo,
                        int hatNo, int durakId, int yon) {
        this.service = service;
        this.helper = helper;
        this.ticketId = ticketId;
        this.validatorNo = validatorNo;
        this.hatNo = hatNo;
        this.durakId = durakId;
        this.yon = yon;
    }

    @Override
    public void run() {
        // busy stays true until the local update is done, and the service checks it to avoid
        // overlapping work.
        service.busy = true;

        int val = helper.updateTicketStatus(ticketId, false);
        Log.d(NfcHostApduService.logTag, "updateTicketStatus->" + val);

        if (val < 1) {
            new Handler(Looper.getMainLooper()).post(() -> {
                service.notifyIfBackground("Acme NFC Hata", "İşlem sırasında hata oluştu, lütfen tekrar deneyin");
                service.busy = false;
            });
            return;
        }

        // The validator's data is stored with the used ticket; SyncService reads this pair when it
        // sends tickets the server has not disabled yet.
        long inserted = helper.insertValInfo(ticketId, validatorNo, hatNo, durakId, yon);
        Log.d(NfcHostApduService.logTag, "insertValInfo->" + inserted);

        final String disabledDateTime = String.valueOf(DateTimeTool.getCurrentDateMilisecond());

        // The notification and the web call both need the main looper, so they run there rather
        // than on this worker.
        new Handler(Looper.getMainLooper()).post(() -> {
            service.postRemainingTicketsNotification(helper);
            service.busy = false;

            new NfcApiController(service).disableTicket(ticketId, validatorNo, hatNo, disabledDateTime,
                    durakId, yon, new NfcApiController.DisableTicketListener() {
                        @Override
                        public void onComplete(Integer rowId) {
                            // As in SyncService, the server's result names the ticket to remove;
                            // without one the ticket stays for the next sync.
                            if (rowId != null && rowId > 0) {
                                helper.removeTicketDetail(rowId);
                            }
                            Log.d(NfcHostApduService.logTag, "disableTicket->" + rowId);
                        }

                        @Override
                        public void onException(Exception ex) {
                            Log.e(NfcHostApduService.logTag, "disableTicket " + ex);
                        }
                    });
        });
    }
}
