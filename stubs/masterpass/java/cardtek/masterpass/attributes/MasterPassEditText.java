// Stand-in for the payment SDK (cardtek.masterpass), written from the app's calls; not the real SDK.
package cardtek.masterpass.attributes;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Input for a card number, CVV, OTP or MPIN. The SDK calls read the entered value from it.
 */
public class MasterPassEditText extends EditText {

    public MasterPassEditText(Context context) {
        super(context);
    }

    public MasterPassEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MasterPassEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The entered value without spaces. */
    public String getRawText() {
        return getText().toString().replaceAll("\\s", "");
    }

    public boolean isEmpty() {
        return getRawText().isEmpty();
    }

    /**
     * True when the value is all digits. A value of 12 or more digits is a card number and must
     * also pass the Luhn check.
     */
    public boolean validate() {
        String value = getRawText();
        if (value.isEmpty() || !value.matches("[0-9]+")) {
            return false;
        }
        if (value.length() < 12) {
            return true;
        }
        int sum = 0;
        for (int i = 0; i < value.length(); i++) {
            int digit = value.charAt(value.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    public void clear() {
        setText("");
    }
}
