package cn.lanlenix.en.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorRes
import com.flyco.tablayout.SegmentTabLayout
import cn.lanlenix.en.R
import skin.support.widget.SkinCompatBackgroundHelper
import skin.support.widget.SkinCompatHelper
import skin.support.widget.SkinCompatSupportable
import app.util.ColorUtil

/**
 * A custom SegmentTabLayout that uses SkinCompatHelper for color resolution.
 */
class FlTabLayout : SegmentTabLayout, SkinCompatSupportable {
    // Divider color
    private var mDividerColorRes = 0
    // Indicator color
    private var mIndicatorColorRes = 0
    // Selected tab text color
    private var mTextSelectColorRes = 0
    // Unselected tab text color
    private var mTextUnselectColorRes = 0
    // Background color (inner)
    private var mBarColorRes = 0
    // Background stroke color (outer)
    private var mBarStrokeColorRes = 0

    private var styleHelper: SkinCompatBackgroundHelper? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The attributes are read and colors applied before styleHelper exists, so applyColors
        // must not use the helper.
        readStyleAttributes(context, attrs)
        styleHelper = SkinCompatBackgroundHelper(this)
        styleHelper!!.loadFromAttributes(attrs, defStyleAttr)
    }

    private fun setBarColor(color: Int) {
        try {
            // This writes the field named "mBarColor" declared on SegmentTabLayout by reflection. If that
            // field is missing or not an int, the exception is printed and the color stays
            // unchanged.
            val mColor = SegmentTabLayout::class.java.getDeclaredField("mBarColor")
            mColor.setAccessible(true)
            mColor.set(this, color)
            invalidate()
        }  catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun setBarStrokeColor(color: Int) {
        try {
            // This writes the field "mBarStrokeColor" by reflection, as SegmentTabLayout has no
            // setter for it. A failure is printed and otherwise ignored.
            val mColor = SegmentTabLayout::class.java.getDeclaredField("mBarStrokeColor")
            mColor.setAccessible(true)
            mColor.set(this, color)
            invalidate()
        }  catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Applies resolved colors to SegmentTabLayout.
     */
    fun applyColors() {
        // A zero id means the color was not set, so the library's current value is kept.
        if (mIndicatorColorRes != 0) {
            setIndicatorColor(ColorUtil.getColor(context, mIndicatorColorRes))
        }
        if (mDividerColorRes != 0) {
            setDividerColor(ColorUtil.getColor(context, mDividerColorRes))
        }
        if (mTextSelectColorRes != 0) {
            setTextSelectColor(ColorUtil.getColor(context, mTextSelectColorRes))
        }
        if (mTextUnselectColorRes != 0) {
            setTextUnselectColor(ColorUtil.getColor(context, mTextUnselectColorRes))
        }
        if (mBarColorRes != 0) {
            setBarColor(ColorUtil.getColor(context, mBarColorRes))
        }
        if (mBarStrokeColorRes != 0) {
            setBarStrokeColor(ColorUtil.getColor(context, mBarStrokeColorRes))
        }
    }

    /**
     * Reads style attributes from TypedArray and resolves theme colors.
     */
    private fun readStyleAttributes(context: Context, attrs: AttributeSet?) {
        // The numeric indexes are positions in R.styleable.SegmentTabLayout and must
        // follow that array's order.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SegmentTabLayout)

        mIndicatorColorRes = typedArray.getResourceId(9, 0)
        mIndicatorColorRes = SkinCompatHelper.checkResourceId(mIndicatorColorRes)

        // The divider, unselected text and bar stroke colors fall back to the already resolved
        // indicator id when absent. That fallback is then passed through resolve again.
        mDividerColorRes = typedArray.getResourceId(3, mIndicatorColorRes)
        mDividerColorRes = SkinCompatHelper.checkResourceId(mDividerColorRes)

        mTextSelectColorRes = typedArray.getResourceId(21, 0)
        mTextSelectColorRes = SkinCompatHelper.checkResourceId(mTextSelectColorRes)

        mTextUnselectColorRes = typedArray.getResourceId(22, mIndicatorColorRes)
        mTextUnselectColorRes = SkinCompatHelper.checkResourceId(mTextUnselectColorRes)

        mBarColorRes = typedArray.getResourceId(0, 0)
        mBarColorRes = SkinCompatHelper.checkResourceId(mBarColorRes)

        mBarStrokeColorRes = typedArray.getResourceId(1, mIndicatorColorRes)
        mBarStrokeColorRes = SkinCompatHelper.checkResourceId(mBarStrokeColorRes)

        // The array is recycled only after every value has been read.
        typedArray.recycle()

        applyColors()
    }

    
    override fun setBackgroundResource(@ColorRes resId: Int) {
        super.setBackgroundResource(resId)
        // The ?. covers calls made before the constructor body assigns styleHelper.
        styleHelper?.onSetBackgroundResource(resId)
    }

    override fun applySkin() {
        // The colors are applied again on each restyle, so theme-resolved colors follow the
        // current theme.
        applyColors()
        styleHelper?.applySkin()
    }
}
