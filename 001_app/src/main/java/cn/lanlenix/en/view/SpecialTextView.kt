/*
 * A TextView that, after every layout, moves its left compound drawable up from the vertical
 * centre so it lines up with the first visible line of text.
 */
package cn.lanlenix.en.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import views.ViewUtil

/**
 * 主要功能是为文字对齐text,对齐drawableLeft
 */
class SpecialTextView : TextView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs, android.R.attr.textViewStyle)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int):super(context, attrs, defStyleAttr){}

    private fun alignDrawable() {
        // With no left drawable there is nothing to move.
        val drawableLeft = getCompoundDrawables()[0] ?: return
        val visibleLineCount: Int = ViewUtil.visibleLineCount(getLineCount(), getMaxLines())
        // The shift is minus half of the content height times (1 - 1/lines). With 90 px of content
        // and 3 lines it is 90 × 2/3 × -1/2 = -30, which moves the centre from 45 to the first
        // line's centre at 15. With one line the shift is 0.
        val move: Int =
            ((getBottom() - getTop() - getCompoundPaddingBottom() - getCompoundPaddingTop()) * (1 - 1.0f / visibleLineCount) * -1 / 2).toInt()
        drawableLeft.setBounds(
            0, move, drawableLeft.intrinsicWidth,
            drawableLeft.intrinsicHeight + move
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // This runs after super.onLayout, so the line count and bounds reflect the new layout.
        alignDrawable()
    }
}
