/*
 * List row whose getItemType returns the settable type field, so the multi-type adapter picks its
 * layout from it; each row carries a time and one meeting.
 */
package cn.lanlenix.en.model.appointment

import com.chad.library.adapter.base.entity.MultiItemEntity

class SchedulesChildInfo : MultiItemEntity {
    override fun getItemType(): Int {
        return type
    }

    var type = 0
    var time: String = ""
    var meetings: UpcomingUserBean.UpcomingUserInfo = UpcomingUserBean.UpcomingUserInfo()
}
