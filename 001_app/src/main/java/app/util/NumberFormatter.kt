/*
 * Formats a double as plain decimal text without trailing zeros.
 */
package app.util

import java.math.BigDecimal

object NumberFormatter {
fun formatDecimal(d: Double): String {
    if (d == 0.0) return "0"
    val bd = BigDecimal(d.toString())
    return bd.stripTrailingZeros().toPlainString()
}
}
