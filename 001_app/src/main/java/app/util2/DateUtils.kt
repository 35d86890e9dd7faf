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
     * One shared instance serves every default-format method. SimpleDateFormat is not thread-safe,
     * so use these defaults from one thread at a time.
     */
    val defaultFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    @JvmStatic
    @JvmOverloads
    fun formatMillis(millis: Long, format: SimpleDateFormat = defaultFormat): String {
        return format.format(Date(millis))
    }


    @JvmStatic
    fun convertMillisToUnit(millis: Long, unit: TimeUnit?): Long {
        // -1 marks a null or unhandled unit and cannot be told apart from a real -1 result.
        // Division truncates: 90000 ms in MIN gives 1.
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

    @JvmStatic
    @SuppressLint("SimpleDateFormat")
    fun formatDateWithPattern(pattern: String?, date: Date?): String {
        var tempPattern = pattern
        // A null or empty pattern falls back to millisecond precision. A null date throws.
        if (tempPattern == null || tempPattern.isEmpty()) {
            tempPattern = "yyyy-MM-dd HH:mm:ss SSS"
        }
        val sdf = SimpleDateFormat(tempPattern)
        return sdf.format(date)

    }

    @JvmStatic
    @SuppressLint("SimpleDateFormat")
    fun parseDateWithPattern(pattern: String?, dateString: String?): Date? {
        val sdf = SimpleDateFormat(pattern)
        // Only ParseException becomes null. A null pattern or dateString throws.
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

    @JvmStatic
    @JvmOverloads
    fun parseMillisWithFormat(date: String?, format: SimpleDateFormat = defaultFormat): Long {
        // The -1 returned on failure is also a valid instant, one millisecond before the epoch, so
        // parseDateWithFormat returns that Date rather than failing.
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
        // Maps Calendar's Sunday=1..Saturday=7 to Monday=1..Sunday=7. For example, Sunday 1
        // becomes 7 and Wednesday 4 becomes 3.
        return if (cal[Calendar.DAY_OF_WEEK] == 1) {
            7
        } else {
            cal[Calendar.DAY_OF_WEEK] - 1
        }
    }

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

    @JvmStatic
    fun toUnixSeconds(date: Date?): String {
        // Keeps the first 10 digits of the millisecond string: 1700000000123 becomes "1700000000".
        // This equals seconds only for 13-digit values, and fewer than 10 digits throws.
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

        // GMT+0 makes the parsed instant equal the duration, so "01:30" gives 90000. Local time
        // would add the zone offset. A parse failure returns 0.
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

        // Hours are dropped: 3690000 ms (61:30) formats as "01:30".
        sdf.timeZone = TimeZone.getTimeZone("GMT+0")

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
        // timestamp is in seconds and is scaled to milliseconds. A null timestamp throws.
        val dateMillis = UnixSecondsParser.parseSeconds(timestamp!!) * 1000L
        return formatDateWithPattern(pattern, Date(dateMillis))
    }

    @JvmStatic
    fun getDaysInMonth(year: Int, month: Int): Int {
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = year
        // month is 1-based, while Calendar.MONTH is 0-based.
        calendar[Calendar.MONTH] = month - 1
        // Day 1 is set first so a current day of 31 cannot push a shorter month into the next one.
        // Rolling by -1 then wraps to the month's last day without changing the month, e.g.
        // February 2024 gives 29.
        calendar[Calendar.DAY_OF_MONTH] = 1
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
        return getTimeDiffOfStringsWithFormat(getCurrentDateTime(), time, unit, format)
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
        // abs makes the order of the two times irrelevant. A failed parse silently contributes -1
        // ms instead of an error.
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
        // Calendar arithmetic crosses month and year boundaries and keeps the current time of day.
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        return formatDateWithPattern(pattern, calendar.time)
    }

    @JvmStatic
    fun isLeapYear(year: Int): Boolean {
        // Gregorian rule: 1900 is not a leap year, but 2000 is.
        return year % 4 == 0 && year % 100 != 0 || year % 400 == 0
    }
}
