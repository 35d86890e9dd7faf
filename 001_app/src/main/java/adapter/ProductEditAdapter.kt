package adapter

import cn.lanlenix.en.R
import cn.lanlenix.en.model.product.ProductInfo
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * The favourites edit list: one row per product with its name, a move-to-top and a delete button,
 * and a drag handle.
 */
class ProductEditAdapter(data: List<ProductInfo>) :
    BaseItemDraggableAdapter<ProductInfo, BaseViewHolder>(R.layout.zixuan_edit_item, data) {
    override fun convert(helper: BaseViewHolder, item: ProductInfo) {
        helper.setText(R.id.tv_name, item.productName)
        helper.addOnClickListener(R.id.iv_top)
        helper.addOnClickListener(R.id.ivDel)
    }
}
