/*
 * Response wrapper whose data field holds a BasicInfo, built by default.
 */
package cn.lanlenix.en.meeting.model

import cn.lanlenix.en.model.BaseModel

class BasicResult : BaseModel() {
    var data = BasicInfo()
}
