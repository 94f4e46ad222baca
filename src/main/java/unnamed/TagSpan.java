/*
 * Clickable span for one tag: a tap sends its query to the listener, and it draws without an
 * underline.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class TagSpan extends ClickableSpan {
    
    private float textSize;

    private String query;
    private SearchTagListener listener;

    public TagSpan(String query, SearchTagListener listener, float textSize) {
        this.query = query;
        this.listener = listener;
        this.textSize = textSize;
    }

    @Override
    public void onClick(View widget) {
        if (listener!=null) {
            listener.search(query);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Colour and size are set after the base styling, so the tag uses a fixed colour instead
        // of the link colour and keeps the text size it was built with.
        super.updateDrawState(ds);
        ds.setAntiAlias(true);
        ds.setUnderlineText(false);
        ds.setColor(0xFF333333);
        ds.setTextSize(textSize);
    }
}
