/*
 * Checks how PriceItem and PriceTextUtils turn price text into display strings and numbers.
 */
package app.chart.price

import cn.lanlenix.en.model.product.PriceItem
import org.junit.Assert.assertEquals
import org.junit.Test

class PriceInfoDisplayTest {

    @Test
    fun risesGetAPlusSignAndMissingValuesADash() {
        val up = PriceItem().apply { change = "12"; changeRate = "0.0125"; changeRatePercent = "1.25%" }
        // A positive change gets a "+" added, while a negative one keeps the sign it already has.
        assertEquals("+12", up.changeForDisplay)
        assertEquals("+1.25%", up.changeRatePercentForDisplay)
        val down = PriceItem().apply { change = "-3"; changeRate = "-0.01"; changeRatePercent = "-1%" }
        assertEquals("-3", down.changeForDisplay)
        assertEquals("-1%", down.changeRatePercentForDisplay)
        // An average that was never set shows as a dash.
        assertEquals("-", PriceItem().averageForDisplay)
    }

    @Test
    fun textThatIsNoNumberCountsAsZero() {
        // Text that does not parse as a number reads as 0.0.
        assertEquals(0.0, PriceItem().apply { change = "n/a" }.changeAsDouble, 0.0)
    }

    @Test
    fun legendNumbersDropWholeDecimalsAndShowZeroAsDash() {
        assertEquals("12", PriceTextUtils.formatNumber(12.0))
        assertEquals("12.5", PriceTextUtils.formatNumber(12.5))
        // Zero shows as a dash, NaN passes through as "NaN", and whole values drop their ".0".
        assertEquals("-", PriceTextUtils.formatNumber(0.0))
        assertEquals("NaN", PriceTextUtils.formatNumber(Double.NaN))
    }
}
