package cn.lanlenix.en.model.appointment

import cn.lanlenix.en.model.BaseModel

/**
 * One meeting (event) with its content, as its home page shows it.
 */
class MeetingDetails : BaseModel() {
    var data: InletMeetingBean.MeetingInfo = InletMeetingBean.MeetingInfo()
}
