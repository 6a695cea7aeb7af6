package unnamed;

import java.math.BigDecimal;

import java.text.DecimalFormat;

/** An amount of money written with the pattern given (###,###,##0.00); a text that is no number stays as it is. */
public class MoneyFormatter {

    public static String format(String pattern, String amount) {
        try {
            // A null or non-numeric text comes back as given, so a bad amount still shows.
            return format(pattern, Double.parseDouble(amount));
        } catch (NumberFormatException | NullPointerException e) {
            return amount;
        }
    }

    public static String format(String pattern, double amount) {
        return new DecimalFormat(pattern).format(amount);
    }

    /** Sums and products of money, in cents' exactness. */
    public static double add(double a, double b) {
        // BigDecimal.valueOf goes through each double's shortest decimal text, so 0.1 + 0.2 gives
        // 0.3, not 0.30000000000000004.
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double multiply(double price, int count) {
        return BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(count)).doubleValue();
    }
}
