/*
 * Row model for a multi-type adapter list, where getItemType returns type and liveData may hold
 * live details.
 */
package cn.lanlenix.en.model.new_live

import com.chad.library.adapter.base.entity.MultiItemEntity

class LiveListModel : MultiItemEntity {
    var type = 0
    var data: String = ""
    var liveData: NewLiveResultData.LiveDetails ?= null

    companion object {
        const val TITLE = 0
        const val LIVE = 1
        const val LIVE_NO_THUMB = 2
    }

    override fun getItemType(): Int =type

}
