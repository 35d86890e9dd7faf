/*
 * Computes the vertical paddings and last-line font metrics for text laid out with a static
 * layout. createPaddings packs both paddings into one Long, which VerticalPaddings reads back, and
 * a shared zero value is returned whenever both paddings are zero. calculatePaddings compares the
 * measured glyph bounds of the first and last lines with the layout's ascent and descent.
 * calculateSpanPaddings takes the largest negative top and bottom among padding spans, and
 * buildFontMetrics measures an empty final line. The get* functions delegate directly to these.
 */
package app.textlayout

import android.graphics.Paint
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import app.span.PaddingSpan

/**
 * Each thread sees its own LayoutCache in this slot, or null until one is set on that thread.
 */
@androidx.annotation.VisibleForTesting
val layoutCache: ThreadLocal<LayoutCache> = ThreadLocal<LayoutCache>()

private val zeroPaddings: VerticalPaddings = createPaddings(0, 0)

// Top padding goes into the high 32 bits, bottom padding into the low 32 bits.
fun createPaddings(topPadding: Int, bottomPadding: Int): VerticalPaddings {
    // Masking the bottom value keeps a negative number from filling the high half with sign bits.
    // For example, top 3 and bottom 5 pack to 0x0000000300000005.
    return VerticalPaddings((bottomPadding.toLong() and 0xffff_ffff) or (topPadding.toLong() shl 32))
}

fun getFontMetrics(staticLayoutParams: TextLayoutParams, textPaint: TextPaint, textDir: android.text.TextDirectionHeuristic, lineHeightSpans: Array<PaddingSpan>?): Paint.FontMetricsInt? = buildFontMetrics(staticLayoutParams, textPaint, textDir, lineHeightSpans)

fun getSpanPaddings(spans: Array<PaddingSpan>) = calculateSpanPaddings(spans)

fun getLineHeightSpans(staticLayoutParams: TextLayoutParams): Array<PaddingSpan>? = findLineHeightSpans(staticLayoutParams)

fun getPaddings(staticLayoutParams: TextLayoutParams) = calculatePaddings(staticLayoutParams)

fun getZeroPaddings(): VerticalPaddings = zeroPaddings

// Measures an empty last line by laying out a zero-width space carrying the last span.
fun buildFontMetrics(staticLayoutParams: TextLayoutParams, textPaint: TextPaint, textDir: TextDirectionHeuristic, lineHeightSpans: Array<PaddingSpan>?): Paint.FontMetricsInt? {
    // lineCount must be at least 1, because lineNo is used directly as a line index.
    val lineNo = staticLayoutParams.lineCount - 1
    // Metrics are built only when the last line holds no characters and at least one padding span
    // exists; in every other case the result is null.
    if (staticLayoutParams.layout.getLineStart(lineNo) == staticLayoutParams.layout.getLineEnd(lineNo) && !(lineHeightSpans == null || lineHeightSpans.size == 0)) {
        // A single zero-width space gives the probe layout one line that the last span can cover.
        val spannableString = SpannableString("\u200B")
        val lastSpan = lineHeightSpans.last()
        spannableString.setSpan(lastSpan.createSpan(0, spannableString.length, if (lineNo == 0 || !lastSpan.isFirstLine) lastSpan.isFirstLine else false), 0, spannableString.length, 33)
        // A width of Int.MAX_VALUE keeps the probe on one line, and the padding flags are copied
        // from the measured layout so that both are laid out the same way.
        val build = StaticLayoutBuilder.build(spannableString, textPaint, Int.MAX_VALUE, 0, spannableString.length, textDir, includePadding = staticLayoutParams.includePadding, useFallbackLineSpacing = staticLayoutParams.useFallbackLineSpacing)
        val newInstance = Paint.FontMetricsInt()
        newInstance.ascent = build.getLineAscent(0)
        newInstance.descent = build.getLineDescent(0)
        newInstance.top = build.getLineTop(0)
        newInstance.bottom = build.getLineBottom(0)
        return newInstance
    }
    return null
}

fun calculateSpanPaddings(spans: Array<PaddingSpan>): VerticalPaddings {
    var topPadding = 0
    var bottomPadding = 0
    for (paddingSpan in spans) {
        // Only negative offsets count, and they are taken as magnitudes: tops of -4, -9 and 6 give
        // a top padding of 9.
        if (paddingSpan.top() < 0) {
            topPadding = Math.max(topPadding, kotlin.math.abs(paddingSpan.top()))
        }
        if (paddingSpan.bottom() < 0) {
            bottomPadding = Math.max(bottomPadding, kotlin.math.abs(paddingSpan.bottom()))
        }
    }
    return if (topPadding == 0 && bottomPadding == 0) {
        zeroPaddings
    } else createPaddings(topPadding, bottomPadding)
}

fun findLineHeightSpans(staticLayoutParams: TextLayoutParams): Array<PaddingSpan>? {
    val text = staticLayoutParams.text
    // Text that is not Spanned cannot carry spans, so it yields null.
    if (text is Spanned) {
        val text2 = staticLayoutParams.text as Spanned
        if (SpanUtils.hasSpan(text2, PaddingSpan::class.java) || staticLayoutParams.text.length <= 0) {
            return text.getSpans(0, staticLayoutParams.text.length, PaddingSpan::class.java)
        }
    }
    return null
}

/**
 * Codes 0 to 5 map to fixed heuristics; any other code falls back to FIRSTSTRONG_LTR, the same
 * result as code 2.
 */
fun getTextDirection(code: Int): TextDirectionHeuristic {
    return if (code == 0) {
        TextDirectionHeuristics.LTR
    } else if (code == 1) {
        TextDirectionHeuristics.RTL
    } else if (code == 2) {
        TextDirectionHeuristics.FIRSTSTRONG_LTR
    } else if (code == 3) {
        TextDirectionHeuristics.FIRSTSTRONG_RTL
    } else if (code == 4) {
        TextDirectionHeuristics.ANYRTL_LTR
    } else if (code == 5) {
        TextDirectionHeuristics.LOCALE
    } else {
        TextDirectionHeuristics.FIRSTSTRONG_LTR
    }
}

fun calculatePaddings(staticLayoutParams: TextLayoutParams): VerticalPaddings {
    // When either flag is set, the result is zero paddings without any measuring.
    if (staticLayoutParams.includePadding || staticLayoutParams.fallbackLineSpacing) {
        return zeroPaddings
    }
    val layout = staticLayoutParams.layout
    val textPaint = staticLayoutParams.layout.paint
    val text = staticLayoutParams.layout.text
    val line = staticLayoutParams.layout.getLineStart(0)
    val line2 = staticLayoutParams.layout.getLineEnd(0)
    val rectMeasureBounds = TextMeasurer.measureBounds(textPaint, text, line, line2)
    val lineAscent = staticLayoutParams.layout.getLineAscent(0)
    // Ascent and bounds top are both offsets above the baseline, so both are negative. Glyphs
    // rising past the ascent produce the excess as padding: ascent -20 and bounds top -24 give 4.
    // Otherwise the layout's own top padding is used.
    val paddingTop = if (rectMeasureBounds.top < lineAscent) lineAscent - rectMeasureBounds.top else staticLayoutParams.layout.getTopPadding()
    // A single line reuses the bounds of the first line.
    val rectMeasureBounds2 = if (staticLayoutParams.lineCount != 1) {
        val line3 = staticLayoutParams.lineCount - 1
        TextMeasurer.measureBounds(textPaint, text, layout.getLineStart(line3), layout.getLineEnd(line3))
    } else rectMeasureBounds
    val lineDescent = staticLayoutParams.layout.getLineDescent(staticLayoutParams.lineCount - 1)
    // The bottom works the same way: descent 5 and bounds bottom 8 give 3, and otherwise the
    // layout's bottom padding is used.
    val boundsBottom = if (rectMeasureBounds2.bottom > lineDescent) rectMeasureBounds2.bottom - lineDescent else staticLayoutParams.layout.getBottomPadding()
    return if (paddingTop == 0 && boundsBottom == 0) {
        zeroPaddings
    } else createPaddings(paddingTop, boundsBottom)
}

/**
 * True when the layout elided at least one character on that line.
 */
fun hasEllipsis(layout: Layout, lineIndex: Int): Boolean = layout.getEllipsisCount(lineIndex) > 0
