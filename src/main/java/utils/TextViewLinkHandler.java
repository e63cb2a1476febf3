/*
 * Reports the URL of the link under a touch release in a TextView through onLinkClick, which
 * subclasses implement; every other touch action goes to LinkMovementMethod.
 */
package utils;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public abstract class TextViewLinkHandler extends LinkMovementMethod {
    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event)
    {
        int action = event.getAction();

        // A release is always consumed and returns true, even with no link under it, so the base
        // class never handles ACTION_UP.
        if (action == MotionEvent.ACTION_UP)
        {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Padding is subtracted and scroll added so x and y are in the layout's own
            // coordinates, as getLineForVertical and getOffsetForHorizontal expect.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            URLSpan[] link = buffer.getSpans(off, off, URLSpan.class);
            if (link.length != 0)
            {
                onLinkClick(link[0].getURL());
            }
            return true;
        }

        return super.onTouchEvent(widget, buffer, event);
    }

    public abstract void onLinkClick(String url);
}
