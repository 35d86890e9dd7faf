package com.core.util

object ConstUtil {
    /** Units for time differences (DateUtils.convertMillisToUnit). */
    enum class TimeUnit { MSEC, SEC, MIN, HOUR, DAY }
}
