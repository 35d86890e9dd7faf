/*
 * Binds each industry entry to a text row and styles the row by the entry's selection flag.
 */
package app.dialog

import android.widget.TextView
import cn.lanlenix.en.R
import cn.lanlenix.en.model.user.IndustryBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.util.ColorUtil

class MetalAdapter : BaseQuickAdapter<IndustryBean.IndustryInfo, BaseViewHolder>(R.layout.item_metal) {

    override fun convert(helper: BaseViewHolder, item: IndustryBean.IndustryInfo) {
        val tvMetal = helper.getView<TextView>(R.id.tvMetal)
        tvMetal.text = item.name
        // Both branches set the background and the text color, so a recycled row never keeps the
        // look of the item it showed before.
        if (item.isSelect){
            tvMetal.setBackgroundResource(R.drawable.shape_red_button)
            tvMetal.setTextColor(context.resources.getColor(R.color.s_D7000F))
        } else {
            tvMetal.setBackgroundResource(R.drawable.shape_f5f6f9_25)
            tvMetal.setTextColor(ColorUtil.getColor(context, R.color.txt_gray))
        }
    }


}
