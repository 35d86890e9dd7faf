/*
 * Checks PriceFormatter's text: numbers get thousands grouping and lose trailing zeros, other text
 * passes through unchanged, null or blank input gives a dash, and the scaled forms round half up.
 */
package app.date;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PriceFormatterTest {

    @Test
    public void numbersGetGroupingAndLoseTrailingZeros() {
        assertEquals("68,450", PriceFormatter.format(68450.00));
        assertEquals("1.5", PriceFormatter.format("1.50"));
        assertEquals("-1,234.56", PriceFormatter.format(-1234.56));
    }

    @Test
    public void textAndMissingValues() {
        assertEquals("CU2405", PriceFormatter.format("CU2405"));
        assertEquals("-", PriceFormatter.format(null));
        assertEquals("-", PriceFormatter.format(" "));
    }

    @Test
    public void scaledValuesRoundHalfUp() {
        assertEquals("3.14", PriceFormatter.formatScaled(2, 3.14159));
        assertEquals("2.50", PriceFormatter.formatPrice(2.5, 2));
        // Half up: 2.5 at scale 0 becomes 3, where half-even rounding would give 2.
        assertEquals("3", PriceFormatter.formatWithScale(2.5, 0));
    }
}
