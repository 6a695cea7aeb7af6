package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Keeps the soft keyboard to a list: attached, it closes the keyboard when the list is touched. */
public class SoftKeyboardHelper {

    private View view;

    public void attach(View view) {
        this.view = view;
        // Replaces any touch listener the view had; detach clears it rather than restoring the old
        // one.
        view.setOnTouchListener((v, e) -> {
            ((InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
            // false leaves the touch to the view, so scrolling and taps still work.
            return false;
        });
    }

    public void detach() {
        if (view != null) view.setOnTouchListener(null);
        view = null;
    }
}
