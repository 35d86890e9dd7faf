package cn.lanlenix.en.meeting.dialog

import cn.lanlenix.en.R
import cn.lanlenix.en.meeting.model.CompanyTypeInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * The rows of a drop-down choice list: each row shows one entry's English name.
 */
class CompanyPopupAdapter : BaseQuickAdapter<CompanyTypeInfo, BaseViewHolder>(R.layout.item_live_type) {

    override fun convert(helper: BaseViewHolder, item: CompanyTypeInfo) {
        helper.setText(R.id.tvType, item.enIndustry)
    }
}
