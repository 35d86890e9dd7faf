package cn.lanlenix.en.model.appointment

import cn.lanlenix.en.model.BaseModel

/**
 * A list of meetings (events), e.g. the upcoming ones.
 */
class MeetingListBean : BaseModel() {
    var data: ArrayList<InletMeetingBean.MeetingInfo> = ArrayList()
}
