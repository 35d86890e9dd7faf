/*
 * Shows price groups, each row a title plus a nested list whose adapter is picked by the group's
 * itemPriceType. Futures, index and exchange-rate types get their own adapters, and any other
 * value falls to SpotPriceAdapter. Every bind builds a new child adapter and layout manager from
 * the group's data. isExpend decides whether the nested list and an up or down arrow show.
 */
package price.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import cn.lanlenix.en.R
import cn.lanlenix.en.model.price.SpotThirdEntity
import cn.lanlenix.en.model.product.ProductBeanKt.EXCHANGE_RATE_PRODUCT
import cn.lanlenix.en.model.product.ProductBeanKt.FUTURE_PRODUCT
import cn.lanlenix.en.model.product.ProductBeanKt.SMM_INDEX_PRODUCT
import cn.lanlenix.en.model.product.ProductInfo
import java.util.ArrayList

class SpotGroupAdapter(data: ArrayList<SpotThirdEntity>) : BaseQuickAdapter<SpotThirdEntity, BaseViewHolder>(
    R.layout.item_price,
    data
) {
    override fun convert(holder: BaseViewHolder, item: SpotThirdEntity) {
        val tvTypeName = holder.getView<TextView>(R.id.tvTypeName)
        val rv = holder.getView<RecyclerView>(R.id.rvData)
        tvTypeName.text = item.itemName
        // 2-期货合约; 3-指数价格; 4-汇率行情;
        val adapter: BaseMultiItemQuickAdapter<ProductInfo, BaseViewHolder>
        when (item.itemPriceType) {
            FUTURE_PRODUCT -> {
                adapter = FutureAdapter(item.data)
            }

            SMM_INDEX_PRODUCT -> {
                adapter = SmmIndexAdapter(item.data)
            }

            EXCHANGE_RATE_PRODUCT -> {
                adapter = ExchangeRateAdapter(item.data)
            }

            else -> {
                adapter = SpotPriceAdapter(item.data)
            }
        }
        rv.visibility = View.GONE
        // Expanded groups show the list with the ic_price_top arrow; collapsed groups hide it and
        // show ic_price_down.
        if (item.isExpend) {
            rv.visibility = View.VISIBLE
            tvTypeName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_price_top, 0)
        } else {
            rv.visibility = View.GONE
            tvTypeName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_price_down, 0)
        }
        // The layout manager and adapter are replaced on every bind, so the nested list always
        // reflects the current group's data after recycling.
        rv.setLayoutManager(LinearLayoutManager(rv.context))
        rv.setHasFixedSize(true)
        // With nested scrolling off, the inner list does not dispatch nested scroll events to the
        // outer list.
        rv.setNestedScrollingEnabled(false)
        rv.setAdapter(adapter)
    }
}
