/*
 * Extends BaseModel with a list of upcoming meeting entries. Each entry pairs a meeting user with
 * a Serializable meeting detail, map URL, location and latest-chat markers. The detail stores raw
 * numeric codes and turns them into display text through statusDesc and rescheduledShow. getDay
 * builds a label from the lock day count.
 */
package cn.lanlenix.en.model.appointment

import cn.lanlenix.en.model.BaseModel
import java.io.Serializable

class UpcomingUserBean : BaseModel() {

    //市场人员信息
    val data: ArrayList<UpcomingUserInfo> = arrayListOf()

    class UpcomingUserInfo : Serializable {

        var type = 0

        var table_lock_time = 0

        // Plural only above 1: 2 gives "2 days", while 1, 0 or a negative count stay singular,
        // e.g. "0 day".
        fun getDay(): String {
            return if (table_lock_time > 1) {
                "$table_lock_time days"
            } else {
                "$table_lock_time day"
            }
        }

        var meeting_user: MeetingUserBean.MeetingUserInfo = MeetingUserBean.MeetingUserInfo()

        var meeting_detail: UpcomingMeetingInfo = UpcomingMeetingInfo() //会议详情

        var en_map_url: String = "" //地图地址

        var meeting_location_en: String = "" //会议地域

        //msg_type：关联最新聊天的type
        var msg_type: Int = 0 //1-文本 2-公式 3-图片 4-预约，声明后该字段有值

        //msg_id：最新聊天id
        var msg_id: String = ""

    }

    class UpcomingMeetingInfo : Serializable {

        var meeting_id = "" //会议唯一编号

        var detail_id = -1

        var personnel_A = -1 //预约人员

        var personnel_A_name = ""

        var personnel_B = -1 //会议人员

        var personnel_B_name = ""

        var info_id = -1

        var appointment_date = "" //预约日期

        var appointment_time = "" //预约时间

        var appointment_location = "" //预约地址

        var table_name = ""

        var table_id = -1

        var note = "" // 会议地址-中文

        var status = -1
        //会议状态，1-待回复 2-已预约 3-已取消 4-待回复 5-已拒绝 6-已完成 7-已过期

        val statusDesc: String get() {
            // Codes 1 and 4 both read "Awaiting Reply"; anything outside 1–7, including the
            // default -1, gives an empty string.
            return when (status) {
                1 -> "Awaiting Reply"
                2 -> "Scheduled to Meet"
                3 -> "Cancelled"
                4 -> "Awaiting Reply"
                5 -> "Rejected"
                6 -> "Completed"
                7 -> "Expired"
                else -> ""
            }
        }

        var deleted = -1 // 会议删除状态，0-未删除，1-已删除

        var update_time = ""

        var create_time = ""

        var industry_chain = 0 //筛选行业

        var operate_user = 0 //操作人

        //1-预约 2-调期
        var rescheduled = 0
        /**
         * 1 labels a meeting request and 2 a rescheduling request; the default 0 or any other
         * value gives an empty string.
         */
        val rescheduledShow: String
            get() {
                return when (rescheduled) {
                    1 -> {
                        "Meeting request"
                    }
                    2 -> {
                        "Rescheduling request"
                    }
                    else -> ""
                }
            }

        //预约原因
        var reason: String = ""
    }
}
