package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /** A distance in metres as metres under a kilometre, else as kilometres to one decimal. */
    public static String formatDistance(double metres) {
        // 850.4 shows as 850m and 1234 as 1.2km.
        return metres < 1000 ? Math.round(metres) + "m" : String.format(Locale.CHINA, "%.1fkm", metres / 1000);
    }

    /** Milliseconds as m:ss. */
    public static String formatTime(int millis) {
        // 125000 ms shows as 02:05; minutes do not wrap, so an hour shows as 60:00.
        int seconds = millis / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** A time the backend sent in seconds since 1970 as yyyy-MM-dd HH:mm; other forms stay as sent. */
    public static String formatDateTime(String time) {
        // Nine to eleven digits are taken as seconds and multiplied by 1000 as a long to get
        // milliseconds.
        if (time == null || !time.matches("\\d{9,11}")) {
            return time;
        }
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new java.util.Date(Long.parseLong(time) * 1000));
    }

    /** Now as the chat writes its messages' times. */
    public static String formatDate(Date date) {
        return format(date, "yyyy-MM-dd HH:mm:ss");
    }

    /** A chat time (yyyy-MM-dd HH:mm:ss) as HH:mm today, else MM-dd HH:mm; other forms stay as sent. */
    public static String formatTime(String time) {
        Date date = parse(time);
        if (date == null) return time;
        // Today means the same calendar day, not the last 24 hours.
        return format(date, format(date, "yyyyMMdd").equals(format(new Date(), "yyyyMMdd")) ? "HH:mm" : "MM-dd HH:mm");
    }

    /** Whether a chat message sent at this time may still be taken back. */
    public static boolean isWithinTwoMinutes(String time) {
        Date date = parse(time);
        // Two minutes is 120000 ms; an unparseable time is never within it.
        return date != null && System.currentTimeMillis() - date.getTime() < 2 * 60 * 1000;
    }

    public static Date parse(String time) {
        try {
            // A new SimpleDateFormat each call, because the class keeps state while parsing; null
            // or unparseable text gives null.
            return time == null ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
        } catch (java.text.ParseException e) {
            return null;
        }
    }

    public static String formatDuration(int millis) {
        return formatTime(millis);
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getCurrentMonth() {
        // Calendar months start at 0, so January comes out as 1.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getDayOfMonth() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /** Today's day of the month, as the sign-in calendar writes its days. */
    public static String getToday() {
        return String.valueOf(getDayOfMonth());
    }

    /** Whether now lies between the two times the backend sent. */
    public static boolean isNowBetween(String begin, String end) {
        Date from = parse(begin), to = parse(end), now = new Date();
        // Both ends count as between; if either time fails to parse, the answer is false.
        return from != null && to != null && !now.before(from) && !now.after(to);
    }

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** Milliseconds as HH:mm:ss (a count-down). */
    public static String formatTime(long millis) {
        long seconds = millis / 1000;
        // 3725000 ms shows as 01:02:05; hours do not wrap at 24.
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    public static String formatDuration(long millis) {
        return formatTime(millis);
    }

    public static Date addMinutes(Date date, int minutes) {
        // 60000L keeps the product a long, so large minute counts do not overflow int.
        return date == null ? null : new Date(date.getTime() + minutes * 60000L);
    }

    /** The time in milliseconds since 1970, 0 if it is no yyyy-MM-dd HH:mm:ss time. */
    public static long getTimeMillis(String time) {
        Date date = parse(time);
        return date == null ? 0 : date.getTime();
    }

    public static long toMillis(String time) {
        return getTimeMillis(time);
    }

    public static Date parseDate(String time) {
        return parse(time);
    }

    public static Date addDays(Date date, int days) {
        // 2 days adds 2880 minutes.
        return addMinutes(date, days * 24 * 60);
    }

    public static String formatCountDown(long millis) {
        return formatTime(millis);
    }

    public static String formatHms(long millis) {
        return formatTime(millis);
    }

    public static String formatCountdown(long millis) {
        return formatTime(millis);
    }

    /** Days, hours, minutes and seconds left, two digits each, joined by commas (03,04,05,06). */
    public static String formatDayHms(long millis) {
        long seconds = millis / 1000;
        // Hours wrap at 24 because whole days are counted first.
        return String.format(Locale.CHINA, "%02d,%02d,%02d,%02d", seconds / 86400, seconds / 3600 % 24, seconds / 60 % 60, seconds % 60);
    }

    public static long parseTime(String time) {
        return getTimeMillis(time);
    }

    public static String formatNow(String pattern) {
        return format(new Date(), pattern);
    }

    /** 上午 before noon, 下午 until six, then 晚上. */
    public static String getPeriodOfDay(Date date) {
        // H gives 0 to 23, so 12 is already 下午 and 18 is 晚上.
        int hour = Integer.parseInt(format(date, "H"));
        return hour < 12 ? "上午" : hour < 18 ? "下午" : "晚上";
    }
}
