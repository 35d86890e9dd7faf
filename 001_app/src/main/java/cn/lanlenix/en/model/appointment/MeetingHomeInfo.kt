package cn.lanlenix.en.model.appointment

import cn.lanlenix.en.meeting.model.SupplyInfo

/**
 * The sections of a meeting's home page, gathered from several requests: recommended users,
 * recommended meetings, upcoming appointments and supply/demand posts.
 */
class MeetingHomeInfo {
    val recommendInfo: ArrayList<UpcomingUserBean.UpcomingUserInfo> = ArrayList()
    val recommendMeeting: ArrayList<InletMeetingBean.MeetingInfo> = ArrayList()
    val upcomingUserInfo: ArrayList<UpcomingUserBean.UpcomingUserInfo> = ArrayList()
    val supplyList: ArrayList<SupplyInfo> = ArrayList()
}
