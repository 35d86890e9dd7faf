/*
 * Carries a response's chat messages, each a HistoryMessageInfo that a multi-type list adapter can
 * render. A message sorts by its create_time string, picks a view type by comparing from_user with
 * the session's user id, and maps msg_type to a short label; it can also hold a nested appointment
 * detail and display fields.
 */
package cn.lanlenix.en.meeting.model

import cn.lanlenix.en.model.BaseModel
import cn.lanlenix.en.model.appointment.UpcomingUserBean

import com.chad.library.adapter.base.entity.MultiItemEntity

import app.util2.DateUtils
import session.SessionManager

import java.util.ArrayList

class HistoryMessageBean : BaseModel() {
    val data = ArrayList<HistoryMessageInfo>()

    class HistoryMessageInfo : MultiItemEntity, Comparable<HistoryMessageInfo> {
        var create_timestamp = 0L
        var isSend = false
        var is_read = 0
        var meeting_id = 0
        var msg_type = 0
        var updateTime = 0L
        var success = true
        var session_id = ""
        var from_user = ""
        var to_user = ""
        var msg_id = ""
        var content = ""
        var create_time = ""
        var detail = UpcomingUserBean.UpcomingUserInfo()
        var liveDisplayColor = ""
        var profile = ""
        var title = ""
        var titleName = ""

        var picUrls = ""
        var newsId = ""
        override fun compareTo(other: HistoryMessageInfo): Int {
            // Both create_time strings are parsed as yyyy-MM-dd HH:mm:ss and compared by epoch
            // milliseconds, so the earlier message sorts first; the !! assertions require both
            // parses to give a Date.
            val self = DateUtils.parseDateWithPattern("yyyy-MM-dd HH:mm:ss", create_time)
            val otherDate = DateUtils.parseDateWithPattern("yyyy-MM-dd HH:mm:ss", other.create_time)
            return self!!.time.compareTo(otherDate!!.time)
        }

        // messages not sent by the current user are shown as type 1
        override fun getItemType(): Int =
            if (from_user != SessionManager.getInstance().getUserId().toString()) {
                1
            } else {
                0
            }
        val msgType: String
            get() = when (msg_type) {
                1 -> "text"
                2 -> "pic"
                else -> "other"
            }
    }
}
