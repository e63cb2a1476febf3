/*
 * Holds int constants only; PROD and SUCCESS_VALUE both equal 1.
 */
package payment;

public class Utils {

    public static final int PROD = 1;
    public static final int SUCCESS_VALUE = 1;
    public static final int TEST = 2;
    public static final int TIMEOUT = 999;
}
