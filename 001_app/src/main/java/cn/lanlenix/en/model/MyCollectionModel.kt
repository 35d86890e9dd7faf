/*
 * List entry for a multi-type adapter; collectionType, default 0, picks the item view type.
 */
package cn.lanlenix.en.model

import app.model.NewsItem
import com.chad.library.adapter.base.entity.MultiItemEntity

class MyCollectionModel : MultiItemEntity {

    var collectionType = 0
    var newsInfo = NewsItem()

    override fun getItemType(): Int {
        return collectionType
    }
}
