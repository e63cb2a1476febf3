/*
 * Holds integer result codes as static constants; all sixteen values are distinct.
 */
package telraNo;

public final class NfcHostApduConstants {

    /**
    result values ;
    02 --> kart algılanamadı
    03 --> yanlış şehir
    04 --> yanlış bilet tipi
    06 --> bilet süresi bitmiş
    07 --> yetersiz bakiye
    08 --> hak sonlanmış
    09 --> yolculuğa izin verilmiyor
     */

    NfcHostApduConstants() {
        // The constructor is package-private and throws, so even code in the same package cannot
        // create an instance and only the static fields are usable.
        throw new IllegalStateException("constant instance can not create");
    }

    public static final int RESULT_NOT_ALLOWED = 9;
    public static final int RESULT_WRONG_CITY = 3;
    public static final int RESULT_NOT_ALLOWED_TIME_ZONE = 41;
    public static final int RESULT_INSUFFICIENT_FREE_RIDE = 40;
    public static final int RESULT_NO_LINE_SELECTED = 11;
    public static final int RESULT_REBATE_NOT_AVAILABLE = 44;
    public static final int RESULT_PARKING_FEE_NOT_ASSIGNED = 49;
    public static final int REFUND_NOT_AVAILABLE = 45;
    public static final int REBATE_ALREADY_MADE = 46;


    /**
     * These card codes share one numbering space with the RESULT_ codes above, so a new code needs
     * a value neither group uses.
     */
    public static final int CARD_ERROR = 2;
    public static final int INVALID_TYPE = 4;
    public static final int EXPIRED = 6;
    public static final int INSUFFICIENT_FUNDS = 7;
    public static final int FARE_ALREADY_TAKEN = 8;
    public static final int FREE_RIDE = 14;
    public static final int CARD_BLACKLISTED = 15;

}
