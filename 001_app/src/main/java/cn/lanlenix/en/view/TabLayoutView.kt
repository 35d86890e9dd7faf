package cn.lanlenix.en.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout
import style.StyleableView
import style.ViewStyleHelper

/**
 * TabLayoutView - 通用TabLayout样式
 * 
 * 使用方法：
 * ```xml
 * <cn.lanlenix.en.view.TabLayoutView
 *     android:layout_width="wrap_content"
 *     ... />
 * ```
 */
class TabLayoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr), StyleableView {

    // Null until the init block has run
    private var styleHelper: ViewStyleHelper? = null

    init {
        styleHelper = ViewStyleHelper(this)
        // Initialization needs attrs and defStyleAttr, which exist only during construction.
        styleHelper!!.initialize(attrs, defStyleAttr)
    }
    
    override fun applyStyle() {
        styleHelper?.apply()
    }
    
    override fun setBackgroundResource(resId: Int) {
        super.setBackgroundResource(resId)
        // The ?. skips the notification if TabLayout's own construction sets a background before
        // init runs.
        styleHelper?.onBackgroundChanged(resId)
    }
}
