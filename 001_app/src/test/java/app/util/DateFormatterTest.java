/*
 * Checks formatRangeInZone. A range inside one day shows the date once with both clock times, a
 * range over several days shows only the two dates, and both end with the zone name.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DateFormatterTest {

    // 2024-06-05 01:00 and 03:30 UTC are 09:00 and 11:30 in GMT+8.
    private static final long START = 1717549200L;

    @Test
    public void oneDayShowsTheHoursInTheZone() {
        // 9000 s is 2 h 30 min, so 09:00 ends at 11:30.
        assertEquals("Jun 5, 2024 09:00-11:30 (GMT+8)", DateFormatter.formatRangeInZone(START, START + 9000, "GMT+8"));
    }

    @Test
    public void severalDaysShowOnlyTheDays() {
        // 2 × 86400 s is two days, so Jun 5 runs to Jun 7.
        assertEquals("Jun 5, 2024 - Jun 7, 2024 (GMT+8)", DateFormatter.formatRangeInZone(START, START + 2 * 86400, "GMT+8"));
    }
}
