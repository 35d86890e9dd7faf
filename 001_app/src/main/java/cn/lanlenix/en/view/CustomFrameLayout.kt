package cn.lanlenix.en.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * FrameLayout that draws an arrow above or below its first child, aligned with the anchor view.
 */
class CustomFrameLayout : FrameLayout 
{
    
    private var anchorView: View? = null
    private var isTop: Boolean = false
    private var isSelf: Boolean = false

    lateinit var paint:Paint
    // Arrow length along its axis
    val h: Float = 70f
    // Half width of the arrow base
    val l: Double = 22.0


    // A method to draw arrow.
    private fun drawArrow(canvas: Canvas, aSx: Float, aSy: Float, aEx: Float, aEy: Float)
    {
        // With h = 70 and l = 22, angle = atan(22/70) ≈ 0.30 rad and arrowLength = sqrt(5384) ≈
        // 73.4.
        val angle = atan(l / h)
        val arrowLength = sqrt(l * l + h * h)

        val vX = aEx - aSx
        val vY = aEy - aSy
        // The shaft vector is turned by ±angle and scaled to arrowLength, then subtracted from the
        // end point. For a vertical shaft this puts the two corners 22 px either side of the
        // shaft, level with the start point.
        val d = rotateSum(vX, vY, angle, true, arrowLength)
        val e = rotateSum(vX, vY, -angle, true, arrowLength)
        val aSxCopyX = (aEx.toDouble() - d.get(0)).toFloat()
        val aSxCopyY = (aEy.toDouble() - d.get(1)).toFloat()
        val aExCopyX = (aEx.toDouble() - e.get(0)).toFloat()
        val aExCopyY = (aEy.toDouble() - e.get(1)).toFloat()

        val path = Path()
        // The path runs from the end point to one corner, then to the inner point, then to the
        // other corner. The inner point weights the end point 2/8 and each corner 3/8. For a
        // vertical arrow it lands on the centre line, a quarter of h (17.5 px) from the base.
        path.moveTo(aEx, aEy)
        path.lineTo(aSxCopyX, aSxCopyY)
        path.lineTo(
            (aEx * 2f + aSxCopyX * 3 + aExCopyX * 3) / 8,
            (aEy * 2f + aSxCopyY * 3 + aExCopyY * 3) / 8
        )
        path.lineTo(aExCopyX, aExCopyY)
        path.close()
        paint.style = Paint.Style.FILL_AND_STROKE
        canvas.drawPath(path, paint)
    }

    constructor(context: Context) : super(context)
    {
        initPaint()

    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    {
        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)
    {
        initPaint()
    }

    fun initPaint()
    {
        paint=Paint()
        paint.setColor(Color.parseColor("#ff4c4c4c"))
        paint.setAntiAlias(true)
    }

    // Rotates the vector (vX, vY) by angle; with isReduce the result is scaled to the length factor
    private fun rotateSum(
        vX: Float, vY: Float, angle: Double,
        isReduce: Boolean, factor: Double
    ): DoubleArray
    {
        val outVector = DoubleArray(2)
        val rotateY = vX * sin(angle) + vY * cos(angle)
        val rotateX = vX * cos(angle) - vY * sin(angle)
        // A zero-length vector gives dSqrt = 0 and NaN coordinates, so the start and end points
        // must differ.
        val dSqrt = sqrt(rotateX * rotateX + rotateY * rotateY)
        if (isReduce)
        {
            outVector[0] = rotateX / dSqrt * factor
            outVector[1] = rotateY / dSqrt * factor
        }
        // When isReduce is false the result stays (0, 0).
        return outVector

    }

    fun setIsSelf(isSelf: Boolean)
    {
        this.isSelf = isSelf
    }

    fun setIsTop(isTop: Boolean)
    {
        this.isTop = isTop
    }

    fun setView(view: View)
    {
        this.anchorView = view
    }


    override fun draw(c: Canvas)
    {

        // The arrow is drawn after super, so it paints over the children.
        super.draw(c)
        // setView must be called before the first draw, or this throws.
        val anchorView = anchorView ?: throw Exception("view is Null")
        // The arrow is centred under half the anchor's width. With isSelf it is mirrored from the
        // right edge. For an anchor 100 wide in a 400 layout, that gives 50 or 350.
        var arrowCenter = anchorView.width.toFloat() / 2
        if (isSelf)
        {
            arrowCenter = width - arrowCenter
        }

        if (isTop)
        {
            // A first child must exist. The arrow's end point lies h above that child's top, or h
            // below its bottom in the else branch.
            drawArrow(
                c,
                arrowCenter, getChildAt(0).top.toFloat(), arrowCenter,
                getChildAt(0).top - h
            )
        } else
        {
            drawArrow(
                c,
                arrowCenter, getChildAt(0).bottom.toFloat(), arrowCenter,
                getChildAt(0).bottom + h
            )
        }

    }
}
