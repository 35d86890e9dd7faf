package app.util2

import android.content.Context
import android.content.res.Resources
import com.core.AppHolder

object ScreenUtils {

    /**
     * 获取屏幕的宽度（单位：px）
     */
    @JvmStatic
    val screenWidth: Int
        get() = AppHolder.getApplication().resources.displayMetrics.widthPixels

    /**
     * 获取屏幕的高度（单位：px）
     */
    @JvmStatic
    val screenHeight: Int
        get() = AppHolder.getApplication().resources.displayMetrics.heightPixels

    /**
     * 根据手机的分辨率从 dp 的单位转成为 px
     *
     * @param dpValue dp值
     * @return 像素
     */
    @JvmStatic
    fun dpToPx(dpValue: Float): Int {
        // This reads system-wide metrics, so no Context is needed. Results can differ from the
        // Context overloads when a context overrides its configuration.
        val scale = Resources.getSystem().displayMetrics.density
        // Adding 0.5 before truncating rounds half up for positive values: 10dp at density 2.75 is
        // 27.5, giving 28. Negative values move toward zero, so -27.5 gives -27.
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * 根据手机的分辨率从 px（像素）的单位 转成为 dp
     *
     * @param pxValue 像素单位
     * @return dp单位
     */
    fun pxToDp(pxValue: Float): Int {
        val scale = Resources.getSystem().displayMetrics.density
        // The same rounding applies in reverse: 100px at density 3 is 33.3, giving 33.
        return (pxValue / scale + 0.5f).toInt()
    }

    /**
     * 将sp值转换为px值，保证文字大小不变
     *
     * @param spValue sp值
     * @return px单位
     */
    fun spToPx(spValue: Float): Int {
        // scaledDensity includes the user's font scale. At density 2 with font scale 1.3, 14sp
        // becomes 36.4, giving 36.
        val fontScale = Resources.getSystem().displayMetrics.scaledDensity
        return (spValue * fontScale + 0.5f).toInt()
    }

    /**
     * 将px值转换为sp值，保证文字大小不变
     *
     * @param pxValue 像素单位
     * @return sp单位
     */
    fun pxToSp(pxValue: Float): Int {
        val fontScale = Resources.getSystem().displayMetrics.scaledDensity
        return (pxValue / fontScale + 0.5f).toInt()
    }

    /**
     * 获取屏幕的宽度（单位：px）
     */
    @JvmStatic
    fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    /**
     * 获取屏幕的高度（单位：px）
     */
    @JvmStatic
    fun getScreenHeight(context: Context): Int {
        return context.resources.displayMetrics.heightPixels
    }

    /**
     * 根据手机的分辨率从 dp 的单位转成为 px
     *
     * @param dpValue dp值
     * @return 像素
     */
    @JvmStatic
    fun dpToPx(context: Context, dpValue: Float): Int {
        // The given context's resources, not the system's, decide the result.
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * 根据手机的分辨率从 px（像素）的单位 转成为 dp
     *
     * @param pxValue 像素单位
     * @return dp单位
     */
    fun pxToDp(context: Context, pxValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (pxValue / scale + 0.5f).toInt()
    }

    /**
     * 将sp值转换为px值，保证文字大小不变
     *
     * @param spValue sp值
     * @return px单位
     */
    fun spToPx(context: Context, spValue: Float): Int {
        val fontScale = context.resources.displayMetrics.scaledDensity
        return (spValue * fontScale + 0.5f).toInt()
    }

    /**
     * 将px值转换为sp值，保证文字大小不变
     *
     * @param pxValue 像素单位
     * @return sp单位
     */
    fun pxToSp(context: Context, pxValue: Float): Int {
        val fontScale = context.resources.displayMetrics.scaledDensity
        return (pxValue / fontScale + 0.5f).toInt()
    }

}
