/*
 * Row model for a multi-type adapter list, where data holds text and liveData optional conference
 * details.
 */
package cn.lanlenix.en.model.new_live

import com.chad.library.adapter.base.entity.MultiItemEntity

class EventsListModel : MultiItemEntity {
    var type = 0
    var data: String = ""
    var liveData: ConferenceResultData.ConferenceDetails ?= null

    companion object {
        const val TITLE = 0
        const val LIVE = 1
        const val NO_THUMB = 2
    }

    /**
     * Returns type unchecked, so values other than TITLE, LIVE and NO_THUMB pass straight through.
     */
    override fun getItemType(): Int = type
}
