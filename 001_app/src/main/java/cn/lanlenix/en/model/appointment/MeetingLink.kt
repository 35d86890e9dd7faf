/*
 * Wraps a list of MeetingLinkInfo entries, each an image, jump link, name and sorting value;
 * MeetingInfo.linkInfo reuses this nested type.
 */
package cn.lanlenix.en.model.appointment

import cn.lanlenix.en.model.BaseModel
import java.io.Serializable

/**
 * 链接
 */
class MeetingLink : BaseModel(), Serializable {
    val data : ArrayList<MeetingLinkInfo> = ArrayList()

    class MeetingLinkInfo : Serializable {
        var id : Int = 0
        var info_id : Int = 0
        var sorting : Int = 0
        var img_url : String = ""
        var jump_link : String = ""
        var name : String = ""
    }
}
