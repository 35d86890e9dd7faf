/*
 * Records a bookmark toggle for one user: sets book_marked to 1 or 0, redraws row i of the
 * NoneFragment's adapter, then posts the user id and new value on RxBus so other lists follow.
 */
package cn.lanlenix.en.meeting.fragment

import app.meeting.MeetingUserListener
import cn.lanlenix.en.model.appointment.MeetingUserBean
import app.util.RxBus
import app.constants.UserIdentity

class BookMarkCallback(private val info: MeetingUserBean.MeetingUserInfo, private val fragment: NoneFragment, private val i: Int) : MeetingUserListener {
    override fun onMeetingUserChanged(userInfo: MeetingUserBean.MeetingUserInfo, isBookMarked: Boolean) {
        if(isBookMarked) {
            info.book_marked = 1
        } else {
            info.book_marked = 0
        }

       fragment.getAdapter().notifyItemChanged(i)
        RxBus.getInstance().post(UserIdentity(info.user_id, info.book_marked))
    }
}
