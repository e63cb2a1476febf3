/*
 * A text span that forces a given Typeface onto its text but keeps any bold or italic the previous
 * paint had that the new typeface lacks, by simulating them. The draw path and the measure path
 * share one helper, so measured width matches the drawn text.
 */
package utils;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class CustomTypeFaceSpan extends TypefaceSpan {

    private final Typeface typeface;

    public CustomTypeFaceSpan(String family, Typeface type) {
        super(family);
        this.typeface = type;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyTypeface(ds, this.typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint, this.typeface);
    }

    /**
     * fake holds the style bits the old typeface had and the new one lacks. Example: old
     * BOLD_ITALIC (3) and new NORMAL (0) give fake 3, so the helper sets fake bold and a -0.25
     * skew. Old BOLD and new BOLD give 0, so nothing is simulated.
     */
    private static void applyTypeface(Paint paint, Typeface newType) {
        Typeface old = paint.getTypeface();

        // With no previous typeface there is no style to carry over.
        if (old == null) {
            paint.setTypeface(newType);
            return;
        }

        int oldStyle = old.getStyle();
        int newStyle = newType.getStyle();

        int fake = oldStyle & ~newStyle;

        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(newType);
    }
}
