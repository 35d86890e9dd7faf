package cn.lanlenix.en.meeting.model

import cn.lanlenix.en.model.appointment.UpcomingUserBean
import java.util.ArrayList

/**
 * One page of the user's past appointments.
 */
class HistoryAppointmentInfo {
    var list = ArrayList<UpcomingUserBean.UpcomingUserInfo>()
}
