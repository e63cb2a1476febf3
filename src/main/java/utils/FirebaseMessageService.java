/*
 * Stores each new messaging token and shows each message that has a notification part as a local
 * notification. onMessageReceived passes title and body to showNotification, which creates the
 * channel on API 26 and later, builds a tap intent to HomeActivity and posts the notification
 * under a per-second id.
 */
package utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.evsaro.izmirimkart.HomeActivity;
import com.evsaro.izmirimkart.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Receives the push messages (the low-balance alerts the server sends to the token registered in
 * LowBalanceActivity) and keeps the current token in the "fcm" preferences under "token", where
 * LowBalanceActivity also reads it.
 */
public class FirebaseMessageService extends FirebaseMessagingService {

    /**
     * getToken_2 and onNewToken must use the same file and key, or the reader only sees the
     * default.
     */
    private static final String PREFS_NAME = "fcm";
    private static final String PREFS_KEY_TOKEN = "token";

    /**
     * The token last handed to onNewToken, or "" when none has been stored yet.
     */
    public static String getToken_2(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(PREFS_KEY_TOKEN, "");
    }

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        // apply changes the in-memory preferences at once and writes to disk later, so getToken_2
        // sees the token right away.
        getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(PREFS_KEY_TOKEN, token).apply();
    }

    /**
     * Messages without a notification part are ignored.
     */
    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        if (notification != null)
            showNotification(notification.getTitle(), notification.getBody());
    }

    private void showNotification(String title, String message) {
        NotificationManager mNM = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Without the manager nothing can be posted, so the message is dropped.
        if (mNM == null)
            return;

        // Channels exist only from API 26; creating one again with the same id keeps the
        // importance and settings it already has.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel =
                    new NotificationChannel(getString(R.string.default_notification_channel_id), "Acme",
                            NotificationManager.IMPORTANCE_HIGH);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            mNM.createNotificationChannel(mChannel);
        }

        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
        // If HomeActivity is already in the task, the activities above it are closed and it
        // receives this intent instead of a new instance being started.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with the same intent means every notification shares one PendingIntent;
        // API 31 and later require a mutability flag.
        PendingIntent pIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);

        // Must use the same channel id as above; before API 26 it is ignored.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(getApplicationContext(), getString(R.string.default_notification_channel_id))
                        .setSmallIcon(R.drawable.ic_logo_izmirimkart)
                        .setContentTitle(title)
                        .setContentText(message)
                        .setAutoCancel(true)
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(message))
                        .setContentIntent(pIntent);

        Notification n = mBuilder.build();
        // Adds default vibration for devices without channels; on API 26 and later the channel's
        // vibration setting applies.
        n.defaults |= Notification.DEFAULT_VIBRATE;
        // The id is epoch seconds, e.g. 1,700,000,000,999 ms gives 1,700,000,000; two messages in
        // the same second share an id, so the later one replaces the earlier.
        mNM.notify((int) (System.currentTimeMillis() / 1000), n);
    }
}
