package unnamed;

import android.view.Window;

import com.blankj.utilcode.util.BarUtils;

/** Dark status bar text on a light page (utilcode's BarUtils). */
public class StatusBarUtils {

    /**
     * light true gives dark text, for a light page.
     */
    public static void setLightStatusBar(Window window, boolean light) {
        BarUtils.setStatusBarLightMode(window, light);
    }

    public static void setLightMode(Window window, boolean light) {
        setLightStatusBar(window, light);
    }
}
