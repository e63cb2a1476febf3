/*
 * Runs a background loop that uploads locally stored ticket-disable records to the server and
 * deletes each one once the server confirms it. onCreate gets the shared DBHelper and an
 * NfcApiController, then starts syncRunnable at once. Each pass reads every pending record, sends
 * it through disableTicket, and schedules the next pass on the Handler 30 seconds later. onDestroy
 * cancels the pending pass, which stops the loop.
 */
package telraNo.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

import java.util.List;

import telraNo.NfcApiController;
import telraNo.model.TelraNoAndValInfoModel;
import telraNo.utils.DBHelper;

public class SyncService extends Service {

    private Handler handler = new Handler();
    DBHelper dbHelper;

    NfcApiController apiController;

    @Override
    public void onCreate() {
        super.onCreate();

        dbHelper = DBHelper.getInstance(getApplicationContext());
        apiController = new NfcApiController(getApplicationContext());


        // The first pass runs synchronously on the thread calling onCreate; later passes come from
        // handler.postDelayed on the same Handler.
        syncRunnable.run();
        Log.i(TAG, "SyncService Created");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any queued pass so the loop does not keep running after the service has stopped.
        handler.removeCallbacks(syncRunnable);
        Log.i(TAG, "onDestroy");

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private static String TAG = "SyncService";

    private Runnable syncRunnable = new Runnable() {
        @Override
        public void run() {
            // When this flag is false the pass does nothing and is not rescheduled, so the loop
            // stops until the service is created again.
            if (dbHelper.isUsingFromNfcService()) {
                List<TelraNoAndValInfoModel> models = dbHelper.getTicketWithValInfo();
                for (TelraNoAndValInfoModel model : models) {
                    apiController.disableTicket(model.getTicketId(), model.getValidatorNo(), model.getHatNo(), model.getDisabledDateTime(), model.getStopId(), model.getDirection(),
                            new NfcApiController.DisableTicketListener() {
                                @Override
                                public void onComplete(Integer rowId) {
                                    // A row is deleted only on success; a failed record stays in
                                    // the database and is sent again on the next pass.
                                    dbHelper.removeTicketDetail(rowId);
                                    Log.i(TAG, "api onComplete");
                                }

                                @Override
                                public void onException(Exception ex) {
                                    Log.e(TAG, "api" + ex.toString());
                                }
                            });
                }
                // The next pass is queued only after all requests have been issued; their
                // callbacks may still be pending.
                handler.postDelayed(syncRunnable, 30000L);
                Log.i(TAG, "Delay-" +  30000L);
            }

        } // run
    }; // runnable

}
