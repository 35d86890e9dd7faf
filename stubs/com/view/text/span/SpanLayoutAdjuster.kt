// Stands in for TagTextView's span sizing interface (com.view.text.span), implemented by AlignedImageSpan.
package com.view.text.span

interface SpanLayoutAdjuster {
    fun setHorizontalPadding(left: Int, right: Int)
    fun setVerticalPadding(top: Int, bottom: Int)
    fun setTextSize(size: Int)
    fun setWidthMode(mode: Int)
    fun setSize(width: Int, height: Int)
    fun setVerticalAlignment(alignment: Int)
}
