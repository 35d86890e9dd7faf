/*
 * Checks formatDecimal. It drops trailing zeros and a bare decimal point, writes 1.0E10 as plain
 * digits instead of exponent notation, and prints negative zero as 0.
 */
package app.util

import app.util.NumberFormatter.formatDecimal
import org.junit.Assert.assertEquals
import org.junit.Test

class NumberFormatterTest {
    @Test
    fun formatsPricesWithoutTrailingZeros() {
        assertEquals("1.5", formatDecimal(1.50))
        assertEquals("100", formatDecimal(100.0))
        assertEquals("10000000000", formatDecimal(1.0E10))
        assertEquals("0", formatDecimal(-0.0))
    }
}
