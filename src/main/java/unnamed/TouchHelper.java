package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** The gestures over a live page's video, for its LiveViewCallback; a plain tap goes on to the views. */
public class TouchHelper {

    private final LiveViewCallback callback;
    private View view;

    public TouchHelper(LiveViewCallback callback) {
        this.callback = callback;
    }

    /**
     * Only stores the view; no touch listener is set on it.
     */
    public void attach(View view) {
        this.view = view;
    }

    /** Nothing here is a gesture of its own: the touch is left to the views. */
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
