// Stands in for TagTextView (com.view.text.view): a TextView that puts tags (styled text, images or views) before its text.
package com.view.text.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.view.text.config.TagConfig
import com.view.text.config.Type
import com.view.text.span.AlignedImageSpan

/** Each tag is drawn to a bitmap and set as an AlignedImageSpan on a placeholder character. */
open class TagTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** Adds a text tag whose look the block sets on a fresh TEXT config. */
    fun addTextTag(block: TagConfig.() -> Unit) {
        addTag(TagConfig(Type.TEXT).apply(block))
    }

    /** Adds a tag described by the config. */
    fun addTag(config: TagConfig) {
        val bitmap = when (config.type) {
            Type.TEXT -> render(textTagView(config))
            Type.IMAGE -> imageBitmap(config) ?: return
        }
        insert(bitmap, config.marginLeft, config.marginRight, position = config.position)
    }

    /** Adds a view (laid out at its own size) as a tag, with space around it. */
    @JvmOverloads
    fun addTag(view: View, marginLeft: Int = 0, marginTop: Int = 0, marginBottom: Int = 0, marginRight: Int = 0) {
        insert(render(view), marginLeft, marginRight, marginTop, marginBottom)
    }

    /** Puts the tag at character index position of the current text (0 = before it, clamped to its length). */
    private fun insert(bitmap: Bitmap, left: Int, right: Int, top: Int = 0, bottom: Int = 0, position: Int = 0) {
        val span = AlignedImageSpan(context, bitmap)
        span.setVerticalAlignment(1)
        span.setHorizontalPadding(left, right)
        span.setVerticalPadding(top, bottom)
        val text = SpannableStringBuilder(this.text ?: "")
        val at = position.coerceIn(0, text.length)
        text.insert(at, "\uFFFC")
        text.setSpan(span, at, at + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setText(text, BufferType.SPANNABLE)
    }

    private fun textTagView(config: TagConfig): TextView = TextView(context).apply {
        text = config.text
        config.textSize?.let { setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
        setTextColor(config.textColor)
        config.typeface?.let { typeface = it }
        maxLines = config.maxLines
        setPadding(config.paddingLeft, config.paddingTop, config.paddingRight, config.paddingBottom)
        background = config.bgDrawable ?: GradientDrawable().apply {
            val start = config.bgStartColor
            val end = config.bgEndColor
            if (start != null && end != null) {
                orientation = config.bgGradientOrientation
                colors = intArrayOf(start, end)
            } else {
                setColor(config.bgColor)
            }
            cornerRadii = floatArrayOf(
                config.topLeftCorner, config.topLeftCorner, config.topRightCorner, config.topRightCorner,
                config.bottomRightCorner, config.bottomRightCorner, config.bottomLeftCorner, config.bottomLeftCorner
            )
            if (config.borderWidth > 0) setStroke(config.borderWidth, config.borderColor)
        }
    }

    private fun imageBitmap(config: TagConfig): Bitmap? {
        config.imageBitmap?.let { return it }
        val drawable: Drawable = config.imageDrawable
            ?: config.bgDrawable
            ?: config.imageResource?.let { ContextCompat.getDrawable(context, it) }
            ?: return null
        val width = if (config.imageWidth > 0) config.imageWidth else drawable.intrinsicWidth.coerceAtLeast(1)
        val height = if (config.imageHeight > 0) config.imageHeight else drawable.intrinsicHeight.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(Canvas(bitmap))
        return bitmap
    }

    private fun render(view: View): Bitmap {
        val unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        view.measure(unspecified, unspecified)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(view.measuredWidth.coerceAtLeast(1), view.measuredHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
