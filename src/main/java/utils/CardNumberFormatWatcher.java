/*
 * Formats a card-number field as the user types by stripping dashes and reinserting them after
 * groups of 5, 5 and 1 characters, then writing the result back and moving the cursor to the end.
 */
package utils;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputEditText;

public class CardNumberFormatWatcher implements TextWatcher {

    final int[] groupSizes = {5, 5, 1};
    String previousText = "";
    TextInputEditText editText;

    public CardNumberFormatWatcher(TextInputEditText et) {
        editText = et;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = s.toString().replace("-", "");

        // setText below fires onTextChanged again with the same dash-free length, and this check
        // ends that second pass.
        if(previousText.length()==text.length()) return;
        previousText = text;


        int start2 = 0;
        int gIndex = 0;
        int conta = 0;
        StringBuilder formatada = new StringBuilder();
        // For "12345678901" a dash goes in before the 6th and 11th characters, giving
        // "12345-67890-1".
        while (conta < previousText.length()) {
            if (gIndex == groupSizes[start2]) {
                formatada.append("-");
                start2++;
                gIndex = 0;
            }
            formatada.append(previousText.charAt(conta));
            conta++;
            gIndex++;
        }

        editText.setText(formatada.toString());
        editText.setSelection(formatada.length());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
