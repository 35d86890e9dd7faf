/*
 * Draws an image inside text and reports line metrics that keep it aligned to the surrounding
 * font, with optional padding and a choice of sizing. The SpanLayoutAdjuster setters store the
 * settings. getSize runs during layout and widens the line's metrics, and draw later translates
 * the canvas using the same alignment code. Both reach the image through getDrawable, which sizes
 * it once and caches it behind a weak reference.
 */
package com.view.text.span

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.net.Uri
import android.text.style.ImageSpan
import java.lang.ref.WeakReference

class AlignedImageSpan : ImageSpan, SpanLayoutAdjuster {

    /**
     * Sizing rule read by updateBounds: 1 uses width and height when nonzero, -1 uses
     * textBoundsRect, and any other value uses the intrinsic size.
     */
    private var widthMode = 0

    private var width = 0;

    private var height = 0;

    private var textSize = 0

    /**
     * Left and right padding add to the reported width; top and bottom padding shift the image and
     * extend the line metrics.
     */
    private val paddingRect = Rect();

    /**
     * Filled by getSize only when widthMode is -1: twice the covered text's width and the font's
     * descent-to-ascent height.
     */
    private val textBoundsRect = Rect();

    /**
     * Alignment code shared by draw and getSize; values other than 0 to 3 leave the metrics
     * untouched and draw from y 0.
     */
    private var verticalAlignment = 1;

    var mSource: String = "";

    /**
     * Weak cache so the sized drawable can be collected and rebuilt; the padding and size setters
     * clear it to force new bounds.
     */
    private var drawableRef: WeakReference<Drawable?>? = null

    // 实现SpanLayoutAdjuster接口
    override fun setHorizontalPadding(left: Int, right: Int) {
        paddingRect.left = left;
        paddingRect.right = right;
        drawableRef?.clear();
    }

    override fun setVerticalPadding(top: Int, bottom: Int) {
        paddingRect.top = top;
        paddingRect.bottom = bottom;
        drawableRef?.clear();
    }

    override fun setTextSize(size: Int) {
        textSize = size;
    }

    override fun setWidthMode(mode: Int) {
        widthMode = mode;
    }

    override fun setSize(width: Int, height: Int) {
        this.width = width;
        this.height = height;
        drawableRef?.clear();
    }

    override fun setVerticalAlignment(alignment: Int) { verticalAlignment = alignment; }

    constructor(drawable: Drawable) : super(drawable);

    constructor(drawable: Drawable, source: String) : super(drawable, source) ;

    constructor(context: Context, uri: Uri) : super(context, uri);

    constructor(context: Context, resourceId: Int) : super (context, resourceId);

    constructor(context: Context, bitmap: Bitmap) : super (context, bitmap);

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // Saving and restoring keeps the translation below from shifting whatever is drawn after
        // this span.
        canvas.save();

        // 获取drawable
        val bounds = drawable.bounds;

        // 获取字体
        val fmStructure = paint.fontMetricsInt;

        // 计算偏移
        val baseY = when(verticalAlignment) {
            0 -> y - (bounds.height() + bounds.bottom) / 2;
            3 -> fmStructure.ascent - fmStructure.top + top;
            2 -> y - (bounds.bottom + bounds.height() - fmStructure.descent) / 2;
            1 -> y + (fmStructure.descent + fmStructure.ascent - bounds.bottom) / 2;
            else -> 0;
        };

        // Top padding moves the image down and bottom padding moves it up.
        val drawY = baseY - paddingRect.bottom + paddingRect.top;
        canvas.translate(x + paddingRect.left, drawY.toFloat());

        this.drawable.draw(canvas);
        canvas.restore();
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fmi: Paint.FontMetricsInt?
    ): Int {
        // The size is applied to the paint before its metrics are read, so the measurements below
        // reflect it.
        if (textSize > 0) {
            paint.textSize = textSize.toFloat();
        }
        val fmStructure = paint.fontMetricsInt;
        if (widthMode == -1) {
            val textRect = Rect();
            paint.getTextBounds(text.toString(), start, end, textRect);
            // This must happen before the drawable is read below, because the first getDrawable
            // call sizes the image from this rect.
            textBoundsRect.set(0, 0, textRect.width() * 2, fmStructure.descent - fmStructure.ascent);
        }
        val bounds = drawable.bounds;

        if (fmi != null) {
            val drawableHeight = bounds.height();
            // Replaces the line's ascent and descent to fit the image plus vertical padding. For
            // code 1 with ascent -40, descent 10, an 80-pixel image and no padding: centeredAscent
            // = -40 - (80 - 50) / 2 = -55, and descent is 25.
            when (verticalAlignment) {
                0 -> {
                    val descent = fmStructure.descent;
                    fmi.ascent = descent - drawableHeight - descent - paddingRect.top - paddingRect.bottom;
                    fmi.descent = 0;
                }

                3 -> {
                    fmi.ascent = fmStructure.ascent + paddingRect.top;
                    fmi.descent = fmi.ascent + drawableHeight + paddingRect.bottom;
                }

                2 -> {
                    val ascent = -fmStructure.descent - drawableHeight;
                    fmi.ascent = ascent - paddingRect.top - paddingRect.bottom;
                    fmi.descent = 0;
                }

                1 -> {
                    val descent = fmStructure.descent;
                    val ascent = fmStructure.ascent;
                    val centeredAscent = ascent - (drawableHeight - (descent - ascent)) / 2;
                    fmi.ascent = centeredAscent - paddingRect.top;
                    fmi.descent = fmi.ascent + drawableHeight + paddingRect.bottom;
                }
            }
            fmi.top = fmi.ascent;
            fmi.bottom = fmi.descent;
        }
        // bounds.right equals the image width because updateBounds places bounds at x 0; padding
        // is added on both sides.
        return bounds.right + paddingRect.left + paddingRect.right;
    }

    override fun getDrawable(): Drawable {
        // Reuses the sized drawable while it is still referenced; otherwise ImageSpan loads it
        // again and it is resized before caching.
        val cached = drawableRef?.get()
        if (cached != null) {
            return cached
        }
        val drawable = super.getDrawable()
        updateBounds(drawable)
        drawableRef = WeakReference<Drawable?>(drawable)
        return drawable
    }

    private fun updateBounds(drawable: Drawable) {
        // Writes the chosen size back into the fields. In mode 1 a zero size becomes the intrinsic
        // size for later loads, and the other modes overwrite what setSize stored.
        width = when (widthMode) {
            1 -> if(width != 0) width else drawable.intrinsicWidth;
            -1 -> textBoundsRect.width();
            else -> drawable.intrinsicWidth;
        };
        height = when (widthMode) {
            1 -> if(height != 0) height else drawable.intrinsicHeight;
            -1 -> textBoundsRect.height();
            else -> drawable.intrinsicHeight;
        };

        val boundsHeight: Int;
        val boundsWidth: Int;

        // nine-patch drawables are never sized below their intrinsic size
        if (drawable is NinePatchDrawable){
            boundsWidth = maxOf(width, drawable.intrinsicWidth);
            boundsHeight = maxOf(height, drawable.intrinsicHeight);
        } else {
            boundsWidth = width;
            boundsHeight = height
        }
        drawable.bounds.set(0, 0, boundsWidth, boundsHeight);
    }
}
