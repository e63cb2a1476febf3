/*
 * Provides two static helpers: an identifier created on first use and then kept in private
 * SharedPreferences, and a formatter that pads a single decimal digit to two and appends a TL
 * suffix.
 */
package telraNo;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class TelraNoHelper {

    public static String PREF_NFC = "PREF_NFC";
    public static String PREF_NFC_UUD = "PREF_NFC_GUID";

    /**
     * An empty stored value counts as missing, so a random UUID is generated, saved with apply(),
     * which writes asynchronously, and returned; later calls read back the saved one.
     */
    public static String getUUID(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_NFC, Context.MODE_PRIVATE);
        String nfcUUID = pref.getString(PREF_NFC_UUD, "");
        if(nfcUUID.length() > 0) {
            return nfcUUID;
        }
        UUID uuid = UUID.randomUUID();
        nfcUUID = uuid.toString();
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(PREF_NFC_UUD, nfcUUID);
        editor.apply();
        return nfcUUID;
    }

    /**
     * Works on the text from String.valueOf with no rounding: 12.5 gives "12.50 TL", 12.0 gives
     * "12.00 TL" and 3.25 stays "3.25 TL".
     */
    public static String setMoneyFormat(double value) {
        String money = String.valueOf(value);
        String[] spMoney = money.split("\\.");
        if (spMoney.length > 1) {
            if (spMoney[1].length() == 1) {
                money = spMoney[0] + "." + spMoney[1] + "0";
            }
        }
        return money + " TL";
    }
}
