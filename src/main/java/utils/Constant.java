/*
 * Holds shared key strings, endpoint addresses, codes and small enums used across the app, plus a
 * helper that builds a user-agent string. Most members are compile-time constants, but LAT_LNG and
 * LAT_LNG_BOTTOM are mutable static fields. getUserAgent calls getDeviceName, which uses
 * capitalizeWords to tidy the manufacturer and model read from Build.
 */
package utils;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;

/**
 * Extends Application but declares only static members, so none of the members here need an
 * instance to be created.
 */
public class Constant extends Application {

    public static final String MAIL = "MAIL";
    public static final String PHONE = "PHONE";
    public static final String OTP_WEB_API_URL = "https://api.otp.example/";
    public static final String LOCALE = "tr";
    public static final String HES_URL = "hes_url";
    public static final String HES_PREFERENCE = "hes_preference";
    public static final String IS_SHOWING_HES_CODE = "showingHesDialog";
    public static final String ASIS_SERVICE_CHANNEL_CD = "cABYS_MBL";
    public static final String ASIS_SERVICE_CITY_CODE = "35";
    /**
     * The SHARED_PREFERENCE_TOKEN_* strings name stored token entries. Each string must stay
     * unchanged, or values written under the old string can no longer be read back.
     */
    public static final String SHARED_PREFERENCE_TOKEN = "token";
    public static final String SHARED_PREFERENCE_TOKEN_TOKEN = "access_token_token";
    public static final String SHARED_PREFERENCE_TOKEN_EXPIRES_IN = "access_token_expires_in";
    public static final String SHARED_PREFERENCE_TOKEN_DATE = "access_token_date";
    public static final String SHARED_PREFERENCE_TOKEN_TOKEN_TYPE = "access_token_token_type";
    public static final String SHARED_PREFERENCE_TOKEN_REFRESH_TOKEN = "refresh_token";
    public static final String SHARED_PREFERENCE_TOKEN_REFRESH_TOKEN_EXPIRES_IN = "transaction_guid_date";
    public static final String SHARED_PREFERENCE_TOKEN_REFRESH_TOKEN_DATE = "refresh_token_date";
    public static final String SHARED_PREFERENCE_TOKEN_TRANSACTION_GUID = "transaction_guid";
    public static final String SHARED_PREFERENCE_TOKEN_TRANSACTION_GUID_EXPIRES_IN = "refresh_token_expires_in";
    public static final String SHARED_PREFERENCE_TOKEN_TRANSACTION_GUID_DATE = "transaction_guid_expires_in";
    public static final String START_POPUP_REC_ID = "startPopUpRecId";
    public static final String INTENT_EXTRA_TELEPHONE = "phone";
    public static final Integer CHANNEL_ID = 2;
    //if is old user or not
    public static final String INTENT_EXTRA_IS_OLD_USER = "old_user_type";
    public static final boolean isHceStatusDefaultValue = true;
    public static final String isHceStatus = "isHceStatus";

    //virtual card
    public static final String INTENT_VIRTUAL_CARD_MIFARE_ID = "CARD_MIFARE_ID";
    public static final String INTENT_VIRTUAL_CARD_YUKLENECEK_MIKTAR = "CARD_YUKLENECEK_MIKTAR";
    public static final String INTENT_VIRTUAL_CARD_KOMISYON_TUTARI = "CARD_KOMISYON TUTARI";

    public static final String INTENT_KEY_TRANSACTION_GUID = "intent_key_transaction_guid";

    //NFC Ticket web api URL
    public static final String NFC_TICKET_WEB_API_URL = "https://api.telrano.example/";
    public static final String TRANSACTION_TYPE_IS_SUBSCRIPTION = "subscription";

    public static final String ShemVer = "1.0.1";

    public static final String contType = "valQrMob";
    public static final String INTENT_EXTRA_PAYMENT_TYPE = "intent_extra_payment_type";

    public static final String PREFERENCES_HCE_STATUS = "preferences_hce_status";
    /**
     * Two distinct int codes for the two kinds of favourite. Callers can only tell them apart
     * while the values differ.
     */
    public final static int FAVOURITE_STATION = 1;
    public final static int FAVOURITE_LINE = 2;
    /**
     * These fields are not final, so any code can replace these points at runtime. Both start at
     * the same coordinates.
     */
    public static LatLng LAT_LNG = new LatLng(38.426936683177516, 27.137291733489864);
    public static LatLng LAT_LNG_BOTTOM = new LatLng(38.426936683177516, 27.137291733489864);

    /**
     * Pairs each outcome with an int code read through getValue. FAIL carries -1 and SUCCESS
     * carries 200.
     */
    public enum StatusCodes {
        FAIL(-1),
        SUCCESS(200);
        private final int value;

        StatusCodes(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Each direction carries a one-letter code from getValue. The code is separate from the
     * constant name, so renaming a constant does not change its code.
     */
    public enum RouteDirection {
        FORWARD("G"),
        BACWARD("D");
        private final String value;

        RouteDirection(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }


    }

    /**
     * The codes run 0 to 2 in declaration order, so getValue currently equals ordinal(). Only the
     * explicit values, however, are fixed by the code.
     */
    public enum DayType {
        WEEKDAY(0), //hafta içi
        SATURDAY(1), //cumartesi
        SUNDAY(2);  //pazar
        private final int value;

        DayType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum CardType {
        VIRTUAL, PHYSICAL
    }

    public enum VirtualCardPaymentType {
        NEW_CARD, TOP_UP_CARD
    }
    
    /**
     * Upper-cases the first letter at the start and after any whitespace, and keeps every other
     * character as given. A non-letter does not clear the flag, so "1st floor" becomes "1St
     * Floor". Null or empty input is returned unchanged.
     */
    private static String capitalizeWords(String str) {
        if (TextUtils.isEmpty(str))
            return str;

        char[] arr = str.toCharArray();
        boolean capitalizeNext = true;
        String phrase = "";
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase += Character.toUpperCase(c);
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase += c;
        }
        return phrase;
    }

    /**
     * The startsWith test is case-sensitive. When the model already begins with the manufacturer,
     * only the capitalized model is returned. Otherwise only the manufacturer is capitalized, so
     * "acme" and "x1" give "Acme x1".
     */
    private static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalizeWords(model);
        } else {
            return capitalizeWords(manufacturer) + " " + model;
        }
    }

    /**
     * Joins fixed app details with the running SDK level and the device name. The double 1.0
     * prints as "1.0", so the version reads "1.0.19". Example result: "TransitCard/1.0.19
     * (com.example.transitcard; build: 19 variant:configProduction release Android SDK 33) Acme
     * x1".
     */
    public static String getUserAgent() {
        String USER_AGENT = "TransitCard/" + 1.0 +
                "." + 19 +
                " (" + "com.example.transitcard" +
                "; build: " + 19 +
                " variant:" + "configProduction" +
                " " + "release" +
                " Android SDK " + Build.VERSION.SDK_INT + ")" + " " + getDeviceName();

        // Every call writes one debug log line.
        Log.d("Constant", "USER-AGENT:" + USER_AGENT);
        return USER_AGENT;
    }

}
