/*
 * Multi-type list entry that reports item type 1 and holds a product name.
 */
package cn.lanlenix.en.model.price

import com.chad.library.adapter.base.entity.MultiItemEntity

class SpotInfoEntity : MultiItemEntity {

    var product_name = ""

    override fun getItemType(): Int {
        return 1
    }

}
