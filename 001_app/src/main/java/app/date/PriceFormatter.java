/*
 * Turns prices into display text two ways: format parses any object's text as a BigDecimal for
 * grouped, trimmed output, while formatScaled rounds a double to fixed decimals; the other four
 * methods only reorder arguments for formatScaled.
 */
package app.date;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class PriceFormatter {

    /**
     * Numbers (and numeric text) get thousands separators and lose trailing zeros:
     * 68450.00 gives "68,450", 1.50 gives "1.5". Other text is returned unchanged; null or blank
     * gives "-".
     */
    public static String format(Object value) {
        if (value == null || value.toString().trim().isEmpty()) {
            return "-";
        }
        BigDecimal bd;
        try {
            bd = new BigDecimal(value.toString().trim());
        } catch (NumberFormatException e) {
            // Parsing used trimmed text, but this branch returns the untrimmed original.
            return value.toString();
        }
        DecimalFormat df = new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(Locale.US));
        bd = bd.stripTrailingZeros();
        // stripTrailingZeros can leave a negative scale: 68450.00 becomes unscaled 6845 with scale
        // -1, clamped here to 0 so no fraction digits print; 1.50 keeps scale 1.
        df.setMinimumFractionDigits(Math.max(bd.scale(), 0));
        df.setMaximumFractionDigits(Math.max(bd.scale(), 0));
        return df.format(bd);
    }

    /** Exactly scale decimals, rounded half up, no grouping: (2, 3.14159) gives "3.14". */
    public static String formatScaled(int scale, double value) {
        // Double.toString gives the shortest decimal form, so 2.675 at scale 2 becomes "2.68"; a
        // negative scale is treated as 0, and NaN or infinity makes BigDecimal throw
        // NumberFormatException.
        return new BigDecimal(Double.toString(value)).setScale(Math.max(scale, 0), RoundingMode.HALF_UP).toPlainString();
    }

    public static String formatValue(double value, int decimals) {
        return formatScaled(decimals, value);
    }

    public static String formatWithDecimals(int decimals, double value) {
        return formatScaled(decimals, value);
    }

    public static String formatPrice(double value, int scale) {
        return formatScaled(scale, value);
    }

    public static String formatWithScale(double value, int scale) {
        return formatScaled(scale, value);
    }
}
