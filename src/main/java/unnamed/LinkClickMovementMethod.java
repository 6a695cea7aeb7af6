package unnamed;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/** Taps on a reply's name go to its span; the screen asks whether the last tap hit one. */
public class LinkClickMovementMethod extends LinkMovementMethod {

    private boolean linkClicked;

    public boolean isLinkClicked() {
        return linkClicked;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // Only the press decides, and the flag keeps its value until the next press.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int offset = widget.getOffsetForPosition(event.getX(), event.getY());
            // True when the character under the finger lies inside a ClickableSpan.
            linkClicked = buffer.getSpans(offset, offset, ClickableSpan.class).length > 0;
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
