package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/** A tappable name in a reply, drawn like the text around it. */
public abstract class LinkClickSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint paint) {
        // No underline, and the color is left alone, so the name looks like the text around it.
        paint.setUnderlineText(false);
    }
}
