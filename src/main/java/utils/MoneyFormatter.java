package utils;

/**
 * Converts displayed money texts back to numbers.
 */
public class MoneyFormatter {

    private MoneyFormatter() {
    }

    /**
     * Reads a displayed amount such as "50TL", "50 TL" or "12,50 TL" as whole liras: spaces and
     * "TL" are removed, a decimal comma becomes a dot, and any fraction is dropped.
     */
    public static int stringToIntegerMoney(CharSequence money) {
        String amount = money.toString().replace(" ", "").replace("TL", "").replace(",", ".");
        return (int) Double.parseDouble(amount);
    }
}
