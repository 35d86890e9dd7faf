/*
 * Response model whose data wraps a list of class entries, each exposing its front name and news
 * id through the CategoryItem interface.
 */
package cn.lanlenix.en.model.new_live

import cn.lanlenix.en.model.BaseModel

import category.CategoryItem

class LiveClassResult: BaseModel() {
    var data: LiveClassBean = LiveClassBean()

    class LiveClassBean {
        var list = arrayListOf<LiveClassDetails>()
    }

    data class LiveClassDetails(
        val list_order: Int,
        val meeting_back_name: String,
        val meeting_front_name: String,
        val name: String,
        val news_id: String,
        val spot_id: String
    ) : CategoryItem {
        /**
         * The category name comes from meeting_front_name, not from name.
         */
        override fun getCategoryName(): String = meeting_front_name

        override fun getCategoryNewsId(): String = news_id
    }

}
