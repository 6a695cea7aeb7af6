package unnamed;

/** Counts and numbers as the screens show and check them. */
public class CountFormatter {

    /** A mainland mobile number: 11 digits starting with 1 and 3 to 9. */
    public static boolean isMobileNumber(String number) {
        // matches needs the whole string, so it must be exactly 11 digits: 13812345678 passes and
        // 12812345678 fails.
        return number != null && number.matches("1[3-9]\\d{9}");
    }

    /** A count as the likes show it: 9999, then 1.2w. */
    public static String format(long count) {
        // Rounded to one decimal: 15678 shows as 1.6w and 100000 as 10.0w.
        return count < 10000 ? String.valueOf(count) : String.format(java.util.Locale.CHINA, "%.1fw", count / 10000.0);
    }

    public static String formatCount(long count) {
        return format(count);
    }

    /** A moment in milliseconds as the backend writes times (the last-read times too). */
    public static String formatTime(long millis) {
        return DateUtils.formatDate(new java.util.Date(millis));
    }

    public static String formatDate(long millis) {
        return formatTime(millis);
    }

    public static boolean isPhoneNumber(String number) {
        return isMobileNumber(number);
    }

    public static boolean isValidPhone(String number) {
        return isMobileNumber(number);
    }

    public static boolean isMobileValid(String number) {
        return isMobileNumber(number);
    }

    public static boolean isMobile(String number) {
        return isMobileNumber(number);
    }

    /** An account shown with its middle hidden: the first three and last four characters stay. */
    public static String mask(String account) {
        if (account == null || account.length() <= 7) {
            return account;
        }
        // 13812345678 becomes 138****5678. Null, or 7 characters or fewer, stays as given, so the
        // two ends never overlap.
        return account.substring(0, 3) + "****" + account.substring(account.length() - 4);
    }

    /** Letters and digits only, with at least one of each. */
    public static boolean isLetterDigit(String text) {
        // The lookaheads need a letter and a digit: abc and 123 fail, abc123 passes.
        return text != null && text.matches("(?=.*[a-zA-Z])(?=.*\\d)[a-zA-Z\\d]+");
    }
}
