package unnamed;

import java.util.Locale;

public class DateUtils {

    /** Milliseconds as m:ss. */
    public static String formatTime(int millis) {
        int seconds = millis / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** A time the backend sent in seconds since 1970 as yyyy-MM-dd HH:mm; other forms stay as sent. */
    public static String formatDateTime(String time) {
        if (time == null || !time.matches("\\d{9,11}")) {
            return time;
        }
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new java.util.Date(Long.parseLong(time) * 1000));
    }

    public static String formatDuration(int millis) {
        return formatTime(millis);
    }
}
