package unnamed;

import java.util.Locale;

public class DateUtils {

    /** Milliseconds as m:ss. */
    public static String formatTime(int millis) {
        int seconds = millis / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static String formatDuration(int millis) {
        return formatTime(millis);
    }
}
