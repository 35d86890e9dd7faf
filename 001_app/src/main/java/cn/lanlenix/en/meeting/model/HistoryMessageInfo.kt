/*
 * A chat message record for a multi-type list adapter. Sorting follows the parsed create_time, the
 * view type depends on whether from_user matches the session user id, and msgType turns msg_type
 * into text, pic or other.
 */
package cn.lanlenix.en.meeting.model

import com.chad.library.adapter.base.entity.MultiItemEntity

import app.util2.DateUtils
import session.SessionManager

class HistoryMessageInfo : MultiItemEntity, Comparable<HistoryMessageInfo> {
    var create_timestamp = 0L
    var isSend = false
    var is_read = 0
    var meeting_id = 0
    var msg_type = 0
    var success = true
    var session_id = ""
    var from_user = ""
    var to_user = ""
    var msg_id = ""
    var content = ""
    var create_time = ""
    override fun compareTo(other: HistoryMessageInfo): Int {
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
