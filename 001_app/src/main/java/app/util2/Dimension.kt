package app.util2

import android.content.res.Resources

/**
 * 将 dp 值转换为 px
 */
fun Number.dpToPx(): Int {
    val scale = Resources.getSystem().displayMetrics.density
    // Because 0.5 is a Double, rounding happens in Double: 1.5 at density 3 gives 5 px.
    return (this.toFloat() * scale + 0.5).toInt()
}

/**
 * 将 sp 值转换为 px
 */
fun Number.spToPx(): Int {
    val scale = Resources.getSystem().displayMetrics.scaledDensity
    return (this.toFloat() * scale + 0.5).toInt()
}
