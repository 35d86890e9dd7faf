/*
 * Lists a product's key and value text pairs, one item_future_current row per ProductCurrentItem,
 * writing the two strings straight into tvKey and tvValue.
 */
package price.adapter

import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import cn.lanlenix.en.R
import cn.lanlenix.en.model.product.ProductCurrentItem
import java.util.ArrayList

class FutureCurrentAdapter(data: ArrayList<ProductCurrentItem>) :
    BaseQuickAdapter<ProductCurrentItem, BaseViewHolder>(R.layout.item_future_current, data) {

    var highlighted: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateViewHolder(parent, viewType)
    }

    /**
     * Both text views are set on every bind, so a recycled row never shows a previous item's pair.
     */
    override fun convert(holder: BaseViewHolder, item: ProductCurrentItem) {
        val keyView = holder.getView<TextView>(R.id.tvKey)
        val valueView = holder.getView<TextView>(R.id.tvValue)
        keyView.text = item.key
        valueView.text = item.value
    }
}
