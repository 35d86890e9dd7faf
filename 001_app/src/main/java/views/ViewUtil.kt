package views

object ViewUtil {
    /** The number of lines a text view shows: its line count, at most maxLines, at least 1. */
    @JvmStatic
    fun visibleLineCount(lineCount: Int, maxLines: Int): Int = lineCount.coerceAtMost(maxLines).coerceAtLeast(1)
}
