/*
 * Pins DateUtils's formatting and parsing with fixed inputs, and its clock-relative helpers with
 * the current time. It covers Unix seconds to text, pattern-to-pattern conversion, parsing to
 * milliseconds, durations, day windows and short relative times.
 */
package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The display rules of DateUtils: China time (GMT+8), English names, and what bad input gives. */
public class DateUtilsTest {

    // 2023-11-14 22:13:20 UTC is already Nov 15 in GMT+8.
    private static final long SECONDS = 1700000000L;

    @Test
    public void unixSecondsAreShownInChinaTime() {
        // 22:13 UTC plus eight hours passes midnight and gives 06:13 on the next day.
        assertEquals("Nov 15, 2023 06:13", DateUtils.formatUnixTime(SECONDS, "MMM d, yyyy HH:mm"));
    }

    @Test
    public void serverDatesConvertBetweenPatterns() {
        assertEquals("Mar 5, 2024", DateUtils.convertDatePattern("2024-03-05", "yyyy-MM-dd", "MMM d, yyyy"));
        // The order of reformatDate is (date, output pattern, input pattern).
        assertEquals("Mar.05, 2024", DateUtils.reformatDate("2024-03-05 10:00:00", "MMM.dd, yyyy", "yyyy-MM-dd HH:mm:ss"));
    }

    @Test
    public void textNotMatchingThePatternIsKept() {
        // Text that fails to parse comes back unchanged, and null comes back as an empty string
        // rather than null.
        assertEquals("soon", DateUtils.convertDatePattern("soon", "yyyy-MM-dd", "MMM d"));
        assertEquals("", DateUtils.convertDatePattern(null, "yyyy-MM-dd", "MMM d"));
    }

    @Test
    public void shortMonthDayIsNullForNoDay() {
        assertEquals("Jun 5", DateUtils.formatShortMonthDay("2024-06-05"));
        // An empty date gives null rather than empty text, so callers have to check for null.
        assertNull(DateUtils.formatShortMonthDay(""));
    }

    @Test
    public void dateWithTimeInputShowsTheTime() {
        // The trailing space after the minutes still parses. When the input pattern has hours and
        // minutes the output adds them; otherwise it shows only the date.
        assertEquals("Jun 5, 2024 09:30", DateUtils.formatDate("2024-06-05 09:30 ", "yyyy-MM-dd HH:mm"));
        assertEquals("Jun 5, 2024", DateUtils.formatDate("2024-06-05", "yyyy-MM-dd"));
    }

    @Test
    public void parseRoundTripsThroughUnixTime() {
        // parseToMillis returns milliseconds, so the value is divided by 1000 before
        // formatUnixTime, which takes seconds. Text that cannot be parsed gives -1.
        long millis = DateUtils.parseToMillis("2024-06-05", "yyyy-MM-dd");
        assertEquals("Jun 5, 2024", DateUtils.formatUnixTime(millis / 1000, "MMM d, yyyy"));
        assertEquals(-1L, DateUtils.parseToMillis("x", "yyyy-MM-dd"));
    }

    @Test
    public void durationInHoursAndMinutes() {
        // 5400 s is 1 h 30 min. Whole hours drop the minutes part, and anything under an hour
        // drops the hours part.
        assertEquals("1h 30min", DateUtils.formatDuration(5400));
        assertEquals("2h", DateUtils.formatDuration(7200));
        assertEquals("10min", DateUtils.formatDuration(600));
    }

    @Test
    public void withinDaysStartsAtMidnightDaysAgo() {
        long now = System.currentTimeMillis();
        // startOfDayMinusDays works in milliseconds and isWithinDays in seconds. The window's
        // first second counts as inside and the second before it as outside, so the bound is
        // inclusive.
        long start = DateUtils.startOfDayMinusDays(now, 3);
        assertTrue(DateUtils.isWithinDays(start / 1000, 3));
        assertFalse(DateUtils.isWithinDays(start / 1000 - 1, 3));
    }

    @Test
    public void relativeTimeUnderAnHour() {
        // The value is in seconds, so now - 300 is five minutes back and reads as 5 min ago.
        long now = System.currentTimeMillis() / 1000;
        assertEquals("Just now", DateUtils.formatRelativeTimeWithPattern(now, "MMM d"));
        assertEquals("5 min ago", DateUtils.formatRelativeTimeWithPattern(now - 300, "MMM d"));
    }
}
