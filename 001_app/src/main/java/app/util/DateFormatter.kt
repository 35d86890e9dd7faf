package app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Time ranges of events (unix seconds). One day: "Jun 5, 2024 09:00-11:00"; several days:
 * "Jun 5, 2024 - Jun 7, 2024".
 */
object DateFormatter {

    // In the device's own time zone.
    @JvmStatic
    fun formatRange(start: Long, end: Long): String = range(start, end, TimeZone.getDefault())

    // In the named zone (e.g. "GMT+8"), which is added in brackets: "... 09:00-11:00 (GMT+8)".
    @JvmStatic
    fun formatRangeInZone(start: Long, end: Long, zone: String): String =
        range(start, end, TimeZone.getTimeZone(zone)) + " ($zone)"

    private fun range(start: Long, end: Long, zone: TimeZone): String {
        fun f(pattern: String) = SimpleDateFormat(pattern, Locale.ENGLISH).apply { timeZone = zone }
        val day = f("MMM d, yyyy")
        val from = Date(start * 1000)
        val to = Date(end * 1000)
        return if (day.format(from) == day.format(to)) {
            day.format(from) + " " + f("HH:mm").format(from) + "-" + f("HH:mm").format(to)
        } else {
            day.format(from) + " - " + day.format(to)
        }
    }
}
