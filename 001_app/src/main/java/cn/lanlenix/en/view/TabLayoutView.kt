/*
 * A Material TabLayout that follows skin-support theming. The helper created in init loads the
 * background attributes, reapplies them on applySkin, and is told of background resources set in
 * code.
 */
package cn.lanlenix.en.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout
import skin.support.widget.SkinCompatBackgroundHelper
import skin.support.widget.SkinCompatSupportable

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
) : TabLayout(context, attrs, defStyleAttr), SkinCompatSupportable {

    // Null until the init block has run
    private var styleHelper: SkinCompatBackgroundHelper? = null

    init {
        styleHelper = SkinCompatBackgroundHelper(this)
        styleHelper!!.loadFromAttributes(attrs, defStyleAttr)
    }
    
    override fun applySkin() {
        styleHelper?.applySkin()
    }
    
    override fun setBackgroundResource(resId: Int) {
        super.setBackgroundResource(resId)
        // The safe call is needed because the TabLayout constructor can call this before init has
        // created the helper.
        styleHelper?.onSetBackgroundResource(resId)
    }
}
