package cn.lanlenix.en.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import app.util.ScreenshotUtils

class DragView : AppCompatTextView  {
    private var dragged: kotlin.Boolean = false

    private var mTop = 0
    private var mBottom = 0
    private var width = 0
    private var height = 0
    private var screenWidth = 0
    private var xDownInScreen = 0f
    private var yDownInScreen = 0f

    private var currentXDistance = 0f
    private var statusBarHeight = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private val isDragged: Boolean
        get() = dragged

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Zero marks "not yet recorded". Later layouts, including the layout() calls made while
        // dragging, leave the recorded top and bottom unchanged.
        if (mBottom == 0) {
            mBottom = bottom // record original bottom for the first time
            mTop = top // record the original upper for the first time
        }
        super.onLayout(changed, left, top, right, bottom)
    }

    private fun getStatusBarHeight(): Int {
        val resId = getResources().getIdentifier("status_bar_height", "dimen", "android")
        return getResources().getDimensionPixelSize(resId)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        width = getMeasuredWidth()
        height = getMeasuredHeight()
        screenWidth = ScreenshotUtils.getScreenSize(getContext())[0]
        // The move threshold is one fifth of the screen width, e.g. 216 px on a 1080 px screen.
        currentXDistance = screenWidth / 5.0f

    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // super runs first so press and click handling still happen. Its result is ignored: every
        // event is consumed while enabled, and none while disabled.
        super.onTouchEvent(event)
        if (isEnabled) {
            when (event.getAction()) {
                MotionEvent.ACTION_DOWN -> {
                    dragged = false
                    // getX and getY are relative to this view, not to the screen.
                    xDownInScreen = event.getX()
                    yDownInScreen = event.getY()
                }

                MotionEvent.ACTION_MOVE -> {
                    Log.e("kid", "ACTION_MOVE")
                    val xDistance = event.getX() - xDownInScreen;
                    val yDistance = event.getY() - yDownInScreen

                    // The threshold is raised to the offset but capped at one fifth of the screen
                    // width, so it stays at that value. Every move past that horizontal offset
                    // repositions the view.
                    if (Math.abs(xDistance) > currentXDistance) {
                        println("xDistance:$xDistance")
                        println("currentXDistance:$currentXDistance")
                        currentXDistance = Math.abs(xDistance);
                        if (currentXDistance > screenWidth / 5.0f) currentXDistance = screenWidth / 5.0f
                        var left = 0;
                        var top = 0;
                        var right = 0;
                        var bottom = 0;
                        Log.e("kid", "Drag")
                        // event.getX() and event.getY() are the current coordinate points when touching the screen,
                        // getLeft and getTop() are the coordinate axis of the current screen.
                        // The current coordinate points minus the first point will get the offset distance of the movement,
                        // and the width and height of the view will get four boundary points.
                        left = (getLeft() + xDistance).toInt()
                        top = (getTop() + yDistance).toInt()
                        right = left + width
                        bottom = top + height
                        // When the width of the screen is exceeded,
                        // the view is fixed at the position of the boundary point to prevent it from continuing to move.
                        if (left < 0) {
                            left = 0
                            right = width
                        } else if (right > screenWidth) {
                            left = screenWidth - width
                            right = screenWidth
                        }
                        // The view keeps its original vertical position.
                        if (bottom != mBottom) {
                            top = mBottom - height
                            bottom = mBottom
                        }
                        layout(left, top, right, bottom)
                    }
                }

                MotionEvent.ACTION_UP -> {
                    // The pressed state is cleared on both release and cancel.
                    isPressed = false
                }

                MotionEvent.ACTION_CANCEL -> isPressed = false
            }
            return true
        }
        return false
    }
}
