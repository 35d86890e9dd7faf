/*
 * Checks the tab helpers that fill a LinearLayout with range or period tabs, how taps are
 * reported, and which range or line type the selected tab stands for.
 */
package app.chart.price

import android.widget.LinearLayout
import app.util2.DateUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TimeTabHelperTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun aTappedTabIsReportedAndTheSelectedRangeEndsToday() {
        val row = LinearLayout(context)
        // The helper fills the row with its tabs, so child 3 exists once it is built.
        val tabs = TimeTabHelper(row)
        var tapped = -1
        tabs.setOnTabSelectedListener { tapped = it }
        // A click reports the index but does not select it: selectedIndex stays 0 until selectTab
        // is called.
        row.getChildAt(3).performClick()
        assertEquals(3, tapped)
        assertEquals(0, tabs.selectedIndex)
        tabs.selectTab(tapped)
        // Tab 3 covers the range from shiftedDate(1, 0) to today.
        assertEquals(DateUtils.shiftedDate(1, 0), tabs.currentRange.beginTime)
        assertEquals(DateUtils.todayDate(), tabs.currentRange.endTime)
    }

    @Test
    fun anIndexOutsideTheTabsIsIgnored() {
        val tabs = TimeTabHelper(LinearLayout(context))
        tabs.selectTab(2)
        // Index 9 is past the last tab, so this call is ignored and tab 2 stays selected.
        tabs.selectTab(9)
        assertEquals(2, tabs.selectedIndex)
    }

    @Test
    fun theFuturesTabsStartOnTheTimeShareLine() {
        val tabs = PeriodTabHelper(LinearLayout(context))
        // The period tabs start on the TIMELINE line type, and index 5 is the "1day" line.
        assertEquals(PeriodTabHelper.TIMELINE, tabs.currentTab.lineType)
        tabs.selectTab(5)
        assertEquals("1day", tabs.currentTab.lineType)
    }
}
