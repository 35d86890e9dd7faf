/*
 * Defines a list row whose getItemType returns the mutable type field, which defaults to 0, the
 * TITLE constant, while LIVE is 1.
 */
package cn.lanlenix.en.model.new_live

import com.chad.library.adapter.base.entity.MultiItemEntity

class ConferenceListModel : MultiItemEntity {

    override fun getItemType(): Int {
        return type
    }

    var type: Int = 0

    var liveData: ConferenceResultData.ConferenceDetails? = null

    var data: String = ""

    companion object{
        const val TITLE = 0
        const val LIVE = 1
    }
}
