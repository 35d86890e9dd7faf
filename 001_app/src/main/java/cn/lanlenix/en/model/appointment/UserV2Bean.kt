/*
 * Holder for meeting user info that starts as a freshly built default instance.
 */
package cn.lanlenix.en.model.appointment

class UserV2Bean {
    var meeting_user_info: MeetingUserBean.MeetingUserInfo = MeetingUserBean.MeetingUserInfo()
}
