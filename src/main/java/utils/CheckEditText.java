/*
 * Validates user-entered text: isOkay rejects any string containing one of a fixed set of
 * punctuation and symbol characters, and the other two methods match Android's built-in email and
 * phone patterns.
 */
package utils;

import android.util.Patterns;

public class CheckEditText {
    public boolean isOkay(String text) {
        if (text.contains("*")
                || text.contains("<")
                || text.contains(">")
                || text.contains("!")
                || text.contains("\"")
                || text.contains("^")
                || text.contains("?")
                || text.contains("=")
                || text.contains("'")
                || text.contains(";")
                || text.contains(",")
                || text.contains("#")
                || text.contains(")")
                || text.contains("(")
                || text.contains("*")
                || text.contains("/")
                || text.contains("\\")
                || text.contains("{")
                || text.contains("}")
                || text.contains("[")
                || text.contains("]")
                || text.contains("|")
                || text.contains("<")
                || text.contains(">")
                || text.contains("@")
                || text.contains("%")
        ) {
            return false;
        } else {
            return true;
        }
    }

    public boolean isValidEmail(CharSequence target) {
        // A null argument returns false instead of reaching the matcher.
        if (target == null) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    public boolean isValidPhone(CharSequence target) {
        if (target == null) {
            return false;
        } else {
            return Patterns.PHONE.matcher(target).matches();
        }
    }
}
