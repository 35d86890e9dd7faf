/*
 * Draws one row of rounded tag labels from names and cuts the row off with moreText when the next
 * label would pass maxWidth. It draws in two passes: while isCanvas is false, draw only measures
 * and fills drawnNames, then sets isCanvas, lays the view out centered on the measured width and
 * invalidates. The next draw paints drawnNames. Assigning names clears drawnNames and isCanvas, so
 * the cycle starts over.
 */
package cn.lanlenix.en.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View

import cn.lanlenix.en.R

import app.util.ScreenshotUtils

class CustomLinerLayout @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private lateinit var textPaint: TextPaint
    private lateinit var rectFPaint: Paint
    var isCanvas = false
    var allWidth = 0
    private var maxWidth = 0
    var isBreak = false

    /**
     * A new list whose items are all already in the current one is ignored and triggers no redraw;
     * an empty list counts as already contained.
     */
    var names = ArrayList<String>()
        set(value) {
            if (field.containsAll(value)) return
            field = value
            drawnNames.clear()
            isCanvas = false
            invalidate()
        }

    private var drawnNames = ArrayList<String>()

    private var layoutLeft = -1
    private var layoutRight = -1

    private var strokeWidth = 2f
    init {
        initPaints()
    }

    private fun initPaints() {
        textPaint = TextPaint().apply {
            textSize = resources.getDimension(R.dimen.sp_12)
            isAntiAlias = true
        }
        rectFPaint = Paint().apply {
            color = resources.getColor(R.color.s_00a2ff)
            isAntiAlias = true
        }
        // maxWidth is the first value from ScreenshotUtils.getScreenSize and is the limit used
        // both for truncation and for centering.
        maxWidth = ScreenshotUtils.getScreenSize(context)[0]
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if (names.size <= 0) return
        var texttWidth = 0f
        if (!isCanvas) {
            var index = 0
            var left = 0f
            isBreak = false;
            // Measure only: collect the labels that fit, ending with moreText once the width runs out
            for (name in names) {
                var text = name
                var textWidth = textPaint.measureText(text)
                var itemWidth = textWidth + 40 + left
                // Only middle labels look one ahead: if this label plus the next one's text and 40
                // px of padding would overflow, this slot shows moreText and the loop stops. The
                // first and last labels get only the plain overflow test below.
                if (index > 0 && index < names.size - 1) {
                    var extendTextWidth = textPaint.measureText(names[index + 1])
                    if (itemWidth + extendTextWidth + 40 > maxWidth) {
                        text = moreText
                        textWidth = textPaint.measureText(text)
                        isBreak = true
                    }
                }
                if (itemWidth > maxWidth) {
                    text = moreText
                    textWidth = textPaint.measureText(text)
                    isBreak = true
                }
                val rectF = RectF().apply {
                    this.left = left
                    right = left + textWidth + 40
                    top = 0f
                    bottom = height.toFloat()
                }
                left = rectF.right + 20
                // Each slot takes the text width plus 40 px of padding plus a 20 px gap, so two
                // labels of 100 and 80 px give a texttWidth of 300.
                texttWidth += textWidth + 60
                drawnNames.add(text)
                index++
                if (isBreak) break
            }
        } else {
            var left = 0f
            drawnNames.forEach {
                // Labels containing "Free" get an orange outline with orange text; every other
                // label gets a filled orange box with white text.
                if (it.contains("Free")) {
                    textPaint.color = resources.getColor(R.color.s_FF9D2B)
                    rectFPaint.color = resources.getColor(R.color.s_FF9D2B)
                    rectFPaint.strokeWidth = strokeWidth
                    rectFPaint.style = Paint.Style.STROKE
                } else {
                    textPaint.color = resources.getColor(R.color.white)
                    rectFPaint.color = resources.getColor(R.color.s_FF9D2B)
                    rectFPaint.strokeWidth = strokeWidth
                    rectFPaint.style = Paint.Style.FILL
                }
                var width = textPaint.measureText(it)
                var rectF = RectF().apply {
                    // The box is inset by strokeWidth so the outline stays inside its padded slot,
                    // and the text is then drawn 20 px in from the box's left edge.
                    this.left = left + strokeWidth
                    this.right = left + width + 40 - strokeWidth
                    this.top = 0f +strokeWidth
                    this.bottom = height.toFloat() - strokeWidth
                }
                canvas.drawRoundRect(rectF, 6f, 6f, rectFPaint)
                canvas.save()
                canvas.translate(rectF.left + 20, rectF.top)
                var staticLayout =
                    StaticLayout(it, textPaint, rectF.width().toInt(), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0f, true)
                staticLayout.draw(canvas)
                canvas.restore()
                left = rectF.right + 20
            }
        }
        if (!isCanvas) {
            isCanvas = true
            // Center the view horizontally around the measured total width
            layoutLeft = maxWidth / 2 - texttWidth.toInt() / 2
            layoutRight = maxWidth / 2 + texttWidth.toInt() / 2
            // Example: a maxWidth of 1080 and a texttWidth of 300 give bounds from 390 to 690.
            // layout keeps these bounds because layoutLeft is no longer -1, and invalidate starts
            // the painting pass.
            layout(layoutLeft, top, layoutRight, bottom)
            invalidate()
        }
    }

    override fun layout(l: Int, t: Int, r: Int, b: Int) {
        // -1 means no bounds are fixed yet, so the first call takes the parent's l and r. After
        // that, the stored bounds replace whatever the parent passes. allWidth keeps the first
        // nonzero right edge.
        if (layoutLeft == -1) {
            layoutLeft = l
            layoutRight = r
        }
        super.layout(layoutLeft, t, layoutRight, b)
        if (allWidth == 0) allWidth = r
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    var moreText = "..."
}
