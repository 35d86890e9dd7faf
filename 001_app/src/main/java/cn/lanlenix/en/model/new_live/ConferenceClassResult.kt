/*
 * Response model listing conference classes that category code consumes through CategoryItem; both
 * the payload and its list start empty until filled.
 */
package cn.lanlenix.en.model.new_live

import cn.lanlenix.en.model.BaseModel
import category.CategoryItem

class ConferenceClassResult : BaseModel() {
    var data : LiveClassBean = LiveClassBean()

    class LiveClassBean {
        var list : ArrayList<ConferenceClassDetails> = ArrayList()
    }
    data class ConferenceClassDetails(
        val sort : Int,
        val meeting_back_name : String,
        val meeting_front_name : String,
        val name : String,
        val news_id : String,
        val spot_id : String
    ) : CategoryItem {
        /**
         * The category name is the front name, not meeting_back_name or the name field.
         */
        override fun getCategoryName(): String {
            return meeting_front_name
        }
        override fun getCategoryNewsId(): String {
            return news_id
        }
    }
}
