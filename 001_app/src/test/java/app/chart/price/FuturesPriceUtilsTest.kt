/*
 * Checks FuturesPriceUtils.fillTradingMinutes, which turns sparse prices into one point per minute
 * of each trading session, and toMinutes, which reads a clock time. The price helper builds items
 * that all share one trading day.
 */
package app.chart.price

import cn.lanlenix.en.model.product.HistoricalPriceData
import cn.lanlenix.en.model.product.PriceItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FuturesPriceUtilsTest {

    private fun price(time: String, last: String) = PriceItem().apply {
        tradingDay = "2026-12-15"
        updateTime = "2026-12-15 $time"
        lastPrice = last
    }

    @Test
    fun missingMinutesOfTheSessionCarryThePriceBefore() {
        val data = HistoricalPriceData().apply {
            // The session 09:00-09:03 yields three minutes, 09:00, 09:01 and 09:02, so the end
            // minute is left out.
            tradingTime = arrayOf("09:00-09:03")
            prices = arrayListOf(price("09:00:00", "100"), price("09:02:00", "102"))
        }
        val line = FuturesPriceUtils.fillTradingMinutes(data)
        assertEquals(listOf("100", "100", "102"), line.map { it.lastPrice })
        // A filled minute gets a timestamp built from the day and that minute and is flagged
        // isAddData; real prices are not flagged.
        assertEquals("2026-12-15 09:01:00", line[1].updateTime)
        assertTrue(line[1].isAddData)
        assertFalse(line[2].isAddData)
    }

    @Test
    fun aSecondPriceInAFilledMinuteCostsNoLaterPrice() {
        val data = HistoricalPriceData().apply {
            tradingTime = arrayOf("09:00-09:03", "10:00-10:01")
            // The repeated 09:00 is dropped, 09:01 carries 100 forward, and the second session
            // 10:00-10:01 adds one minute at 110.
            prices = arrayListOf(price("09:00:00", "100"), price("09:00:00", "101"), price("09:02:00", "102"), price("10:00:00", "110"))
        }
        // The repeated 09:00 is left out; 09:02 and the next session's 10:00 are still drawn.
        assertEquals(listOf("100", "100", "102", "110"), FuturesPriceUtils.fillTradingMinutes(data).map { it.lastPrice })
    }

    @Test
    fun noPricesGiveAnEmptyLine() {
        val data = HistoricalPriceData().apply { tradingTime = arrayOf("09:00-10:00") }
        // Without prices, no minutes are filled, although the session spans an hour.
        assertTrue(FuturesPriceUtils.fillTradingMinutes(data).isEmpty())
    }

    @Test(expected = NumberFormatException::class)
    fun aSessionThatIsNoTimeIsRefused() {
        // Parts of the time that are not digits make the parse throw NumberFormatException.
        FuturesPriceUtils.toMinutes("ab:cd")
    }
}
