package app.util2

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View

/**
 * 设置一个带圆角的纯色背景
 *
 * @param view   需要设置的 View
 * @param radius 圆角大小
 * @param color  颜色
 */
fun setCornerBackground(view: View, radius: Float, color: Int) {
    // Each call builds a new drawable, so the earlier background is replaced rather than edited.
    val gd = GradientDrawable()
    gd.cornerRadius = radius
    // The color argument goes through ResourceHelper.getColor first, so callers pass whatever that
    // helper accepts.
    gd.setColor(ResourceHelper.getColor(color))
    applyDrawable(view, gd)
}

/**
 * 设置一个带圆角的渐变色背景
 *
 * @param view       需要设置的 View
 * @param radius     圆角大小
 * @param startColor 渐变的起始颜色
 * @param endColor   渐变的结束颜色
 */
fun setCornerGradient(view: View, radius: Float, startColor: Int, endColor: Int) {
    setCornerGradientOriented(view, radius, startColor, endColor)
}

/**
 * 设置一个带圆角的渐变色背景
 *
 * @param view        需要设置的 View
 * @param radius      圆角大小
 * @param startColor  渐变的起始颜色
 * @param endColor    渐变的结束颜色
 * @param orientation 渐变方向
 */
fun setCornerGradientOriented(
    view: View, radius: Float, startColor: Int, endColor: Int,
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
) {
    // A two-stop gradient runs from startColor to endColor along the orientation, which is
    // LEFT_RIGHT when none is given.
    val gd = GradientDrawable(
        orientation, intArrayOf(
            ResourceHelper.getColor(startColor),
            ResourceHelper.getColor(endColor)
        )
    )
    gd.cornerRadius = radius
    applyDrawable(view, gd)
}

/**
 * 设置一个带纯色背景
 *
 * @param view  需要设置的 View
 * @param color 颜色
 */
fun setSolidBackground(view: View, color: Int) {
    // This sets a plain color drawable, so corners or a stroke from an earlier background are
    // lost.
    view.setBackgroundColor(ResourceHelper.getColor(color))
}

/**
 * 设置一个渐变色背景
 *
 * @param view       需要设置的 View
 * @param startColor 渐变的起始颜色
 * @param endColor   渐变的结束颜色
 */
fun setGradientBackground(view: View, startColor: Int, endColor: Int) {
    setGradientBackgroundOriented(view, startColor, endColor)
}

/**
 * 设置一个渐变色背景
 *
 * @param view        需要设置的 View
 * @param startColor  渐变的起始颜色
 * @param endColor    渐变的结束颜色
 * @param orientation 渐变方向
 */
fun setGradientBackgroundOriented(
    view: View, startColor: Int, endColor: Int,
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
) {
    val gd = GradientDrawable(
        orientation,
        intArrayOf(ResourceHelper.getColor(startColor), ResourceHelper.getColor(endColor))
    )
    applyDrawable(view, gd)
}

/**
 * 设置一个带圆角的纯色背景，且每个角的弧度各不相同
 *
 * @param view   需要设置的 View
 * @param corner 长度为8的数组，依次为左上角，右上角，右下角，左下角的x和y轴半径
 * @param color  颜色
 */
fun setCornerRadiiBackground(view: View, corner: FloatArray, color: Int) {
    val gd = GradientDrawable()
    // GradientDrawable reads the four corners as x,y radius pairs and needs at least 8 values.
    gd.cornerRadii = corner
    gd.setColor(ResourceHelper.getColor(color))
    applyDrawable(view, gd)
}

/**
 * 设置一个带纯色背景以及描边
 *
 * @param view        需要设置的 View
 * @param color       背景颜色
 * @param strokeWidth 描边条宽度
 * @param strokeColor 描边颜色
 */
fun setBackgroundAndStroke(view: View, color: Int, strokeWidth: Int, strokeColor: Int) {
    val gd = GradientDrawable()
    gd.setColor(ResourceHelper.getColor(color))
    gd.setStroke(strokeWidth, ResourceHelper.getColor(strokeColor))
    applyDrawable(view, gd)
}

/**
 * 设置一个带圆角的背景
 *
 * @param view   要设置的 View
 * @param radius 圆角半径
 */
fun setCorner(view: View, radius: Float) {
    val bg = view.background
    // The existing drawable is edited in place, so its colors, gradient and stroke are kept and
    // only the radius changes.
    if (bg is GradientDrawable) {
        (bg.mutate() as GradientDrawable).cornerRadius = radius
    } else if (bg is ColorDrawable) {
        // A plain color background is rebuilt as a rounded shape with the same color.
        val gd = GradientDrawable()
        gd.cornerRadius = radius
        gd.setColor((view.background as ColorDrawable).color)
        applyDrawable(view, gd)
    } else {
        // Any other background, including none, is replaced by a transparent rounded shape, and
        // its content is lost.
        val gd = GradientDrawable()
        gd.cornerRadius = radius
        gd.setColor(Color.TRANSPARENT)
        applyDrawable(view, gd)
    }
}

/**
 * 设置每个角各不相同的圆角，保留原有的纯色背景，参看 [GradientDrawable.setCornerRadii]
 */
fun setCornerRadii(view: View, cornerArr: FloatArray) {
    val bg = view.background
    // The branches match setCorner, with per-corner radii instead of one radius.
    if (bg is GradientDrawable) {
        (bg.mutate() as GradientDrawable).cornerRadii = cornerArr
    } else if (bg is ColorDrawable) {
        val gd = GradientDrawable()
        gd.cornerRadii = cornerArr
        gd.setColor((view.background as ColorDrawable).color)
        applyDrawable(view, gd)
    } else {
        val gd = GradientDrawable()
        gd.cornerRadii = cornerArr
        gd.setColor(Color.TRANSPARENT)
        applyDrawable(view, gd)
    }
}

/**
 * 设置一个带圆角的背景，同时还能够指定描边颜色和描边宽度
 *
 * @param view        需要设置的 View
 * @param radius      圆角大小
 * @param color       背景颜色
 * @param strokeWidth 描边条宽度
 * @param strokeColor 描边颜色
 */
fun setCornerBackgroundAndStroke(
    view: View, radius: Float, color: Int,
    strokeWidth: Int, strokeColor: Int
) {
    val gd = GradientDrawable()
    gd.setColor(ResourceHelper.getColor(color))
    gd.setStroke(strokeWidth, ResourceHelper.getColor(strokeColor))
    gd.cornerRadius = radius
    applyDrawable(view, gd)
}

/**
 * 设置一个带圆角的背景，圆角可以不同，同时还能够指定描边颜色和描边宽度
 *
 * @param view        需要设置的 View
 * @param corner      圆角，长度为8的数组，依次为左上角，右上角，右下角，左下角的x和y轴半径
 * @param color       背景颜色
 * @param strokeWidth 描边条宽度
 * @param strokeColor 描边颜色
 */
fun setCornerRadiiBackgroundAndStroke(
    view: View, corner: FloatArray, color: Int,
    strokeWidth: Int, strokeColor: Int
) {
    val gd = GradientDrawable()
    gd.setColor(ResourceHelper.getColor(color))
    gd.setStroke(strokeWidth, ResourceHelper.getColor(strokeColor))
    gd.cornerRadii = corner
    applyDrawable(view, gd)
}

/**
 * 设置纯色背景的圆角形状，同时能够指定描边的颜色和描边宽度 该方法将改变背景色
 *
 * @param view        需要设置的 View
 * @param radius      圆角大小
 * @param strokeWidth 描边条宽度
 * @param strokeColor 描边颜色
 */
fun setCornerAndStroke(view: View, radius: Float, strokeWidth: Int, strokeColor: Int) {
    // No fill color is set, so only the stroke shows and the former background color is dropped.
    val gd = GradientDrawable()
    gd.cornerRadius = radius
    gd.setStroke(strokeWidth, ResourceHelper.getColor(strokeColor))
    applyDrawable(view, gd)
}

/**
 * 设置纯色背景的圆角形状，同时能够指定描边的颜色和描边宽度 该方法将改变背景色
 *
 * @param view        需要设置的 View
 * @param corner      圆角，长度为8的数组，依次为左上角，右上角，右下角，左下角的x和y轴半径
 * @param strokeWidth 描边条宽度
 * @param strokeColor 描边颜色
 */
fun setCornerRadiiAndStroke(view: View, corner: FloatArray, strokeWidth: Int, strokeColor: Int) {
    val gd = GradientDrawable()
    gd.cornerRadii = corner
    gd.setStroke(strokeWidth, ResourceHelper.getColor(strokeColor))
    applyDrawable(view, gd)
}

/**
 * Every helper here assigns through this point, and the previous background is always replaced.
 */
fun applyDrawable(view: View, drawable: Drawable) {
    view.background = drawable
}

/**
 * 设置描边，原有背景将被替换
 */
fun setStroke(view: View, width: Int, color: Int) {
    // This draws only a stroke, with no fill and no corners.
    val gd = GradientDrawable()
    gd.setStroke(width, ResourceHelper.getColor(color))
    applyDrawable(view, gd)
}
