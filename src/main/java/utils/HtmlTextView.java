package utils;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose text from the layout is HTML: it is rendered once, when the view is built, so
 * links in it become URLSpans that a TextViewLinkHandler set by the screen can report. Text set
 * later with setText is shown as given.
 */
public class HtmlTextView extends TextView {

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHtmlText();
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHtmlText();
    }

    private void setHtmlText() {
        setText(Html.fromHtml(getText().toString()));
    }
}
