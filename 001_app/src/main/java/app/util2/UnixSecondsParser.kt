package app.util2

object UnixSecondsParser {
    // Seconds since the epoch as text, e.g. "1700000000"; surrounding blanks are ignored.
    @JvmStatic
    fun parseSeconds(seconds: String): Long = seconds.trim().toLong()
}
