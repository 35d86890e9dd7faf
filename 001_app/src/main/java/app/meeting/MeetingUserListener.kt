package app.meeting

import cn.lanlenix.en.model.appointment.MeetingUserBean

/** Told when a meeting user's bookmark (collection) state has changed. */
interface MeetingUserListener {
    fun onMeetingUserChanged(userInfo: MeetingUserBean.MeetingUserInfo, isCollection: Boolean)
}
