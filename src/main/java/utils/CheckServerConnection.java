/*
 * Tests reachability in two ways: isNetworkConnected asks the system whether any network is
 * active, while an instance opens a connection to a fixed service URL on a background AsyncTask
 * and reports the outcome to a CheckConnection callback on the UI thread. Constructing the object
 * starts the first check, and Check can be called again later. showFailNetworkConnection shows a
 * blocking error dialog whose button closes the activity.
 */
package utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import com.evsaro.izmirimkart.R;

import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class CheckServerConnection {
    CheckConnection callback;

    public CheckServerConnection(Context context, CheckConnection callback) {
        this.callback = callback;
        Check();
    }

//    Sunucuya bağlanıp bağlanmadığını test eden fonk. int timeout milisaniye olarak ayarlanır
    private boolean isServerReachable(int timeout) throws MalformedURLException {
        // Returns true once connect() succeeds; no response is read, so any HTTP status counts as
        // reachable. The probe.url system property overrides the default address, and any
        // exception, including a timeout, gives false.
        boolean result;
        URLConnection connection = null;
        try {
            URL myUrl = new URL(System.getProperty("probe.url", "https://service0100.example/CoreApi/"));
            connection = myUrl.openConnection();
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.connect();
            result = true;
        } catch (Exception e1) {
            result = false;
        } finally {
            // Disconnect runs on both the success and failure paths so the connection is closed;
            // only HTTP connections expose disconnect.
            if (connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection).disconnect();
            }
        }

        return result;
    }

//    Genel bağlantı kontrolü
    public static boolean isNetworkConnected(Context context) {
        boolean bReturn;
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager != null) {
            @SuppressLint("MissingPermission") NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // A network that is still connecting counts as connected; no active network gives
            // false.
            bReturn = networkInfo != null && networkInfo.isConnectedOrConnecting();
        } else {
            bReturn = false;
        }

        return bReturn;
    }

    public static void showFailNetworkConnection(String str_message, final Activity activity) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setCancelable(false);
        alertDialog.setIcon(R.drawable.ic_error_black_24dp)
                .setTitle("Bağlantı Hatası!")
                .setCancelable(false)
                .setMessage(str_message);

        // The dialog cannot be cancelled, so this button is the only way out and it always
        // finishes the activity.
        alertDialog.setPositiveButton(R.string.str_ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                activity.finish();
            }
        });

        AlertDialog dialog = alertDialog.create();
        dialog.show();
    }

    @SuppressLint("StaticFieldLeak")
    private class CheckConnectionTask extends AsyncTask<Boolean, Boolean, Boolean> {
        public CheckConnectionTask() {
        }

        @Override
        protected Boolean doInBackground(Boolean... params) {
            try {
                // Runs off the UI thread with 5000 ms for both the connect and read timeouts.
                boolean isconnected = isServerReachable(5000);
                return isconnected;
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // onPostExecute runs on the UI thread, so the callback may touch views directly.
            callback.onCheckResult(result);
        }
    }

    public interface CheckConnection {
        void onCheckResult(boolean result);
    }

    public void Check() {
        // An AsyncTask instance can run only once, so each call creates a new task.
        new CheckConnectionTask().execute();
    }
}
