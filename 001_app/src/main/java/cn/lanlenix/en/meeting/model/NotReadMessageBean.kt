/*
 * Response wrapper carrying an unread count and a list of unread notifications as UpcomingUserInfo
 * items.
 */
package cn.lanlenix.en.meeting.model

import cn.lanlenix.en.model.BaseModel
import cn.lanlenix.en.model.appointment.UpcomingUserBean

import java.util.ArrayList

class NotReadMessageBean : BaseModel() {
    val data = NotReadInfo()

    class NotReadInfo {
        var not_read_count = 0
        var notify_not_read_list = ArrayList<UpcomingUserBean.UpcomingUserInfo>()
    }
}
