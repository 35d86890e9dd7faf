/*
 * Checks DateRangeFilter's defaults, what a frequency change does to the range and the type view,
 * and when its listener is called. Each test builds the filter on a fresh row and a TextView that
 * shows the frequency name.
 */
package app.chart.price

import android.widget.LinearLayout
import android.widget.TextView
import app.util2.DateUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DateRangeFilterTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun startsDailyOverTheLastMonth() {
        val type = TextView(context)
        val filter = DateRangeFilter(LinearLayout(context), type)
        assertEquals(DateUtils.todayDate(), filter.endDate)
        // By default the range ends today and starts at the date DateUtils.shiftedDate(0, 1)
        // returns, with daily frequency and the label Daily.
        assertEquals(DateUtils.shiftedDate(0, 1), filter.startDate)
        assertEquals(DateRangeFilter.TYPE_DAY, filter.frequencyType)
        assertEquals("Daily", type.text.toString())
    }

    @Test
    fun monthlyProductsShowThreeMonthsAndLockTheFrequency() {
        val type = TextView(context)
        val filter = DateRangeFilter(LinearLayout(context), type)
        // A "month" frequency widens the start to shiftedDate(0, 3) and disables the type view so
        // the user cannot change it.
        filter.setFrequency("month")
        assertEquals(DateRangeFilter.TYPE_MONTH, filter.frequencyType)
        assertEquals(DateUtils.shiftedDate(0, 3), filter.startDate)
        assertFalse(type.isEnabled)
        assertFalse(filter.isDefaultFrequency())
    }

    @Test
    fun anUnknownFrequencyChangesNothingAndNobodyIsTold() {
        val filter = DateRangeFilter(LinearLayout(context), TextView(context))
        var told = false
        filter.setListener { _, _, _ -> told = true }
        filter.setFrequency("week")
        // "week" is applied, while the unknown "hourly" leaves week in place.
        filter.setFrequency("hourly")
        assertEquals(DateRangeFilter.TYPE_WEEK, filter.frequencyType)
        assertFalse(told)
        // Neither setFrequency nor setDateRange calls the listener; only notifyChanged does.
        filter.setDateRange("2026-01-01", "2026-02-01")
        assertFalse(told)
        filter.notifyChanged()
        assertTrue(told)
    }
}
