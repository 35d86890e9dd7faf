/*
 * Holds one page of meeting results: data carries the list of MeetingInfo entries and an Info
 * block with paging counters. Each meeting also carries its own sponsors and links. Fields start
 * as empty strings, empty lists or -1 ids, so an unset value reads as these rather than null.
 * MeetingInfo and SponsorInfo implement Serializable, while DataInfo and Info do not.
 */
package cn.lanlenix.en.model.appointment

import cn.lanlenix.en.model.BaseModel
import java.io.Serializable

class InletMeetingBean : BaseModel() {
    val data : DataInfo = DataInfo()

    /**
     * 详情
     */
    class MeetingInfo : Serializable {
        // Starts at -1, so an unassigned id differs from any zero id.
        var info_id : Int = -1
        var logo : String = ""
        var logo2 : String = ""
        // 预约时间
        var start_date : String = ""
        var end_date : String = ""
        // 大会地点
        var meeting_place : String = ""
        // 大会开始时间
        var meeting_start : String = ""
        // 大会结束时间
        var meeting_end : String = ""
        // 大会程序
        var introduction_picture : String = ""
        var finding_content : String = ""
        var picture : String = ""
        var meeting_id : Int = -1
        var meeting_name : String = ""
        var meeting_abbr : String = ""
        var sponsor_li : ArrayList<SponsorInfo> = ArrayList()
        // MeetingLinkInfo is Serializable too, which keeps MeetingInfo serializable as a whole.
        var linkInfo : ArrayList<MeetingLink.MeetingLinkInfo> = ArrayList()

        // 是否可即时通讯
        fun isAllowMsg() : Boolean {
            // Returns true whatever the meeting's fields hold.
            return true
        }

        // Like isAllowMsg, this ignores every field and returns true.
        fun isAllowRequest() : Boolean {
            return true
        }

        // 门票链接
        var ticket_url : String = ""
        // 字母大会名称
        var abbreviation : String = ""
    }

    class SponsorInfo : Serializable {
        var link : String = ""
        var logo : String = ""
        var meeting_id : Int = -1
        var name : String = ""
        var sorting : String = ""
    }

    /**
     * 列表
     */
    class DataInfo {
        val list : ArrayList<MeetingInfo> = ArrayList()
        val info : Info = Info()
    }
    class Info {
        /**
         * Paging counters all start at 0 until assigned.
         */
        var current_page : Int = 0
        var page_count : Int = 0
        var page_size : Int = 0
        var total : Int = 0
    }

    /**
     * 赞助商
     */
    class SponsorInfoList {
        val list : ArrayList<SponsorInfo> = ArrayList()
    }
}
