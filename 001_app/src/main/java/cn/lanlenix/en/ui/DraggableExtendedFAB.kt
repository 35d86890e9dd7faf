/*
 * Extended floating action button that the user can drag up and down inside its parent after a
 * long press. A down event posts longPressRunnable on a main-thread handler. Leaving the touch
 * slop before it fires cancels it, so a drag needs a still hold first. Once longPressed is set,
 * each move shifts y by the raw vertical delta, clamped to the parent.
 */
package cn.lanlenix.en.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup

import cn.lanlenix.en.R

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

import kotlin.math.abs

class DraggableExtendedFAB @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.extendedFloatingActionButtonStyle
) : ExtendedFloatingActionButton(context,attrs,defStyleAttr) {

    private val touchSlop: Int by lazy {
        ViewConfiguration.get(context).scaledTouchSlop
    }
    private val longPressTimeout:Long = ViewConfiguration.getLongPressTimeout().toLong()
    private var lastX: Float=0f
    private var lastY: Float=0f
    private var downX: Float=0f
    private var downY: Float=0f
    private var moved = false
    private var longPressed = false
    private val handler = Handler(Looper.getMainLooper())
    private val longPressRunnable = Runnable {
        longPressed = true
        performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
    }
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Width comes from super's measurement; the height ignores the spec and always uses
        // minimumHeight.
        setMeasuredDimension(measuredWidth, minimumHeight)
    }
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // super still handles the press and click, but its result is ignored; every event is
        // consumed. A release that ends a drag reaches super as a cancel, so it clicks nothing.
        if (longPressed && moved && event.action == MotionEvent.ACTION_UP) {
            event.action = MotionEvent.ACTION_CANCEL
        }
        super.onTouchEvent(event)
        // Without a ViewGroup parent there is no range to clamp to, so no drag state is tracked.
        val  parent = parent as? ViewGroup ?: return true
        when(event.action ) {MotionEvent.ACTION_DOWN -> {
            lastX = event.rawX
            lastY = event.rawY
            downX = event.rawX
            downY = event.rawY
            moved = false
            longPressed = false
            handler.postDelayed(longPressRunnable, longPressTimeout)
        }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - lastX
                val dy = event.rawY - lastY
                // Slop is measured from the down point rather than the last move, so small jitter
                // while holding never cancels the pending long press.
                if (!moved && (abs(event.rawX - downX) > touchSlop || abs(event.rawY - downY) > touchSlop)) {
                    moved = true
                    handler.removeCallbacks(longPressRunnable)
                }
                // The drag is clamped to the parent: a parent height of 1000 and a button height
                // of 120 allow y from 0 to 880.
                if (longPressed) {
                    // 有效移动
                    y = (y + dy).coerceIn(0f, (parent.height - height).toFloat())
                }
                lastX = event.rawX
                lastY = event.rawY
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // Removing the runnable keeps a long press from firing after release, and
                // longPressed is reset so the next touch starts fresh.
                handler.removeCallbacks(longPressRunnable)
                if (longPressed) {
                    longPressed = false
                }
            } else -> {
                return true
            }
        }

        return true
    }
}
