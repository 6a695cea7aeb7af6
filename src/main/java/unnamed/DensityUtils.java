/*
 * Converts dp and sp to whole pixels from the system display metrics, and reads a context's screen
 * width; dp, dp2px and toPx all give the same result.
 */
package unnamed;

import android.content.res.Resources;

public class DensityUtils {

    public static int dp(int dp) {
        return dp2px(dp);
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10dp at density 2.75 is 27.5,
        // which becomes 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int toPx(float dp) { return dp2px(dp); }

    public static int sp2px(float sp) {
        return (int) (sp * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth(android.content.Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
