/*
 * Converts between dates, millisecond or unix-second times, and text. The first group works in the
 * device zone: it uses the shared defaultFormat or a pattern given per call, and its difference
 * helpers parse two values and scale the gap with convertMillisToUnit. The second group runs
 * through two private helpers: gmt8Format builds an English formatter fixed to GMT+8, and
 * parseGmt8 reads text with it. Many public names there are thin wrappers over convertDatePattern
 * or formatUnixTime with a fixed output pattern. The relative helpers compare against the current
 * clock, so their results depend on when they are called.
 */
package app.util2

import android.annotation.SuppressLint
import android.util.Log
import com.core.util.ConstUtil.TimeUnit
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

object DateUtils {
    /**
     * Uses the device locale and zone, and is used by every overload that takes no format, so one
     * instance serves all those callers.
     */
    val defaultFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    @JvmStatic
    @JvmOverloads
    fun formatMillis(millis: Long, format: SimpleDateFormat = defaultFormat): String {
        return format.format(Date(millis))
    }


    /**
     * Converts by integer division, truncating toward zero: 90000 ms gives 90 for SEC and 1 for
     * MIN. A null unit, or one with no branch here, gives -1.
     */
    @JvmStatic
    fun convertMillisToUnit(millis: Long, unit: TimeUnit?): Long {
        if (null == unit) {
            return -1
        }
        return when (unit) {
            TimeUnit.MSEC -> millis
            TimeUnit.SEC -> millis / 1000
            TimeUnit.MIN -> millis / 60000
            TimeUnit.HOUR -> millis / 3600000
            TimeUnit.DAY -> millis / 86400000
            else -> -1
        }
    }

    /**
     * A null or empty pattern falls back to date and time with milliseconds. The formatter uses
     * the device zone and locale.
     */
    @JvmStatic
    @SuppressLint("SimpleDateFormat")
    fun formatDateWithPattern(pattern: String?, date: Date?): String {
        var tempPattern = pattern
        if (tempPattern == null || tempPattern.isEmpty()) {
            tempPattern = "yyyy-MM-dd HH:mm:ss SSS"
        }
        val sdf = SimpleDateFormat(tempPattern)
        return sdf.format(date)

    }

    /**
     * Returns null when the text does not match the pattern; the exception is only printed.
     */
    @JvmStatic
    @SuppressLint("SimpleDateFormat")
    fun parseDateWithPattern(pattern: String?, dateString: String?): Date? {
        val sdf = SimpleDateFormat(pattern)
        try {
            return sdf.parse(dateString)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return null
    }

    @JvmStatic
    @JvmOverloads
    fun parseDateWithFormat(date: String?, format: SimpleDateFormat = defaultFormat): Date {
        val mills = parseMillisWithFormat(date, format)
        return Date(mills)
    }

    /**
     * Returns -1 when the text does not match, and parseDateWithFormat passes that -1 on to Date.
     */
    @JvmStatic
    @JvmOverloads
    fun parseMillisWithFormat(date: String?, format: SimpleDateFormat = defaultFormat): Long {
        try {
            return format.parse(date).time
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return -1
    }

    @JvmStatic
    fun parseToUnixSeconds(pattern: String?, dateString: String?): String {
        return toUnixSeconds(parseDateWithPattern(pattern, dateString))
    }

    // 周日返回7，周一至周六返回1-6
    @JvmStatic
    @Throws(Exception::class)
    fun getWeekDayIndex(date: String?): Int {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val cal = Calendar.getInstance()
        cal.time = sdf.parse(date)
        // Calendar numbers the days Sunday 1 to Saturday 7, so Monday (2) becomes 1 and Sunday
        // becomes 7. Text that does not parse as yyyy-MM-dd throws from parse.
        return if (cal[Calendar.DAY_OF_WEEK] == 1) {
            7
        } else {
            cal[Calendar.DAY_OF_WEEK] - 1
        }
    }

    /**
     * Uses the same weekday mapping as getWeekDayIndex, but reads the text with the caller's
     * format.
     */
    @JvmStatic
    @Throws(Exception::class)
    fun getWeekDayIndexWithFormat(date: String?, format: SimpleDateFormat): Int {
        val cal = Calendar.getInstance()
        cal.time = format.parse(date)
        return if (cal[Calendar.DAY_OF_WEEK] == 1) {
            7
        } else {
            cal[Calendar.DAY_OF_WEEK] - 1
        }
    }

    /**
     * Keeps the first ten digits of the millisecond count, which are the whole seconds while that
     * count has thirteen digits: 1700000000123 gives "1700000000".
     */
    @JvmStatic
    fun toUnixSeconds(date: Date?): String {
        return date!!.time.toString().substring(0, 10)
    }

    @JvmStatic
    fun toDate(time: Long): Date {
        return Date(time)
    }

    @JvmStatic
    fun getTimeMillis(time: Date): Long {
        return time.time
    }

    @JvmStatic
    @JvmOverloads
    fun formatDateWithFormat(date: Date?, format: SimpleDateFormat = defaultFormat): String {
        return format.format(date)
    }

    @JvmStatic
    @SuppressLint("SimpleDateFormat")
    fun parseMinuteSecondDuration(date: String?): Long {
        val sdf = SimpleDateFormat("mm:ss")

        // GMT+0 makes the parsed instant equal the duration itself: "01:30" gives 90000 ms. Text
        // that does not match leaves times at 0.
        sdf.timeZone = TimeZone.getTimeZone("GMT+0")
        var times: Long = 0
        try {
            times = sdf.parse(date).time
            Log.d("时间戳", "" + times)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return times
    }

    @JvmStatic
    @SuppressLint("SimpleDateFormat")
    fun formatMinuteSecondDuration(millis: Long) : String{
        val sdf = SimpleDateFormat("mm:ss")

        sdf.timeZone = TimeZone.getTimeZone("GMT+0")

        // The millisecond count is formatted as an instant in GMT+0, so 90000 gives "01:30". The
        // pattern has no hour field, so whole hours are not shown.
        return sdf.format(millis)
    }

    fun getCurrentDate(): Date {
        return Date()
    }

    fun getCurrentMillis() = System.currentTimeMillis()

    @JvmStatic
    fun getCurrentDateTime(): String {
        return formatDateWithFormat(Date())
    }

    @JvmStatic
    fun getCurrentDateTimeWithFormat(format: SimpleDateFormat): String {
        return formatDateWithFormat(Date(), format)
    }
    @JvmStatic
    fun doNothing() {

    }

    @JvmStatic
    @SuppressLint("SimpleDateFormat")
    fun formatNow(pattern: String?): String {
        return formatDateWithPattern(pattern, Date())
    }
    @JvmStatic
    @SuppressLint("SimpleDateFormat")
    fun formatUnixSeconds(timestamp: String?, pattern: String?): String {
        // The timestamp must be non-null. The parsed value is treated as seconds and multiplied by
        // 1000, and formatting then uses the device zone.
        val dateMillis = UnixSecondsParser.parseSeconds(timestamp!!) * 1000L
        return formatDateWithPattern(pattern, Date(dateMillis))
    }

    @JvmStatic
    fun getDaysInMonth(year: Int, month: Int): Int {
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = year
        // month is 1-based, while Calendar months start at 0.
        calendar[Calendar.MONTH] = month - 1
        calendar[Calendar.DAY_OF_MONTH] = 1
        // Rolling day 1 back by one wraps to the last day of the same month without changing the
        // month, unlike add. Month 2 of a leap year gives 29.
        calendar.roll(Calendar.DAY_OF_MONTH, -1)
        return calendar[Calendar.DAY_OF_MONTH]
    }

    @JvmStatic
    fun getTimeDiffFromNow(time: String?, unit: TimeUnit?): Long {
        return getTimeDiffFromNowWithFormat(time, unit, defaultFormat)
    }

    @JvmStatic
    fun getTimeDiffFromNowWithFormat(
        time: String?,
        unit: TimeUnit?,
        format: SimpleDateFormat
    ): Long {
        return getTimeDiffOfStringsWithFormat(getCurrentDateTimeWithFormat(format), time, unit, format)
    }

    @JvmStatic
    fun getTimeDiffToNow(time: Date, unit: TimeUnit?): Long {
        return getTimeDiffOfDates(getCurrentDate(), time, unit)
    }

    @JvmStatic
    fun getTimeDiffOfStrings(time1: String?, time2: String?, unit: TimeUnit?): Long {
        return getTimeDiffOfStringsWithFormat(time1, time2, unit, defaultFormat)
    }

    @JvmStatic
    fun getTimeDiffOfStringsWithFormat(
        time1: String?,
        time2: String?,
        unit: TimeUnit?,
        format: SimpleDateFormat
    ): Long {
        val mills1 = parseMillisWithFormat(time1, format)
        val mills2 = parseMillisWithFormat(time2, format)
        // The order of the two times does not matter, because abs is applied after conversion.
        val mills = mills2 - mills1
        return abs(convertMillisToUnit(mills, unit))
    }

    @JvmStatic
    fun getTimeDiffOfDates(time1: Date, time2: Date, unit: TimeUnit?): Long {
        val mills = getTimeMillis(time2) - getTimeMillis(time1)
        return abs(convertMillisToUnit(mills, unit))
    }

    @JvmStatic
    @SuppressLint("SimpleDateFormat")
    fun formatYesterday(pattern: String?): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        return formatDateWithPattern(pattern, calendar.time)
    }

    @JvmStatic
    fun isLeapYear(year: Int): Boolean {
        // A year is leap when divisible by 4 but not by 100, or when divisible by 400: 2000 is
        // leap, 1900 is not.
        return year % 4 == 0 && year % 100 != 0 || year % 400 == 0
    }

    // ---- display formats used by the screens ----
    // Server dates and unix-second timestamps are in China time (GMT+8); every display pattern
    // below is read and written in that zone, in English, unless a member says otherwise.
    private val GMT8: TimeZone = TimeZone.getTimeZone("GMT+08:00")

    /**
     * Builds a new formatter on each call, so no formatter state carries over between calls.
     */
    private fun gmt8Format(pattern: String): SimpleDateFormat =
        SimpleDateFormat(pattern, Locale.ENGLISH).apply { timeZone = GMT8 }

    // Null for null, blank or unparseable text; surrounding blanks are ignored.
    private fun parseGmt8(date: String?, pattern: String): Date? {
        if (date.isNullOrBlank()) return null
        return try {
            // parse reads from the start of the text and ignores anything after a match, so a
            // longer string can still parse.
            gmt8Format(pattern).parse(date.trim())
        } catch (e: ParseException) {
            null
        }
    }

    @JvmStatic
    fun convertDatePattern(date: String?, inPattern: String, outPattern: String): String {
        // Text that does not match inPattern is returned as it is ("" for null).
        return parseGmt8(date, inPattern)?.let { gmt8Format(outPattern).format(it) } ?: (date ?: "")
    }

    @JvmStatic
    fun convertGmt8Format(date: String?, inPattern: String, outPattern: String): String =
        convertDatePattern(date, inPattern, outPattern)

    // Note the order: the output pattern comes before the input pattern.
    @JvmStatic
    fun reformatDate(date: String?, outPattern: String, inPattern: String): String =
        convertDatePattern(date, inPattern, outPattern)

    // Unix seconds in GMT+8 with the given pattern: 1700000000 with "MMM d, yyyy" gives "Nov 15, 2023".
    @JvmStatic
    fun formatUnixTime(seconds: Long, pattern: String): String = gmt8Format(pattern).format(Date(seconds * 1000))

    /**
     * formatInGmt8, getGmt8TimeShow, formatEpochSeconds, formatTime(Long) and format(Long) are the
     * same call as formatUnixTime under other names.
     */
    @JvmStatic
    fun formatInGmt8(seconds: Long, pattern: String): String = formatUnixTime(seconds, pattern)

    @JvmStatic
    fun getGmt8TimeShow(seconds: Long, pattern: String): String = formatUnixTime(seconds, pattern)

    @JvmStatic
    fun formatEpochSeconds(seconds: Long, pattern: String): String = formatUnixTime(seconds, pattern)

    @JvmStatic
    fun formatTime(seconds: Long, pattern: String): String = formatUnixTime(seconds, pattern)

    // No row, no time: an absent time reads as empty.
    @JvmStatic
    fun formatTime(seconds: Long?, pattern: String): String = if (seconds == null) "" else formatUnixTime(seconds, pattern)

    @JvmStatic
    fun format(seconds: Long, pattern: String): String = formatUnixTime(seconds, pattern)

    /**
     * The quotes make "(GMT+8)" literal text rather than pattern letters.
     */
    @JvmStatic
    fun formatDefaultGmt8(seconds: Long): String = formatUnixTime(seconds, "MMM d, yyyy HH:mm '(GMT+8)'")

    @JvmStatic
    fun formatDate(seconds: Long): String = formatUnixTime(seconds, "MMM d, yyyy HH:mm")

    // Dates read with inPattern; the time is shown only when inPattern holds hours.
    @JvmStatic
    fun formatDate(date: String?, inPattern: String): String =
        convertDatePattern(date, inPattern, if (inPattern.contains('H')) "MMM d, yyyy HH:mm" else "MMM d, yyyy")

    /**
     * Gives the same output as formatMonthDayYear.
     */
    @JvmStatic
    fun format(date: String?, inPattern: String): String = convertDatePattern(date, inPattern, "MMM d, yyyy")

    @JvmStatic
    fun formatTime(date: String?, inPattern: String): String = convertDatePattern(date, inPattern, "HH:mm")

    /**
     * Uses a 12-hour clock with an English AM or PM marker, because the formatter is fixed to
     * Locale.ENGLISH.
     */
    @JvmStatic
    fun formatTime12(time: String?, inPattern: String): String = convertDatePattern(time, inPattern, "hh:mm a")

    /**
     * EEEE gives the full English day name; formatDay's EEE gives the short one.
     */
    @JvmStatic
    fun weekDay(date: String?, inPattern: String): String = convertDatePattern(date, inPattern, "EEEE")

    @JvmStatic
    fun formatDay(date: String?, inPattern: String): String = convertDatePattern(date, inPattern, "EEE")

    @JvmStatic
    fun formatMonthDay(date: String?, inPattern: String): String = convertDatePattern(date, inPattern, "MMM d")

    @JvmStatic
    fun formatMonthAbbrev(date: String?, inPattern: String): String = convertDatePattern(date, inPattern, "MMM")

    @JvmStatic
    fun formatDayOfMonth(date: String?, inPattern: String): String = convertDatePattern(date, inPattern, "d")

    @JvmStatic
    fun formatYear(date: String?, inPattern: String): String = convertDatePattern(date, inPattern, "yyyy")

    @JvmStatic
    fun formatMonthDayYear(date: String?, inPattern: String): String =
        convertDatePattern(date, inPattern, "MMM d, yyyy")

    @JvmStatic
    fun formatMonthDayYearTime12(date: String?, inPattern: String): String =
        convertDatePattern(date, inPattern, "MMM d, yyyy hh:mm a")

    @JvmStatic
    fun formatWeekdayDateTime(date: String?, inPattern: String): String =
        convertDatePattern(date, inPattern, "EEE, MMM d, yyyy HH:mm")

    @JvmStatic
    fun formatDateTimeAmPm(date: String?, inPattern: String): String =
        convertDatePattern(date, inPattern, "MMM d, hh:mm a")

    // A yyyy-MM-dd day as "Jun 5"; null when the text is not such a day.
    @JvmStatic
    fun formatShortMonthDay(date: String?): String? = parseGmt8(date, "yyyy-MM-dd")?.let { gmt8Format("MMM d").format(it) }

    // A yyyy-MM-dd day as "5 Jun 2024"; null when the text is not such a day.
    @JvmStatic
    fun formatDayMonthYear(date: String?): String? =
        parseGmt8(date, "yyyy-MM-dd")?.let { gmt8Format("d MMM yyyy").format(it) }

    // "yyyy-MM-dd HH:mm[:ss]" China time shown in the device's own zone; other text is returned as it is.
    @JvmStatic
    fun formatLocalDateTime(dateTime: String?): String {
        // The seconds pattern is tried first because parse ignores trailing text, so the minutes
        // pattern would also accept a string with seconds and drop them. Text that matches neither
        // pattern is returned unchanged, with null returned as empty.
        val date = parseGmt8(dateTime, "yyyy-MM-dd HH:mm:ss") ?: parseGmt8(dateTime, "yyyy-MM-dd HH:mm")
            ?: return dateTime ?: ""
        // This formatter has no zone set, so the GMT+8 instant is shown in the device's zone.
        return SimpleDateFormat("MMM d, yyyy HH:mm", Locale.ENGLISH).format(date)
    }

    // Milliseconds; -1 when the text does not match the pattern.
    @JvmStatic
    fun parseToMillis(date: String?, pattern: String): Long = parseGmt8(date, pattern)?.time ?: -1

    /**
     * Same as parseToMillis.
     */
    @JvmStatic
    fun getLongDate(date: String?, pattern: String): Long = parseToMillis(date, pattern)

    // Today as yyyy-MM-dd (GMT+8).
    @JvmStatic
    fun todayDate(): String = gmt8Format("yyyy-MM-dd").format(Date())

    // The day the given years and months before today, as yyyy-MM-dd (GMT+8).
    @JvmStatic
    fun shiftedDate(years: Int, months: Int): String {
        // Years are subtracted before months, and Calendar clamps to the last valid day: going one
        // month back from the 31st lands on the shorter month's last day.
        val cal = Calendar.getInstance(GMT8)
        cal.add(Calendar.YEAR, -years)
        cal.add(Calendar.MONTH, -months)
        return gmt8Format("yyyy-MM-dd").format(cal.time)
    }

    // Midnight (GMT+8) of the day `days` days before the day of millis, in milliseconds.
    @JvmStatic
    fun startOfDayMinusDays(millis: Long, days: Int): Long {
        // Fields are cleared in GMT+8 before stepping back, so days 0 gives midnight of the same
        // day.
        val cal = Calendar.getInstance(GMT8)
        cal.timeInMillis = millis
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        cal.add(Calendar.DAY_OF_MONTH, -days)
        return cal.timeInMillis
    }

    // True when the unix-second time lies between midnight `days` days ago and now.
    @JvmStatic
    fun isWithinDays(seconds: Long, days: Int): Boolean {
        val now = System.currentTimeMillis()
        // The range ends at now, so future times give false. days 0 covers only the time since
        // midnight today.
        return seconds * 1000 in startOfDayMinusDays(now, days)..now
    }

    // True when the millisecond time falls on today's date (GMT+8).
    @JvmStatic
    fun isToday(millis: Long): Boolean {
        // Comparing yyyyMMdd strings in GMT+8 compares calendar days in that zone, whatever the
        // time of day.
        val f = gmt8Format("yyyyMMdd")
        return f.format(Date(millis)) == f.format(Date())
    }

    @JvmStatic
    fun isSameDay(millis: Long): Boolean = isToday(millis)

    // Seconds as hours and minutes: 5400 gives "1h 30min", 7200 "2h", 600 "10min".
    @JvmStatic
    fun formatDuration(seconds: Long): String {
        // Seconds under a full minute are dropped: 59 gives "0min" and 3661 gives "1h 1min".
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        return when {
            h > 0 && m > 0 -> "${h}h ${m}min"
            h > 0 -> "${h}h"
            else -> "${m}min"
        }
    }

    // Under a minute "Just now", under an hour "N min ago", under a day "N hour(s) ago", else the pattern.
    @JvmStatic
    fun formatRelativeTimeWithPattern(seconds: Long, pattern: String): String {
        // diff is in seconds. A future time (negative diff) and one a day or more old both get the
        // given pattern. For example, 90 gives "1 min ago" and 7300 gives "2 hours ago".
        val diff = System.currentTimeMillis() / 1000 - seconds
        return when {
            diff < 0 -> formatUnixTime(seconds, pattern)
            diff < 60 -> "Just now"
            diff < 3600 -> "${diff / 60} min ago"
            diff < 86400 -> (diff / 3600).let { if (it == 1L) "1 hour ago" else "$it hours ago" }
            else -> formatUnixTime(seconds, pattern)
        }
    }

    // The same relative text, or "MMM d, yyyy" after a day.
    @JvmStatic
    fun formatTimeAgo(seconds: Long): String = formatRelativeTimeWithPattern(seconds, "MMM d, yyyy")

    @JvmStatic
    fun formatTimeAgoFromString(date: String?): String {
        val millis = parseToMillis(date, "yyyy-MM-dd HH:mm:ss")
        // Text that does not parse as yyyy-MM-dd HH:mm:ss in GMT+8 comes back unchanged, with null
        // returned as empty.
        return if (millis < 0) date ?: "" else formatTimeAgo(millis / 1000)
    }

    // Chat times ("yyyy-MM-dd HH:mm:ss"): today "HH:mm", yesterday "Yesterday HH:mm", earlier
    // "MMM d" with " HH:mm" added when withTime is set.
    @JvmStatic
    fun formatRelativeDate(date: String?, withTime: Boolean): String {
        val d = parseGmt8(date, "yyyy-MM-dd HH:mm:ss") ?: return date ?: ""
        val day = gmt8Format("yyyyMMdd")
        // Yesterday is taken as 24 hours before now and compared by GMT+8 day, so a future day
        // falls through to the last branch.
        val yesterday = Date(System.currentTimeMillis() - 86400000L)
        return when (day.format(d)) {
            day.format(Date()) -> gmt8Format("HH:mm").format(d)
            day.format(yesterday) -> "Yesterday " + gmt8Format("HH:mm").format(d)
            else -> gmt8Format(if (withTime) "MMM d HH:mm" else "MMM d").format(d)
        }
    }

    /**
     * Same as formatRelativeDate.
     */
    @JvmStatic
    fun formatMessageTime(date: String?, withTime: Boolean): String = formatRelativeDate(date, withTime)
}
