/*
 * One Serializable day of schedules: a date and its meetings.
 */
package cn.lanlenix.en.model.appointment

import java.io.Serializable

class SchedulesInfo : Serializable {
    var date: String = ""
    var meetings: ArrayList<UpcomingUserBean.UpcomingUserInfo> = arrayListOf()
}
