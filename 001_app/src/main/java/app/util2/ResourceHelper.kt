/*
 * Looks up Android resources by id (colors, dimensions, drawables, plain and formatted strings,
 * string arrays), each method handing straight off to ContextCompat or Resources. Every method
 * takes an optional Context that falls back to AppHolder.getApplication(). @JvmOverloads and
 * @JvmStatic let Java callers leave that argument out and call the methods on the class without an
 * instance.
 */
package app.util2

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.core.AppHolder

object ResourceHelper {

    @JvmStatic
    @JvmOverloads
    fun getColor(@ColorRes resId: Int, context: Context = AppHolder.getApplication()): Int {
        // ContextCompat picks the theme-aware lookup where the API level allows it, so the result
        // can depend on which context is passed.
        return ContextCompat.getColor(context, resId)
    }

    @JvmStatic
    @JvmOverloads
    fun getDimension2(@DimenRes resId: Int, context: Context = AppHolder.getApplication()): Int {
        // getDimension returns scaled pixels as a float and toInt truncates toward zero, so 10.7
        // px becomes 10.
        return context.resources.getDimension(resId).toInt()
    }

    @JvmStatic
    @JvmOverloads
    fun getDrawable(@DrawableRes resId: Int, context: Context = AppHolder.getApplication()): Drawable? {
        return ContextCompat.getDrawable(context, resId)
    }

    @JvmStatic
    @JvmOverloads
    fun getString(@StringRes resId: Int, context: Context = AppHolder.getApplication()): String {
        return context.resources.getString(resId)
    }

    @JvmStatic
    @JvmOverloads
    fun getString(@StringRes resId: Int, num: Int, context: Context = AppHolder.getApplication()): String {
        // num fills the string's format specifier, so a resource "%d items" with 3 gives "3
        // items".
        return context.resources.getString(resId, num)
    }

    @JvmStatic
    @JvmOverloads
    fun getString(
        @StringRes resId: Int,
        content: String?,
        context: Context = AppHolder.getApplication()
    ): String {
        // A null content is formatted by String.format as the text "null".
        return context.resources.getString(resId, content)
    }

    @JvmStatic
    @JvmOverloads
    fun getString(
        @StringRes resId: Int,
        one: String?,
        two: String?,
        three: String?,
        context: Context = AppHolder.getApplication()
    ): String {
        return context.resources.getString(resId, one, two, three)
    }

    @JvmStatic
    @JvmOverloads
    fun getString(
        @StringRes resId: Int,
        vararg content: Any,
        context: Context = AppHolder.getApplication()
    ): String {
        // The spread operator passes each vararg element as its own format argument.
        return context.resources.getString(resId, *content)
    }

    @JvmStatic
    @JvmOverloads
    fun getStringArray(
        @ArrayRes resId: Int,
        context: Context = AppHolder.getApplication()
    ): Array<String> {
        return context.resources.getStringArray(resId)
    }
}
