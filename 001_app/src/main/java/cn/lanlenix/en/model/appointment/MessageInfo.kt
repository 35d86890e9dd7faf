/*
 * Holds one chat session entry: session, meeting and peer ids, owner, unread count kept as text,
 * latest message, peer profile, and meeting and pin flags.
 */
package cn.lanlenix.en.model.appointment

class MessageInfo {
    var session_id: String = ""
    var meeting_id: String = ""
    var chat_with: String = ""
    var owner: String = ""
    var not_read: String = "0"
    var latest_msg: LatestMsg = LatestMsg() //最后聊天信息
    var userInfo : MeetingUserBean.MeetingUserInfo = MeetingUserBean.MeetingUserInfo()
    var has_meeting: Boolean = false
    var pin: Boolean = false
}
