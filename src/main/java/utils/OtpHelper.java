package utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers for the trip planner (OTP) results.
 */
public class OtpHelper {

    private OtpHelper() {
    }

    /**
     * Formats an epoch time in milliseconds as "HH:mm" in the device time zone, e.g. the start and
     * end times of an itinerary or a leg.
     */
    public static String convertMillisecondToTime(long millisecond) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.getDefault());
        return formatter.format(new Date(millisecond));
    }
}
