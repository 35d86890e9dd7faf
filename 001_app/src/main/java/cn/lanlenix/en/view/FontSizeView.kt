/*
 * Draws a horizontal line crossed by tickCount evenly spaced vertical ticks, sized from the
 * measured width and height. Touch handling keeps the ACTION_DOWN coordinates and prints them on
 * ACTION_UP.
 */
package cn.lanlenix.en.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.util.ColorUtil

class FontSizeView : View {
    private var viewWidth = 0
    private var lineHeight = 0

    private var strokeWidth = 5f
    lateinit var paint: Paint
    private var tickCount = 5 //五个格子


    constructor(context: Context) : super(context) {
        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initPaint()
    }


    /*
     * touchX 点击坐标的 X 分量
     * touchY 点击坐标的 Y 分量
     */
    private var touchX = 0f
    private var touchY = 0f

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initPaint()
    }

    fun initPaint() {
        paint = Paint()
        paint.setColor(ColorUtil.parseColor("#979797"))
        paint.strokeWidth = strokeWidth
    }

    override fun draw(canvas: Canvas) {


        //绘制横线
        canvas.drawLine(
            0f,
            lineHeight / 2f,
            (viewWidth * 1).toFloat(),
            lineHeight / 2f,
            paint
        )

        // The first tick starts half a stroke in, so its stroke is not clipped at the left edge.
        var x = strokeWidth / 2
        for (i in 0 until tickCount) {
            //绘制竖线
            canvas.drawLine(
                x,
                0f,
                x,
                (lineHeight * 1).toFloat(),
                paint
            )
            // The step to the last tick is shortened by a full stroke width. With width 400 and 5
            // ticks the x values are 2.5, 102.5, 202.5 and 302.5, then 302.5 + 95 = 397.5, so the
            // last tick sits half a stroke inside the right edge.
            if (i == tickCount - 2) {
                x += viewWidth.toFloat() / (tickCount - 1) - (strokeWidth / 2) * 2
            } else {
                x += viewWidth.toFloat() / (tickCount - 1)
            }
        }

        super.draw(canvas)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        //得到测量宽
        viewWidth = getMeasuredWidth()
        // The tick height is one third of the view height, and the horizontal line runs through
        // the middle of the ticks.
        lineHeight = getMeasuredHeight() / 3
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            android.view.MotionEvent.ACTION_DOWN -> {
                //存储坐标
                touchX = event.x
                touchY = event.y
            }
            android.view.MotionEvent.ACTION_UP -> {
                println("点击位置${touchX}, ${touchY}")
            }
        }
        // Returning true for ACTION_DOWN makes the view keep getting the events of the gesture, so
        // ACTION_UP arrives here.
        return true
    }

}
