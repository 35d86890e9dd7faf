/*
 * Expandable multi-type list row reporting item type 2 at level 0. AbstractExpandableItem holds
 * its PriceListData children. Its own fields hold item identity, price-type settings, display
 * flags, products and an index.
 */
package cn.lanlenix.en.model.price

import cn.lanlenix.en.model.product.ProductInfo
import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.util.ArrayList

class SpotThirdEntity : AbstractExpandableItem<PriceListData>(), MultiItemEntity {

    var itemId = 0
    var itemName = ""
    var isExpend = false
    var itemPriceType = ""

    var dataPriceType = 0
    var isShowChangeSpot = false
    var isShowChangeIndex = false
    var data: ArrayList<ProductInfo> = ArrayList()
    var itemIndex = 0
    /**
     * Type 2 keeps these rows apart from SpotInfoEntity's type 1.
     */
    override fun getItemType(): Int = 2
    override fun getLevel(): Int = 0
}
