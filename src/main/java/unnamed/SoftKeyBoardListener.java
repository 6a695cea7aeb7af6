/*
 * On every layout pass of the activity's decor view, compares the visible window height with the
 * height seen on the previous pass. A large drop is reported as the keyboard showing, and a large
 * rise as it hiding.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/** Tells when the soft keyboard comes up or goes, from the window's visible height. */
public class SoftKeyBoardListener {

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private OnSoftKeyBoardChangeListener listener;
    private int visibleHeight;

    public SoftKeyBoardListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        this.listener = listener;
        View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            root.getWindowVisibleDisplayFrame(r);
            int height = r.height();
            // The first pass only records the height, because there is nothing to compare it with
            // yet.
            if (visibleHeight != 0 && this.listener != null) {
                // A change of 200 pixels or less counts as neither. For example, going from 1800
                // to 1000 reports keyBoardShow(800), while going from 1800 to 1750 reports
                // nothing.
                if (visibleHeight - height > 200) this.listener.keyBoardShow(visibleHeight - height);
                else if (height - visibleHeight > 200) this.listener.keyBoardHide(height - visibleHeight);
            }
            visibleHeight = height;
        });
    }

    public void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener listener) {
        this.listener = listener;
    }
}
