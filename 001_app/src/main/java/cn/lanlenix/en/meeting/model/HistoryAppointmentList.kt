/*
 * Response wrapper listing history entries as UpcomingUserBean.UpcomingUserInfo, the type also
 * used for message details and unread notices.
 */
package cn.lanlenix.en.meeting.model

import cn.lanlenix.en.model.BaseModel
import cn.lanlenix.en.model.appointment.UpcomingUserBean

import java.util.ArrayList

class HistoryAppointmentList : BaseModel() {
    var data = ArrayList<UpcomingUserBean.UpcomingUserInfo>()
}
