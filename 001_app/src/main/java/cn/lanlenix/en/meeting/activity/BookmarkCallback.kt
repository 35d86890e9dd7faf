/*
 * Takes the result of a follow toggle, stores it on the user as book_marked 1 or 0, relabels the
 * activity's follow button to match, and posts the user id with the new flag on RxBus.
 */
package cn.lanlenix.en.meeting.activity

import app.constants.UserIdentity
import app.meeting.MeetingUserListener
import app.util.RxBus
import cn.lanlenix.en.model.appointment.MeetingUserBean

class BookmarkCallback(private val activity: UserInfoDetailsActivity) : MeetingUserListener {

    override fun onMeetingUserChanged(userInfo: MeetingUserBean.MeetingUserInfo, isFollowed: Boolean) {
        if (isFollowed) {
            userInfo.book_marked = 1
            activity.binding.follow.text = "- Unfollow"
        } else {
            userInfo.book_marked = 0
            activity.binding.follow.text = "+ Follow"
        }
        RxBus.getInstance().post(UserIdentity(userInfo.user_id, userInfo.book_marked))
    }
}
