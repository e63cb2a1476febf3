/*
 * Stateless static helpers for the payment flow: hex encoding and decoding of byte arrays, turning
 * a phone number into a digit string with a country prefix, and choosing the SMS prompt for a
 * response code, alongside preference key names and numeric response codes. formatPhoneNumber
 * relies on getOnlyDigits; the other methods stand alone.
 */
package payment.MasterPass;

public class MasterpassHelper {

    protected final static char[] hexArray = "0123456789ABCDEF".toCharArray();

    public static String Last_TopUp_Order_Id = "last_top_up_order_id";
    public static String Last_TopUp_Order_Number = "last_top_up_order_number";


    public static String MasterPass_Preferences = "masterpass_preferences";
    public static String MasterPass_Preferences_Token = "masterpass_preferences_token";
    public static String MasterPass_Preferences_Token_EkpireIn = "masterpass_preferences_token_expire_in";
    public static String MasterPass_Preferences_RefNo = "masterpass_preferences_ref_no";


    static String dateTimeFormat = "yyyyMMddkkmmss";

    /**
     * Each byte becomes two uppercase hex characters, high nibble first; masking with 0xFF stops
     * sign extension, so byte -1 becomes 255 and then "FF".
     */
    public static String byteArrayToHexString(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for ( int j = 0; j < bytes.length; j++ ) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Strips non-digits, then adds a prefix by length: 10 digits get "90" prepended and 11 digits
     * get "9", both giving 12 digits; any other length comes back unchanged.
     */
    public static String formatPhoneNumber(String phone) {
        String digits = getOnlyDigits(phone);

        switch (digits.length()) {
            case 10: digits = "90" + digits; break;
            case 11: digits = "9" + digits; break;
            default: break;
        }
        return digits;
    }

    public static String getOnlyDigits(String s) {
        char[] characters = s.toCharArray();
        String str = "";

        for(char c : characters) {
            if (Character.isDigit(c)) {
                str += String.valueOf(c);
            }
        }

        return str;
    }

    /**
     * Only code 5008 gets the second prompt; every other code gets the first. A null code throws
     * on equals.
     */
    public static String getServiceResultMessage(String mpResponseCode){
        if (!mpResponseCode.equals("5008")) {
            return "Bankanız tarafından gönderilen SMS doğrulama kodunu giriniz";
        }

        return "MasterPass tarafından gönderilen SMS doğrulama kodunu giriniz.";
    }

    /**
     * Each pair of hex characters gives one byte, e.g. "7F" gives 127; the input needs an even
     * length, since an odd one makes the last pair read past the end and throw.
     */
    public static byte[] hexStringToByteArray(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i+1), 16));
        }
        return data;
    }

    public enum MasterPassServiceResponseCode{

        WRONG_PASS (1409),
        CANCELLED_3D (4058),
        NON_LIMIT (51),
        INVALID_USER_ID (1078),
        INVALID_PHONE_FORMAT (2600),
        SUCCESS (1);

        private int value;

        private MasterPassServiceResponseCode (int value){
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

}
