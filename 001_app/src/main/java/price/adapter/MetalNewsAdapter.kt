/*
 * Shows metal news menus as header rows (type 0) and selectable chips (type 1). Each chip's
 * background and text color depend on whether its item is chosen. setStyles picks one of three
 * fixed styles for chosen chips and one for unchosen chips. The picks are stored in public fields
 * that convert reads on each bind, so changing them needs a refresh to show.
 */
package price.adapter

import android.widget.TextView
import app.util.ColorUtil
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import cn.lanlenix.en.R
import cn.lanlenix.en.model.news.NewsAllMetalsBean
import java.util.ArrayList

class MetalNewsAdapter(list: ArrayList<NewsAllMetalsBean>) : BaseMultiItemQuickAdapter<NewsAllMetalsBean, BaseViewHolder>(
    list
) {
    private val selectedBgBlue = R.drawable.tv_bgyj_20fill_0790ee
    private val selectedBgFill = R.drawable.tv_bgyj_fill_303337
    private val unselectedBg = R.drawable.tv_bgyj_20fill_f2f2f2
    private val whiteTextColor = -0x1
    private val activeTextColor = ColorUtil.getColorRes(R.color.tv_061D3E)
    private val inactiveTextColor = -7303024
    var selectedBackground = 0
    var normalBackground = 0
    var selectedTextColor = 0
    var normalTextColor = 0

    /**
     * This block must stay below the private style values, because Kotlin runs initializers in
     * order; placed earlier, setStyles would copy zeros.
     */
    init {
        addItemType(0, R.layout.item_metal_base)
        addItemType(1, R.layout.item_news_metal)
        // By default, chosen chips use selectedBgBlue with white text, and other chips use
        // selectedBgFill with activeTextColor.
        setStyles(1, 2)
    }

    override fun convert(helper: BaseViewHolder, item: NewsAllMetalsBean) {
        if (helper.itemViewType == 0) {
            helper.setText(R.id.tvMenuName, item.name)
        } else if (helper.itemViewType == 1) {
            val tv = helper.getView<TextView>(R.id.tv_price_alimotals_gv)
            tv.text = item.name
            if (item.isChoose) {
                tv.setBackgroundResource(selectedBackground)
                tv.setTextColor(selectedTextColor)
            } else {
                tv.setTextColor(normalTextColor)
                tv.setBackgroundResource(normalBackground)
            }
        }
    }

    // 第一个参数为选中样式，第二个为未选中样式，取值 1-3
    fun setStyles(styleSelected: Int, styleNormal: Int) {
        // A value outside 1-3 leaves the matching fields as they were, so after init they keep the
        // earlier style rather than turning to zero.
        when (styleSelected) {
            1 -> {
                selectedBackground = selectedBgBlue
                selectedTextColor = whiteTextColor
            }

            2 -> {
                selectedBackground = selectedBgFill
                selectedTextColor = activeTextColor
            }

            3 -> {
                selectedBackground = unselectedBg
                selectedTextColor = inactiveTextColor
            }
        }

        when (styleNormal) {
            1 -> {
                normalBackground = selectedBgBlue
                normalTextColor = whiteTextColor
            }

            2 -> {
                normalBackground = selectedBgFill
                normalTextColor = activeTextColor
            }

            3 -> {
                normalBackground = unselectedBg
                normalTextColor = inactiveTextColor
            }
        }
    }
}
