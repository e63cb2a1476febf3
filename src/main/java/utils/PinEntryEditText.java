package utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The code entry field of the OTP screens (id etPinEntry in activity_otp). The screens use it as a
 * plain EditText: they read getText() and watch the length with a TextWatcher, so length, input
 * type and look come from the layout.
 */
public class PinEntryEditText extends EditText {

    public PinEntryEditText(Context context) {
        super(context);
    }

    public PinEntryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinEntryEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
