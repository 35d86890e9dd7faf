package adapter

import cn.lanlenix.en.R
import cn.lanlenix.en.model.price.ServiceInfoBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * The Me tab's row of active subscriptions: one chip per service, showing its name.
 */
class SubscribeAdapter : BaseQuickAdapter<ServiceInfoBean.ServiceIdInfo, BaseViewHolder>(R.layout.item_my_subscribe) {
    override fun convert(helper: BaseViewHolder, item: ServiceInfoBean.ServiceIdInfo) {
        helper.setText(R.id.tvSubscribeName, item.serviceName)
    }
}
