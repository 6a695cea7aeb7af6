package unnamed;

import android.graphics.Rect;

/**
 * Implemented by views that report system window fitting to a listener.
 */

public interface WindowInsetsHost {
    /**
     * Set listener for OnFitSystemWindows
     *
     * @param listener listener
     */
    void setOnFitSystemWindowsListener(OnFitSystemWindowsListener listener);

    /**
     * Receives the system window insets.
     */
    interface OnFitSystemWindowsListener {
        /**
         * @param insets the system window insets
         */
        void onFitSystemWindows(Rect insets);
    }
}
