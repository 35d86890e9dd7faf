// Stands in for TagTextView's GlideImageSpan (com.view.text.span): an image span for a TextView, here from a drawable resource.
package com.view.text.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import android.widget.TextView
import androidx.annotation.DrawableRes

/** Draws the resource through AlignedImageSpan; setSize gives the image a fixed size in px. */
class GlideImageSpan private constructor(private val image: AlignedImageSpan) :
    ReplacementSpan(), SpanLayoutAdjuster by image {

    constructor(view: TextView, @DrawableRes resId: Int) : this(AlignedImageSpan(view.context, resId))

    override fun setSize(width: Int, height: Int) {
        image.setWidthMode(1)
        image.setSize(width, height)
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        image.getSize(paint, text, start, end, fm)

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) = image.draw(canvas, text, start, end, x, top, y, bottom, paint)
}
